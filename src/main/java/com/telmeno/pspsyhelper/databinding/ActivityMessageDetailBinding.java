/*
 * Binds the views of the activity_message_detail layout to typed public fields, so callers reach
 * them without their own lookups. Callers either use an inflate overload, which creates the layout
 * and hands its root to bind, or pass an existing root straight to bind. bind looks up all
 * twenty-three child views in a fixed order and builds an instance only when every one is found,
 * so each public field is non-null once an object exists. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telmeno.pspsyhelper.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is the same object handed to bind and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMoreView;

  /**
   * This ConstraintLayout helper is required like the other views, so removing it from the layout
   * also makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from R.id.btn_seeNewMsg. Several fields here have camel-case names that differ from
   * their layout IDs (cl_quote, iv_quote_close, ll_top, tv_quote), so search by the ID when
   * renaming.
   */
  @NonNull
  public final Button btnSeeNewMsg;

  @NonNull
  public final ConstraintLayout clQuote;

  @NonNull
  public final ConstraintLayout constrainBottom;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView contentVoiceText;

  @NonNull
  public final BGABanner emojiBanner;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final ImageView emotionView;

  @NonNull
  public final ImageView ivQuoteClose;

  @NonNull
  public final ImageView keyboardView;

  /**
   * Filled from R.id.keyboardView2, a separate lookup from keyboardView, so the two fields refer
   * to different views.
   */
  @NonNull
  public final ImageView keyboardView2;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final RecyclerView panelRecyclerView;

  @NonNull
  public final GifImageView progressGif;

  /**
   * Filled from R.id.recyclerView, independently of panelRecyclerView, which uses
   * R.id.panelRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final ImageView voiceView;

  /**
   * The constructor is private, so the only way to get an instance is bind, directly or through
   * inflate. bind passes in only views it has already found.
   */
  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMoreView, @NonNull Barrier barrier, @NonNull Button btnSeeNewMsg,
      @NonNull ConstraintLayout clQuote, @NonNull ConstraintLayout constrainBottom,
      @NonNull EditText contentEdit, @NonNull TextView contentVoiceText,
      @NonNull BGABanner emojiBanner, @NonNull FrameLayout emojiContainer,
      @NonNull ImageView emotionView, @NonNull ImageView ivQuoteClose,
      @NonNull ImageView keyboardView, @NonNull ImageView keyboardView2, @NonNull LinearLayout llTop,
      @NonNull FrameLayout panelContainer, @NonNull RecyclerView panelRecyclerView,
      @NonNull GifImageView progressGif, @NonNull RecyclerView recyclerView,
      @NonNull ImageView sendView, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView tvQuote, @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.addMoreView = addMoreView;
    this.barrier = barrier;
    this.btnSeeNewMsg = btnSeeNewMsg;
    this.clQuote = clQuote;
    this.constrainBottom = constrainBottom;
    this.contentEdit = contentEdit;
    this.contentVoiceText = contentVoiceText;
    this.emojiBanner = emojiBanner;
    this.emojiContainer = emojiContainer;
    this.emotionView = emotionView;
    this.ivQuoteClose = ivQuoteClose;
    this.keyboardView = keyboardView;
    this.keyboardView2 = keyboardView2;
    this.llTop = llTop;
    this.panelContainer = panelContainer;
    this.panelRecyclerView = panelRecyclerView;
    this.progressGif = progressGif;
    this.recyclerView = recyclerView;
    this.sendView = sendView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.tvQuote = tvQuote;
    this.voiceView = voiceView;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout. For inflate callers this is the
   * newly inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. The root's layout_ attributes therefore get no container
   * to apply to, and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching with true would make inflate return the parent, and bind would then search
    // the wrong root. Adding the view separately keeps the inflated view itself as the root.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's children for each required ID and throws NullPointerException naming the
   * first one that is absent. For example, if the layout lacks R.id.barrier, the message reads
   * "Missing required view with ID: <package>:id/barrier", and the lookups after it never run.
   */
  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the ID whose
      // lookup failed.
      id = R.id.addMoreView;
      ImageView addMoreView = ViewBindings.findChildViewById(rootView, id);
      if (addMoreView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_seeNewMsg;
      Button btnSeeNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeNewMsg == null) {
        break missingId;
      }

      id = R.id.cl_quote;
      ConstraintLayout clQuote = ViewBindings.findChildViewById(rootView, id);
      if (clQuote == null) {
        break missingId;
      }

      id = R.id.constrainBottom;
      ConstraintLayout constrainBottom = ViewBindings.findChildViewById(rootView, id);
      if (constrainBottom == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.contentVoiceText;
      TextView contentVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (contentVoiceText == null) {
        break missingId;
      }

      id = R.id.emojiBanner;
      BGABanner emojiBanner = ViewBindings.findChildViewById(rootView, id);
      if (emojiBanner == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emotionView;
      ImageView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.iv_quote_close;
      ImageView ivQuoteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteClose == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      ImageView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.keyboardView2;
      ImageView keyboardView2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView2 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.panelContainer;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panelRecyclerView;
      RecyclerView panelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (panelRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressGif;
      GifImageView progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendView;
      ImageView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.voiceView;
      ImageView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, addMoreView, barrier,
          btnSeeNewMsg, clQuote, constrainBottom, contentEdit, contentVoiceText, emojiBanner,
          emojiContainer, emotionView, ivQuoteClose, keyboardView, keyboardView2, llTop,
          panelContainer, panelRecyclerView, progressGif, recyclerView, sendView, titleText, toolbar,
          tvQuote, voiceView);
    }
    // Resources.getResourceName turns the int ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as one exception, rather than as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
