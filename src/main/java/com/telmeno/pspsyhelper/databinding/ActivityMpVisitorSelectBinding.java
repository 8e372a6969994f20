/*
 * Binds the activity_mp_visitor_select layout, a LinearLayout root with an EditText, a
 * RecyclerView, a Toolbar and a TextView. Either inflate overload creates the view tree and calls
 * bind on it. bind resolves the four IDs in order and returns a fully populated instance. On the
 * first missing ID it throws a NullPointerException carrying that ID's resource name.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityMpVisitorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.etSelect; it is the first lookup in bind, so its absence is reported before
   * any other.
   */
  @NonNull
  public final EditText etSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFinish;

  /**
   * Reachable only through bind, which guarantees that every argument was found in the layout.
   */
  private ActivityMpVisitorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSelect, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etSelect = etSelect;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpVisitorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpVisitorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new LinearLayout rather than the parent.
    // The later addView does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_mp_visitor_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding the four required IDs, such as one already set as content. The order
   * etSelect, recyclerView, toolbar, tvFinish decides which ID is reported when several are
   * missing.
   */
  @NonNull
  public static ActivityMpVisitorSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.etSelect;
      EditText etSelect = ViewBindings.findChildViewById(rootView, id);
      if (etSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Constructs the binding only after all four lookups succeed. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMpVisitorSelectBinding((LinearLayout) rootView, etSelect, recyclerView,
          toolbar, tvFinish);
    }
    // The stored id is the one that failed, converted to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
