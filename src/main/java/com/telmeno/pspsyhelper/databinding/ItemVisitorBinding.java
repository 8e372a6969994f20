/*
 * Wraps the item_visitor layout: a LinearLayout root with two ImageViews and a TextView. The
 * inflate overloads build the tree and pass the root to bind. bind finds each child by id in a
 * fixed order and builds the binding, or throws as soon as one is missing. The fields are final,
 * so one binding serves one inflated row for its whole life.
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

public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivVisitorHeader;

  @NonNull
  public final TextView tvVisitorName;

  /**
   * Called only from bind, once all three children are known to be non-null.
   */
  private ItemVisitorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivVisitorHeader, @NonNull TextView tvVisitorName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivVisitorHeader = ivVisitorHeader;
    this.tvVisitorName = tvVisitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the root; the attach flag is applied by addView below, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Order is iv_select, iv_visitor_header, tv_visitor_name; the first absent id is the one named
    // in the exception.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_visitor_header;
      ImageView ivVisitorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorHeader == null) {
        break missingId;
      }

      id = R.id.tv_visitor_name;
      TextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown even though
      // all children were found.
      return new ItemVisitorBinding((LinearLayout) rootView, ivSelect, ivVisitorHeader,
          tvVisitorName);
    }
    // Example: iv_select is found but iv_visitor_header is not, so id holds
    // R.id.iv_visitor_header, tv_visitor_name is never searched, and the message ends in
    // id/iv_visitor_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
