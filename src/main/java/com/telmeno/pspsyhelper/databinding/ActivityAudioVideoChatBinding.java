/*
 * Gives typed, final references to the root and 24 id-bearing views of the
 * activity_audio_video_chat layout, so screen code can reach its buttons, labels, containers and
 * groups without repeated id lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind finds each required child by id in a fixed order and calls the private constructor
 * only when all 24 are present; otherwise it throws, naming the first absent id. An instance keeps
 * no state beyond these references, so it belongs to one inflated tree and must be rebuilt for a
 * new one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityAudioVideoChatBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other Group fields, this is a ConstraintLayout Group: setting its visibility applies
   * to every view it references in the layout, so a set of controls can be shown or hidden as one
   * unit.
   */
  @NonNull
  public final Group AcceptRefuseGroup;

  @NonNull
  public final Group hangupGroup;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivMianti;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * The local and remote containers are handed out as plain LinearLayouts; this class adds nothing
   * to them, so filling them is up to the caller.
   */
  @NonNull
  public final LinearLayout llLocalContainer;

  @NonNull
  public final LinearLayout llRemoteContainer;

  @NonNull
  public final Group muteMiantiGroup;

  @NonNull
  public final Group switchCameraGroup;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvHangup;

  @NonNull
  public final TextView tvMianti;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Group userInfoGroup;

  /**
   * Private so that instances come only from bind, which passes a non-null, correctly typed
   * reference for each argument.
   */
  private ActivityAudioVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group AcceptRefuseGroup, @NonNull Group hangupGroup, @NonNull ImageView ivAccept,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivHangup, @NonNull ImageView ivMianti,
      @NonNull ImageView ivMute, @NonNull ImageView ivRefuse, @NonNull ImageView ivSwitchCamera,
      @NonNull LinearLayout llLocalContainer, @NonNull LinearLayout llRemoteContainer,
      @NonNull Group muteMiantiGroup, @NonNull Group switchCameraGroup, @NonNull TextView tvAccept,
      @NonNull TextView tvHangup, @NonNull TextView tvMianti, @NonNull TextView tvMute,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvRefuse,
      @NonNull TextView tvState, @NonNull TextView tvSwitchCamera, @NonNull TextView tvTime,
      @NonNull Group userInfoGroup) {
    this.rootView = rootView;
    this.AcceptRefuseGroup = AcceptRefuseGroup;
    this.hangupGroup = hangupGroup;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivHangup = ivHangup;
    this.ivMianti = ivMianti;
    this.ivMute = ivMute;
    this.ivRefuse = ivRefuse;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llLocalContainer = llLocalContainer;
    this.llRemoteContainer = llRemoteContainer;
    this.muteMiantiGroup = muteMiantiGroup;
    this.switchCameraGroup = switchCameraGroup;
    this.tvAccept = tvAccept;
    this.tvHangup = tvHangup;
    this.tvMianti = tvMianti;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
    this.tvSwitchCamera = tvSwitchCamera;
    this.tvTime = tvTime;
    this.userInfoGroup = userInfoGroup;
  }

  /**
   * Returns the view tree's root as it was passed to bind, the view to set as content or add to a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved against a container and
   * nothing is attached, so the caller must place getRoot() itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityAudioVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs; the parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_audio_video_chat, parent, false);
    // A true flag requires a non-null parent, otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout and each
   * of the 24 ids below is found; the lookups stop at the first missing view.
   */
  @NonNull
  public static ActivityAudioVideoChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so when a null result breaks out of the block the
    // variable still holds the id that failed; the throw after the block relies on this, and
    // lookups after the failing one never run.
    missingId: {
      id = R.id.AcceptRefuseGroup;
      Group AcceptRefuseGroup = ViewBindings.findChildViewById(rootView, id);
      if (AcceptRefuseGroup == null) {
        break missingId;
      }

      id = R.id.hangupGroup;
      Group hangupGroup = ViewBindings.findChildViewById(rootView, id);
      if (hangupGroup == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_mianti;
      ImageView ivMianti = ViewBindings.findChildViewById(rootView, id);
      if (ivMianti == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_refuse;
      ImageView ivRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivRefuse == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_localContainer;
      LinearLayout llLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocalContainer == null) {
        break missingId;
      }

      id = R.id.ll_remoteContainer;
      LinearLayout llRemoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteContainer == null) {
        break missingId;
      }

      id = R.id.mute_miantiGroup;
      Group muteMiantiGroup = ViewBindings.findChildViewById(rootView, id);
      if (muteMiantiGroup == null) {
        break missingId;
      }

      id = R.id.switchCameraGroup;
      Group switchCameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraGroup == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_hangup;
      TextView tvHangup = ViewBindings.findChildViewById(rootView, id);
      if (tvHangup == null) {
        break missingId;
      }

      id = R.id.tv_mianti;
      TextView tvMianti = ViewBindings.findChildViewById(rootView, id);
      if (tvMianti == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_switchCamera;
      TextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityAudioVideoChatBinding((ConstraintLayout) rootView, AcceptRefuseGroup,
          hangupGroup, ivAccept, ivAvatar, ivHangup, ivMianti, ivMute, ivRefuse, ivSwitchCamera,
          llLocalContainer, llRemoteContainer, muteMiantiGroup, switchCameraGroup, tvAccept,
          tvHangup, tvMianti, tvMute, tvName, tvReason, tvRefuse, tvState, tvSwitchCamera, tvTime,
          userInfoGroup);
    }
    // Turns the numeric id into its resource name; for example, if everything up to iv_accept is
    // found but iv_avatar is absent, id is R.id.iv_avatar here and the message ends with a name of
    // the form <package>:id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
