/*
 * Holds typed references to a LinearLayout root and the one TextView inside it for a single row
 * layout. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which checks that the required child
 * exists before it builds an instance.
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

public final class ItemRegisterFollowupNameOfRelatedSubactivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRegisterFollowupNameOfRelatedSubactivity;

  private ItemRegisterFollowupNameOfRelatedSubactivitiesBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView itemRegisterFollowupNameOfRelatedSubactivity) {
    this.rootView = rootView;
    this.itemRegisterFollowupNameOfRelatedSubactivity = itemRegisterFollowupNameOfRelatedSubactivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterFollowupNameOfRelatedSubactivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterFollowupNameOfRelatedSubactivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build the root's layout params
    // from parent, and the addView below does the attaching; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_register_followup_name_of_related_subactivities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterFollowupNameOfRelatedSubactivitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_register_followup_name_of_related_subactivity;
      TextView itemRegisterFollowupNameOfRelatedSubactivity = ViewBindings.findChildViewById(rootView, id);
      if (itemRegisterFollowupNameOfRelatedSubactivity == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRegisterFollowupNameOfRelatedSubactivitiesBinding((LinearLayout) rootView,
          itemRegisterFollowupNameOfRelatedSubactivity);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
