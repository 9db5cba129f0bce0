/*
 * Binds the card_general_information layout: a LinearLayout root with a required TextView,
 * general_information_area, and a required LinearLayout, general_information_area_items. Both
 * inflate overloads end in bind. bind finds the two children in that order and throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding that holds
 * both.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardGeneralInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView generalInformationArea;

  @NonNull
  public final LinearLayout generalInformationAreaItems;

  private CardGeneralInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView generalInformationArea,
      @NonNull LinearLayout generalInformationAreaItems) {
    this.rootView = rootView;
    this.generalInformationArea = generalInformationArea;
    this.generalInformationAreaItems = generalInformationAreaItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for bind. Attaching
    // happens afterwards, on request.
    View root = inflater.inflate(R.layout.card_general_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGeneralInformationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The TextView is looked up first, so if both children are missing the reported id is
      // general_information_area.
      id = R.id.general_information_area;
      TextView generalInformationArea = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationArea == null) {
        break missingId;
      }

      id = R.id.general_information_area_items;
      // Reached only once the TextView has been found. id now holds this child's id, so a failure
      // here names general_information_area_items.
      LinearLayout generalInformationAreaItems = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaItems == null) {
        break missingId;
      }

      return new CardGeneralInformationBinding((LinearLayout) rootView, generalInformationArea,
          generalInformationAreaItems);
    }
    // Resolves the numeric id to its resource name, so the message shows a layout id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
