/*
 * Binds the activity_login layout so that its fifteen named views are reachable as final fields.
 * inflate creates the view tree from the layout and hands its root to bind. bind looks up, in this
 * order, the button, the two EditText fields, two ImageButtons, three ImageViews, a RadioButton,
 * the toolbar and five TextViews. It calls the private constructor only when all of them were
 * found. A missing id ends in a NullPointerException naming it, so a binding is never returned
 * partly filled.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

/**
 * Holds no listeners or data of its own; anything shown in or read from these views is handled by
 * the code that holds the binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etUserAccount;

  @NonNull
  public final EditText etUserPwd;

  @NonNull
  public final ImageButton iBtnDelAccount;

  @NonNull
  public final ImageButton iBtnDelPwd;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RadioButton rbPrivate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLookAround;

  @NonNull
  public final TextView tvMyCr;

  @NonNull
  public final TextView tvMyPrivate;

  @NonNull
  public final TextView tvRegister;

  /**
   * Argument order must match the return statement in bind. Many arguments share a type, so
   * swapping two of the same type would still compile and bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etUserAccount, @NonNull EditText etUserPwd,
      @NonNull ImageButton iBtnDelAccount, @NonNull ImageButton iBtnDelPwd,
      @NonNull ImageView ivPhone, @NonNull ImageView ivQQ, @NonNull ImageView ivWechat,
      @NonNull RadioButton rbPrivate, @NonNull Toolbar toolbar, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvLookAround, @NonNull TextView tvMyCr, @NonNull TextView tvMyPrivate,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etUserAccount = etUserAccount;
    this.etUserPwd = etUserPwd;
    this.iBtnDelAccount = iBtnDelAccount;
    this.iBtnDelPwd = iBtnDelPwd;
    this.ivPhone = ivPhone;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.rbPrivate = rbPrivate;
    this.toolbar = toolbar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLookAround = tvLookAround;
    this.tvMyCr = tvMyCr;
    this.tvMyPrivate = tvMyPrivate;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the layout root itself
    // rather than the parent. Attachment, if asked for, happens through addView just after.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id is set before each one, so after a break it holds the
    // first id that had no view.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_user_account;
      EditText etUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (etUserAccount == null) {
        break missingId;
      }

      id = R.id.et_user_pwd;
      EditText etUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etUserPwd == null) {
        break missingId;
      }

      id = R.id.i_btn_del_account;
      ImageButton iBtnDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (iBtnDelAccount == null) {
        break missingId;
      }

      id = R.id.i_btn_del_pwd;
      ImageButton iBtnDelPwd = ViewBindings.findChildViewById(rootView, id);
      if (iBtnDelPwd == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.rb_private;
      RadioButton rbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_look_around;
      TextView tvLookAround = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAround == null) {
        break missingId;
      }

      id = R.id.tv_my_cr;
      TextView tvMyCr = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCr == null) {
        break missingId;
      }

      id = R.id.tv_my_private;
      TextView tvMyPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrivate == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etUserAccount, etUserPwd,
          iBtnDelAccount, iBtnDelPwd, ivPhone, ivQQ, ivWechat, rbPrivate, toolbar, tvForgetPwd,
          tvLookAround, tvMyCr, tvMyPrivate, tvRegister);
    }
    // Converts the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
