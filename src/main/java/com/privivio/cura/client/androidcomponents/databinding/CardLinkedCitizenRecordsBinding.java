/*
 * Binds the views of the card_linked_citizen_records layout to typed fields. Both inflate
 * overloads funnel into bind, which checks for the one required child, casts the root and passes
 * both to the private constructor. Because instances come only from bind, their fields never hold
 * null, and getRoot returns the same LinearLayout object as linkedCitizenRecords.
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

public final class CardLinkedCitizenRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linkedCitizenRecords;

  @NonNull
  public final TextView linkedCitizenRecordsCitizenName;

  private CardLinkedCitizenRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linkedCitizenRecords,
      @NonNull TextView linkedCitizenRecordsCitizenName) {
    this.rootView = rootView;
    this.linkedCitizenRecords = linkedCitizenRecords;
    this.linkedCitizenRecordsCitizenName = linkedCitizenRecordsCitizenName;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinkedCitizenRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinkedCitizenRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout parameters without adding the view; addView
    // then runs only on request, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.card_linked_citizen_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinkedCitizenRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as this field, so it is cast instead of looked up; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout linkedCitizenRecords = (LinearLayout) rootView;

      id = R.id.linked_citizen_records_citizen_name;
      TextView linkedCitizenRecordsCitizenName = ViewBindings.findChildViewById(rootView, id);
      if (linkedCitizenRecordsCitizenName == null) {
        break missingId;
      }

      return new CardLinkedCitizenRecordsBinding((LinearLayout) rootView, linkedCitizenRecords,
          linkedCitizenRecordsCitizenName);
    }
    // id still holds the failed lookup's value, so the message ends with
    // id/linked_citizen_records_citizen_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
