/*
 * Binds the activity_chat_recoed_all layout to typed fields. inflate inflates the layout and calls
 * bind, which looks up nine child views by id in a fixed order, and the private constructor stores
 * them with the root. Any lookup that returns null ends bind with a NullPointerException naming
 * that view, so every field of a returned binding holds a view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityChatRecoedAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateChange;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind assigns the found view to a GifImageView variable, so a view of another class under this
   * id would fail with ClassCastException at that assignment.
   */
  @NonNull
  public final GifImageView progressGif;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatRecoedAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateChange, @NonNull ImageView left, @NonNull LinearLayout llTop,
      @NonNull GifImageView progressGif, @NonNull RecyclerView recyclerView,
      @NonNull ImageView right, @NonNull TextView titleDate, @NonNull TextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dateChange = dateChange;
    this.left = left;
    this.llTop = llTop;
    this.progressGif = progressGif;
    this.recyclerView = recyclerView;
    this.right = right;
    this.titleDate = titleDate;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecoedAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same two-step inflation as the one-argument overload, but with an optional parent: the
   * inflater never attaches, and addView runs only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityChatRecoedAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params from parent, yet
    // keeps the root, not parent, as the return value.
    View root = inflater.inflate(R.layout.activity_chat_recoed_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecoedAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that was not found.
    missingId: {
      id = R.id.date_change;
      ConstraintLayout dateChange = ViewBindings.findChildViewById(rootView, id);
      if (dateChange == null) {
        break missingId;
      }

      // left and right read their ids from a different R class than the other fields, so the
      // layout must use those ids for these two lookups to succeed.
      id = com.necer.R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressGif;
      GifImageView progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.necer.R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityChatRecoedAllBinding((ConstraintLayout) rootView, dateChange, left, llTop,
          progressGif, recyclerView, right, titleDate, titleText, toolbar);
    }
    // The resource name of the last id tried, such as the one for title_date if that lookup
    // failed, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
