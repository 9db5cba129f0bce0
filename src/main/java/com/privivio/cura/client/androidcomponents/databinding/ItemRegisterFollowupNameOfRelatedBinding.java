/*
 * Binds item_register_followup_name_of_related, a LinearLayout holding a TextView and a
 * LinearLayout container, to typed fields. inflate creates the tree and passes it to bind, which
 * finds the text view, then the container. If one is missing, bind throws a NullPointerException
 * naming the first id not found.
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

public final class ItemRegisterFollowupNameOfRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRegisterFollowupNameOfRelatedForText;

  /**
   * Found by id under the root, so unlike the root-typed fields of other bindings here it is a
   * child view and not rootView.
   */
  @NonNull
  public final LinearLayout itemRegisterFollowupSubactivities;

  private ItemRegisterFollowupNameOfRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRegisterFollowupNameOfRelatedForText,
      @NonNull LinearLayout itemRegisterFollowupSubactivities) {
    this.rootView = rootView;
    this.itemRegisterFollowupNameOfRelatedForText = itemRegisterFollowupNameOfRelatedForText;
    this.itemRegisterFollowupSubactivities = itemRegisterFollowupSubactivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterFollowupNameOfRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterFollowupNameOfRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root comes back; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_register_followup_name_of_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterFollowupNameOfRelatedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing one; e.g. text found but
    // container absent gives R.id.item_register_followup_subactivities in the message.
    missingId: {
      id = R.id.item_register_followup_name_of_related_for_text;
      TextView itemRegisterFollowupNameOfRelatedForText = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisterFollowupNameOfRelatedForText == null) {
        break missingId;
      }

      id = R.id.item_register_followup_subactivities;
      LinearLayout itemRegisterFollowupSubactivities = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisterFollowupSubactivities == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRegisterFollowupNameOfRelatedBinding((LinearLayout) rootView,
          itemRegisterFollowupNameOfRelatedForText, itemRegisterFollowupSubactivities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
