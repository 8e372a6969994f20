/*
 * Binds the counselor list item layout, exposing a LinearLayout root, a photo image view and six
 * text views. Either inflate overload builds the view tree and calls bind. bind looks up each
 * child by id in declaration order and returns the holder, which cannot change afterwards, only
 * when all seven are present. Otherwise it throws for the first child that is missing.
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

public final class ItemCounselorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWorkLevel;

  private ItemCounselorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull TextView tvGrade, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvRemark,
      @NonNull TextView tvWorkLevel) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.tvGrade = tvGrade;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRemark = tvRemark;
    this.tvWorkLevel = tvWorkLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounselorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, which leaves the root detached and without parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounselorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_counselor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounselorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here mix camelCase, such as ivHeadPhoto, with underscores, such as tv_grade; if an id
      // is renamed in the layout, the id used here must change to match, while the field name can
      // stay.
      id = R.id.ivHeadPhoto;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_workLevel;
      TextView tvWorkLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLevel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemCounselorFragmentBinding((LinearLayout) rootView, ivHeadPhoto, tvGrade, tvMoney,
          tvName, tvNum, tvRemark, tvWorkLevel);
    }
    // Reached only through a break, so id is the first absent child; a missing tv_workLevel yields
    // a message ending in id/tv_workLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
