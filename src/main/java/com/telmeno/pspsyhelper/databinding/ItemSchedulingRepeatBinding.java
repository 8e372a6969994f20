/*
 * Wraps the item_scheduling_repeat layout, whose root is a ConstraintLayout holding a TextView, an
 * ImageView and a plain View, each found by id. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child in a fixed order and builds the binding, or
 * callers can hand bind a tree they already inflated. All references are final, so one binding
 * stays tied to one view tree.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemSchedulingRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final ImageView tvSelected;

  @NonNull
  public final View vLine;

  private ItemSchedulingRepeatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItem,
      @NonNull ImageView tvSelected, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.tvSelected = tvSelected;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchedulingRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchedulingRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; parent only
    // supplies layout parameters for the root here, and attaching happens through addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_scheduling_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchedulingRepeatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      ImageView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ItemSchedulingRepeatBinding((ConstraintLayout) rootView, tvItem, tvSelected,
          vLine);
    }
    // Example: tv_item is found but tv_selected is not, so id still holds R.id.tv_selected, v_line
    // is never searched, and the message ends in id/tv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
