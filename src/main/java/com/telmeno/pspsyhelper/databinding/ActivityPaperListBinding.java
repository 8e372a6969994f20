/*
 * Holds typed references into the activity_paper_list layout: the CoordinatorLayout root plus five
 * child views that must all be present. Both inflate overloads build the tree and hand it to bind,
 * which can also wrap a tree inflated elsewhere. bind checks each required id in a fixed order and
 * either returns a fully filled binding or throws, so callers never get a null field.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telmeno.pspsyhelper.R;

public final class ActivityPaperListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the tree's root to CoordinatorLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RecyclerView rvPaperList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way to get an instance; the views are stored unchecked because
   * bind has already rejected nulls.
   */
  private ActivityPaperListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivPhoto,
      @NonNull RecyclerView rvPaperList, @NonNull Toolbar toolbar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivPhoto = ivPhoto;
    this.rvPaperList = rvPaperList;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and false keeps the inflater from
    // attaching. The addView below does the attaching instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperListBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id still set to the id just
    // tried. The code after the block turns that id into the error message.
    missingId: {
      // Order matters only for the message: if both iv_photo and toolbar are absent, iv_photo is
      // checked first and is the one named.
      id = R.id.collapsing_toolbar_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rv_paper_list;
      RecyclerView rvPaperList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaperList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityPaperListBinding((CoordinatorLayout) rootView, collapsingToolbarLayout,
          ivPhoto, rvPaperList, toolbar, tvContent);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
