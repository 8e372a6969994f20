/*
 * Binds the header_home layout, whose root is a LinearLayout, to fourteen typed child fields.
 * inflate reads the layout and passes the root to bind. bind looks up each child by id, in the
 * same order as the constructor's parameters, and throws as soon as one is absent. Nothing is
 * cached or shared: every call that succeeds returns a new instance around the views it was given.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class HeaderHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind's cast fixes that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvManager;

  @NonNull
  public final CardView cvVisitor;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv21;

  @NonNull
  public final ImageView ivMorningTip;

  @NonNull
  public final LinearLayout llMorning;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvMorningRemark;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final ImageView xdtView;

  /**
   * Takes fourteen children plus the root, all required. Only bind calls this private constructor,
   * so none of them can be null.
   */
  private HeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvManager,
      @NonNull CardView cvVisitor, @NonNull ImageView iv11, @NonNull ImageView iv21,
      @NonNull ImageView ivMorningTip, @NonNull LinearLayout llMorning, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tvMorningRemark, @NonNull TextView tvOrderNum,
      @NonNull TextView tvVisitorNum, @NonNull ImageView xdtView) {
    this.rootView = rootView;
    this.cvManager = cvManager;
    this.cvVisitor = cvVisitor;
    this.iv11 = iv11;
    this.iv21 = iv21;
    this.ivMorningTip = ivMorningTip;
    this.llMorning = llMorning;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tvMorningRemark = tvMorningRemark;
    this.tvOrderNum = tvOrderNum;
    this.tvVisitorNum = tvVisitorNum;
    this.xdtView = xdtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks. Passing parent only lets the
    // inflater shape the root's layout params for it.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order. If cv_manager and tv_1_2 are both absent, the exception names
      // cv_manager because it is checked first.
      id = R.id.cv_manager;
      CardView cvManager = ViewBindings.findChildViewById(rootView, id);
      if (cvManager == null) {
        break missingId;
      }

      id = R.id.cv_visitor;
      CardView cvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitor == null) {
        break missingId;
      }

      id = R.id.iv_1_1;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_2_1;
      ImageView iv21 = ViewBindings.findChildViewById(rootView, id);
      if (iv21 == null) {
        break missingId;
      }

      id = R.id.iv_morning_tip;
      ImageView ivMorningTip = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningTip == null) {
        break missingId;
      }

      id = R.id.ll_morning;
      LinearLayout llMorning = ViewBindings.findChildViewById(rootView, id);
      if (llMorning == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_1_2;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_2_2;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_morning_remark;
      TextView tvMorningRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningRemark == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the variable's type. A view of
      // another class under this id throws ClassCastException here instead of producing null.
      id = R.id.xdt_view;
      ImageView xdtView = ViewBindings.findChildViewById(rootView, id);
      if (xdtView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new HeaderHomeBinding((LinearLayout) rootView, cvManager, cvVisitor, iv11, iv21,
          ivMorningTip, llMorning, tv11, tv12, tv21, tv22, tvMorningRemark, tvOrderNum,
          tvVisitorNum, xdtView);
    }
    // Only a break reaches here. getResourceName turns the saved id into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
