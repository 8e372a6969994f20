/*
 * Binds the activity_msg_forward layout, a ConstraintLayout root with the app's EmptyLayout, a
 * RecyclerView, a TextView and a Toolbar. The inflate overloads create the views and route them
 * through bind. bind checks each required ID in order and builds the object only when all four are
 * present, so no field is ever null. Otherwise it throws, naming the first missing ID.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.EmptyLayout;

public final class ActivityMsgForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the app's own EmptyLayout type. The value from findChildViewById is assigned to
   * this type, so the element with R.id.msgForwardEmptyLayout must be an EmptyLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmptyLayout msgForwardEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the single place instances are made.
   */
  private ActivityMsgForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout msgForwardEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView sendText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.msgForwardEmptyLayout = msgForwardEmptyLayout;
    this.recyclerView = recyclerView;
    this.sendText = sendText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind searches and
    // getRoot returns.
    View root = inflater.inflate(R.layout.activity_msg_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgForwardBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Every lookup sets id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.msgForwardEmptyLayout;
      EmptyLayout msgForwardEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgForwardEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when msgForwardEmptyLayout, recyclerView, sendText and toolbar were all
      // found. The cast requires a ConstraintLayout root.
      return new ActivityMsgForwardBinding((ConstraintLayout) rootView, msgForwardEmptyLayout,
          recyclerView, sendText, toolbar);
    }
    // For example, a layout without sendText produces "Missing required view with ID:
    // <package>:id/sendText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
