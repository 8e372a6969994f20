/*
 * Wraps the item_test_record layout, a ConstraintLayout root with one ImageView and six TextViews,
 * each exposed as a public final field. The two inflate overloads create the tree and call bind,
 * and bind also accepts a tree inflated elsewhere. bind looks up the seven children by id in a
 * fixed order. It builds the binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemTestRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSex;

  /**
   * Private; bind passes the root and the seven checked children in declaration order.
   */
  private ItemTestRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull TextView tvAge, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvPaperName, @NonNull TextView tvResult,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPaperName = tvPaperName;
    this.tvResult = tvResult;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and gets no
    // layout parameters from a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only when attachToParent is true, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.item_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestRecordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Children are checked as iv_head_photo, tv_age, tv_date, tv_name, tv_paper_name, tv_result,
    // tv_sex; when several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // All seven lookups returned views; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead.
      return new ItemTestRecordBinding((ConstraintLayout) rootView, ivHeadPhoto, tvAge, tvDate,
          tvName, tvPaperName, tvResult, tvSex);
    }
    // Example: iv_head_photo through tv_name are found but tv_paper_name is not, so id holds
    // R.id.tv_paper_name, tv_result and tv_sex are skipped, and the message ends in
    // id/tv_paper_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
