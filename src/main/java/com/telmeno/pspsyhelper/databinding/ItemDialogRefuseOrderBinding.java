/*
 * Holds the views of the item_dialog_refuse_order layout: a LinearLayout root and one TextView
 * child. Both inflate overloads build the tree and then call bind. You can also call bind directly
 * on a view that is already inflated. bind finds the child by ID and throws if it is absent.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemDialogRefuseOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  private ItemDialogRefuseOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRefuseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRefuseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so parent only supplies layout params; the
    // addView below does the attaching, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_dialog_refuse_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRefuseOrderBinding bind(@NonNull View rootView) {
    String missingId;
    // The label has the same name as the String variable, which Java allows because labels have
    // their own namespace; break skips the return and lands on the throw with missingId already
    // set.
    missingId: {
      TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_item);
        break missingId;
      }
      return new ItemDialogRefuseOrderBinding((LinearLayout) rootView, tvItem);
    }
    // Reached only after the break, so the message carries the full resource name of tv_item in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
