/*
 * Gives typed access to the ten child views of the item_message_chatrecord_form layout, among them
 * a CardView, a TriangleLabelView from a library and a plain View. inflate builds the tree and
 * passes it to bind. bind checks the ten IDs in a fixed order, throws naming the first one
 * missing, and otherwise returns a binding holding every child with the root. One of these IDs
 * comes from another package's R class, so it depends on resources outside this app's own R.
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

public final class ItemMessageChatrecordFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView ivCover;

  /**
   * lineTop is a plain View, so any view class with that ID satisfies the lookup.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView recommondText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TriangleLabelView triangleLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView username;

  /**
   * The constructor is private, so a binding exists only once bind has found all ten views.
   */
  private ItemMessageChatrecordFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ConstraintLayout content, @NonNull CardView cv1,
      @NonNull ImageView ivCover, @NonNull View lineTop, @NonNull TextView recommondText,
      @NonNull TextView time, @NonNull TriangleLabelView triangleLabel, @NonNull TextView tvTitle,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.cv1 = cv1;
    this.ivCover = ivCover;
    this.lineTop = lineTop;
    this.recommondText = recommondText;
    this.time = time;
    this.triangleLabel = triangleLabel;
    this.tvTitle = tvTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatrecordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatrecordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added once by addView when requested. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_message_chatrecord_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatrecordFormBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs ten lookups, each writing id first, so the break carries out the
    // first failure. For example, if all resolve up to triangleLabel but tv_title does not,
    // tv_title's ID is reported and username is never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_1;
      // The generic return of findChildViewById means a non-CardView under this ID throws
      // ClassCastException at this assignment.
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recommondText;
      TextView recommondText = ViewBindings.findChildViewById(rootView, id);
      if (recommondText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.triangleLabel;
      TriangleLabelView triangleLabel = ViewBindings.findChildViewById(rootView, id);
      if (triangleLabel == null) {
        break missingId;
      }

      // This ID is read from another package's R class instead of this app's. The lookup therefore
      // succeeds only if a view in this layout carries that exact ID value.
      id = com.tencent.qcloud.tuikit.tuicontact.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, as in the layout's other bindings.
      return new ItemMessageChatrecordFormBinding((ConstraintLayout) rootView, avatar, content, cv1,
          ivCover, lineTop, recommondText, time, triangleLabel, tvTitle, username);
    }
    // Reached only through a break, this step names the missing view by its resource name, which
    // may belong to the other package for tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
