/*
 * Binds item_filtrate, whose whole layout is a single TextView. bind does no child lookup: it
 * casts the given view and stores it as both the root and textView, so getRoot() and textView
 * return the same object.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class ItemFiltrateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemFiltrateBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes layout params; the addView below attaches, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltrateBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup runs that would otherwise fail first; a null view
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemFiltrateBinding(textView, textView);
  }
}
