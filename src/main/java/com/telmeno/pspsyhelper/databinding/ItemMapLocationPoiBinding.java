/*
 * Gives typed access to the three child views of the item_map_location_poi layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required child by ID,
 * throws on the first one missing, and otherwise returns a binding that holds the root and every
 * child.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemMapLocationPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RadioButton isSelectedRadio;

  @NonNull
  public final TextView nameText;

  private ItemMapLocationPoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull RadioButton isSelectedRadio,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.isSelectedRadio = isSelectedRadio;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLocationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLocationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, though a non-null parent still
    // supplies layout params. The root is then added below only when asked, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_map_location_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLocationPoiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if addressText is found but isSelectedRadio is not, the exception names isSelectedRadio's ID
    // and the nameText lookup never runs.
    missingId: {
      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.isSelectedRadio;
      RadioButton isSelectedRadio = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedRadio == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemMapLocationPoiBinding((ConstraintLayout) rootView, addressText,
          isSelectedRadio, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
