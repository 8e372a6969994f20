/*
 * Gives typed access to four child views of the item_message_audio_you layout: a GifImageView, an
 * ImageView, a nested ConstraintLayout and a TextView. inflate builds the tree and passes it to
 * bind. bind resolves the four IDs in order, stops at the first missing one with an exception
 * naming it, and otherwise returns a binding tied to that tree.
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

import pl.droidsonroids.gif.GifImageView;

public final class ItemMessageAudioYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView audioImage;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView durationText;

  /**
   * The constructor is private, so a binding exists only after bind has found all four children.
   */
  private ItemMessageAudioYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView audioImage, @NonNull ImageView avatar,
      @NonNull ConstraintLayout content, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.avatar = avatar;
    this.content = content;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAudioYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAudioYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView attaches the root at most once. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_audio_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAudioYouBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so the break carries the failing ID out of the
    // block. If only durationText is absent, the first three lookups succeed and the message names
    // durationText's ID.
    missingId: {
      id = R.id.audioImage;
      GifImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemMessageAudioYouBinding((ConstraintLayout) rootView, audioImage, avatar,
          content, durationText);
    }
    // The numeric ID becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
