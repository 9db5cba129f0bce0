/*
 * Binds the item_assigned_visits_list layout. The inflate methods inflate it and pass the root to
 * bind, which finds five child views by id and builds the instance. The citizen-name view is not
 * stored directly; it is wrapped by CitizenNameAndIdentifierBinding.bind. The root LinearLayout is
 * stored a second time as itemAssignedVisitsList without any lookup, and a missing child makes
 * bind throw a NullPointerException naming the first absent id.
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
import com.privivio.cura.client.androidcore.databinding.CitizenNameAndIdentifierBinding;

public final class ItemAssignedVisitsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressAssignedVisitsList;

  /**
   * Holds the binding that CitizenNameAndIdentifierBinding.bind returned for the view with id
   * assigned_visits_citizen_name, not that view itself.
   */
  @NonNull
  public final CitizenNameAndIdentifierBinding assignedVisitsCitizenName;

  @NonNull
  public final TextView dateAndTimeAssignedVisitsList;

  /**
   * The root view itself, set by a cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout itemAssignedVisitsList;

  @NonNull
  public final TextView ownerAssignedVisitsList;

  @NonNull
  public final TextView typeAssignedVisitsList;

  /**
   * Private; reached only from bind once all five lookups have returned non-null.
   */
  private ItemAssignedVisitsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressAssignedVisitsList,
      @NonNull CitizenNameAndIdentifierBinding assignedVisitsCitizenName,
      @NonNull TextView dateAndTimeAssignedVisitsList,
      @NonNull LinearLayout itemAssignedVisitsList, @NonNull TextView ownerAssignedVisitsList,
      @NonNull TextView typeAssignedVisitsList) {
    this.rootView = rootView;
    this.addressAssignedVisitsList = addressAssignedVisitsList;
    this.assignedVisitsCitizenName = assignedVisitsCitizenName;
    this.dateAndTimeAssignedVisitsList = dateAndTimeAssignedVisitsList;
    this.itemAssignedVisitsList = itemAssignedVisitsList;
    this.ownerAssignedVisitsList = ownerAssignedVisitsList;
    this.typeAssignedVisitsList = typeAssignedVisitsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignedVisitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignedVisitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachment, when requested, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_assigned_visits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignedVisitsListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // For example, if the address view is found and the citizen name view is not, the throw names
    // assigned_visits_citizen_name and the nested bind is never called.
    missingId: {
      id = R.id.address_assigned_visits_list;
      TextView addressAssignedVisitsList = ViewBindings.findChildViewById(rootView, id);
      if (addressAssignedVisitsList == null) {
        break missingId;
      }

      id = R.id.assigned_visits_citizen_name;
      View assignedVisitsCitizenName = ViewBindings.findChildViewById(rootView, id);
      if (assignedVisitsCitizenName == null) {
        break missingId;
      }
      CitizenNameAndIdentifierBinding binding_assignedVisitsCitizenName = CitizenNameAndIdentifierBinding.bind(assignedVisitsCitizenName);

      id = R.id.date_and_time_assigned_visits_list;
      TextView dateAndTimeAssignedVisitsList = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeAssignedVisitsList == null) {
        break missingId;
      }

      // This is not a lookup, so it cannot break the block; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout itemAssignedVisitsList = (LinearLayout) rootView;

      id = R.id.owner_assigned_visits_list;
      TextView ownerAssignedVisitsList = ViewBindings.findChildViewById(rootView, id);
      if (ownerAssignedVisitsList == null) {
        break missingId;
      }

      id = R.id.type_assigned_visits_list;
      TextView typeAssignedVisitsList = ViewBindings.findChildViewById(rootView, id);
      if (typeAssignedVisitsList == null) {
        break missingId;
      }

      return new ItemAssignedVisitsListBinding((LinearLayout) rootView, addressAssignedVisitsList,
          binding_assignedVisitsCitizenName, dateAndTimeAssignedVisitsList, itemAssignedVisitsList,
          ownerAssignedVisitsList, typeAssignedVisitsList);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
