/*
 * Binds the item_message_text_you layout: an avatar, a message TextView and a nested binding for
 * the included quote layout. Callers inflate the layout, or pass an existing root, and bind
 * resolves these three children in order. bind throws a NullPointerException naming the first id
 * it cannot find. The binding's fields are final and fixed at construction.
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

public final class ItemMessageTextYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  /**
   * A nested binding rather than a view; its children are resolved by
   * ItemMessageQuoteYouBinding.bind when this binding is built.
   */
  @NonNull
  public final ItemMessageQuoteYouBinding includeQuote;

  private ItemMessageTextYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView content,
      @NonNull ItemMessageQuoteYouBinding includeQuote) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.includeQuote = includeQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout parameters come from the parent, then added only when asked;
    // passing true with a null parent is not supported.
    View root = inflater.inflate(R.layout.item_message_text_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and reaches the throw, so the error always
    // names the view that failed most recently.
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
      // Fetched as a plain View because the include is bound separately; a null here breaks out
      // before the nested bind is attempted.
      View includeQuote = ViewBindings.findChildViewById(rootView, id);
      if (includeQuote == null) {
        break missingId;
      }
      ItemMessageQuoteYouBinding binding_includeQuote = ItemMessageQuoteYouBinding.bind(includeQuote);

      return new ItemMessageTextYouBinding((ConstraintLayout) rootView, avatar, content,
          binding_includeQuote);
    }
    // The numeric id is converted to its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
