/*
 * Binds the activity_lock_setting layout. inflate builds the view tree and passes its root to
 * bind, which finds two LinearLayout rows, two Switch widgets, the toolbar and a TextView, and
 * only then builds the binding through the private constructor. The root must be a
 * ConstraintLayout, and each field of a returned binding refers to a found view.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityLockSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFingerprintEncryption;

  @NonNull
  public final LinearLayout llGesturesEncryption;

  /**
   * Typed as the platform android.widget.Switch, so bind fails with ClassCastException if the
   * layout declares another switch class under sw_finger.
   */
  @NonNull
  public final Switch swFinger;

  @NonNull
  public final Switch swGestures;

  /**
   * The id here is toolBar with a capital B, not toolbar as in the other layouts, and the field
   * name follows it.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTips;

  private ActivityLockSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFingerprintEncryption, @NonNull LinearLayout llGesturesEncryption,
      @NonNull Switch swFinger, @NonNull Switch swGestures, @NonNull Toolbar toolBar,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llFingerprintEncryption = llFingerprintEncryption;
    this.llGesturesEncryption = llGesturesEncryption;
    this.swFinger = swFinger;
    this.swGestures = swGestures;
    this.toolBar = toolBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes the layout parameters, and addView below
    // does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_lock_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first id whose lookup returns null ends the block with id still set to it, and no later
    // lookup runs.
    missingId: {
      id = R.id.ll_fingerprint_encryption;
      LinearLayout llFingerprintEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprintEncryption == null) {
        break missingId;
      }

      id = R.id.ll_gestures_encryption;
      LinearLayout llGesturesEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llGesturesEncryption == null) {
        break missingId;
      }

      id = R.id.sw_finger;
      Switch swFinger = ViewBindings.findChildViewById(rootView, id);
      if (swFinger == null) {
        break missingId;
      }

      id = R.id.sw_gestures;
      Switch swGestures = ViewBindings.findChildViewById(rootView, id);
      if (swGestures == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Constructed only when all six views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityLockSettingBinding((ConstraintLayout) rootView, llFingerprintEncryption,
          llGesturesEncryption, swFinger, swGestures, toolBar, tvTips);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
