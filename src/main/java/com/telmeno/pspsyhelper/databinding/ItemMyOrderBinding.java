/*
 * Binds the item_my_order layout's thirteen child views to typed fields under a ConstraintLayout
 * root. The children are eleven TextViews, one ImageView and one plain View. inflate builds the
 * tree and calls bind. bind looks the children up one by one in a fixed order and builds the
 * binding only if every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id. Fields are final and set once, so a binding stays tied to the tree it was
 * built from.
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

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed ImageView, so the layout must place an image view under tv_head_photo, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvHeadPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemMyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvAppraise, @NonNull TextView tvDelete, @NonNull ImageView tvHeadPhoto,
      @NonNull TextView tvName, @NonNull TextView tvOrderNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRefuse, @NonNull TextView tvRemark, @NonNull TextView tvSex,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAppraise = tvAppraise;
    this.tvDelete = tvDelete;
    this.tvHeadPhoto = tvHeadPhoto;
    this.tvName = tvName;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvRefuse = tvRefuse;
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
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView runs when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the constructor to the error path, so lookups after a missing view
    // never run; for example, a missing tv_price means tv_refuse through v_line are not checked.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_head_photo;
      ImageView tvHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup; reaching the line after its null check means all thirteen
      // children were found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a differently typed root fails with
      // ClassCastException only after every child lookup has succeeded.
      return new ItemMyOrderBinding((ConstraintLayout) rootView, tvAgree, tvAppraise, tvDelete,
          tvHeadPhoto, tvName, tvOrderNum, tvPrice, tvRefuse, tvRemark, tvSex, tvState, tvTime,
          vLine);
    }
    // Resolves the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
