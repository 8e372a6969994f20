/*
 * Binds the activity_chat_record_detail layout: inflate inflates it and passes the root to bind.
 * bind looks up five child views by id and hands them to the private constructor. A null lookup
 * stops bind with a NullPointerException naming the missing id, so a returned binding has all five
 * views set.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityChatRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allChatRecord;

  /**
   * dateList is an ExpandableListView that this class only stores; any adapter for it is set up by
   * the caller.
   */
  @NonNull
  public final ExpandableListView dateList;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChatRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allChatRecord, @NonNull ExpandableListView dateList, @NonNull TextView tips,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allChatRecord = allChatRecord;
    this.dateList = dateList;
    this.tips = tips;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; the root
   * is attached before bind checks its children.
   */
  @NonNull
  public static ActivityChatRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.allChatRecord;
      TextView allChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (allChatRecord == null) {
        break missingId;
      }

      id = R.id.dateList;
      ExpandableListView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      // The tips id comes from a different R class than the other fields, so the layout must use
      // that id for this lookup to succeed.
      id = com.tencent.qcloud.tuikit.tuichat.R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityChatRecordDetailBinding((ConstraintLayout) rootView, allChatRecord,
          dateList, tips, titleText, toolbar);
    }
    // id still holds the value from the failed lookup, so the message names exactly the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
