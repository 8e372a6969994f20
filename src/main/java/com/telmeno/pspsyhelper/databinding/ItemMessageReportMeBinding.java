/*
 * Maps the item_message_report_me layout onto ten typed fields, among them a CardView and a
 * TriangleLabelView from a label library, plus its ConstraintLayout root. The inflate overloads
 * build the layout and pass the root to bind, which resolves every view by id in a fixed order.
 * bind throws at the first one it cannot find, naming that id, so a binding is never returned with
 * a view left unset. Most ids come from the app's R class, but tv_title is read from another
 * package's R class.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

import jp.shts.android.library.TriangleLabelView;

public final class ItemMessageReportMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView completeTime;

  /**
   * A nested ConstraintLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  /**
   * Assigned from a generic lookup, so a view with this id of another class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final TriangleLabelView triangleLabel;

  @NonNull
  public final TextView tvHaveRead;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageReportMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView completeTime,
      @NonNull ConstraintLayout content, @NonNull CardView cv1, @NonNull ImageView ivCover,
      @NonNull ImageView resendView, @NonNull ImageView sendingView,
      @NonNull TriangleLabelView triangleLabel, @NonNull TextView tvHaveRead,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.completeTime = completeTime;
    this.content = content;
    this.cv1 = cv1;
    this.ivCover = ivCover;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.triangleLabel = triangleLabel;
    this.tvHaveRead = tvHaveRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReportMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReportMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, but the parent still informs layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_report_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReportMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the ten lookups, so a break names the view that failed; for
    // example, if iv_cover is missing, four lookups have succeeded and the exception names
    // iv_cover.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.completeTime;
      TextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The resource id is cv_1 while the field is cv1; a layout change must keep the underscored
      // id.
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.resendView;
      ImageView resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ImageView sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.triangleLabel;
      TriangleLabelView triangleLabel = ViewBindings.findChildViewById(rootView, id);
      if (triangleLabel == null) {
        break missingId;
      }

      id = R.id.tv_have_read;
      TextView tvHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRead == null) {
        break missingId;
      }

      // This id is taken from another package's R class, so the layout's view must carry the value
      // that class holds; a match on the app's own tv_title entry alone is not enough.
      id = com.tencent.qcloud.tuikit.tuicontact.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root handed to bind is a ConstraintLayout.
      return new ItemMessageReportMeBinding((ConstraintLayout) rootView, avatar, completeTime,
          content, cv1, ivCover, resendView, sendingView, triangleLabel, tvHaveRead, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the id through the root's resources, including the id taken from
    // the other package.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
