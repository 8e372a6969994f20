/*
 * Binds item_foot_blank_view, a layout whose ConstraintLayout root has no children bound by ID, so
 * the holder exposes only getRoot(). inflate builds the view, and bind checks it for null and
 * casts it.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class ItemFootBlankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFootBlankViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFootBlankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFootBlankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_foot_blank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFootBlankViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only validation beyond the null check is this cast, which throws ClassCastException if
    // the root is not a ConstraintLayout.
    return new ItemFootBlankViewBinding((ConstraintLayout) rootView);
  }
}
