/*
 * Wraps the item_test_fragment_scale layout: a ConstraintLayout root with a CardView, three
 * ImageViews and four TextViews held in public final fields. Inflating goes through the
 * three-argument inflate, which builds the tree and passes its root to bind. bind checks the eight
 * ids one after another, stops at the first that cannot be found and throws with its resource
 * name. When nothing is missing it casts the root and calls the private constructor, so a binding
 * never holds a null reference.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemTestFragmentScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvOftenNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes the children in the order the fields
   * are declared.
   */
  private ItemTestFragmentScaleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivCover,
      @NonNull TextView tvCollectNum, @NonNull TextView tvFree, @NonNull TextView tvOftenNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCover = ivCover;
    this.tvCollectNum = tvCollectNum;
    this.tvFree = tvFree;
    this.tvOftenNum = tvOftenNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestFragmentScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached and its layout parameters
    // are not set by any container; callers add getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestFragmentScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView runs only for a true attachToParent, which
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_fragment_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestFragmentScaleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Order is cv_1, iv_1, iv_2, iv_cover, tv_collect_num, tv_free, tv_often_num, tv_title; only
    // the first missing id in that order is reported, and later ids are not searched.
    missingId: {
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_often_num;
      TextView tvOftenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOftenNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all eight lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemTestFragmentScaleBinding((ConstraintLayout) rootView, cv1, iv1, iv2, ivCover,
          tvCollectNum, tvFree, tvOftenNum, tvTitle);
    }
    // Example: every view up to tv_collect_num is found but tv_free is not, so id holds
    // R.id.tv_free and the message ends in id/tv_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
