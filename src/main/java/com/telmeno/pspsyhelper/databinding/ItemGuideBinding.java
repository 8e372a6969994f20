/*
 * Holds the views of item_guide: a ConstraintLayout root containing a Button and an ImageView.
 * Both inflate overloads end in bind. bind looks up enterBtn and then guide_image, and returns the
 * holder only when both exist. Otherwise it throws NullPointerException naming the missing view.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enterBtn;

  @NonNull
  public final ImageView guideImage;

  private ItemGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button enterBtn,
      @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false; the addView below performs
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves the failing ID behind; if enterBtn is
    // missing, guide_image is never looked up.
    int id;
    missingId: {
      id = R.id.enterBtn;
      Button enterBtn = ViewBindings.findChildViewById(rootView, R.id.enterBtn);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, R.id.guide_image);
      if (guideImage == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemGuideBinding((ConstraintLayout) rootView, enterBtn, guideImage);
    }
    // Resolves the ID held in id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
