/*
 * Wraps the item_system_setting layout, a ConstraintLayout root with one ImageView and two
 * TextViews exposed as public final fields. The inflate overloads create the tree and delegate to
 * bind, which can also take a tree inflated elsewhere. bind checks each child by id in a fixed
 * order, so a binding is built only when all three exist.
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

public final class ItemSystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTabel;

  /**
   * Private; bind calls it only after each child lookup returned a view.
   */
  private ItemSystemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGo,
      @NonNull TextView tvRemark, @NonNull TextView tvTabel) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.tvRemark = tvRemark;
    this.tvTabel = tvTabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the inflater never adds the view itself; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemSettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Search order is iv_go, tv_remark, tv_tabel; when several are missing, the earliest in that
    // order is named.
    missingId: {
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tabel;
      TextView tvTabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemSystemSettingBinding((ConstraintLayout) rootView, ivGo, tvRemark, tvTabel);
    }
    // Example: iv_go is absent, so the block is left at once with id equal to R.id.iv_go, the
    // other two are never searched, and the message ends in id/iv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
