/*
 * Binds the item_mp_scale_select_scale layout: a ConstraintLayout root with an ImageView and a
 * scale-name TextView. inflate builds the tree and calls bind. bind looks up tv_collection and
 * then tv_scale_name, and throws a NullPointerException naming the first id it cannot find. A
 * binding is built only when both lookups succeed.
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

public final class ItemMpScaleSelectScaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView, so the view under tv_collection in the layout must be an image view for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView tvCollection;

  @NonNull
  public final TextView tvScaleName;

  private ItemMpScaleSelectScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvCollection, @NonNull TextView tvScaleName) {
    this.rootView = rootView;
    this.tvCollection = tvCollection;
    this.tvScaleName = tvScaleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpScaleSelectScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpScaleSelectScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout parameters, then adds the view when
    // requested; a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.item_mp_scale_select_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpScaleSelectScaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor; for example, if
    // both views are missing only tv_collection is reported, because it is checked first.
    missingId: {
      id = R.id.tv_collection;
      ImageView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_scale_name;
      TextView tvScaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups pass.
      return new ItemMpScaleSelectScaleBinding((ConstraintLayout) rootView, tvCollection,
          tvScaleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
