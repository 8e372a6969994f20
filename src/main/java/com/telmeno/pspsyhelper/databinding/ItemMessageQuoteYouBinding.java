/*
 * Binds the item_message_quote_you layout, whose ConstraintLayout root must contain a TextView
 * with id tv_quote. inflate builds the layout and passes the root to bind, which finds that single
 * view or throws an exception naming its id. The binding only holds the root and that view.
 */
package com.telmeno.pspsyhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmeno.pspsyhelper.R;

public final class ItemMessageQuoteYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuote;

  private ItemMessageQuoteYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageQuoteYouBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageQuoteYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_message_quote_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageQuoteYouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is looked up, so a break here can mean nothing but a missing tv_quote.
    missingId: {
      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemMessageQuoteYouBinding((ConstraintLayout) rootView, tvQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of tv_quote.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
