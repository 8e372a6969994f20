/*
 * Binds the item_message_report_you layout's views to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated root to bind. bind looks up seven child views by id in a fixed order and
 * stops at the first one that is absent, naming it in a NullPointerException. Only when all seven
 * are found does it build the binding. The fields are final and set once by the private
 * constructor, so a binding always points at the same view tree.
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

public final class ItemMessageReportYouBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a view class from an external label library, so the layout must declare that class
   * under this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TriangleLabelView triangleLabel;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageReportYouBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView completeTime, @NonNull ConstraintLayout content, @NonNull CardView cv1,
      @NonNull ImageView ivCover, @NonNull TriangleLabelView triangleLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.completeTime = completeTime;
    this.content = content;
    this.cv1 = cv1;
    this.ivCover = ivCover;
    this.triangleLabel = triangleLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReportYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReportYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the parent still supplies layout
    // parameters while the caller decides whether to attach; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_report_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReportYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break at the first null lookup leaves the labeled block and skips the constructor, so if
    // several views are missing only the first in lookup order is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.completeTime;
      TextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.triangleLabel;
      TriangleLabelView triangleLabel = ViewBindings.findChildViewById(rootView, id);
      if (triangleLabel == null) {
        break missingId;
      }

      // This id comes from a library module's R class instead of the app's own, so the lookup
      // matches only a view that uses that module's tv_title id.
      id = com.tencent.qcloud.tuikit.tuicontact.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMessageReportYouBinding((ConstraintLayout) rootView, avatar, completeTime,
          content, cv1, ivCover, triangleLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
