/*
 * Binds the activity_addcouncilor layout: four EditTexts, two RelativeLayouts, a Toolbar and three
 * TextViews under a LinearLayout root. Callers inflate through either inflate overload or wrap an
 * existing tree with bind. bind looks up all ten views by ID before building anything, so a
 * binding is returned only when every view is present. Otherwise it throws NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

/**
 * Holds final references only; it keeps no listeners or other state of its own.
 */
public final class ActivityAddcouncilorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCouncilorName;

  @NonNull
  public final EditText etCouncilorTropism;

  @NonNull
  public final EditText etCouncilorType;

  @NonNull
  public final EditText etTimeLength;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlStartDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Parameter order must match the argument order in bind, because several parameters share a type
   * (four EditTexts, two RelativeLayouts, three TextViews) and a swap would compile but bind the
   * wrong view.
   */
  private ActivityAddcouncilorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCouncilorName, @NonNull EditText etCouncilorTropism,
      @NonNull EditText etCouncilorType, @NonNull EditText etTimeLength,
      @NonNull RelativeLayout rlEndDate, @NonNull RelativeLayout rlStartDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvEndDate, @NonNull TextView tvSave,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.etCouncilorName = etCouncilorName;
    this.etCouncilorTropism = etCouncilorTropism;
    this.etCouncilorType = etCouncilorType;
    this.etTimeLength = etTimeLength;
    this.rlEndDate = rlEndDate;
    this.rlStartDate = rlStartDate;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvSave = tvSave;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddcouncilorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddcouncilorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the result is the layout root rather than the parent, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.activity_addcouncilor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddcouncilorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ten lookups run in alphabetical ID order, from et_councilor_name to tv_start_date; if
    // rl_end_date and tv_save were both absent, the exception would name rl_end_date because it is
    // checked first.
    missingId: {
      id = R.id.et_councilor_name;
      EditText etCouncilorName = ViewBindings.findChildViewById(rootView, id);
      if (etCouncilorName == null) {
        break missingId;
      }

      id = R.id.et_councilor_tropism;
      EditText etCouncilorTropism = ViewBindings.findChildViewById(rootView, id);
      if (etCouncilorTropism == null) {
        break missingId;
      }

      id = R.id.et_councilor_type;
      EditText etCouncilorType = ViewBindings.findChildViewById(rootView, id);
      if (etCouncilorType == null) {
        break missingId;
      }

      id = R.id.et_time_length;
      EditText etTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (etTimeLength == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      // The generic lookup casts to RelativeLayout, so a view with this ID of another class throws
      // ClassCastException rather than taking the missing-ID path.
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityAddcouncilorBinding((LinearLayout) rootView, etCouncilorName,
          etCouncilorTropism, etCouncilorType, etTimeLength, rlEndDate, rlStartDate, toolbar,
          tvEndDate, tvSave, tvStartDate);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
