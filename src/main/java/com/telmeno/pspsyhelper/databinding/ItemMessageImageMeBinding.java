/*
 * Gives typed access to the views of the item_message_image_me layout so callers use fields
 * instead of repeated lookups. Either inflate overload builds the layout and passes the root to
 * bind. bind finds five required child views by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names its resource. The fields are final and set once
 * in the private constructor, so an instance exists only when every view was found.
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

public final class ItemMessageImageMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final TextView tvHaveRead;

  private ItemMessageImageMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView content, @NonNull ImageView resendView, @NonNull ImageView sendingView,
      @NonNull TextView tvHaveRead) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.tvHaveRead = tvHaveRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching happens below, so the inflater can still build
    // layout params for the root from it; attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.item_message_image_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // missing view; for example, a layout lacking resendView exits with id equal to
    // R.id.resendView after two earlier lookups succeeded.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.tv_have_read;
      TextView tvHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRead == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ItemMessageImageMeBinding((ConstraintLayout) rootView, avatar, content,
          resendView, sendingView, tvHaveRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name from getResourceName, in the package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
