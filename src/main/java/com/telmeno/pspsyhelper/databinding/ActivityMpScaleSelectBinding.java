/*
 * Binds the activity_mp_scale_select layout into final fields: a ConstraintLayout root holding two
 * RecyclerViews, a Toolbar and a TextView. The inflate overloads create a root and hand it to
 * bind. bind can also be called on a view obtained elsewhere, as long as that view contains all
 * four IDs and is a ConstraintLayout. Any missing ID aborts construction with a
 * NullPointerException that names it.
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

public final class ActivityMpScaleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.recyclerViewItem. recyclerViewScale comes from a distinct ID, so the two
   * RecyclerView fields are never the same view.
   */
  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final RecyclerView recyclerViewScale;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private constructor; bind is its only caller and supplies only non-null views.
   */
  private ActivityMpScaleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewItem, @NonNull RecyclerView recyclerViewScale,
      @NonNull Toolbar toolbar, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.recyclerViewItem = recyclerViewItem;
    this.recyclerViewScale = recyclerViewScale;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpScaleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpScaleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind and getRoot expect.
    View root = inflater.inflate(R.layout.activity_mp_scale_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpScaleSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, while id
    // records which lookup that was.
    missingId: {
      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.recyclerViewScale;
      RecyclerView recyclerViewScale = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScale == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityMpScaleSelectBinding((ConstraintLayout) rootView, recyclerViewItem,
          recyclerViewScale, toolbar, tvFinish);
    }
    // If the tvFinish lookup failed, for example, this yields a name such as <package>:id/tvFinish
    // for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
