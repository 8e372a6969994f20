/*
 * Binds the activity_addeducation layout to typed fields, so callers reach its eleven child views
 * without looking them up themselves. Callers either pass an inflated view to bind, or call
 * inflate, which builds the layout from resources and hands the result to bind. bind resolves each
 * required id in a fixed order. It builds the binding only when every id is found, and otherwise
 * throws with the name of the first missing id. The object holds only final view references and
 * has no other state.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityAddeducationBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final EditText etSpecialty;

  @NonNull
  public final ImageView ivUploading;

  @NonNull
  public final RelativeLayout rlDegree;

  @NonNull
  public final RelativeLayout rlInDate;

  @NonNull
  public final RelativeLayout rlOutDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvInDate;

  @NonNull
  public final TextView tvOutDate;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ActivityAddeducationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSchoolName, @NonNull EditText etSpecialty,
      @NonNull ImageView ivUploading, @NonNull RelativeLayout rlDegree,
      @NonNull RelativeLayout rlInDate, @NonNull RelativeLayout rlOutDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvDegree, @NonNull TextView tvInDate,
      @NonNull TextView tvOutDate, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etSchoolName = etSchoolName;
    this.etSpecialty = etSpecialty;
    this.ivUploading = ivUploading;
    this.rlDegree = rlDegree;
    this.rlInDate = rlInDate;
    this.rlOutDate = rlOutDate;
    this.toolbar = toolbar;
    this.tvDegree = tvDegree;
    this.tvInDate = tvInDate;
    this.tvOutDate = tvOutDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddeducationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddeducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand. This keeps root as the
    // inflated layout itself, because LayoutInflater returns the parent instead when asked to
    // attach. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_addeducation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddeducationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, skips the constructor and lands on the throw
    // below. id still holds the id that was just tried, which is the missing one.
    missingId: {
      id = R.id.et_school_name;
      // Looks for a view with this id beneath rootView and gives null if there is none. The result
      // takes the type of the variable, so a view of another class here throws ClassCastException.
      EditText etSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolName == null) {
        break missingId;
      }

      id = R.id.et_specialty;
      EditText etSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialty == null) {
        break missingId;
      }

      id = R.id.iv_uploading;
      ImageView ivUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploading == null) {
        break missingId;
      }

      id = R.id.rl_degree;
      RelativeLayout rlDegree = ViewBindings.findChildViewById(rootView, id);
      if (rlDegree == null) {
        break missingId;
      }

      id = R.id.rl_in_date;
      RelativeLayout rlInDate = ViewBindings.findChildViewById(rootView, id);
      if (rlInDate == null) {
        break missingId;
      }

      id = R.id.rl_out_date;
      RelativeLayout rlOutDate = ViewBindings.findChildViewById(rootView, id);
      if (rlOutDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_in_date;
      TextView tvInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInDate == null) {
        break missingId;
      }

      id = R.id.tv_out_date;
      TextView tvOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityAddeducationBinding((LinearLayout) rootView, etSchoolName, etSpecialty,
          ivUploading, rlDegree, rlInDate, rlOutDate, toolbar, tvDegree, tvInDate, tvOutDate,
          tvSave);
    }
    // Only the first missing view is reported. For example, if et_specialty is absent,
    // etSchoolName is found first, id ends as R.id.et_specialty, and the message carries its full
    // resource name in package:id/et_specialty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
