/*
 * Wraps the music-player screen's view tree in one object whose public final fields point straight
 * at fifteen child views, so callers skip repeated lookups and casts. Either inflate overload
 * builds the tree from R.layout.activity_musicplayer and hands it to bind. bind resolves each
 * child by ID, and the private constructor runs only once every lookup has succeeded. The root
 * must be a RelativeLayout, and no field changes after construction.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.music.RotateImageView;

public final class ActivityMusicplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ImageView ivCollection;

  /**
   * ivDisk and ivMusicImg are typed as the app's RotateImageView, so a layout that puts a plain
   * ImageView at either ID fails in bind with ClassCastException at the assignment, not with the
   * missing-view error.
   */
  @NonNull
  public final RotateImageView ivDisk;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final RotateImageView ivMusicImg;

  @NonNull
  public final ImageView ivNeedle;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlContral;

  @NonNull
  public final RelativeLayout rlDisk;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees that every
   * argument was found non-null.
   */
  private ActivityMusicplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageSwitcher imageSwitcher, @NonNull ImageView ivCollection,
      @NonNull RotateImageView ivDisk, @NonNull ImageView ivLast, @NonNull ImageView ivMode,
      @NonNull RotateImageView ivMusicImg, @NonNull ImageView ivNeedle, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlContral,
      @NonNull RelativeLayout rlDisk, @NonNull SeekBar seekBar, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.imageSwitcher = imageSwitcher;
    this.ivCollection = ivCollection;
    this.ivDisk = ivDisk;
    this.ivLast = ivLast;
    this.ivMode = ivMode;
    this.ivMusicImg = ivMusicImg;
    this.ivNeedle = ivNeedle;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.pbLoading = pbLoading;
    this.rlContral = rlContral;
    this.rlDisk = rlDisk;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can create
    // LayoutParams that fit it. Attaching is done by hand below, so inflate returns the root View
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_musicplayer, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicplayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step stores the ID before searching, so the order of these assignments decides which
      // view the error names. Only the first missing view is reported, even if several are absent.
      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_disk;
      RotateImageView ivDisk = ViewBindings.findChildViewById(rootView, id);
      if (ivDisk == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_music_img;
      RotateImageView ivMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicImg == null) {
        break missingId;
      }

      id = R.id.iv_needle;
      ImageView ivNeedle = ViewBindings.findChildViewById(rootView, id);
      if (ivNeedle == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_contral;
      RelativeLayout rlContral = ViewBindings.findChildViewById(rootView, id);
      if (rlContral == null) {
        break missingId;
      }

      id = R.id.rl_disk;
      RelativeLayout rlDisk = ViewBindings.findChildViewById(rootView, id);
      if (rlDisk == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityMusicplayerBinding((RelativeLayout) rootView, imageSwitcher, ivCollection,
          ivDisk, ivLast, ivMode, ivMusicImg, ivNeedle, ivNext, ivPlay, pbLoading, rlContral,
          rlDisk, seekBar, tvCurrent, tvDuration);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; a
    // missing R.id.iv_play, for example, yields a name ending in id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
