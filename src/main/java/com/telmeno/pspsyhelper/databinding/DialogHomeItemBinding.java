/*
 * Collects the views of the dialog_home_item layout, a CardView root with a Button and seven text
 * views, into a single object. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and then call bind, or from bind on a root they already have. bind searches
 * for all eight children one after another and builds the binding only when each is present, so
 * every public field is set and final. If any child is missing, bind throws and names that view's
 * resource.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class DialogHomeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMarriage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStyle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private DialogHomeItemBinding(@NonNull CardView rootView, @NonNull Button btnPhone,
      @NonNull TextView tvAge, @NonNull TextView tvDate, @NonNull TextView tvMarriage,
      @NonNull TextView tvName, @NonNull TextView tvOrderStyle, @NonNull TextView tvRemark,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.tvAge = tvAge;
    this.tvDate = tvDate;
    this.tvMarriage = tvMarriage;
    this.tvName = tvName;
    this.tvOrderStyle = tvOrderStyle;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root that bind received, typed as CardView rather than View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned unattached.
   */
  @NonNull
  public static DialogHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself and keeps it out of the
    // parent, so it can be added explicitly below and still be passed to bind.
    View root = inflater.inflate(R.layout.dialog_home_item, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeItemBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept outside the labeled block so that the error path after
    // it can report it.
    int id;
    missingId: {
      id = R.id.btnPhone;
      // btnPhone must be a Button in the layout; a view of another type with this id makes the
      // cast throw ClassCastException.
      Button btnPhone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMarriage;
      TextView tvMarriage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarriage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderStyle;
      TextView tvOrderStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStyle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eight lookups have succeeded; the cast to CardView requires the layout root to be a
      // CardView.
      return new DialogHomeItemBinding((CardView) rootView, btnPhone, tvAge, tvDate, tvMarriage,
          tvName, tvOrderStyle, tvRemark, tvTime);
    }
    // Order decides which name is reported: with tvName and tvRemark both missing, the sequence of
    // checks stops at tvName, the fifth lookup. The message names tvName, and tvRemark is never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
