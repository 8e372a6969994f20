/*
 * Binds the complaint list item layout, keeping its ConstraintLayout root and three text views
 * found by id. inflate parses the layout and delegates to bind, which either returns the filled
 * holder or throws for the first child it cannot find.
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

public final class ItemComplaintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complaintReceiver;

  @NonNull
  public final TextView complaintRemark;

  @NonNull
  public final TextView complaintTime;

  private ItemComplaintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView complaintReceiver, @NonNull TextView complaintRemark,
      @NonNull TextView complaintTime) {
    this.rootView = rootView;
    this.complaintReceiver = complaintReceiver;
    this.complaintRemark = complaintRemark;
    this.complaintTime = complaintTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflation from attaching the view; the parent, if any, only shapes the
    // layout params, and the explicit addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.complaint_receiver;
      TextView complaintReceiver = ViewBindings.findChildViewById(rootView, id);
      if (complaintReceiver == null) {
        break missingId;
      }

      id = R.id.complaint_remark;
      TextView complaintRemark = ViewBindings.findChildViewById(rootView, id);
      if (complaintRemark == null) {
        break missingId;
      }

      id = R.id.complaint_time;
      TextView complaintTime = ViewBindings.findChildViewById(rootView, id);
      if (complaintTime == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemComplaintListBinding((ConstraintLayout) rootView, complaintReceiver,
          complaintRemark, complaintTime);
    }
    // id still holds the failed lookup, so a missing complaint_time, for example, is reported with
    // a name ending in id/complaint_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
