/*
 * Binds the item_message_text_me layout to typed fields: avatar, message text, resend and sending
 * icons, a read marker, and a nested binding for an included quote layout. inflate creates the
 * view tree and hands it to bind. bind resolves the children in a fixed order and leaves at the
 * first missing one with a NullPointerException that names it. The nested quote binding is built
 * inside that same sequence, before the remaining lookups. All fields are final and set only by
 * the private constructor.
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

public final class ItemMessageTextMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * Holds a nested binding for the included quote layout rather than a raw view, so the quote's
   * own children are reached through it.
   */
  @NonNull
  public final ItemMessageQuoteMeBinding includeQuote;

  @NonNull
  public final ImageView resendView;

  @NonNull
  public final ImageView sendingView;

  @NonNull
  public final TextView tvHaveRead;

  private ItemMessageTextMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView content, @NonNull ItemMessageQuoteMeBinding includeQuote,
      @NonNull ImageView resendView, @NonNull ImageView sendingView, @NonNull TextView tvHaveRead) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.includeQuote = includeQuote;
    this.resendView = resendView;
    this.sendingView = sendingView;
    this.tvHaveRead = tvHaveRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout parameters, then adds the view
    // only on request; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_text_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the constructor call to the error path below, which names the id last
    // assigned.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include_quote;
      // The include is fetched as a plain View first and bound only if present, so a missing
      // include is reported as include_quote and not as a failure inside the nested bind.
      View includeQuote = ViewBindings.findChildViewById(rootView, id);
      if (includeQuote == null) {
        break missingId;
      }
      ItemMessageQuoteMeBinding binding_includeQuote = ItemMessageQuoteMeBinding.bind(includeQuote);

      id = R.id.resendView;
      ImageView resendView = ViewBindings.findChildViewById(rootView, id);
      if (resendView == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ImageView sendingView = ViewBindings.findChildViewById(rootView, id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.tv_have_read;
      TextView tvHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of another
      // class fails here with a ClassCastException instead of the missing-view message.
      return new ItemMessageTextMeBinding((ConstraintLayout) rootView, avatar, content,
          binding_includeQuote, resendView, sendingView, tvHaveRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
