/*
 * Binds the activity_addpq layout to six typed child views: a text field, an image, a date row
 * with its label, a toolbar and a save label. inflate builds the layout and passes it to bind.
 * bind looks up each id in turn and returns a binding only when all are present. Otherwise it
 * throws with the name of the first id that was not found.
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

public final class ActivityAddpqBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOrganitationName;

  @NonNull
  public final ImageView ivUploading;

  @NonNull
  public final RelativeLayout rlGetDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGetDate;

  @NonNull
  public final TextView tvSave;

  private ActivityAddpqBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOrganitationName, @NonNull ImageView ivUploading,
      @NonNull RelativeLayout rlGetDate, @NonNull Toolbar toolbar, @NonNull TextView tvGetDate,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etOrganitationName = etOrganitationName;
    this.ivUploading = ivUploading;
    this.rlGetDate = rlGetDate;
    this.toolbar = toolbar;
    this.tvGetDate = tvGetDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddpqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddpqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's own root rather than the
    // parent. Attaching happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addpq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddpqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here to the throw. id keeps the id being searched, so the message names
    // that view.
    missingId: {
      id = R.id.et_organitation_name;
      EditText etOrganitationName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganitationName == null) {
        break missingId;
      }

      id = R.id.iv_uploading;
      ImageView ivUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploading == null) {
        break missingId;
      }

      id = R.id.rl_get_date;
      RelativeLayout rlGetDate = ViewBindings.findChildViewById(rootView, id);
      if (rlGetDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_date;
      TextView tvGetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only once all six lookups have succeeded.
      return new ActivityAddpqBinding((LinearLayout) rootView, etOrganitationName, ivUploading,
          rlGetDate, toolbar, tvGetDate, tvSave);
    }
    // If the first lookup fails, id is still R.id.et_organitation_name and the message names it;
    // the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
