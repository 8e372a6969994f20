/*
 * Binds the consultation state item layout, which has a ConstraintLayout root and twelve child
 * views, among them a VisitorLabelView and a plain View with id v_line. Inflation and binding run
 * as one path: inflate parses the layout, and bind resolves each child by id in a fixed order
 * before it builds the holder, which cannot change afterwards. A child that cannot be found stops
 * the scan at once and produces a NullPointerException naming that id.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.VisitorLabelView;

public final class ItemBaseConsultStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * Typed as VisitorLabelView, so the layout element with id lableView must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VisitorLabelView lableView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any kind of view with id v_line binds here without a cast failing.
   */
  @NonNull
  public final View vLine;

  private ItemBaseConsultStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull VisitorLabelView lableView, @NonNull TextView tvAge,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPrice, @NonNull TextView tvRemark, @NonNull TextView tvSex,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.lableView = lableView;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvSex = tvSex;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseConsultStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseConsultStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_base_consult_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseConsultStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, starting from iv_head_photo, so when several views are absent
    // only the first one checked is reported.
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.lableView;
      VisitorLabelView lableView = ViewBindings.findChildViewById(rootView, id);
      if (lableView == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Ids mix naming styles, such as tv_price with an underscore next to tvOrderNum; each lookup
      // must use the exact id the layout declares, not the field name.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type, even after all twelve children resolved.
      return new ItemBaseConsultStateBinding((ConstraintLayout) rootView, ivHeadPhoto, lableView,
          tvAge, tvDate, tvName, tvOrderNum, tvPrice, tvRemark, tvSex, tvState, tvTime, vLine);
    }
    // Only a break reaches here, which leaves id at the failed lookup; a missing tv_state, for
    // instance, gives a message ending in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
