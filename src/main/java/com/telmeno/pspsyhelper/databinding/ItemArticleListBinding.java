/*
 * Holds direct references to the card root and six child views of the article list item layout, so
 * callers reach them without repeated lookups. Either inflate overload parses the layout and hands
 * the root to bind. bind finds each child by id and either builds the holder or throws, naming the
 * first child it could not find. Instances cannot change once built, and the private constructor
 * is reached only through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemArticleListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleStatus;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView readNumText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemArticleListBinding(@NonNull CardView rootView, @NonNull TextView articleStatus,
      @NonNull ImageView coverView, @NonNull ImageView moreView, @NonNull TextView readNumText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.articleStatus = articleStatus;
    this.coverView = coverView;
    this.moreView = moreView;
    this.readNumText = readNumText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root gets no layout params from a container and is
    // not attached; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params, and attaching is done
    // below; attachToParent true therefore needs a non-null parent, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.articleStatus;
      TextView articleStatus = ViewBindings.findChildViewById(rootView, id);
      if (articleStatus == null) {
        break missingId;
      }

      id = R.id.coverView;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.readNumText;
      TextView readNumText = ViewBindings.findChildViewById(rootView, id);
      if (readNumText == null) {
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

      // The root must itself be a CardView, otherwise this cast throws ClassCastException even
      // after every child was found.
      return new ItemArticleListBinding((CardView) rootView, articleStatus, coverView, moreView,
          readNumText, timeText, titleText);
    }
    // Only a break reaches this line, so id is the first lookup that failed; a missing coverView,
    // for example, yields a message ending in id/coverView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
