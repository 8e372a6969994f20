/*
 * Holds the views of item_home_mune: a ConstraintLayout root with an ImageView and two TextViews,
 * red_point and tv_item. inflate builds the tree and calls bind. bind resolves iv_icon, red_point
 * and tv_item in that order and returns the holder when all three are found. On the first lookup
 * that returns null it throws NullPointerException naming that view.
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

public final class ItemHomeMuneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView tvItem;

  private ItemHomeMuneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView redPoint, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.redPoint = redPoint;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent affects only layout params; attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_mune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMuneBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; for example, with iv_icon present and
    // red_point absent, the break leaves id equal to R.id.red_point and tv_item is never searched.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, R.id.red_point);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        break missingId;
      }

      // All three children are non-null here; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemHomeMuneBinding((ConstraintLayout) rootView, ivIcon, redPoint, tvItem);
    }
    // Reached only via break; getResourceName gives the failing view's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
