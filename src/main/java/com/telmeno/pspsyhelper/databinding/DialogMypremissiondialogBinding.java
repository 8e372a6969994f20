/*
 * Binds dialog_mypremissiondialog, exposing its CardView root plus seventeen child views: three
 * ConstraintLayouts, three ImageViews and eleven TextViews. Both inflate overloads lead into bind,
 * which resolves every id in field order and builds the holder only after all seventeen are found.
 * A missing id or a child of the wrong type stops binding with an exception, so every field of a
 * constructed instance is set.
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

public final class DialogMypremissiondialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so the view with id button must be a TextView or a subclass; a Button
   * extends TextView and would pass.
   */
  @NonNull
  public final TextView button;

  /**
   * Each of the three ConstraintLayout fields must be a ConstraintLayout or subclass in the
   * layout. A different ViewGroup under these ids throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout contentgroup;

  @NonNull
  public final ConstraintLayout contentgroup2;

  @NonNull
  public final ConstraintLayout contentgroup3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail1;

  @NonNull
  public final TextView tvDetail2;

  @NonNull
  public final TextView tvDetail3;

  /**
   * The parameters mirror field order, and many share a type, so the single call in bind must keep
   * its arguments aligned with this list.
   */
  private DialogMypremissiondialogBinding(@NonNull CardView rootView, @NonNull TextView button,
      @NonNull ConstraintLayout contentgroup, @NonNull ConstraintLayout contentgroup2,
      @NonNull ConstraintLayout contentgroup3, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView left, @NonNull TextView right,
      @NonNull TextView title, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvContent, @NonNull TextView tvDetail1, @NonNull TextView tvDetail2,
      @NonNull TextView tvDetail3) {
    this.rootView = rootView;
    this.button = button;
    this.contentgroup = contentgroup;
    this.contentgroup2 = contentgroup2;
    this.contentgroup3 = contentgroup3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.left = left;
    this.right = right;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvContent = tvContent;
    this.tvDetail1 = tvDetail1;
    this.tvDetail2 = tvDetail2;
    this.tvDetail3 = tvDetail3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMypremissiondialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMypremissiondialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind. Attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_mypremissiondialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMypremissiondialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view. With
    // button through iv3 found but left absent, the error names left.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentgroup;
      ConstraintLayout contentgroup = ViewBindings.findChildViewById(rootView, id);
      if (contentgroup == null) {
        break missingId;
      }

      id = R.id.contentgroup2;
      ConstraintLayout contentgroup2 = ViewBindings.findChildViewById(rootView, id);
      if (contentgroup2 == null) {
        break missingId;
      }

      id = R.id.contentgroup3;
      ConstraintLayout contentgroup3 = ViewBindings.findChildViewById(rootView, id);
      if (contentgroup3 == null) {
        break missingId;
      }

      // The ImageView lookups accept only ImageView or its subclasses; any other type under these
      // ids throws ClassCastException here.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv1, tv2 and tv3 are separate lookups, so a layout that keeps tv1 and tv3 but drops tv2
      // fails at tv2, with its id in the message.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Snake_case ids such as tv_content and tv_detail1 map onto the camelCase fields tvContent
      // and tvDetail1.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_detail2;
      TextView tvDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail2 == null) {
        break missingId;
      }

      id = R.id.tv_detail3;
      TextView tvDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail3 == null) {
        break missingId;
      }

      // Eleven of the arguments are TextView, so reordering them among themselves compiles
      // silently. The CardView cast throws ClassCastException if the root is another type.
      return new DialogMypremissiondialogBinding((CardView) rootView, button, contentgroup,
          contentgroup2, contentgroup3, iv1, iv2, iv3, left, right, title, tv1, tv2, tv3, tvContent,
          tvDetail1, tvDetail2, tvDetail3);
    }
    // getResourceName resolves the remembered id to a package:id/entry string, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
