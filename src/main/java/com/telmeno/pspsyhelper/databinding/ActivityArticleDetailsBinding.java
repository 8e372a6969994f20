/*
 * Binds the activity_article_details layout to two typed child views, a linear container and a
 * toolbar. inflate builds the layout and hands it to bind. bind returns a binding only when both
 * ids are found and throws otherwise.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ActivityArticleDetailsBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWebBox;

  @NonNull
  public final Toolbar toolbar;

  private ActivityArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWebBox, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llWebBox = llWebBox;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root, which is then added to parent
    // by hand if requested. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw, leaving id set to the view that was not found.
    missingId: {
      id = R.id.ll_web_box;
      LinearLayout llWebBox = ViewBindings.findChildViewById(rootView, id);
      if (llWebBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityArticleDetailsBinding((LinearLayout) rootView, llWebBox, toolbar);
    }
    // If ll_web_box is missing, the toolbar is never searched and the message names ll_web_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
