/*
 * Wraps the header_scheduling_setting layout, which exposes only its LinearLayout root. bind looks
 * up no children, so it fails only on a null root or a root that is not a LinearLayout.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class HeaderSchedulingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderSchedulingSettingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSchedulingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSchedulingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_scheduling_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSchedulingSettingBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard; a null rootView throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new HeaderSchedulingSettingBinding((LinearLayout) rootView);
  }
}
