/*
 * Binds the preview section head layout, whose root is a single text view, so tvSectionHead and
 * getRoot return the same object. bind does no child lookup, only a null check and a cast.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telmeno.pspsyhelper.R;

public final class ItemConsultRecordPreviewHeadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSectionHead;

  private ItemConsultRecordPreviewHeadBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionHead) {
    this.rootView = rootView;
    this.tvSectionHead = tvSectionHead;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultRecordPreviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultRecordPreviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_consult_record_preview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultRecordPreviewHeadBinding bind(@NonNull View rootView) {
    // A null root is rejected here by name, because the later cast would let null through and
    // leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSectionHead = (TextView) rootView;

    return new ItemConsultRecordPreviewHeadBinding((TextView) rootView, tvSectionHead);
  }
}
