/*
 * Binds the activity_complaint_list layout to three child views under a ConstraintLayout root: a
 * RecyclerView, a TextView and a Toolbar. inflate inflates the layout and hands the root to bind.
 * bind's lookups run in field order and throw NullPointerException with the resource name of the
 * first absent id.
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

public final class ActivityComplaintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only stored here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView complaintList;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityComplaintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView complaintList, @NonNull TextView sendText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.complaintList = complaintList;
    this.sendText = sendText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is added to parent before bind
   * looks for its children, so a failed lookup still leaves the root attached.
   */
  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out to the shared throw below, with id still set to the id just
    // tried.
    missingId: {
      id = R.id.complaintList;
      RecyclerView complaintList = ViewBindings.findChildViewById(rootView, id);
      if (complaintList == null) {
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

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityComplaintListBinding((ConstraintLayout) rootView, complaintList, sendText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
