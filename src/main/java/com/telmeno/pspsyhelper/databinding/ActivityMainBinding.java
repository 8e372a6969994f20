/*
 * Binds the activity_main layout, which needs two children: a CommonTabLayout under
 * common_tab_layout and the app's FreeViewPager under view_pager. inflate builds the tree and
 * passes its root to bind. bind finds both views, casts the root to ConstraintLayout and builds
 * the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.telmeno.pspsyhelper.R;
import com.telmeno.pspsyhelper.widget.FreeViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final FreeViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull FreeViewPager viewPager) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If common_tab_layout is missing, view_pager is never looked up and only the first id is
    // reported.
    missingId: {
      id = R.id.common_tab_layout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FreeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root of activity_main is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, commonTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
