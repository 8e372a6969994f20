/*
 * Binds the header_test_home layout to public final fields. Its ConstraintLayout root has fourteen
 * required children: three CardViews, five LinearLayouts, a RecyclerView, three TextViews and two
 * plain Views. inflate reads the layout and hands its root to bind. bind looks up every child by
 * id in the order the constructor takes them and throws at the first one it cannot find. An
 * instance only holds references and sets no text, listeners or adapter, so filling the views is
 * up to whoever holds the binding.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class HeaderTestHomeBinding implements ViewBinding {
  /**
   * Kept private so callers go through getRoot, typed as ConstraintLayout to match bind's cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvManager;

  @NonNull
  public final CardView cvMutablePush;

  @NonNull
  public final CardView cvVisitor;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llMutablePush;

  @NonNull
  public final LinearLayout llPushRecord;

  @NonNull
  public final LinearLayout llTestRecord;

  @NonNull
  public final RecyclerView recyclerViewClass;

  @NonNull
  public final TextView tvMutablePushNum;

  @NonNull
  public final TextView tvPushRecoredNum;

  @NonNull
  public final TextView tvTestRecoredNum;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private; bind calls it only after all fourteen lookups returned non-null views, so every field
   * refers to a real view.
   */
  private HeaderTestHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvManager,
      @NonNull CardView cvMutablePush, @NonNull CardView cvVisitor, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout llMutablePush,
      @NonNull LinearLayout llPushRecord, @NonNull LinearLayout llTestRecord,
      @NonNull RecyclerView recyclerViewClass, @NonNull TextView tvMutablePushNum,
      @NonNull TextView tvPushRecoredNum, @NonNull TextView tvTestRecoredNum, @NonNull View v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.cvManager = cvManager;
    this.cvMutablePush = cvMutablePush;
    this.cvVisitor = cvVisitor;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llMutablePush = llMutablePush;
    this.llPushRecord = llPushRecord;
    this.llTestRecord = llTestRecord;
    this.recyclerViewClass = recyclerViewClass;
    this.tvMutablePushNum = tvMutablePushNum;
    this.tvPushRecoredNum = tvPushRecoredNum;
    this.tvTestRecoredNum = tvTestRecoredNum;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and parent lets the inflater build layout params for the root.
    // Attaching happens through addView below only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_test_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTestHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Checked in this order, so with cv_visitor and v_2 both absent the exception names
      // cv_visitor. Reordering these steps changes which id a failure reports.
      id = R.id.cv_manager;
      CardView cvManager = ViewBindings.findChildViewById(rootView, id);
      if (cvManager == null) {
        break missingId;
      }

      id = R.id.cv_mutable_push;
      CardView cvMutablePush = ViewBindings.findChildViewById(rootView, id);
      if (cvMutablePush == null) {
        break missingId;
      }

      id = R.id.cv_visitor;
      CardView cvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitor == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_mutable_push;
      LinearLayout llMutablePush = ViewBindings.findChildViewById(rootView, id);
      if (llMutablePush == null) {
        break missingId;
      }

      id = R.id.ll_push_record;
      LinearLayout llPushRecord = ViewBindings.findChildViewById(rootView, id);
      if (llPushRecord == null) {
        break missingId;
      }

      id = R.id.ll_test_record;
      LinearLayout llTestRecord = ViewBindings.findChildViewById(rootView, id);
      if (llTestRecord == null) {
        break missingId;
      }

      id = R.id.recycler_view_class;
      // recycler_view_class is found here but not configured; it has no adapter until the caller
      // sets one.
      RecyclerView recyclerViewClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      id = R.id.tv_mutable_push_num;
      TextView tvMutablePushNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMutablePushNum == null) {
        break missingId;
      }

      id = R.id.tv_push_recored_num;
      TextView tvPushRecoredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPushRecoredNum == null) {
        break missingId;
      }

      id = R.id.tv_test_recored_num;
      TextView tvTestRecoredNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRecoredNum == null) {
        break missingId;
      }

      // v_1 and v_2 are typed as plain View, so a view of any class with those ids satisfies the
      // lookup.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; other root classes throw
      // ClassCastException.
      return new HeaderTestHomeBinding((ConstraintLayout) rootView, cvManager, cvMutablePush,
          cvVisitor, ll1, ll2, llMutablePush, llPushRecord, llTestRecord, recyclerViewClass,
          tvMutablePushNum, tvPushRecoredNum, tvTestRecoredNum, v1, v2);
    }
    // Reached only through a break, with id naming the first absent child. Its full resource name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
