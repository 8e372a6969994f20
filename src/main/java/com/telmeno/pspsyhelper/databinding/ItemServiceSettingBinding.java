/*
 * Wraps the item_service_setting layout: a ConstraintLayout root with an ImageView and two
 * TextViews. The inflate overloads build the tree and pass it to bind. bind casts the root, looks
 * up the three children in order and either builds the binding or throws with the missing id's
 * resource name. The public constraintLayout field holds the same object as the root that getRoot
 * returns, not a separate child.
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

public final class ItemServiceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvRemark;

  private ItemServiceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivGo, @NonNull TextView tvItem,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivGo = ivGo;
    this.tvItem = tvItem;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout parameters but told not to attach; addView attaches
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check can run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Children are searched in the order iv_go, tv_item, tv_remark; the first one absent is the
      // one reported.
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // rootView and constraintLayout are the same object, passed twice so that both the private
      // root and the public field refer to it.
      return new ItemServiceSettingBinding((ConstraintLayout) rootView, constraintLayout, ivGo,
          tvItem, tvRemark);
    }
    // Example: iv_go and tv_item are found but tv_remark is not, so id holds R.id.tv_remark and
    // the message ends in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
