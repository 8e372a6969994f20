/*
 * Binds the header_visitor_select layout, a LinearLayout root with one required child, llSelect.
 * inflate reads the layout, and bind finds that child or throws.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class HeaderVisitorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelect;

  private HeaderVisitorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVisitorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVisitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below attaches the view only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.header_visitor_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVisitorSelectBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if the block is left by break, id names the child that was
    // not found.
    int id;
    missingId: {
      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Reached only when ll_select was found; the cast requires the layout root to be a
      // LinearLayout.
      return new HeaderVisitorSelectBinding((LinearLayout) rootView, llSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
