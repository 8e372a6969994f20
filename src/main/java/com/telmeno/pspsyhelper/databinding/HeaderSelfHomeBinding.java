/*
 * Binds the header_self_home layout, a ConstraintLayout root, to four required children, one of
 * them a RecyclerView. inflate passes the inflated root to bind, which looks up the children by id
 * in order and throws at the first absent one. No adapter or layout manager is set here, so the
 * list is left for the caller to configure.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class HeaderSelfHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView tvMaterialType;

  @NonNull
  public final View v1;

  /**
   * Only bind reaches this private constructor, with all four children already found.
   */
  private HeaderSelfHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvMaterialType, @NonNull View v1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.recyclerViewItem = recyclerViewItem;
    this.tvMaterialType = tvMaterialType;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSelfHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelfHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and parent supplies only layout params. addView below
    // attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_self_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelfHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The block exits at the first null lookup. With iv_1 present and recycler_view_item absent,
      // id is left at R.id.recycler_view_item.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.tv_material_type;
      TextView tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Needs a ConstraintLayout as the layout's root, or the cast throws ClassCastException.
      return new HeaderSelfHomeBinding((ConstraintLayout) rootView, iv1, recyclerViewItem,
          tvMaterialType, v1);
    }
    // Reached only by a break; the full resource name of id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
