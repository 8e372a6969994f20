/*
 * Binds the activity_addpractice layout to ten typed child views: four text fields, two date rows
 * with their labels, a toolbar and a save label. inflate builds the layout and passes it to bind.
 * bind checks every id in a fixed order before calling the private constructor, so a returned
 * binding never has a null field. A missing id ends the lookups at once and throws with that id's
 * resource name.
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

public final class ActivityAddpracticeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed view to it; any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHourNum;

  @NonNull
  public final EditText etLinkman;

  @NonNull
  public final EditText etOrganitationName;

  @NonNull
  public final EditText etTel;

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
   * Private; the only caller is bind, and only after all ten views were found.
   */
  private ActivityAddpracticeBinding(@NonNull LinearLayout rootView, @NonNull EditText etHourNum,
      @NonNull EditText etLinkman, @NonNull EditText etOrganitationName, @NonNull EditText etTel,
      @NonNull RelativeLayout rlEndDate, @NonNull RelativeLayout rlStartDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvEndDate, @NonNull TextView tvSave,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.etHourNum = etHourNum;
    this.etLinkman = etLinkman;
    this.etOrganitationName = etOrganitationName;
    this.etTel = etTel;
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
  public static ActivityAddpracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is detached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddpracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the inflated root itself. The
    // optional attach that follows is done with addView instead.
    View root = inflater.inflate(R.layout.activity_addpractice, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddpracticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps past the return to the throw. id is left set to the view that was not
    // found.
    missingId: {
      id = R.id.et_hour_num;
      // Searches beneath rootView and gives null when the id is absent. A view of another class
      // under this id throws ClassCastException on assignment.
      EditText etHourNum = ViewBindings.findChildViewById(rootView, id);
      if (etHourNum == null) {
        break missingId;
      }

      id = R.id.et_linkman;
      EditText etLinkman = ViewBindings.findChildViewById(rootView, id);
      if (etLinkman == null) {
        break missingId;
      }

      id = R.id.et_organitation_name;
      EditText etOrganitationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganitationName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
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

      // Reached only when all ten lookups returned views.
      return new ActivityAddpracticeBinding((LinearLayout) rootView, etHourNum, etLinkman,
          etOrganitationName, etTel, rlEndDate, rlStartDate, toolbar, tvEndDate, tvSave,
          tvStartDate);
    }
    // Views found before the failure are dropped. For example, if only tv_start_date is missing,
    // nine lookups succeed, id ends as R.id.tv_start_date, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
