/*
 * Binds the views of the activity_chat_complaint layout to typed final fields, so an activity can
 * reach them without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each of the 23 child views by id in a fixed order and passes them,
 * with the root, to the private constructor. A lookup that returns null stops the sequence and
 * bind throws, so a binding object exists only when every field holds a view.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityChatComplaintBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot; it is the very view
   * that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTs;

  @NonNull
  public final ScrollView group;

  @NonNull
  public final TextView more;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final LinearLayout radioGroup1;

  @NonNull
  public final LinearLayout radioGroup2;

  @NonNull
  public final LinearLayout radioGroup3;

  @NonNull
  public final LinearLayout radioGroup4;

  @NonNull
  public final LinearLayout radioGroup5;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView textReason1;

  @NonNull
  public final TextView textReason2;

  @NonNull
  public final TextView textReason3;

  @NonNull
  public final TextView textReason4;

  @NonNull
  public final TextView textReason5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText tsContentEdit;

  @NonNull
  public final TextView tsContentTitle;

  @NonNull
  public final TextView tsReasonTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; each field is assigned straight from its parameter.
   */
  private ActivityChatComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTs,
      @NonNull ScrollView group, @NonNull TextView more, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull LinearLayout radioGroup1,
      @NonNull LinearLayout radioGroup2, @NonNull LinearLayout radioGroup3,
      @NonNull LinearLayout radioGroup4, @NonNull LinearLayout radioGroup5,
      @NonNull TextView sendText, @NonNull TextView textReason1, @NonNull TextView textReason2,
      @NonNull TextView textReason3, @NonNull TextView textReason4, @NonNull TextView textReason5,
      @NonNull Toolbar toolbar, @NonNull EditText tsContentEdit, @NonNull TextView tsContentTitle,
      @NonNull TextView tsReasonTitle) {
    this.rootView = rootView;
    this.btnTs = btnTs;
    this.group = group;
    this.more = more;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroup4 = radioGroup4;
    this.radioGroup5 = radioGroup5;
    this.sendText = sendText;
    this.textReason1 = textReason1;
    this.textReason2 = textReason2;
    this.textReason3 = textReason3;
    this.textReason4 = textReason4;
    this.textReason5 = textReason5;
    this.toolbar = toolbar;
    this.tsContentEdit = tsContentEdit;
    this.tsContentTitle = tsContentTitle;
    this.tsReasonTitle = tsReasonTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which an activity can pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root gets no layout params
   * from one and is not attached anywhere.
   */
  @NonNull
  public static ActivityChatComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_chat_complaint, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and throws NullPointerException naming the first one
   * not found; rootView must also be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityChatComplaintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to one shared error path below it; because id
    // is set before each lookup, on break it holds the id of the view that was not found.
    missingId: {
      // Lookups run in field order; if both radio2 and textReason4 were absent, the break at
      // radio2 comes first and only radio2 is reported.
      id = R.id.btnTs;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id, which is the only case that leads to a break.
      Button btnTs = ViewBindings.findChildViewById(rootView, id);
      if (btnTs == null) {
        break missingId;
      }

      id = R.id.group;
      ScrollView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      LinearLayout radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      LinearLayout radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      LinearLayout radioGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.radioGroup4;
      LinearLayout radioGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.radioGroup5;
      LinearLayout radioGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup5 == null) {
        break missingId;
      }

      id = R.id.sendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.textReason1;
      TextView textReason1 = ViewBindings.findChildViewById(rootView, id);
      if (textReason1 == null) {
        break missingId;
      }

      id = R.id.textReason2;
      TextView textReason2 = ViewBindings.findChildViewById(rootView, id);
      if (textReason2 == null) {
        break missingId;
      }

      id = R.id.textReason3;
      TextView textReason3 = ViewBindings.findChildViewById(rootView, id);
      if (textReason3 == null) {
        break missingId;
      }

      id = R.id.textReason4;
      TextView textReason4 = ViewBindings.findChildViewById(rootView, id);
      if (textReason4 == null) {
        break missingId;
      }

      id = R.id.textReason5;
      TextView textReason5 = ViewBindings.findChildViewById(rootView, id);
      if (textReason5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tsContentEdit;
      EditText tsContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tsContentEdit == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case, so search the layout for
      // ts_content_title, not tsContentTitle, to find this view.
      id = R.id.ts_content_title;
      TextView tsContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsContentTitle == null) {
        break missingId;
      }

      id = R.id.ts_reason_title;
      TextView tsReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tsReasonTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast of rootView happens here, after every
      // child has been found.
      return new ActivityChatComplaintBinding((ConstraintLayout) rootView, btnTs, group, more,
          radio1, radio2, radio3, radio4, radio5, radioGroup1, radioGroup2, radioGroup3,
          radioGroup4, radioGroup5, sendText, textReason1, textReason2, textReason3, textReason4,
          textReason5, toolbar, tsContentEdit, tsContentTitle, tsReasonTitle);
    }
    // getResourceName turns the stored int id back into its resource name, so if radio3 were the
    // first absent view, the message would carry the resource name of radio3 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
