/*
 * Binds the dialog_audio layout into one object with a final field per view: a ConstraintLayout
 * root holding a CircleRingVolume, an ImageView and a TextView. Both inflate overloads create the
 * view tree and pass it to bind. bind looks up the three children by id and throws on the first
 * one that is absent, so a returned binding always has all three views.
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
import com.telmeno.pspsyhelper.widget.CircleRingVolume;

public final class DialogAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleRingVolume circleRingVolume;

  @NonNull
  public final ImageView drawable;

  @NonNull
  public final TextView remindText;

  private DialogAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleRingVolume circleRingVolume, @NonNull ImageView drawable,
      @NonNull TextView remindText) {
    this.rootView = rootView;
    this.circleRingVolume = circleRingVolume;
    this.drawable = drawable;
    this.remindText = remindText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot() into a container itself.
   */
  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the layout root, which is the value handed to bind.
    View root = inflater.inflate(R.layout.dialog_audio, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleRingVolume;
      // The cast expects the view with this id in the layout to be a CircleRingVolume; another
      // type makes it fail with ClassCastException.
      CircleRingVolume circleRingVolume = (CircleRingVolume) ViewBindings.findChildViewById(rootView, id);
      if (circleRingVolume == null) {
        break missingId;
      }

      id = R.id.drawable;
      ImageView drawable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      id = R.id.remindText;
      TextView remindText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      return new DialogAudioBinding((ConstraintLayout) rootView, circleRingVolume, drawable,
          remindText);
    }
    // id still holds whichever of the three lookups failed, for example remindText if only it is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
