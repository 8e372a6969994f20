/*
 * Binds the item_message_quote_me layout, whose ConstraintLayout root must contain a TextView with
 * id tv_quote. inflate builds the layout and passes the root to bind, which looks up that single
 * view and throws an exception naming it if it is absent. The binding only holds the root and this
 * view.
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

public final class ItemMessageQuoteMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuote;

  private ItemMessageQuoteMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageQuoteMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageQuoteMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params; attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_message_quote_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageQuoteMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here always means tv_quote is missing.
    missingId: {
      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemMessageQuoteMeBinding((ConstraintLayout) rootView, tvQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names tv_quote by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
