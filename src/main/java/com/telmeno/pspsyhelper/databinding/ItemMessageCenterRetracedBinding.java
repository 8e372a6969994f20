/*
 * Gives typed access to the two TextViews of the item_message_center_retraced layout. inflate
 * builds the view tree and passes it to bind. bind finds content and then retracted by ID, throws
 * naming the first one missing, and otherwise returns a binding holding both with the root.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemMessageCenterRetracedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView retracted;

  /**
   * The constructor is private, so bind is the only way in, and it passes only non-null views.
   */
  private ItemMessageCenterRetracedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView retracted) {
    this.rootView = rootView;
    this.content = content;
    this.retracted = retracted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterRetracedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterRetracedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added below only on request. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_message_center_retraced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterRetracedBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each search, the break leaves the ID that failed. If content is
    // missing, retracted is never looked up and content's ID is reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.retracted;
      TextView retracted = ViewBindings.findChildViewById(rootView, id);
      if (retracted == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout.
      return new ItemMessageCenterRetracedBinding((ConstraintLayout) rootView, content, retracted);
    }
    // The failing ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
