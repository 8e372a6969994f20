/*
 * Gives typed access to the dialog_consult_price layout: a CardView root holding an EditText for
 * input, two divider views and four text views. Either inflate overload builds the tree and
 * forwards it to bind, and bind can also be called on a root inflated elsewhere. bind checks seven
 * child ids in sequence and builds the binding only when all resolve; otherwise it throws with the
 * name of the first missing one. Callers can therefore read and write every field without null
 * checks.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class DialogConsultPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogConsultPriceBinding(@NonNull CardView rootView, @NonNull EditText etContent,
      @NonNull View lineOne, @NonNull View lineTwo, @NonNull TextView tvLeft,
      @NonNull TextView tvRemark, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.tvLeft = tvLeft;
    this.tvRemark = tvRemark;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the new layout root; the parent only
   * supplies layout params. With attachToParent true the parent is required, because addView is
   * invoked on it without a null check.
   */
  @NonNull
  public static DialogConsultPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultPriceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.etContent;
      // etContent is checked first, so a layout lacking it fails here before any other view is
      // examined.
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The title id is taken from a library module's R class, not from this app's R.
      id = com.tencent.qcloud.tuikit.tuicontact.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor only stores references. It runs after all seven lookups have returned
      // non-null views, and the cast requires a CardView root.
      return new DialogConsultPriceBinding((CardView) rootView, etContent, lineOne, lineTwo, tvLeft,
          tvRemark, tvRight, tvTitle);
    }
    // Reachable only through a break; getResourceName expands the numeric id to a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
