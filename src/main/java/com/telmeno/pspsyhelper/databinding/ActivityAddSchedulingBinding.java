/*
 * Binds the fifteen named views of the activity_add_scheduling layout: six LinearLayouts, a
 * RecyclerView, a Toolbar and seven TextViews under a LinearLayout root. inflate always inflates
 * detached, optionally adds the result to a parent, and calls bind. bind finds each view by ID in
 * a fixed order and either returns a fully populated binding or throws naming the first absent ID.
 * Every field is final and set once in the private constructor, so a binding never exists half
 * filled.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityAddSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * bind passes the views in ID order and the constructor assigns them in that same order; with
   * six LinearLayout and seven TextView parameters, swapping two of the same type would still
   * compile and bind the wrong view.
   */
  private ActivityAddSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llStartDate, @NonNull LinearLayout llStartTime,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTime, @NonNull TextView tvRepeat,
      @NonNull TextView tvSave, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llEndDate = llEndDate;
    this.llEndTime = llEndTime;
    this.llRepeat = llRepeat;
    this.llStartDate = llStartDate;
    this.llStartTime = llStartTime;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvRepeat = tvRepeat;
    this.tvSave = tvSave;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_add_scheduling, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSchedulingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in alphabetical ID order and stop at the first miss: if both tv_repeat and
    // tv_save were absent, the block breaks at tv_repeat and the exception names only it, so
    // fixing one missing ID can reveal the next.
    missingId: {
      id = R.id.ll_address;
      // findChildViewById searches the descendants of rootView but not rootView itself, and yields
      // null when rootView is not a ViewGroup.
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout; any
      // other root type throws ClassCastException.
      return new ActivityAddSchedulingBinding((LinearLayout) rootView, llAddress, llEndDate,
          llEndTime, llRepeat, llStartDate, llStartTime, recyclerView, toolbar, tvAddress, tvEndDate,
          tvEndTime, tvRepeat, tvSave, tvStartDate, tvStartTime);
    }
    // getResourceName turns the int ID into a package:type/name string, so the message shows a
    // readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
