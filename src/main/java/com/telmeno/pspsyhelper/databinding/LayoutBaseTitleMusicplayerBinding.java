/*
 * Holds the views of the layout_base_title_musicplayer title bar: a LinearLayout root, a
 * right-side image, a back RelativeLayout and a FocusTextView title. Inflation always goes through
 * bind, which finds three children by id and reuses the root itself as llTitle.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.FocusTextView;

public final class LayoutBaseTitleMusicplayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final FocusTextView tvTitle;

  private LayoutBaseTitleMusicplayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRight, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlBack,
      @NonNull FocusTextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.rlBack = rlBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleMusicplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTitleMusicplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. Attaching, when asked for, is done by addView so that bind still receives that
    // root.
    View root = inflater.inflate(R.layout.layout_base_title_musicplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTitleMusicplayerBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    // The lookup order ivRight, rlBack, tvTitle decides which id is reported when several are
    // missing; id always holds the last one tried.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // llTitle is not looked up: it is the root view itself, so llTitle and getRoot() return the
      // same object. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FocusTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBaseTitleMusicplayerBinding((LinearLayout) rootView, ivRight, llTitle, rlBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
