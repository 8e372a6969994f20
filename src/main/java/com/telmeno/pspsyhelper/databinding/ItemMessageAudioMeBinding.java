/*
 * Gives typed access to the seven child views of the item_message_audio_me layout, among them a
 * GifImageView and a nested ConstraintLayout. inflate builds the tree from the resource and always
 * hands it to bind. bind checks each required ID in a fixed order and either throws for the first
 * one missing or returns a binding with every field filled. The fields are final, so each binding
 * stays tied to the one view tree it was built from.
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

public final class ItemMessageAudioMeBinding implements ViewBinding {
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

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final TextView tvHaveRead;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private ItemMessageAudioMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView audioImage, @NonNull ImageView avatar,
      @NonNull ConstraintLayout content, @NonNull TextView durationText,
      @NonNull ImageView resendView, @NonNull ImageView sendingView,
      @NonNull TextView tvHaveRead) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.avatar = avatar;
    this.content = content;
    this.durationText = durationText;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.tvHaveRead = tvHaveRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAudioMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAudioMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added once below when requested. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_message_audio_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAudioMeBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in sequence and each overwrites id first, so a break leaves id on the
    // first failure. For example, if audioImage and avatar resolve but content does not, the
    // exception names content's ID and the last four lookups are skipped.
    missingId: {
      id = R.id.audioImage;
      // findChildViewById returns a generic type, so a view of another class under this ID fails
      // with a ClassCastException at this assignment instead of counting as missing.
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

      id = R.id.resendView;
      ImageView resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ImageView sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.tv_have_read;
      TextView tvHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRead == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type passed to
      // bind fails here.
      return new ItemMessageAudioMeBinding((ConstraintLayout) rootView, audioImage, avatar, content,
          durationText, resendView, sendingView, tvHaveRead);
    }
    // This point is reached only through a break. It turns the numeric ID into its resource name
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
