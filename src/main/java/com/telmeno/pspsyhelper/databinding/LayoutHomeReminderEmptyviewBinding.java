/*
 * Wraps the layout_home_reminder_emptyview layout, whose root is a single TextView with no child
 * views to look up, so bind only checks for null and casts.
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

public final class LayoutHomeReminderEmptyviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutHomeReminderEmptyviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeReminderEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeReminderEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_reminder_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeReminderEmptyviewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime, so this check turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the bound root is not a TextView.
    return new LayoutHomeReminderEmptyviewBinding((TextView) rootView);
  }
}
