/*
 * Wraps the item_test_fragment_class layout: a LinearLayout root holding one ImageView and one
 * TextView. Either inflate overload creates the tree and then calls bind. bind looks up both
 * children by id and builds the binding, or throws with the resource name of the first id it could
 * not find.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemTestFragmentClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassIcon;

  @NonNull
  public final TextView tvClassName;

  /**
   * Only bind calls this, after confirming both children are non-null.
   */
  private ItemTestFragmentClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassIcon, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.ivClassIcon = ivClassIcon;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestFragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestFragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so adding to parent happens once, through addView, and
    // only when attachToParent is true; a null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.item_test_fragment_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestFragmentClassBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // iv_class_icon is checked before tv_class_name, so a root lacking both reports iv_class_icon.
    missingId: {
      id = R.id.iv_class_icon;
      ImageView ivClassIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClassIcon == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here.
      return new ItemTestFragmentClassBinding((LinearLayout) rootView, ivClassIcon, tvClassName);
    }
    // Example: iv_class_icon is found and tv_class_name is not, so id holds R.id.tv_class_name and
    // the exception text ends in id/tv_class_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
