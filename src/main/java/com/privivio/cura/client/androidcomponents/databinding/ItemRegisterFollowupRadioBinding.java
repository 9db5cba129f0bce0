/*
 * Binds a radio-option row whose LinearLayout root holds a title, a description and a RadioButton.
 * bind looks up the three children in a fixed order and stops at the first one missing, so only
 * that id is reported even if several are absent; both inflate methods end in bind. The root also
 * serves as the "with description" container, so that field and getRoot return the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemRegisterFollowupRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRegisterFollowupRadioDescription;

  @NonNull
  public final TextView itemRegisterFollowupRadioTitle;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout itemRegisterFollowupRadioWithDescription;

  @NonNull
  public final RadioButton registerFollowupRadio;

  private ItemRegisterFollowupRadioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRegisterFollowupRadioDescription,
      @NonNull TextView itemRegisterFollowupRadioTitle,
      @NonNull LinearLayout itemRegisterFollowupRadioWithDescription,
      @NonNull RadioButton registerFollowupRadio) {
    this.rootView = rootView;
    this.itemRegisterFollowupRadioDescription = itemRegisterFollowupRadioDescription;
    this.itemRegisterFollowupRadioTitle = itemRegisterFollowupRadioTitle;
    this.itemRegisterFollowupRadioWithDescription = itemRegisterFollowupRadioWithDescription;
    this.registerFollowupRadio = registerFollowupRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterFollowupRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; the three-argument form
    // is needed when the row goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterFollowupRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the row is added only through addView below,
    // after inflation; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_register_followup_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterFollowupRadioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_register_followup_radio_description;
      TextView itemRegisterFollowupRadioDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisterFollowupRadioDescription == null) {
        break missingId;
      }

      id = R.id.item_register_followup_radio_title;
      TextView itemRegisterFollowupRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisterFollowupRadioTitle == null) {
        break missingId;
      }

      id = R.id.register_followup_radio;
      RadioButton registerFollowupRadio = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupRadio == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as
      // itemRegisterFollowupRadioWithDescription; a root that is not a LinearLayout fails at the
      // first cast with ClassCastException, after all three lookups have succeeded.
      return new ItemRegisterFollowupRadioBinding((LinearLayout) rootView,
          itemRegisterFollowupRadioDescription, itemRegisterFollowupRadioTitle,
          (LinearLayout) rootView, registerFollowupRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
