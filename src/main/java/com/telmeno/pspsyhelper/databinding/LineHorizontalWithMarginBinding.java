/*
 * Wraps the line_horizontal_with_margin layout, whose root is one plain View with no child views;
 * the inflate overloads create it and bind wraps it.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class LineHorizontalWithMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineHorizontalWithMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalWithMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalWithMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument inflate, the inflater has no parent to build
    // layout params from for the root's layout attributes.
    View root = inflater.inflate(R.layout.line_horizontal_with_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontalWithMarginBinding bind(@NonNull View rootView) {
    // A null root is rejected here; no cast follows, so any View type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineHorizontalWithMarginBinding(rootView);
  }
}
