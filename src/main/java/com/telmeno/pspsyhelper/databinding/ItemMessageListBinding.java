/*
 * Binds the item_message_list layout to typed fields: a ConstraintLayout root holding three
 * TextViews, an ImageView and a MsgView from the tab-layout library. inflate creates the root from
 * the layout and hands it to bind. bind looks up contentText, iv_head_photo, msgView, nameText and
 * timeText in that order and throws at the first one missing. The binding keeps no state beyond
 * these final references, so binding the same root twice yields two objects pointing at the same
 * views.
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

import com.flyco.tablayout.widget.MsgView;
import com.telmeno.pspsyhelper.R;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView ivHeadPhoto;

  /**
   * The lookup is assigned to a MsgView, so a view with this id of another class throws
   * ClassCastException inside bind rather than later.
   */
  @NonNull
  public final MsgView msgView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView ivHeadPhoto, @NonNull MsgView msgView,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.ivHeadPhoto = ivHeadPhoto;
    this.msgView = msgView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, while the parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break reports the view that failed; if nameText is
    // absent, the three lookups before it have succeeded and the exception names nameText.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.msgView;
      MsgView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root handed in is not a ConstraintLayout.
      return new ItemMessageListBinding((ConstraintLayout) rootView, contentText, ivHeadPhoto,
          msgView, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name resolved from the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
