/*
 * Binds the activity_per_center layout: a LinearLayout root and twenty-one required child views,
 * namely ten LinearLayout fields, nine TextView fields, one ImageView and a toolbar. Callers get
 * an instance either by inflating the layout through one of the inflate overloads or by passing an
 * existing tree to bind. bind resolves every id in the order the fields are declared and stops at
 * the first absent one, so an instance exists only when all twenty-one views were found. The
 * fields are final, so each reference stays fixed for the binding's lifetime while the views
 * themselves remain mutable.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityPerCenterBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to LinearLayout at its last step, so a layout
   * whose root is another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order, and bind looks the ids up in that same order.
   */
  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * Each LinearLayout field is found by its own id, independently of the TextView field with the
   * matching name; the code keeps no link between the two.
   */
  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final LinearLayout llHeadPhoto;

  @NonNull
  public final LinearLayout llHunyinState;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout llLianxifangshi;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llOrgName;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvHunyinState;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLianxifangshi;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private constructor taking the root and the twenty-one views in declaration order. It checks
   * nothing, so it depends on bind having rejected nulls.
   */
  private ActivityPerCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadPhoto,
      @NonNull LinearLayout llBirthDate, @NonNull LinearLayout llHeadPhoto,
      @NonNull LinearLayout llHunyinState, @NonNull LinearLayout llIntroduction,
      @NonNull LinearLayout llLianxifangshi, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llOrgName, @NonNull LinearLayout llQrCode,
      @NonNull LinearLayout llRealName, @NonNull LinearLayout llSex, @NonNull Toolbar toolbar,
      @NonNull TextView tvBirthDate, @NonNull TextView tvHunyinState,
      @NonNull TextView tvIntroduction, @NonNull TextView tvLianxifangshi,
      @NonNull TextView tvNickName, @NonNull TextView tvOrderInfo, @NonNull TextView tvOrgName,
      @NonNull TextView tvRealName, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.llBirthDate = llBirthDate;
    this.llHeadPhoto = llHeadPhoto;
    this.llHunyinState = llHunyinState;
    this.llIntroduction = llIntroduction;
    this.llLianxifangshi = llLianxifangshi;
    this.llNickName = llNickName;
    this.llOrgName = llOrgName;
    this.llQrCode = llQrCode;
    this.llRealName = llRealName;
    this.llSex = llSex;
    this.toolbar = toolbar;
    this.tvBirthDate = tvBirthDate;
    this.tvHunyinState = tvHunyinState;
    this.tvIntroduction = tvIntroduction;
    this.tvLianxifangshi = tvLianxifangshi;
    this.tvNickName = tvNickName;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrgName = tvOrgName;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
  }

  /**
   * Overrides the ViewBinding method with a LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the false flag leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_per_center, parent, false);
    // With attachToParent true, a null parent would fail at addView, so that flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated trees and trees supplied from outside go through
    // the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityPerCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw below.
    missingId: {
      // Lookups follow field order, so when several views are absent the message names only the
      // earliest. For example, with both ll_sex and tv_sex missing, ll_sex is reported.
      id = R.id.iv_head_photo;
      // findChildViewById searches rootView's descendants, skips rootView itself, and returns null
      // when nothing matches.
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_birth_date;
      LinearLayout llBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (llBirthDate == null) {
        break missingId;
      }

      id = R.id.ll_head_photo;
      LinearLayout llHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llHeadPhoto == null) {
        break missingId;
      }

      id = R.id.ll_hunyin_state;
      LinearLayout llHunyinState = ViewBindings.findChildViewById(rootView, id);
      if (llHunyinState == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_lianxifangshi;
      LinearLayout llLianxifangshi = ViewBindings.findChildViewById(rootView, id);
      if (llLianxifangshi == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_org_name;
      LinearLayout llOrgName = ViewBindings.findChildViewById(rootView, id);
      if (llOrgName == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_hunyin_state;
      TextView tvHunyinState = ViewBindings.findChildViewById(rootView, id);
      if (tvHunyinState == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_lianxifangshi;
      TextView tvLianxifangshi = ViewBindings.findChildViewById(rootView, id);
      if (tvLianxifangshi == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; this cast is the only type check on
      // the root.
      return new ActivityPerCenterBinding((LinearLayout) rootView, ivHeadPhoto, llBirthDate,
          llHeadPhoto, llHunyinState, llIntroduction, llLianxifangshi, llNickName, llOrgName,
          llQrCode, llRealName, llSex, toolbar, tvBirthDate, tvHunyinState, tvIntroduction,
          tvLianxifangshi, tvNickName, tvOrderInfo, tvOrgName, tvRealName, tvSex);
    }
    // Resolves the numeric id to its resource name, so the message shows a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces at bind time instead of later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
