/*
 * Exposes the views of the dialog_daily_tip layout: a LinearLayout root containing two image
 * views, an inner LinearLayout and a text view. The inflate overloads produce the view tree and
 * hand it to bind, which resolves the four children by id in a fixed order. A complete set yields
 * a binding whose final fields are all non-null, and any gap ends in a NullPointerException naming
 * the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class DialogDailyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDailyTip;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDailyTip;

  private DialogDailyTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDailyTip,
      @NonNull ImageView ivShare, @NonNull LinearLayout llContent, @NonNull TextView tvDailyTip) {
    this.rootView = rootView;
    this.ivDailyTip = ivDailyTip;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.tvDailyTip = tvDailyTip;
  }

  /**
   * Returns the LinearLayout stored by bind, the same object that was passed in as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate hand back the layout's own root. When attachToParent is
    // true the parent must not be null, since it receives addView.
    View root = inflater.inflate(R.layout.dialog_daily_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyTipBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out of this block to the throw below, skipping construction; id at
    // that moment is the id that was not found.
    missingId: {
      id = R.id.ivDailyTip;
      ImageView ivDailyTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyTip == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llContent;
      // llContent is cast to LinearLayout, so the view with this id must be a LinearLayout or the
      // cast throws ClassCastException.
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvDailyTip;
      TextView tvDailyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, matching the return type of getRoot.
      return new DialogDailyTipBinding((LinearLayout) rootView, ivDailyTip, ivShare, llContent,
          tvDailyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
