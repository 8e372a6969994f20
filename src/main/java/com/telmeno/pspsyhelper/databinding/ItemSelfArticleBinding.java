/*
 * Wraps the item_self_article layout: a ConstraintLayout root with a CardView, three ImageViews
 * and four TextViews, each reached through a public final field. The inflate overloads create the
 * tree and delegate to bind, and bind can also be called on a tree built elsewhere. bind checks
 * every child before the private constructor runs, so a binding exists only when all eight views
 * were found. A missing view ends the call with a NullPointerException that names the id.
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

public final class ItemSelfArticleBinding implements ViewBinding {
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
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Private, so bind is the single way in; it passes the root and the eight children in the order
   * they are declared.
   */
  private ItemSelfArticleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivCover,
      @NonNull TextView tvCollectNum, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCover = ivCover;
    this.tvCollectNum = tvCollectNum;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so no container shapes the root's layout parameters at
    // inflate time; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView only when asked, so the
    // view is added to parent at most once; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_self_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfArticleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run cv_1, iv_1, iv_2, iv_cover, tv_collect_num, tv_date, tv_title, tv_view_num; if
    // several are absent, only the first in that order is reported.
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNum == null) {
        break missingId;
      }

      // All eight lookups succeeded here; a root that is not a ConstraintLayout makes this cast
      // throw ClassCastException rather than the missing-view error.
      return new ItemSelfArticleBinding((ConstraintLayout) rootView, cv1, iv1, iv2, ivCover,
          tvCollectNum, tvDate, tvTitle, tvViewNum);
    }
    // Example: iv_cover and the views before it are found but tv_collect_num is not, so id holds
    // R.id.tv_collect_num and the message ends in id/tv_collect_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
