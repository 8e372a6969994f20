/*
 * Gives typed access to the eight child views of the item_message_chatrecord_audio layout, among
 * them a GifImageView, a nested ConstraintLayout and a plain View. inflate builds the tree and
 * always routes it through bind. bind resolves the eight IDs in a fixed order, throws at the first
 * that is absent, and otherwise returns a binding whose final fields stay tied to that tree.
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

public final class ItemMessageChatrecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final GifImageView audioImage;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView durationTextc;

  /**
   * lineTop is typed as a plain View, so any view class carrying that ID is accepted.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  private ItemMessageChatrecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audio, @NonNull GifImageView audioImage, @NonNull ImageView avatar,
      @NonNull ConstraintLayout content, @NonNull TextView durationTextc, @NonNull View lineTop,
      @NonNull TextView time, @NonNull TextView username) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioImage = audioImage;
    this.avatar = avatar;
    this.content = content;
    this.durationTextc = durationTextc;
    this.lineTop = lineTop;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatrecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatrecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added once below when asked. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_chatrecord_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatrecordAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each of the eight searches, so the break reports the first
      // missing view. For example, if audio through durationTextc resolve but line_top does not,
      // the message names line_top's ID and time and username are never looked up.
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioImage;
      // The lookup's generic return means a view of a different class under this ID throws
      // ClassCastException here rather than being treated as missing.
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

      id = R.id.durationTextc;
      TextView durationTextc = ViewBindings.findChildViewById(rootView, id);
      if (durationTextc == null) {
        break missingId;
      }

      id = R.id.line_top;
      // No narrower type is required here, so only a missing ID can fail this step.
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ItemMessageChatrecordAudioBinding((ConstraintLayout) rootView, audio, audioImage,
          avatar, content, durationTextc, lineTop, time, username);
    }
    // This is reached only by a break. It converts the stored ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
