/*
 * Wraps the line_horizontal_match layout, a single plain View root with no child views or fields
 * beyond the root; inflate creates it and bind wraps it.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class LineHorizontalMatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineHorizontalMatchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the view layout params from the parent
    // while still returning the view itself for bind.
    View root = inflater.inflate(R.layout.line_horizontal_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontalMatchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View, so any view type is accepted and no cast can fail.
    return new LineHorizontalMatchBinding(rootView);
  }
}
