/*
 * Binds the item_morning_list layout, a LinearLayout root holding one ImageView, to a typed field.
 * inflate creates the tree and delegates to bind. bind finds iv_content or throws a
 * NullPointerException that names it.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemMorningListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Both references are final, so the binding keeps the view tree it was built with.
   */
  private ItemMorningListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent provide layout parameters; addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_morning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup succeeds; a differently typed root ends
      // in a ClassCastException, not the missing-view message.
      return new ItemMorningListBinding((LinearLayout) rootView, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
