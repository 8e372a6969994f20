/*
 * Holds the views of item_emoji_recycler: a ConstraintLayout root with an ImageView and a TextView
 * beneath it. inflate builds the tree and delegates to bind, which looks both views up by ID and
 * returns the holder only when both exist. If either is missing, bind throws NullPointerException
 * naming the first absent one.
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

public final class ItemEmojiRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiDelete;

  @NonNull
  public final TextView emojiText;

  private ItemEmojiRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiDelete, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiDelete = emojiDelete;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through the addView below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_emoji_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiRecyclerBinding bind(@NonNull View rootView) {
    // Lookups run emojiDelete first, then emojiText; if both are absent, only emojiDelete is
    // reported because the first null breaks out.
    int id;
    missingId: {
      id = R.id.emojiDelete;
      ImageView emojiDelete = ViewBindings.findChildViewById(rootView, R.id.emojiDelete);
      if (emojiDelete == null) {
        break missingId;
      }

      id = R.id.emojiText;
      TextView emojiText = ViewBindings.findChildViewById(rootView, R.id.emojiText);
      if (emojiText == null) {
        break missingId;
      }

      // The root cast happens only after both children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemEmojiRecyclerBinding((ConstraintLayout) rootView, emojiDelete, emojiText);
    }
    // Converts the numeric ID left in id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
