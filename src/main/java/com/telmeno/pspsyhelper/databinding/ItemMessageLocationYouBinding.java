/*
 * Maps the item_message_location_you layout onto seven typed fields plus its ConstraintLayout
 * root; compared with the location_me binding, it has no resendView, sendingView or tv_have_read.
 * The inflate overloads build the layout and hand the root to bind, which resolves the views in a
 * fixed order. bind throws at the first missing id, naming it, so a binding is only returned with
 * every field set.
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

public final class ItemMessageLocationYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final ImageView centerMarker;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView nameText;

  private ItemMessageLocationYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView avatar, @NonNull View barrier,
      @NonNull ImageView centerMarker, @NonNull ConstraintLayout content,
      @NonNull ImageView mapView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.avatar = avatar;
    this.barrier = barrier;
    this.centerMarker = centerMarker;
    this.content = content;
    this.mapView = mapView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLocationYouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLocationYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_message_location_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLocationYouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress; if centerMarker is missing, addressText, avatar and
    // barrier have already been found, and the exception below names centerMarker.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.centerMarker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new ItemMessageLocationYouBinding((ConstraintLayout) rootView, addressText, avatar,
          barrier, centerMarker, content, mapView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the root's own resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
