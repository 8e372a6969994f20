/*
 * Binds the activity_article_edit layout, whose root is a ConstraintLayout, to seven typed child
 * views: two images, a relative layout, a text label, a RichTextEditor, a text field and a
 * toolbar. inflate builds the layout and passes it to bind. bind looks up each id in turn. It
 * returns a binding only when all seven are present and otherwise throws with the name of the
 * first missing one.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.XRichEditText.RichTextEditor;

public final class ActivityArticleEditBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this root is a ConstraintLayout; bind casts the passed view to it,
   * and any other root class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RelativeLayout bottomLinear;

  @NonNull
  public final ImageView keyboardDownView;

  @NonNull
  public final TextView publistText;

  @NonNull
  public final RichTextEditor richEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, and only after every view has been found non-null.
   */
  private ActivityArticleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImage, @NonNull RelativeLayout bottomLinear,
      @NonNull ImageView keyboardDownView, @NonNull TextView publistText,
      @NonNull RichTextEditor richEdit, @NonNull EditText titleEdit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.bottomLinear = bottomLinear;
    this.keyboardDownView = keyboardDownView;
    this.publistText = publistText;
    this.richEdit = richEdit;
    this.titleEdit = titleEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return this layout's root rather than parent.
    // Attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks to the throw below. id keeps the id of the view that was not found.
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      RelativeLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.keyboardDownView;
      ImageView keyboardDownView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDownView == null) {
        break missingId;
      }

      id = R.id.publistText;
      TextView publistText = ViewBindings.findChildViewById(rootView, id);
      if (publistText == null) {
        break missingId;
      }

      id = R.id.richEdit;
      // The lookup takes the declared type, so a view with this id that is not a RichTextEditor
      // throws ClassCastException here instead of yielding null.
      RichTextEditor richEdit = ViewBindings.findChildViewById(rootView, id);
      if (richEdit == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ActivityArticleEditBinding((ConstraintLayout) rootView, addImage, bottomLinear,
          keyboardDownView, publistText, richEdit, titleEdit, toolbar);
    }
    // For example, if addImage is present but bottomLinear is not, id ends as R.id.bottomLinear
    // and only that resource is named, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
