/*
 * Binds the activity_publish_theme layout: a ConstraintLayout root with seven required children,
 * namely a button, an edit field, an image, a toolbar and three text views. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves the seven ids one after another and
 * returns a filled binding only when none is missing. On the first absent id, bind throws with
 * that id's resource name, so no field of a returned binding is null.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityPublishThemeBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given view to ConstraintLayout, which fails for a layout
   * with another root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final EditText etTheme;

  /**
   * Found by the id iv_1; the field name drops the underscore.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLimit;

  /**
   * Private constructor; it stores the views unchecked because bind has already ensured none is
   * null.
   */
  private ActivityPublishThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPublish, @NonNull EditText etTheme, @NonNull ImageView iv1,
      @NonNull Toolbar toolbar, @NonNull TextView tvChoose, @NonNull TextView tvDate,
      @NonNull TextView tvLimit) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etTheme = etTheme;
    this.iv1 = iv1;
    this.toolbar = toolbar;
    this.tvChoose = tvChoose;
    this.tvDate = tvDate;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is not given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done by addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_publish_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id just tried; the lines
    // after the block report it.
    missingId: {
      // Order decides the message: with tv_choose and tv_limit both missing, tv_choose is checked
      // first and named.
      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_theme;
      EditText etTheme = ViewBindings.findChildViewById(rootView, id);
      if (etTheme == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ActivityPublishThemeBinding((ConstraintLayout) rootView, btnPublish, etTheme, iv1,
          toolbar, tvChoose, tvDate, tvLimit);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
