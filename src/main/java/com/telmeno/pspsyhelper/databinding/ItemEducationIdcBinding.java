/*
 * Holds the views of item_education_idc, whose root is an EasySwipeMenuLayout, and exposes five
 * views inside it plus the root. Both inflate overloads funnel into bind, which resolves content,
 * right, tv_date, tv_school and tv_specialty in that order. bind stops at the first one it cannot
 * find. The root appears twice, as getRoot() and as easySwipe, and both are the same object.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.telmeno.pspsyhelper.R;

public final class ItemEducationIdcBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final EasySwipeMenuLayout easySwipe;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSpecialty;

  private ItemEducationIdcBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RelativeLayout content, @NonNull EasySwipeMenuLayout easySwipe,
      @NonNull TextView right, @NonNull TextView tvDate, @NonNull TextView tvSchool,
      @NonNull TextView tvSpecialty) {
    this.rootView = rootView;
    this.content = content;
    this.easySwipe = easySwipe;
    this.right = right;
    this.tvDate = tvDate;
    this.tvSchool = tvSchool;
    this.tvSpecialty = tvSpecialty;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationIdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationIdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params without adding
    // the view; the explicit addView handles attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_education_idc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationIdcBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a lookup returns null the break leaves it
    // holding exactly the ID that failed.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      // easySwipe is the root itself, not a child, so it needs no lookup and cannot be missing;
      // the cast throws ClassCastException if the layout root is another type.
      EasySwipeMenuLayout easySwipe = (EasySwipeMenuLayout) rootView;

      // This ID is taken from the com.necer R class rather than the app's own R, but it is
      // resolved and checked the same way as the others.
      id = com.necer.R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, com.necer.R.id.right);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, R.id.tv_specialty);
      if (tvSpecialty == null) {
        break missingId;
      }

      return new ItemEducationIdcBinding((EasySwipeMenuLayout) rootView, content, easySwipe, right,
          tvDate, tvSchool, tvSpecialty);
    }
    // Reached only by a break. For example, if content and right are found but tv_date is absent,
    // id equals R.id.tv_date and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
