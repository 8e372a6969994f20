/*
 * Binds the views of the header_counselor_idc layout to typed fields. Either inflate overload
 * reads the layout and passes its root to bind. bind finds six child views by id in a fixed order
 * and throws at the first one that is absent; otherwise it builds an instance whose fields never
 * change. Callers then use the public fields for the children and getRoot for the ConstraintLayout
 * root.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.SimpleRatingBar;

public final class HeaderCounselorIdcBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final SimpleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvIdentificationState;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final View v1;

  /**
   * Private, so instances come only from bind, after every view passed here has been found
   * non-null.
   */
  private HeaderCounselorIdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPhoto, @NonNull SimpleRatingBar simpleRatingBar,
      @NonNull TextView tv1, @NonNull TextView tvIdentificationState, @NonNull TextView tvPreview,
      @NonNull View v1) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.simpleRatingBar = simpleRatingBar;
    this.tv1 = tv1;
    this.tvIdentificationState = tvIdentificationState;
    this.tvPreview = tvPreview;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCounselorIdcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCounselorIdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. parent still goes to the inflater so it can build the root's
    // layout params for that container, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.header_counselor_idc, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCounselorIdcBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.simple_rating_bar;
      SimpleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_identification_state;
      TextView tvIdentificationState = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificationState == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException.
      return new HeaderCounselorIdcBinding((ConstraintLayout) rootView, ivHeadPhoto,
          simpleRatingBar, tv1, tvIdentificationState, tvPreview, v1);
    }
    // Reached only by a break, with id set to the first lookup that came back null. For example,
    // id is R.id.tv_1 when the first two views exist but tv_1 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
