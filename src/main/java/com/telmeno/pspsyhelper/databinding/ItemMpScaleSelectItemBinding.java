/*
 * Wraps the item_mp_scale_select_item layout, whose root is itself the single TextView, so there
 * is no child lookup. bind checks for null and casts the root.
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

public final class ItemMpScaleSelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final TextView tvItem;

  private ItemMpScaleSelectItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpScaleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpScaleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mp_scale_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpScaleSelectItemBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message rootView before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the TextView itself, so the cast is the whole binding step; a non-TextView root
    // throws ClassCastException.
    TextView tvItem = (TextView) rootView;

    return new ItemMpScaleSelectItemBinding((TextView) rootView, tvItem);
  }
}
