/*
 * Binds a LinearLayout-rooted list item for the searchable select autocomplete to its single text
 * view. Both inflate overloads inflate the layout and defer to bind. Bind returns a binding only
 * when autocomplete_text is found under the root; otherwise it throws a NullPointerException
 * naming that id.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ItemSearchableSelectAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autocompleteText;

  private ItemSearchableSelectAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autocompleteText) {
    this.rootView = rootView;
    this.autocompleteText = autocompleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchableSelectAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchableSelectAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false lets the inflater set layout params for it
    // without attaching. The addView call below attaches the view only when asked and requires a
    // non-null parent then.
    View root = inflater.inflate(R.layout.item_searchable_select_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchableSelectAutocompleteBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.autocomplete_text;
      TextView autocompleteText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup, so a missing text view is reported
      // before a wrong root type would be.
      return new ItemSearchableSelectAutocompleteBinding((LinearLayout) rootView,
          autocompleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
