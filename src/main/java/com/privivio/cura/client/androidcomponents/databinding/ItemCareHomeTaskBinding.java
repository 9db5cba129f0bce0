/*
 * Binds the item_care_home_task layout to typed final fields. Its status icon is an included
 * layout, so that field holds a nested CardStatusIconBinding rather than a view. inflate builds
 * the tree and calls bind, which looks up the seven required children under the root in order.
 * bind wraps the status icon view in its own binding and constructs this object only if every
 * lookup succeeded. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;

public final class ItemCareHomeTaskBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView careHomeTaskCompetence;

  @NonNull
  public final TextView careHomeTaskDelegation;

  @NonNull
  public final IconicsImageView careHomeTaskFixedTimeIcon;

  @NonNull
  public final TextView careHomeTaskName;

  @NonNull
  public final TextView careHomeTaskStartEnd;

  /**
   * Gives access to the included status icon's own views through its binding, not as a single
   * View.
   */
  @NonNull
  public final CardStatusIconBinding careHomeTaskStatusIcon;

  @NonNull
  public final TextView deliveryInstructionsNoConsentGiven;

  /**
   * Only bind calls this, after all lookups passed, so every field is non-null.
   */
  private ItemCareHomeTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView careHomeTaskCompetence, @NonNull TextView careHomeTaskDelegation,
      @NonNull IconicsImageView careHomeTaskFixedTimeIcon, @NonNull TextView careHomeTaskName,
      @NonNull TextView careHomeTaskStartEnd, @NonNull CardStatusIconBinding careHomeTaskStatusIcon,
      @NonNull TextView deliveryInstructionsNoConsentGiven) {
    this.rootView = rootView;
    this.careHomeTaskCompetence = careHomeTaskCompetence;
    this.careHomeTaskDelegation = careHomeTaskDelegation;
    this.careHomeTaskFixedTimeIcon = careHomeTaskFixedTimeIcon;
    this.careHomeTaskName = careHomeTaskName;
    this.careHomeTaskStartEnd = careHomeTaskStartEnd;
    this.careHomeTaskStatusIcon = careHomeTaskStatusIcon;
    this.deliveryInstructionsNoConsentGiven = deliveryInstructionsNoConsentGiven;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareHomeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareHomeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_care_home_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareHomeTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.care_home_task_competence;
      TextView careHomeTaskCompetence = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskCompetence == null) {
        break missingId;
      }

      id = R.id.care_home_task_delegation;
      TextView careHomeTaskDelegation = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskDelegation == null) {
        break missingId;
      }

      id = R.id.care_home_task_fixed_time_icon;
      IconicsImageView careHomeTaskFixedTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskFixedTimeIcon == null) {
        break missingId;
      }

      id = R.id.care_home_task_name;
      TextView careHomeTaskName = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskName == null) {
        break missingId;
      }

      id = R.id.care_home_task_start_end;
      TextView careHomeTaskStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskStartEnd == null) {
        break missingId;
      }

      id = R.id.care_home_task_status_icon;
      // Looked up as a plain View because only its root is needed here; its children are bound by
      // CardStatusIconBinding.bind on the next step.
      View careHomeTaskStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (careHomeTaskStatusIcon == null) {
        break missingId;
      }
      // Runs only after the null check above, so CardStatusIconBinding.bind always receives a
      // non-null view.
      CardStatusIconBinding binding_careHomeTaskStatusIcon = CardStatusIconBinding.bind(careHomeTaskStatusIcon);

      id = R.id.delivery_instructions_no_consent_given;
      TextView deliveryInstructionsNoConsentGiven = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsNoConsentGiven == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the nested binding is passed in place of the
      // status icon view.
      return new ItemCareHomeTaskBinding((RelativeLayout) rootView, careHomeTaskCompetence,
          careHomeTaskDelegation, careHomeTaskFixedTimeIcon, careHomeTaskName, careHomeTaskStartEnd,
          binding_careHomeTaskStatusIcon, deliveryInstructionsNoConsentGiven);
    }
    // Reached only by a break, so id holds the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
