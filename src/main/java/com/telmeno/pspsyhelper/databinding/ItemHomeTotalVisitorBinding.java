/*
 * Holds the views of item_home_total_visitor: a ConstraintLayout root with an ImageView, a
 * VisitorLabelView and five TextViews. inflate creates the tree and delegates to bind. bind
 * resolves the seven children in order (iv_head_photo, labelView, tv_age, tv_date, tv_name,
 * tv_sex, tv_state) and returns the holder only when all are found. Otherwise it throws
 * NullPointerException naming the first missing ID.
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

public final class ItemHomeTotalVisitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * Typed as the app's own VisitorLabelView widget, so the lookup below returns it under that type
   * without a visible cast.
   */
  @NonNull
  public final VisitorLabelView labelView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  private ItemHomeTotalVisitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull VisitorLabelView labelView,
      @NonNull TextView tvAge, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.labelView = labelView;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTotalVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTotalVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_total_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTotalVisitorBinding bind(@NonNull View rootView) {
    // id follows the lookups in order; for example, if iv_head_photo and labelView exist but
    // tv_age does not, id ends as R.id.tv_age and the remaining four lookups are skipped.
    int id;
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_head_photo);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.labelView;
      // The generic return type of findChildViewById lets the result be assigned as
      // VisitorLabelView; a view with this ID but another type would fail with ClassCastException
      // rather than return null.
      VisitorLabelView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, R.id.tv_sex);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // All seven children are non-null at this point; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemHomeTotalVisitorBinding((ConstraintLayout) rootView, ivHeadPhoto, labelView,
          tvAge, tvDate, tvName, tvSex, tvState);
    }
    // Reached only through break; getResourceName turns the failing ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
