/*
 * Holds the views of item_fill_in_consult_record: a ConstraintLayout root with one ImageView and
 * three TextViews. inflate creates the tree and hands it to bind. bind resolves iv_1, tv_content,
 * tv_item and tv_necessity in that order and builds the holder only when all four are found.
 * Otherwise it throws, naming the first one missing.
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

public final class ItemFillInConsultRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvNecessity;

  private ItemFillInConsultRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv1, @NonNull TextView tvContent, @NonNull TextView tvItem,
      @NonNull TextView tvNecessity) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvContent = tvContent;
    this.tvItem = tvItem;
    this.tvNecessity = tvNecessity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillInConsultRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillInConsultRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the addView below attaches, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fill_in_consult_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillInConsultRecordBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; for example, if iv_1 and tv_content are found but tv_item
    // is not, the break leaves id at R.id.tv_item.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv_1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tv_item);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_necessity;
      TextView tvNecessity = ViewBindings.findChildViewById(rootView, R.id.tv_necessity);
      if (tvNecessity == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFillInConsultRecordBinding((ConstraintLayout) rootView, iv1, tvContent, tvItem,
          tvNecessity);
    }
    // getResourceName turns the failing ID into its full resource name, so the exception text
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
