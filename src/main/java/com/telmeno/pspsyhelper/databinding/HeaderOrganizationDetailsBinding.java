/*
 * Binds the header_organization_details layout, a LinearLayout root with seven required children,
 * to public final fields. inflate reads the layout and hands its root to bind. bind finds each
 * child by id in declaration order, then either builds the holder or throws an exception naming
 * the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class HeaderOrganizationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCounselorNum;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnfold;

  /**
   * Private; bind is its only caller and has checked all seven children before calling it.
   */
  private HeaderOrganizationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPhone, @NonNull TextView tvAddress, @NonNull TextView tvCounselorNum,
      @NonNull TextView tvGrade, @NonNull TextView tvOrderNum, @NonNull TextView tvRemark,
      @NonNull TextView tvUnfold) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.tvAddress = tvAddress;
    this.tvCounselorNum = tvCounselorNum;
    this.tvGrade = tvGrade;
    this.tvOrderNum = tvOrderNum;
    this.tvRemark = tvRemark;
    this.tvUnfold = tvUnfold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrganizationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrganizationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller wants the view attached. The parent only
    // informs the root's layout params, and addView below attaches it.
    View root = inflater.inflate(R.layout.header_organization_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrganizationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Order matters for error reporting. With both iv_phone and tv_unfold absent, the exception
      // names iv_phone, because the block is left at the first failure.
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_counselor_num;
      TextView tvCounselorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCounselorNum == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; another class there throws
      // ClassCastException.
      return new HeaderOrganizationDetailsBinding((LinearLayout) rootView, ivPhone, tvAddress,
          tvCounselorNum, tvGrade, tvOrderNum, tvRemark, tvUnfold);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
