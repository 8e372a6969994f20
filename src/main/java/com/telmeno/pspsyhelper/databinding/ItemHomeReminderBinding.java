/*
 * Holds the views of item_home_reminder: a CardView root containing three ImageViews and six
 * TextViews. Both inflate overloads build the tree and then call bind. bind resolves the nine
 * children in a fixed order: iv_1, iv_2, iv_3, tv_date, tv_name, tv_order_history, tv_remark,
 * tv_sex, tv_time. It builds the holder only when every one is found, and on the first miss it
 * throws NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemHomeReminderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderHistory;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTime;

  private ItemHomeReminderBinding(@NonNull CardView rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvOrderHistory, @NonNull TextView tvRemark,
      @NonNull TextView tvSex, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderHistory = tvOrderHistory;
    this.tvRemark = tvRemark;
    this.tvSex = tvSex;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the addView below attaches the
    // view, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeReminderBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the nine lookups, so the break always leaves it on the one
    // that failed. For example, if the three images and tv_date are found but tv_name is missing,
    // id is R.id.tv_name and the later five lookups never run.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv_2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv_3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_history;
      TextView tvOrderHistory = ViewBindings.findChildViewById(rootView, R.id.tv_order_history);
      if (tvOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, R.id.tv_sex);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a CardView.
      return new ItemHomeReminderBinding((CardView) rootView, iv1, iv2, iv3, tvDate, tvName,
          tvOrderHistory, tvRemark, tvSex, tvTime);
    }
    // Only a break reaches here; the numeric ID becomes a package:type/entry name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
