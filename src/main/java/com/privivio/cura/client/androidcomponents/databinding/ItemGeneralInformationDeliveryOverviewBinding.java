/*
 * Wraps the views of the item_general_information_delivery_overview layout in typed fields: an
 * editable description, a timestamp, a title and an Iconics icon view for collapsing and
 * expanding, under a LinearLayout root. Both inflate overloads hand the inflated root to bind.
 * bind looks the four views up by id in that order and stops at the first one it cannot find,
 * throwing a NullPointerException with that id's resource name. All fields are final and set once
 * in the private constructor.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemGeneralInformationDeliveryOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so unlike the other text fields here its content can be edited by the user.
   */
  @NonNull
  public final EditText generalInformationDescription;

  @NonNull
  public final TextView generalInformationTimestamp;

  @NonNull
  public final TextView generalInformationTitle;

  /**
   * Icon view from the Iconics library, found by id like the text views.
   */
  @NonNull
  public final IconicsImageView servicesGeneralInformationCollapseExpand;

  private ItemGeneralInformationDeliveryOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText generalInformationDescription,
      @NonNull TextView generalInformationTimestamp, @NonNull TextView generalInformationTitle,
      @NonNull IconicsImageView servicesGeneralInformationCollapseExpand) {
    this.rootView = rootView;
    this.generalInformationDescription = generalInformationDescription;
    this.generalInformationTimestamp = generalInformationTimestamp;
    this.generalInformationTitle = generalInformationTitle;
    this.servicesGeneralInformationCollapseExpand = servicesGeneralInformationCollapseExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralInformationDeliveryOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralInformationDeliveryOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_general_information_delivery_overview, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralInformationDeliveryOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view found missing;
    // with the timestamp and the icon both absent, general_information_timestamp is reported.
    missingId: {
      id = R.id.general_information_description;
      EditText generalInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationDescription == null) {
        break missingId;
      }

      id = R.id.general_information_timestamp;
      TextView generalInformationTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationTimestamp == null) {
        break missingId;
      }

      id = R.id.general_information_title;
      TextView generalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationTitle == null) {
        break missingId;
      }

      id = R.id.services_general_information_collapse_expand;
      // The generic lookup casts to IconicsImageView here, throwing ClassCastException if the view
      // with this id is of another type.
      IconicsImageView servicesGeneralInformationCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (servicesGeneralInformationCollapseExpand == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new ItemGeneralInformationDeliveryOverviewBinding((LinearLayout) rootView,
          generalInformationDescription, generalInformationTimestamp, generalInformationTitle,
          servicesGeneralInformationCollapseExpand);
    }
    // Reached only by a break; getResourceName makes the failing id readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
