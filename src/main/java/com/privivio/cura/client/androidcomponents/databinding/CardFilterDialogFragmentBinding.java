/*
 * Binds the card_filter_dialog_fragment layout, a single LinearLayout root that is also exposed as
 * cardFilterCheckboxLayout. bind does no child lookups, only a null check and a cast.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

public final class CardFilterDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardFilterCheckboxLayout;

  private CardFilterDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardFilterCheckboxLayout) {
    this.rootView = rootView;
    this.cardFilterCheckboxLayout = cardFilterCheckboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.card_filter_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFilterDialogFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from producing
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    LinearLayout cardFilterCheckboxLayout = (LinearLayout) rootView;

    return new CardFilterDialogFragmentBinding((LinearLayout) rootView, cardFilterCheckboxLayout);
  }
}
