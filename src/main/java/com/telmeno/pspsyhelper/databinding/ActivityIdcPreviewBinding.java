/*
 * Holds direct references to the views of the activity_idc_preview layout, so callers can reach
 * them without doing their own lookups. A caller gets an instance in one of two ways: through an
 * inflate method, which builds the layout and passes its root to bind, or by calling bind on a
 * root it already has. bind resolves all twenty-four child ids and only then calls the private
 * constructor. Since that constructor is the only way in, every field of a returned instance holds
 * a found view, and no field changes afterwards. The binding keeps no other state and does nothing
 * further once built.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

/**
 * Field names follow the layout ids with underscores dropped and camel case applied; for example
 * ll_DDJL becomes llDDJL and tv_sexAgeAddress becomes tvSexAgeAddress.
 */
public final class ActivityIdcPreviewBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot. Its type is LinearLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final ImageView ivIdCardLeft;

  @NonNull
  public final ImageView ivIdCardRight;

  /**
   * Six of these containers share a suffix with a RecyclerView below (DDJL, GABG, JYJL, PXJL,
   * ZXSJJL, ZYZZZM); llJBXX and llTJR have no such partner in this binding.
   */
  @NonNull
  public final LinearLayout llDDJL;

  @NonNull
  public final LinearLayout llGABG;

  @NonNull
  public final LinearLayout llJBXX;

  @NonNull
  public final LinearLayout llJYJL;

  @NonNull
  public final LinearLayout llPXJL;

  @NonNull
  public final LinearLayout llTJR;

  @NonNull
  public final LinearLayout llZXSJJL;

  @NonNull
  public final LinearLayout llZYZZZM;

  @NonNull
  public final RecyclerView recyclerViewDDJL;

  @NonNull
  public final RecyclerView recyclerViewGABG;

  @NonNull
  public final RecyclerView recyclerViewJYJL;

  @NonNull
  public final RecyclerView recyclerViewPXJL;

  @NonNull
  public final RecyclerView recyclerViewZXSJJL;

  @NonNull
  public final RecyclerView recyclerViewZYZZZM;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommendName;

  @NonNull
  public final TextView tvRecommendTel;

  @NonNull
  public final TextView tvSexAgeAddress;

  @NonNull
  public final TextView tvTel;

  private ActivityIdcPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeadPhoto,
      @NonNull ImageView ivIdCardLeft, @NonNull ImageView ivIdCardRight,
      @NonNull LinearLayout llDDJL, @NonNull LinearLayout llGABG, @NonNull LinearLayout llJBXX,
      @NonNull LinearLayout llJYJL, @NonNull LinearLayout llPXJL, @NonNull LinearLayout llTJR,
      @NonNull LinearLayout llZXSJJL, @NonNull LinearLayout llZYZZZM,
      @NonNull RecyclerView recyclerViewDDJL, @NonNull RecyclerView recyclerViewGABG,
      @NonNull RecyclerView recyclerViewJYJL, @NonNull RecyclerView recyclerViewPXJL,
      @NonNull RecyclerView recyclerViewZXSJJL, @NonNull RecyclerView recyclerViewZYZZZM,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvRecommendName, @NonNull TextView tvRecommendTel,
      @NonNull TextView tvSexAgeAddress, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.ivIdCardLeft = ivIdCardLeft;
    this.ivIdCardRight = ivIdCardRight;
    this.llDDJL = llDDJL;
    this.llGABG = llGABG;
    this.llJBXX = llJBXX;
    this.llJYJL = llJYJL;
    this.llPXJL = llPXJL;
    this.llTJR = llTJR;
    this.llZXSJJL = llZXSJJL;
    this.llZYZZZM = llZYZZZM;
    this.recyclerViewDDJL = recyclerViewDDJL;
    this.recyclerViewGABG = recyclerViewGABG;
    this.recyclerViewJYJL = recyclerViewJYJL;
    this.recyclerViewPXJL = recyclerViewPXJL;
    this.recyclerViewZXSJJL = recyclerViewZXSJJL;
    this.recyclerViewZYZZZM = recyclerViewZYZZZM;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvRecommendName = tvRecommendName;
    this.tvRecommendTel = tvRecommendTel;
    this.tvSexAgeAddress = tvSexAgeAddress;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, that is, the top of this layout's view tree.
    return rootView;
  }

  @NonNull
  public static ActivityIdcPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdcPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are computed for it. Attachment is
    // left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_idc_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes bind throw, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityIdcPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a lookup returns null and the break
    // leaves this block, id still names the view that was not found. Lookups run in the order
    // shown, and only the first missing view is reported.
    missingId: {
      id = R.id.iv_headPhoto;
      // findChildViewById returns null rather than throwing when the id is absent. Its result is
      // cast to the declared local type, so a view of another class under this id fails with
      // ClassCastException.
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_idCardLeft;
      ImageView ivIdCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardLeft == null) {
        break missingId;
      }

      id = R.id.iv_idCardRight;
      ImageView ivIdCardRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardRight == null) {
        break missingId;
      }

      id = R.id.ll_DDJL;
      LinearLayout llDDJL = ViewBindings.findChildViewById(rootView, id);
      if (llDDJL == null) {
        break missingId;
      }

      id = R.id.ll_GABG;
      LinearLayout llGABG = ViewBindings.findChildViewById(rootView, id);
      if (llGABG == null) {
        break missingId;
      }

      id = R.id.ll_JBXX;
      LinearLayout llJBXX = ViewBindings.findChildViewById(rootView, id);
      if (llJBXX == null) {
        break missingId;
      }

      id = R.id.ll_JYJL;
      LinearLayout llJYJL = ViewBindings.findChildViewById(rootView, id);
      if (llJYJL == null) {
        break missingId;
      }

      id = R.id.ll_PXJL;
      LinearLayout llPXJL = ViewBindings.findChildViewById(rootView, id);
      if (llPXJL == null) {
        break missingId;
      }

      id = R.id.ll_TJR;
      LinearLayout llTJR = ViewBindings.findChildViewById(rootView, id);
      if (llTJR == null) {
        break missingId;
      }

      id = R.id.ll_ZXSJJL;
      LinearLayout llZXSJJL = ViewBindings.findChildViewById(rootView, id);
      if (llZXSJJL == null) {
        break missingId;
      }

      id = R.id.ll_ZYZZZM;
      LinearLayout llZYZZZM = ViewBindings.findChildViewById(rootView, id);
      if (llZYZZZM == null) {
        break missingId;
      }

      id = R.id.recyclerView_DDJL;
      RecyclerView recyclerViewDDJL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDDJL == null) {
        break missingId;
      }

      id = R.id.recyclerView_GABG;
      RecyclerView recyclerViewGABG = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGABG == null) {
        break missingId;
      }

      id = R.id.recyclerView_JYJL;
      RecyclerView recyclerViewJYJL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJYJL == null) {
        break missingId;
      }

      id = R.id.recyclerView_PXJL;
      RecyclerView recyclerViewPXJL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPXJL == null) {
        break missingId;
      }

      id = R.id.recyclerView_ZXSJJL;
      RecyclerView recyclerViewZXSJJL = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZXSJJL == null) {
        break missingId;
      }

      id = R.id.recyclerView_ZYZZZM;
      RecyclerView recyclerViewZYZZZM = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZYZZZM == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recommendName;
      TextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      id = R.id.tv_recommendTel;
      TextView tvRecommendTel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTel == null) {
        break missingId;
      }

      id = R.id.tv_sexAgeAddress;
      TextView tvSexAgeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAgeAddress == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a root of that class; any other kind of
      // root fails here even when all ids were found.
      return new ActivityIdcPreviewBinding((LinearLayout) rootView, ivHeadPhoto, ivIdCardLeft,
          ivIdCardRight, llDDJL, llGABG, llJBXX, llJYJL, llPXJL, llTJR, llZXSJJL, llZYZZZM,
          recyclerViewDDJL, recyclerViewGABG, recyclerViewJYJL, recyclerViewPXJL, recyclerViewZXSJJL,
          recyclerViewZYZZZM, toolbar, tvEmail, tvName, tvRecommendName, tvRecommendTel,
          tvSexAgeAddress, tvTel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form; for example, a missing tv_tel is reported with its package, the id
    // type and tv_tel.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name so the failing view can be located in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
