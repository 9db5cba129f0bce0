/*
 * Binds the edit_pathway_fragment layout to a holder that exposes its NestedScrollView root and 34
 * descendant views as final public fields. inflate builds the tree from the layout resource and
 * hands it to bind, which casts the root, looks up each descendant by id in a fixed order and
 * constructs the holder only after every lookup has succeeded. A missing view aborts the whole
 * bind with a NullPointerException naming its resource id, so no holder ever exists with some
 * fields unset. The holder only stores the views and sets no text, listeners or other state on
 * them.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Instances are immutable: every field is final and set exactly once in the private constructor,
 * which only bind calls.
 */
public final class EditPathwayFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView; bind passes the cast root for both, so changes through either
   * field affect one view.
   */
  @NonNull
  public final NestedScrollView createPathwayParentLayout;

  /**
   * Found by id below the root; like every child field here it is non-null in any instance,
   * because bind throws before construction when a lookup returns null.
   */
  @NonNull
  public final IconicsImageView deliveryInstructionsIcon;

  @NonNull
  public final TextView missingConfigurationWarningMessage;

  @NonNull
  public final LinearLayout pathwayActivitiesList;

  /**
   * Typed as FloatingLabelView, not LinearLayout, despite the Layout suffix; the declared type
   * must match the class used in the layout or bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingLabelView pathwayActivitiesListLayout;

  /**
   * One of six Spinner fields; none of them receives an adapter or selection from this class.
   */
  @NonNull
  public final Spinner pathwayCloseReason;

  @NonNull
  public final LinearLayout pathwayCreateBottomLayout;

  @NonNull
  public final LinearLayout pathwayCreateTopLayout;

  /**
   * A CheckBox child found by id, unlike EditActivitySubserviceItemBinding where the CheckBox is
   * the root itself.
   */
  @NonNull
  public final CheckBox pathwayDelayedStartCheckbox;

  @NonNull
  public final LinearLayout pathwayDelayedStartEnabledLayout;

  @NonNull
  public final LinearLayout pathwayDelayedStartLayout;

  @NonNull
  public final Spinner pathwayDelayedStartReason;

  @NonNull
  public final TextView pathwayDescription;

  /**
   * One of four DateAndTimePicker fields, along with pathwayEnd, pathwayStart and serviceFollowup;
   * each is stored as found.
   */
  @NonNull
  public final DateAndTimePicker pathwayEarliestStartDate;

  @NonNull
  public final DateAndTimePicker pathwayEnd;

  @NonNull
  public final TextView pathwayName;

  @NonNull
  public final TextView pathwayParagraph;

  @NonNull
  public final EditText pathwayReferredFrom;

  @NonNull
  public final FloatingLabelView pathwayReferredFromLayout;

  @NonNull
  public final EditText pathwayRemark;

  @NonNull
  public final DateAndTimePicker pathwayStart;

  /**
   * One of two InfixSearchComponent fields, with serviceResponsibleFollowupOrganization; only its
   * id and class are checked, not its own children.
   */
  @NonNull
  public final InfixSearchComponent pathwaySupplier;

  @NonNull
  public final Spinner pathwayTransportationArrangementDirections;

  @NonNull
  public final EditText pathwayTransportationComment;

  @NonNull
  public final Spinner pathwayTransportationInformation;

  @NonNull
  public final Spinner pathwayTransportationPickup;

  @NonNull
  public final Spinner pathwayTransportationProvider;

  @NonNull
  public final CheckBox pathwayTransportationRight;

  @NonNull
  public final LinearLayout pathwayTransportationRightEnabledLayout;

  @NonNull
  public final LinearLayout pathwayTransportationRightLayout;

  @NonNull
  public final FloatingLabelView pathwayTransportationRightLayoutLabel;

  /**
   * The two timestamp TextViews are bound like any other view; the holder writes no text into
   * them.
   */
  @NonNull
  public final TextView pathwayUserCreatedTimestamp;

  @NonNull
  public final TextView pathwayUserUpdatedTimestamp;

  @NonNull
  public final DateAndTimePicker serviceFollowup;

  @NonNull
  public final InfixSearchComponent serviceResponsibleFollowupOrganization;

  /**
   * Parameters follow the order of the fields and of the lookups in bind. Many share a type (seven
   * LinearLayouts, six Spinners), so swapping two of the same type still compiles but wires the
   * wrong view; keep constructor, fields and bind aligned when a view is added or removed.
   */
  private EditPathwayFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView createPathwayParentLayout,
      @NonNull IconicsImageView deliveryInstructionsIcon,
      @NonNull TextView missingConfigurationWarningMessage,
      @NonNull LinearLayout pathwayActivitiesList,
      @NonNull FloatingLabelView pathwayActivitiesListLayout,
      @NonNull Spinner pathwayCloseReason, @NonNull LinearLayout pathwayCreateBottomLayout,
      @NonNull LinearLayout pathwayCreateTopLayout,
      @NonNull CheckBox pathwayDelayedStartCheckbox,
      @NonNull LinearLayout pathwayDelayedStartEnabledLayout,
      @NonNull LinearLayout pathwayDelayedStartLayout, @NonNull Spinner pathwayDelayedStartReason,
      @NonNull TextView pathwayDescription,
      @NonNull DateAndTimePicker pathwayEarliestStartDate, @NonNull DateAndTimePicker pathwayEnd,
      @NonNull TextView pathwayName, @NonNull TextView pathwayParagraph,
      @NonNull EditText pathwayReferredFrom, @NonNull FloatingLabelView pathwayReferredFromLayout,
      @NonNull EditText pathwayRemark, @NonNull DateAndTimePicker pathwayStart,
      @NonNull InfixSearchComponent pathwaySupplier,
      @NonNull Spinner pathwayTransportationArrangementDirections,
      @NonNull EditText pathwayTransportationComment,
      @NonNull Spinner pathwayTransportationInformation,
      @NonNull Spinner pathwayTransportationPickup,
      @NonNull Spinner pathwayTransportationProvider,
      @NonNull CheckBox pathwayTransportationRight,
      @NonNull LinearLayout pathwayTransportationRightEnabledLayout,
      @NonNull LinearLayout pathwayTransportationRightLayout,
      @NonNull FloatingLabelView pathwayTransportationRightLayoutLabel,
      @NonNull TextView pathwayUserCreatedTimestamp,
      @NonNull TextView pathwayUserUpdatedTimestamp,
      @NonNull DateAndTimePicker serviceFollowup,
      @NonNull InfixSearchComponent serviceResponsibleFollowupOrganization) {
    // Plain assignments; no view is read or changed here.
    this.rootView = rootView;
    this.createPathwayParentLayout = createPathwayParentLayout;
    this.deliveryInstructionsIcon = deliveryInstructionsIcon;
    this.missingConfigurationWarningMessage = missingConfigurationWarningMessage;
    this.pathwayActivitiesList = pathwayActivitiesList;
    this.pathwayActivitiesListLayout = pathwayActivitiesListLayout;
    this.pathwayCloseReason = pathwayCloseReason;
    this.pathwayCreateBottomLayout = pathwayCreateBottomLayout;
    this.pathwayCreateTopLayout = pathwayCreateTopLayout;
    this.pathwayDelayedStartCheckbox = pathwayDelayedStartCheckbox;
    this.pathwayDelayedStartEnabledLayout = pathwayDelayedStartEnabledLayout;
    this.pathwayDelayedStartLayout = pathwayDelayedStartLayout;
    this.pathwayDelayedStartReason = pathwayDelayedStartReason;
    this.pathwayDescription = pathwayDescription;
    this.pathwayEarliestStartDate = pathwayEarliestStartDate;
    this.pathwayEnd = pathwayEnd;
    this.pathwayName = pathwayName;
    this.pathwayParagraph = pathwayParagraph;
    this.pathwayReferredFrom = pathwayReferredFrom;
    this.pathwayReferredFromLayout = pathwayReferredFromLayout;
    this.pathwayRemark = pathwayRemark;
    this.pathwayStart = pathwayStart;
    this.pathwaySupplier = pathwaySupplier;
    this.pathwayTransportationArrangementDirections = pathwayTransportationArrangementDirections;
    this.pathwayTransportationComment = pathwayTransportationComment;
    this.pathwayTransportationInformation = pathwayTransportationInformation;
    this.pathwayTransportationPickup = pathwayTransportationPickup;
    this.pathwayTransportationProvider = pathwayTransportationProvider;
    this.pathwayTransportationRight = pathwayTransportationRight;
    this.pathwayTransportationRightEnabledLayout = pathwayTransportationRightEnabledLayout;
    this.pathwayTransportationRightLayout = pathwayTransportationRightLayout;
    this.pathwayTransportationRightLayoutLabel = pathwayTransportationRightLayoutLabel;
    this.pathwayUserCreatedTimestamp = pathwayUserCreatedTimestamp;
    this.pathwayUserUpdatedTimestamp = pathwayUserUpdatedTimestamp;
    this.serviceFollowup = serviceFollowup;
    this.serviceResponsibleFollowupOrganization = serviceResponsibleFollowupOrganization;
  }

  /**
   * Returns the same object as createPathwayParentLayout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout parameters from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static EditPathwayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPathwayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated NestedScrollView rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.edit_pathway_fragment, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; a root that
   * is not a NestedScrollView fails with ClassCastException before any lookup.
   */
  @NonNull
  public static EditPathwayFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Each break jumps past the return to the error path after the block; the block ends in a
    // return, so control reaches that path only through a break.
    missingId: {
      // The root is used directly rather than looked up by id, which is why it needs no null check
      // here.
      NestedScrollView createPathwayParentLayout = (NestedScrollView) rootView;

      // id is set before each lookup so the error path can name the view; the first null stops the
      // sequence, so if both pathway_end and pathway_name are absent only pathway_end is reported,
      // as it is looked up first.
      id = R.id.delivery_instructions_icon;
      // The result type is taken from the variable; a view with this id but another class fails
      // with ClassCastException here instead of the missing-view error.
      IconicsImageView deliveryInstructionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsIcon == null) {
        break missingId;
      }

      id = R.id.missing_configuration_warning_message;
      TextView missingConfigurationWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (missingConfigurationWarningMessage == null) {
        break missingId;
      }

      id = R.id.pathway_activities_list;
      LinearLayout pathwayActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (pathwayActivitiesList == null) {
        break missingId;
      }

      id = R.id.pathway_activities_list_layout;
      FloatingLabelView pathwayActivitiesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayActivitiesListLayout == null) {
        break missingId;
      }

      id = R.id.pathway_close_reason;
      Spinner pathwayCloseReason = ViewBindings.findChildViewById(rootView, id);
      if (pathwayCloseReason == null) {
        break missingId;
      }

      id = R.id.pathway_create_bottom_layout;
      LinearLayout pathwayCreateBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayCreateBottomLayout == null) {
        break missingId;
      }

      id = R.id.pathway_create_top_layout;
      LinearLayout pathwayCreateTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayCreateTopLayout == null) {
        break missingId;
      }

      // Lookups run in the order of the fields; the error reports whichever id in this order is
      // absent first.
      id = R.id.pathway_delayed_start_checkbox;
      CheckBox pathwayDelayedStartCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pathwayDelayedStartCheckbox == null) {
        break missingId;
      }

      id = R.id.pathway_delayed_start_enabled_layout;
      LinearLayout pathwayDelayedStartEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayDelayedStartEnabledLayout == null) {
        break missingId;
      }

      id = R.id.pathway_delayed_start_layout;
      LinearLayout pathwayDelayedStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayDelayedStartLayout == null) {
        break missingId;
      }

      id = R.id.pathway_delayed_start_reason;
      Spinner pathwayDelayedStartReason = ViewBindings.findChildViewById(rootView, id);
      if (pathwayDelayedStartReason == null) {
        break missingId;
      }

      id = R.id.pathway_description;
      TextView pathwayDescription = ViewBindings.findChildViewById(rootView, id);
      if (pathwayDescription == null) {
        break missingId;
      }

      id = R.id.pathway_earliest_start_date;
      DateAndTimePicker pathwayEarliestStartDate = ViewBindings.findChildViewById(rootView, id);
      if (pathwayEarliestStartDate == null) {
        break missingId;
      }

      // If this view is absent, the message names pathway_end and no later lookup, such as
      // pathway_name, is attempted.
      id = R.id.pathway_end;
      DateAndTimePicker pathwayEnd = ViewBindings.findChildViewById(rootView, id);
      if (pathwayEnd == null) {
        break missingId;
      }

      id = R.id.pathway_name;
      TextView pathwayName = ViewBindings.findChildViewById(rootView, id);
      if (pathwayName == null) {
        break missingId;
      }

      id = R.id.pathway_paragraph;
      TextView pathwayParagraph = ViewBindings.findChildViewById(rootView, id);
      if (pathwayParagraph == null) {
        break missingId;
      }

      id = R.id.pathway_referred_from;
      EditText pathwayReferredFrom = ViewBindings.findChildViewById(rootView, id);
      if (pathwayReferredFrom == null) {
        break missingId;
      }

      id = R.id.pathway_referred_from_layout;
      FloatingLabelView pathwayReferredFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayReferredFromLayout == null) {
        break missingId;
      }

      id = R.id.pathway_remark;
      EditText pathwayRemark = ViewBindings.findChildViewById(rootView, id);
      if (pathwayRemark == null) {
        break missingId;
      }

      id = R.id.pathway_start;
      DateAndTimePicker pathwayStart = ViewBindings.findChildViewById(rootView, id);
      if (pathwayStart == null) {
        break missingId;
      }

      // Project widgets such as InfixSearchComponent are matched only by id and class; their
      // contents are not checked.
      id = R.id.pathway_supplier;
      InfixSearchComponent pathwaySupplier = ViewBindings.findChildViewById(rootView, id);
      if (pathwaySupplier == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_arrangement_directions;
      Spinner pathwayTransportationArrangementDirections = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationArrangementDirections == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_comment;
      EditText pathwayTransportationComment = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationComment == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_information;
      Spinner pathwayTransportationInformation = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationInformation == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_pickup;
      Spinner pathwayTransportationPickup = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationPickup == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_provider;
      Spinner pathwayTransportationProvider = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationProvider == null) {
        break missingId;
      }

      // Same pattern as pathwayDelayedStartCheckbox: a CheckBox found by id and rejected as
      // missing if the lookup returns null.
      id = R.id.pathway_transportation_right;
      CheckBox pathwayTransportationRight = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationRight == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_right_enabled_layout;
      LinearLayout pathwayTransportationRightEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationRightEnabledLayout == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_right_layout;
      LinearLayout pathwayTransportationRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationRightLayout == null) {
        break missingId;
      }

      id = R.id.pathway_transportation_right_layout_label;
      FloatingLabelView pathwayTransportationRightLayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (pathwayTransportationRightLayoutLabel == null) {
        break missingId;
      }

      // The timestamp views are required like the editable ones; a layout without them cannot be
      // bound.
      id = R.id.pathway_user_created_timestamp;
      TextView pathwayUserCreatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (pathwayUserCreatedTimestamp == null) {
        break missingId;
      }

      id = R.id.pathway_user_updated_timestamp;
      TextView pathwayUserUpdatedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (pathwayUserUpdatedTimestamp == null) {
        break missingId;
      }

      id = R.id.service_followup;
      DateAndTimePicker serviceFollowup = ViewBindings.findChildViewById(rootView, id);
      if (serviceFollowup == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 34 ids were found, and the holder is built below.
      id = R.id.service_responsible_followup_organization;
      InfixSearchComponent serviceResponsibleFollowupOrganization = ViewBindings.findChildViewById(rootView, id);
      if (serviceResponsibleFollowupOrganization == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as createPathwayParentLayout; every other argument
      // is a local from the lookups above, in constructor order.
      return new EditPathwayFragmentBinding((NestedScrollView) rootView, createPathwayParentLayout,
          deliveryInstructionsIcon, missingConfigurationWarningMessage, pathwayActivitiesList,
          pathwayActivitiesListLayout, pathwayCloseReason, pathwayCreateBottomLayout,
          pathwayCreateTopLayout, pathwayDelayedStartCheckbox, pathwayDelayedStartEnabledLayout,
          pathwayDelayedStartLayout, pathwayDelayedStartReason, pathwayDescription,
          pathwayEarliestStartDate, pathwayEnd, pathwayName, pathwayParagraph, pathwayReferredFrom,
          pathwayReferredFromLayout, pathwayRemark, pathwayStart, pathwaySupplier,
          pathwayTransportationArrangementDirections, pathwayTransportationComment,
          pathwayTransportationInformation, pathwayTransportationPickup,
          pathwayTransportationProvider, pathwayTransportationRight,
          pathwayTransportationRightEnabledLayout, pathwayTransportationRightLayout,
          pathwayTransportationRightLayoutLabel, pathwayUserCreatedTimestamp,
          pathwayUserUpdatedTimestamp, serviceFollowup,
          serviceResponsibleFollowupOrganization);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, for
    // example ending in id/pathway_remark when that view is absent; it throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate declare nothing; binding stops entirely and no
    // partial holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
