/*
 * Wraps the item_citizen_contact_point layout, whose LinearLayout root contains one required
 * TextView for the contact point display. bind checks only that child, and inflate creates the
 * tree and hands the root to bind, attaching it to the parent only when requested.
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

public final class ItemCitizenContactPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself under its layout id name; it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout citizenContactInfo;

  @NonNull
  public final TextView citizenContactPointDisplay;

  private ItemCitizenContactPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citizenContactInfo, @NonNull TextView citizenContactPointDisplay) {
    this.rootView = rootView;
    this.citizenContactInfo = citizenContactInfo;
    this.citizenContactPointDisplay = citizenContactPointDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizenContactPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizenContactPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater's return value as this layout's root, while a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_citizen_contact_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizenContactPointBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      LinearLayout citizenContactInfo = (LinearLayout) rootView;

      // With a single required child, the only id this path can report is
      // citizen_contact_point_display.
      id = R.id.citizen_contact_point_display;
      TextView citizenContactPointDisplay = ViewBindings.findChildViewById(rootView, id);
      if (citizenContactPointDisplay == null) {
        break missingId;
      }

      return new ItemCitizenContactPointBinding((LinearLayout) rootView, citizenContactInfo,
          citizenContactPointDisplay);
    }
    // Resolves the numeric id to its resource name, so the exception message reads like Missing
    // required view with ID: package:id/citizen_contact_point_display.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
