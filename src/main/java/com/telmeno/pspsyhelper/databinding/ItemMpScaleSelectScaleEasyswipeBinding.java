/*
 * Binds the item_mp_scale_select_scale_easyswipe layout, whose root is a swipe-menu container from
 * an external library. The root wraps a content ConstraintLayout, a collection icon, a scale-name
 * TextView and a right-hand TextView. bind resolves cl_content, tv_collection, tv_right and
 * tv_scale_name in that order, and exposes the root a second time as easySwipe. The first missing
 * id ends in a NullPointerException that names it.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.telmeno.pspsyhelper.R;

public final class ItemMpScaleSelectScaleEasyswipeBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The same object as rootView, exposed publicly because rootView itself is private.
   */
  @NonNull
  public final EasySwipeMenuLayout easySwipe;

  @NonNull
  public final ImageView tvCollection;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScaleName;

  private ItemMpScaleSelectScaleEasyswipeBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EasySwipeMenuLayout easySwipe,
      @NonNull ImageView tvCollection, @NonNull TextView tvRight, @NonNull TextView tvScaleName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.easySwipe = easySwipe;
    this.tvCollection = tvCollection;
    this.tvRight = tvRight;
    this.tvScaleName = tvScaleName;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMpScaleSelectScaleEasyswipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMpScaleSelectScaleEasyswipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout parameters come from the parent, then added on request;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mp_scale_select_scale_easyswipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMpScaleSelectScaleEasyswipeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below, naming the id assigned just before it.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is not updated here; a root of another class throws
      // ClassCastException instead of the missing-view message.
      EasySwipeMenuLayout easySwipe = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_collection;
      ImageView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_scale_name;
      TextView tvScaleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleName == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and easySwipe refer to the same
      // view.
      return new ItemMpScaleSelectScaleEasyswipeBinding((EasySwipeMenuLayout) rootView, clContent,
          easySwipe, tvCollection, tvRight, tvScaleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
