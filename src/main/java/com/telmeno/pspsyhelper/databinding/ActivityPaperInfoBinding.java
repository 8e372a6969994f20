/*
 * Exposes the paper-info screen's button, photo, toolbar and eight text labels as final fields
 * under a RelativeLayout root. inflate builds R.layout.activity_paper_info and passes the tree to
 * bind. bind resolves the eleven views in a fixed order and either returns a complete binding or
 * stops at the first missing ID and throws with its resource name. Nothing is cached between
 * calls: each inflate or bind yields a new instance holding the views of that tree.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityPaperInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, so callers get the concrete type without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPaperClass;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final TextView tvPaperPrice;

  @NonNull
  public final TextView tvTestGuide;

  @NonNull
  public final TextView tvTestNum;

  @NonNull
  public final TextView tvTestPeopleNum;

  @NonNull
  public final TextView tvTestRemark;

  @NonNull
  public final TextView tvTestTime;

  private ActivityPaperInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView ivPhoto, @NonNull Toolbar toolbar, @NonNull TextView tvPaperClass,
      @NonNull TextView tvPaperName, @NonNull TextView tvPaperPrice, @NonNull TextView tvTestGuide,
      @NonNull TextView tvTestNum, @NonNull TextView tvTestPeopleNum,
      @NonNull TextView tvTestRemark, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivPhoto = ivPhoto;
    this.toolbar = toolbar;
    this.tvPaperClass = tvPaperClass;
    this.tvPaperName = tvPaperName;
    this.tvPaperPrice = tvPaperPrice;
    this.tvTestGuide = tvTestGuide;
    this.tvTestNum = tvTestNum;
    this.tvTestPeopleNum = tvTestPeopleNum;
    this.tvTestRemark = tvTestRemark;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_paper_info, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnAdd and ivPhoto are looked up by their generated R.id values, like the other views.
   */
  @NonNull
  public static ActivityPaperInfoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it can read which ID failed.
    int id;
    missingId: {
      // Lookup order sets the error: if btn_add and tvTestTime were both absent, the break after
      // this first check leaves id at R.id.btn_add, so only that name is reported.
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The ID name btn_add maps to the field btnAdd, while ivPhoto keeps the same spelling in
      // both. Renaming an ID in the layout changes which R.id constant these lines need.
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPaperClass;
      TextView tvPaperClass = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperClass == null) {
        break missingId;
      }

      id = R.id.tvPaperName;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tvPaperPrice;
      TextView tvPaperPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperPrice == null) {
        break missingId;
      }

      id = R.id.tvTestGuide;
      TextView tvTestGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTestGuide == null) {
        break missingId;
      }

      id = R.id.tvTestNum;
      TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNum == null) {
        break missingId;
      }

      id = R.id.tvTestPeopleNum;
      TextView tvTestPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvTestRemark;
      TextView tvTestRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRemark == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Casting rootView throws ClassCastException
      // unless the root is a RelativeLayout.
      return new ActivityPaperInfoBinding((RelativeLayout) rootView, btnAdd, ivPhoto, toolbar,
          tvPaperClass, tvPaperName, tvPaperPrice, tvTestGuide, tvTestNum, tvTestPeopleNum,
          tvTestRemark, tvTestTime);
    }
    // getResourceName turns the failing number into a package:type/entry name, and it throws
    // Resources.NotFoundException if no resource matches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
