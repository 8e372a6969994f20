/*
 * Maps the item_message_location_me layout onto ten typed fields plus its ConstraintLayout root.
 * The inflate overloads build the layout and pass the root to bind, the only place an instance is
 * made. bind resolves addressText, avatar, barrier, centerMarker, content, mapView, nameText,
 * resendView, sendingView and tv_have_read in that order. A missing id throws at once, naming that
 * resource, so no partly filled binding is ever returned. All references are final and fixed for
 * the object's life.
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

public final class ItemMessageLocationMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView avatar;

  /**
   * Held as a plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final ImageView centerMarker;

  /**
   * A ConstraintLayout of its own, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final TextView tvHaveRead;

  private ItemMessageLocationMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView avatar, @NonNull View barrier,
      @NonNull ImageView centerMarker, @NonNull ConstraintLayout content,
      @NonNull ImageView mapView, @NonNull TextView nameText, @NonNull ImageView resendView,
      @NonNull ImageView sendingView, @NonNull TextView tvHaveRead) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.avatar = avatar;
    this.barrier = barrier;
    this.centerMarker = centerMarker;
    this.content = content;
    this.mapView = mapView;
    this.nameText = nameText;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.tvHaveRead = tvHaveRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLocationMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLocationMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this point; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_location_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLocationMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block tracks the last id tried; for example, if mapView is absent, the five lookups
    // before it have succeeded, the break leaves id at R.id.mapView, and the code below names that
    // resource.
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
      // The assignment casts the found view to ConstraintLayout, so a view of another class with
      // this id fails here.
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

      id = R.id.resendView;
      ImageView resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ImageView sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.tv_have_read;
      TextView tvHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRead == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new ItemMessageLocationMeBinding((ConstraintLayout) rootView, addressText, avatar,
          barrier, centerMarker, content, mapView, nameText, resendView, sendingView, tvHaveRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
