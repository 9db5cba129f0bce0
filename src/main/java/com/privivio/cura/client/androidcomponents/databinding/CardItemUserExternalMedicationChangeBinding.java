/*
 * Gives typed references to the views of R.layout.card_item_user_external_medication_change, whose
 * root is a LinearLayout with one required text child. inflate builds the tree and hands the root
 * to bind, which casts the root, looks up the description by id and calls the private constructor.
 * When that child is missing, bind throws NullPointerException with its resource name.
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

public final class CardItemUserExternalMedicationChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind casts rootView into this field rather than looking it up.
   */
  @NonNull
  public final LinearLayout acuteOrderUserCardItem;

  @NonNull
  public final TextView externalMedicationChangeDescription;

  private CardItemUserExternalMedicationChangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acuteOrderUserCardItem,
      @NonNull TextView externalMedicationChangeDescription) {
    this.rootView = rootView;
    this.acuteOrderUserCardItem = acuteOrderUserCardItem;
    this.externalMedicationChangeDescription = externalMedicationChangeDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemUserExternalMedicationChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemUserExternalMedicationChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_user_external_medication_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemUserExternalMedicationChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is first set; the error path still always has an id, since the only break
      // follows the assignment below.
      LinearLayout acuteOrderUserCardItem = (LinearLayout) rootView;

      id = R.id.external_medication_change_description;
      TextView externalMedicationChangeDescription = ViewBindings.findChildViewById(rootView, id);
      if (externalMedicationChangeDescription == null) {
        break missingId;
      }

      return new CardItemUserExternalMedicationChangeBinding((LinearLayout) rootView,
          acuteOrderUserCardItem, externalMedicationChangeDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
