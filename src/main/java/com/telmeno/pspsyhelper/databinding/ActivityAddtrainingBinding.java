/*
 * Binds the activity_addtraining layout to eleven typed child views: four text fields, an image,
 * two date rows with their labels, a toolbar and a save label. Callers reach it through inflate,
 * which inflates the layout resource, or through bind, given an existing root. bind resolves each
 * id in alphabetical field order. It creates the binding only after every view is found. If one is
 * absent it throws, and the message names the first missing resource.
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

public final class ActivityAddtrainingBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root must be one or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etHourNum;

  @NonNull
  public final EditText etOrganitationName;

  @NonNull
  public final EditText etTeacherName;

  @NonNull
  public final ImageView ivUploading;

  @NonNull
  public final RelativeLayout rlBeginDate;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that every instance passes bind's null checks first; each field is final and set
   * once here.
   */
  private ActivityAddtrainingBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etHourNum, @NonNull EditText etOrganitationName,
      @NonNull EditText etTeacherName, @NonNull ImageView ivUploading,
      @NonNull RelativeLayout rlBeginDate, @NonNull RelativeLayout rlEndDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvBeginDate, @NonNull TextView tvEndDate,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etHourNum = etHourNum;
    this.etOrganitationName = etOrganitationName;
    this.etTeacherName = etTeacherName;
    this.ivUploading = ivUploading;
    this.rlBeginDate = rlBeginDate;
    this.rlEndDate = rlEndDate;
    this.toolbar = toolbar;
    this.tvBeginDate = tvBeginDate;
    this.tvEndDate = tvEndDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddtrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddtrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attach is false so the inflater returns this
    // layout's root instead of parent. Attaching then happens by hand.
    View root = inflater.inflate(R.layout.activity_addtraining, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddtrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks from this block straight to the throw, skipping the constructor. id
    // still names the view being sought.
    missingId: {
      id = R.id.et_content;
      // Searches beneath rootView and gives null when no view has this id. A matching view of
      // another class throws ClassCastException when assigned.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_hour_num;
      EditText etHourNum = ViewBindings.findChildViewById(rootView, id);
      if (etHourNum == null) {
        break missingId;
      }

      id = R.id.et_organitation_name;
      EditText etOrganitationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganitationName == null) {
        break missingId;
      }

      id = R.id.et_teacher_name;
      EditText etTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherName == null) {
        break missingId;
      }

      id = R.id.iv_uploading;
      ImageView ivUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploading == null) {
        break missingId;
      }

      id = R.id.rl_begin_date;
      RelativeLayout rlBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (rlBeginDate == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_begin_date;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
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

      // Reached only when all eleven lookups found a view.
      return new ActivityAddtrainingBinding((LinearLayout) rootView, etContent, etHourNum,
          etOrganitationName, etTeacherName, ivUploading, rlBeginDate, rlEndDate, toolbar,
          tvBeginDate, tvEndDate, tvSave);
    }
    // Only the first gap is reported. For example, with et_teacher_name absent, the first three
    // lookups succeed, id stays R.id.et_teacher_name, and the message names it even if later views
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
