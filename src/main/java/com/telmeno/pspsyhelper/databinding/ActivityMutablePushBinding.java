/*
 * Binds R.layout.activity_mutable_push to nine typed fields, covering buttons, two lists, a
 * toolbar and text labels, under a ConstraintLayout root. inflate builds the tree and forwards it
 * to bind. bind looks each view up in turn and throws on the first one that is absent, so a
 * returned instance always has every field set.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityMutablePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddScale;

  @NonNull
  public final ImageButton btnAddVisitor;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerViewScale;

  @NonNull
  public final RecyclerView recyclerViewVisitor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvClear;

  private ActivityMutablePushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddScale, @NonNull ImageButton btnAddVisitor, @NonNull Button btnNext,
      @NonNull RecyclerView recyclerViewScale, @NonNull RecyclerView recyclerViewVisitor,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.btnAddScale = btnAddScale;
    this.btnAddVisitor = btnAddVisitor;
    this.btnNext = btnNext;
    this.recyclerViewScale = recyclerViewScale;
    this.recyclerViewVisitor = recyclerViewVisitor;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutablePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutablePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root View itself comes back. The parent, when given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_mutable_push, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutablePushBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The three buttons and three text views use literal integer IDs rather than R.id fields.
      // The lookup treats them the same way, and on failure the number left in id is resolved to a
      // resource name for the message.
      id = 2131296447;
      ImageButton btnAddScale = ViewBindings.findChildViewById(rootView, id);
      if (btnAddScale == null) {
        break missingId;
      }

      id = 2131296449;
      ImageButton btnAddVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVisitor == null) {
        break missingId;
      }

      id = 2131296472;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The lists and the toolbar go through R.id names. The lookup order still decides which
      // missing view is reported first.
      id = R.id.recyclerViewScale;
      RecyclerView recyclerViewScale = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScale == null) {
        break missingId;
      }

      id = R.id.recyclerViewVisitor;
      RecyclerView recyclerViewVisitor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVisitor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297936;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131297939;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131297972;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Casting rootView throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ActivityMutablePushBinding((ConstraintLayout) rootView, btnAddScale, btnAddVisitor,
          btnNext, recyclerViewScale, recyclerViewVisitor, toolbar, tv1, tv2, tvClear);
    }
    // If the number in id has no matching resource, getResourceName throws
    // Resources.NotFoundException instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
