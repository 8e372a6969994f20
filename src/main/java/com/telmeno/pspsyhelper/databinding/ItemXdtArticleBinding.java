/*
 * Holds the views of the item_xdt_article layout: a ConstraintLayout root with a cover image and
 * four text views for time, title and two type labels. The inflate overloads inflate the layout
 * without attaching it and hand the result to bind. bind looks up the five children in a fixed
 * order and stops at the first one that is absent.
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

public final class ItemXdtArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView type1Text;

  @NonNull
  public final TextView type2Text;

  private ItemXdtArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverView,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView type1Text,
      @NonNull TextView type2Text) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.type1Text = type1Text;
    this.type2Text = type2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXdtArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXdtArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params without attaching. The
    // explicit addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xdt_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXdtArticleBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    // Lookups run coverView, timeText, titleText, type1_text, type2_text. If both timeText and
    // type2_text are absent, only timeText is reported, because the block is left at the first
    // miss.
    missingId: {
      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type1_text;
      TextView type1Text = ViewBindings.findChildViewById(rootView, id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.type2_text;
      TextView type2Text = ViewBindings.findChildViewById(rootView, id);
      if (type2Text == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five children were found.
      return new ItemXdtArticleBinding((ConstraintLayout) rootView, coverView, timeText, titleText,
          type1Text, type2Text);
    }
    // getResourceName turns the failing id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
