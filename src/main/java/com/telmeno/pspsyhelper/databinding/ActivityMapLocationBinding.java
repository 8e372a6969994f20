/*
 * Binds the activity_map_location layout, which holds a map view, an ImageView under
 * center_marker, a RecyclerView, an EmptyLayout, two TextViews, a toolbar and a view under the
 * barrier id. inflate creates the tree and passes the root to bind. bind finds all eight children
 * in order and only then calls the private constructor, so every field of a returned binding is
 * set. The root must be a ConstraintLayout.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.EmptyLayout;

public final class ActivityMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under the barrier id without a cast
   * failure.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final ImageView centerMarker;

  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Holds the map widget from the imported map library; the binding only finds it and calls none
   * of its methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the alphabetical order of the ids, which is the same order bind searches them
   * in.
   */
  private ActivityMapLocationBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull ImageView centerMarker, @NonNull EmptyLayout emptyLayout, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull TextView routeText, @NonNull TextView sendText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.centerMarker = centerMarker;
    this.emptyLayout = emptyLayout;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.routeText = routeText;
    this.sendText = sendText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here. Passing true to the inflater
    // would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that, when a null result breaks out, the failing id is
    // still in it for the message below.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.center_marker;
      ImageView centerMarker = ViewBindings.findChildViewById(rootView, id);
      if (centerMarker == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.route_text;
      TextView routeText = ViewBindings.findChildViewById(rootView, id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.send_text;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views.
      return new ActivityMapLocationBinding((ConstraintLayout) rootView, barrier, centerMarker,
          emptyLayout, mapView, recyclerView, routeText, sendText, toolbar);
    }
    // For example, if route_text were absent, lookups stop there and the message names route_text;
    // send_text and toolbar are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
