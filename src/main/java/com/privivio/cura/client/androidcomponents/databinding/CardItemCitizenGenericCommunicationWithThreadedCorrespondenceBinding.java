/*
 * Binds a layout whose root LinearLayout contains one required child LinearLayout, exposed as
 * otherCommunicationClinicalEmailsList. Both inflate overloads end in bind, which finds that child
 * by id and either returns the binding or throws with the missing id's resource name.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class CardItemCitizenGenericCommunicationWithThreadedCorrespondenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherCommunicationClinicalEmailsList;

  private CardItemCitizenGenericCommunicationWithThreadedCorrespondenceBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout otherCommunicationClinicalEmailsList) {
    this.rootView = rootView;
    this.otherCommunicationClinicalEmailsList = otherCommunicationClinicalEmailsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemCitizenGenericCommunicationWithThreadedCorrespondenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemCitizenGenericCommunicationWithThreadedCorrespondenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_citizen_generic_communication_with_threaded_correspondence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemCitizenGenericCommunicationWithThreadedCorrespondenceBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required lookup, so when the block is left by break, id always holds
      // other_communication_clinical_emails_list.
      id = R.id.other_communication_clinical_emails_list;
      LinearLayout otherCommunicationClinicalEmailsList = ViewBindings.findChildViewById(rootView, id);
      if (otherCommunicationClinicalEmailsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new CardItemCitizenGenericCommunicationWithThreadedCorrespondenceBinding((LinearLayout) rootView,
          otherCommunicationClinicalEmailsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
