/*
 * Wraps the layout_icon_voice_center layout, whose root is a lone ImageView; inflate produces it
 * and bind checks it and casts it, with no children to find.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class LayoutIconVoiceCenterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutIconVoiceCenterBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIconVoiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIconVoiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_icon_voice_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, because the inflate call above never
    // attaches.
    return bind(root);
  }

  @NonNull
  public static LayoutIconVoiceCenterBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ImageView throws ClassCastException here.
    return new LayoutIconVoiceCenterBinding((ImageView) rootView);
  }
}
