/*
 * Wraps the views of the item_general_information layout, a user timestamp, a description and a
 * header text view under a LinearLayout root, in typed fields. Both inflate overloads finish in
 * bind. bind finds the three views by id in that order and throws a NullPointerException naming
 * the first absent one.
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

public final class ItemGeneralInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView generalInformationUserTimestamp;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeader;

  private ItemGeneralInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView generalInformationUserTimestamp, @NonNull TextView textViewDescription,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.generalInformationUserTimestamp = generalInformationUserTimestamp;
    this.textViewDescription = textViewDescription;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach yield a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root view itself; when attachToParent is true it is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_general_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralInformationBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set, so any break leaves it on the view that was not found; if the
    // description and header are both missing, text_view_description is reported, being checked
    // first.
    missingId: {
      id = R.id.general_information_user_timestamp;
      TextView generalInformationUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationUserTimestamp == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGeneralInformationBinding((LinearLayout) rootView,
          generalInformationUserTimestamp, textViewDescription, textViewHeader);
    }
    // Runs only after a break; getResourceName gives the readable resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
