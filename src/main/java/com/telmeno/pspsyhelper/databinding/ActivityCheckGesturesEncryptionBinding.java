/*
 * Binds the activity_check_gestures_encryption layout, whose root is a LinearLayout, to three
 * typed child views: a LockPatternView and two TextViews. inflate inflates the layout and calls
 * bind. bind looks the children up in a fixed order and throws NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null view.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.lock.LockPatternView;

public final class ActivityCheckGesturesEncryptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetGestureBtn;

  /**
   * bind assigns the found view to a LockPatternView variable, so a view of another class under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final TextView messageTv;

  private ActivityCheckGesturesEncryptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetGestureBtn, @NonNull LockPatternView lockPatternView,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.forgetGestureBtn = forgetGestureBtn;
    this.lockPatternView = lockPatternView;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckGesturesEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckGesturesEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_gestures_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckGesturesEncryptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.forgetGestureBtn;
      TextView forgetGestureBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetGestureBtn == null) {
        break missingId;
      }

      id = R.id.lockPatternView;
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      // The id is message_tv while the field is messageTv, so search the layout for message_tv to
      // find this view.
      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // Only reached once all three views are found; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityCheckGesturesEncryptionBinding((LinearLayout) rootView, forgetGestureBtn,
          lockPatternView, messageTv);
    }
    // Converts the int id of the failed lookup into its resource name, so the exception points at
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
