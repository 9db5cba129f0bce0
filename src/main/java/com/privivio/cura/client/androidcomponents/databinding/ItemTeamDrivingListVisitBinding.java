/*
 * Holds typed references to the child views of one visit row whose root is a RelativeLayout. There
 * are ten child references, nine plain views plus one nested icon binding. A caller either calls
 * inflate, which builds the tree from R.layout.item_team_driving_list_visit and passes it to bind,
 * or calls bind on a view it already holds. bind looks up every child by id in a fixed order and
 * stops at the first one that is absent. All fields are final and set once by the private
 * constructor, so an instance always describes exactly one view tree.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;

public final class ItemTeamDrivingListVisitBinding implements ViewBinding {
  /**
   * The inflated row root, reachable only through getRoot, which returns it typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drivingTeamListCitizenAddress;

  /**
   * A nested binding rather than a view: the included status icon layout's own children are
   * reached through this object.
   */
  @NonNull
  public final CardStatusIconBinding drivingTeamListDeliveryStatusIcon;

  @NonNull
  public final TextView drivingTeamListEnd;

  @NonNull
  public final TextView drivingTeamListImportantInfo;

  @NonNull
  public final LinearLayout drivingTeamListInformation;

  @NonNull
  public final TextView drivingTeamListPractitionerName;

  @NonNull
  public final TextView drivingTeamListStart;

  @NonNull
  public final TextView drivingTeamListStartDash;

  @NonNull
  public final LinearLayout drivingTeamListStartEnd;

  @NonNull
  public final TextView drivingTeamListTransportation;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * each argument was found.
   */
  private ItemTeamDrivingListVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drivingTeamListCitizenAddress,
      @NonNull CardStatusIconBinding drivingTeamListDeliveryStatusIcon,
      @NonNull TextView drivingTeamListEnd, @NonNull TextView drivingTeamListImportantInfo,
      @NonNull LinearLayout drivingTeamListInformation,
      @NonNull TextView drivingTeamListPractitionerName, @NonNull TextView drivingTeamListStart,
      @NonNull TextView drivingTeamListStartDash, @NonNull LinearLayout drivingTeamListStartEnd,
      @NonNull TextView drivingTeamListTransportation) {
    this.rootView = rootView;
    this.drivingTeamListCitizenAddress = drivingTeamListCitizenAddress;
    this.drivingTeamListDeliveryStatusIcon = drivingTeamListDeliveryStatusIcon;
    this.drivingTeamListEnd = drivingTeamListEnd;
    this.drivingTeamListImportantInfo = drivingTeamListImportantInfo;
    this.drivingTeamListInformation = drivingTeamListInformation;
    this.drivingTeamListPractitionerName = drivingTeamListPractitionerName;
    this.drivingTeamListStart = drivingTeamListStart;
    this.drivingTeamListStartDash = drivingTeamListStartDash;
    this.drivingTeamListStartEnd = drivingTeamListStartEnd;
    this.drivingTeamListTransportation = drivingTeamListTransportation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row gets no parent-derived layout params and is not attached to anything.
   */
  @NonNull
  public static ItemTeamDrivingListVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemTeamDrivingListVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater build the root's layout
    // params from it. Attaching by hand afterwards means bind receives the row root itself, not
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_team_driving_list_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. It throws ClassCastException if the
   * root is not a RelativeLayout, since that cast happens only at construction.
   */
  @NonNull
  public static ItemTeamDrivingListVisitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.driving_team_list_citizen_address;
      TextView drivingTeamListCitizenAddress = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListCitizenAddress == null) {
        break missingId;
      }

      id = R.id.driving_team_list_delivery_status_icon;
      View drivingTeamListDeliveryStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListDeliveryStatusIcon == null) {
        break missingId;
      }
      // Only the included layout's root is found by id here; its inner views are resolved by
      // CardStatusIconBinding.bind before the remaining lookups run.
      CardStatusIconBinding binding_drivingTeamListDeliveryStatusIcon = CardStatusIconBinding.bind(drivingTeamListDeliveryStatusIcon);

      id = R.id.driving_team_list_end;
      TextView drivingTeamListEnd = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListEnd == null) {
        break missingId;
      }

      id = R.id.driving_team_list_important_info;
      TextView drivingTeamListImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListImportantInfo == null) {
        break missingId;
      }

      id = R.id.driving_team_list_information;
      LinearLayout drivingTeamListInformation = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListInformation == null) {
        break missingId;
      }

      id = R.id.driving_team_list_practitioner_name;
      TextView drivingTeamListPractitionerName = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListPractitionerName == null) {
        break missingId;
      }

      id = R.id.driving_team_list_start;
      TextView drivingTeamListStart = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListStart == null) {
        break missingId;
      }

      id = R.id.driving_team_list_start_dash;
      TextView drivingTeamListStartDash = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListStartDash == null) {
        break missingId;
      }

      id = R.id.driving_team_list_start_end;
      LinearLayout drivingTeamListStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListStartEnd == null) {
        break missingId;
      }

      id = R.id.driving_team_list_transportation;
      TextView drivingTeamListTransportation = ViewBindings.findChildViewById(rootView, id);
      if (drivingTeamListTransportation == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so a wrong root type is detected only after
      // every child has been found.
      return new ItemTeamDrivingListVisitBinding((RelativeLayout) rootView,
          drivingTeamListCitizenAddress, binding_drivingTeamListDeliveryStatusIcon,
          drivingTeamListEnd, drivingTeamListImportantInfo, drivingTeamListInformation,
          drivingTeamListPractitionerName, drivingTeamListStart, drivingTeamListStartDash,
          drivingTeamListStartEnd, drivingTeamListTransportation);
    }
    // id still holds the value assigned just before the failed lookup. For example, if
    // driving_team_list_end is absent, the address and status icon checks pass and id is
    // R.id.driving_team_list_end. The message then ends with that id's full name in
    // package:id/driving_team_list_end form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
