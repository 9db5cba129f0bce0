/*
 * Provides typed references to the register follow-up layout: a propagate checkbox, group label
 * and name texts, item and reason-radio containers, next-followup and performed date pickers, an
 * organization search component and a reason field. Every view is required. bind returns a fully
 * populated instance or throws a NullPointerException naming the first id it could not find. The
 * root doubles as registerFollowupParentLayout, so the layout root must be a NestedScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Fields are final and set once; instances come only from bind or inflate.
 */
public final class FragmentRegisterFollowupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox propagateFollowup;

  @NonNull
  public final TextView registerFollowupGroupLabel;

  @NonNull
  public final TextView registerFollowupGroupName;

  @NonNull
  public final LinearLayout registerFollowupItems;

  @NonNull
  public final DateAndTimePicker registerFollowupNextFollowup;

  @NonNull
  public final InfixSearchComponent registerFollowupOrganization;

  /**
   * Same object as rootView, not a separately found child.
   */
  @NonNull
  public final NestedScrollView registerFollowupParentLayout;

  @NonNull
  public final DateAndTimePicker registerFollowupPerformedDate;

  @NonNull
  public final EditText registerFollowupReason;

  @NonNull
  public final LinearLayout registerFollowupReasonRadios;

  /**
   * Private; called only by bind once every lookup has succeeded, with arguments in field order.
   */
  private FragmentRegisterFollowupBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox propagateFollowup, @NonNull TextView registerFollowupGroupLabel,
      @NonNull TextView registerFollowupGroupName, @NonNull LinearLayout registerFollowupItems,
      @NonNull DateAndTimePicker registerFollowupNextFollowup,
      @NonNull InfixSearchComponent registerFollowupOrganization,
      @NonNull NestedScrollView registerFollowupParentLayout,
      @NonNull DateAndTimePicker registerFollowupPerformedDate, @NonNull EditText registerFollowupReason,
      @NonNull LinearLayout registerFollowupReasonRadios) {
    this.rootView = rootView;
    this.propagateFollowup = propagateFollowup;
    this.registerFollowupGroupLabel = registerFollowupGroupLabel;
    this.registerFollowupGroupName = registerFollowupGroupName;
    this.registerFollowupItems = registerFollowupItems;
    this.registerFollowupNextFollowup = registerFollowupNextFollowup;
    this.registerFollowupOrganization = registerFollowupOrganization;
    this.registerFollowupParentLayout = registerFollowupParentLayout;
    this.registerFollowupPerformedDate = registerFollowupPerformedDate;
    this.registerFollowupReason = registerFollowupReason;
    this.registerFollowupReasonRadios = registerFollowupReasonRadios;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and, when asked, adds the root to the parent itself.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Follows the same first-missing-id pattern as the other bindings with required views, so at
   * most one absent view is reported per call.
   */
  @NonNull
  public static FragmentRegisterFollowupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, on break, it names the one that failed. For example,
    // if register_followup_items is absent, the next-followup and later views are never searched,
    // and the error names register_followup_items.
    missingId: {
      id = R.id.propagate_followup;
      CheckBox propagateFollowup = ViewBindings.findChildViewById(rootView, id);
      if (propagateFollowup == null) {
        break missingId;
      }

      id = R.id.register_followup_group_label;
      TextView registerFollowupGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupGroupLabel == null) {
        break missingId;
      }

      id = R.id.register_followup_group_name;
      TextView registerFollowupGroupName = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupGroupName == null) {
        break missingId;
      }

      id = R.id.register_followup_items;
      LinearLayout registerFollowupItems = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupItems == null) {
        break missingId;
      }

      id = R.id.register_followup_next_followup;
      DateAndTimePicker registerFollowupNextFollowup = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupNextFollowup == null) {
        break missingId;
      }

      id = R.id.register_followup_organization;
      InfixSearchComponent registerFollowupOrganization = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupOrganization == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so id is not changed here. If the root is not a
      // NestedScrollView, this cast throws ClassCastException before the remaining lookups run.
      NestedScrollView registerFollowupParentLayout = (NestedScrollView) rootView;

      id = R.id.register_followup_performed_date;
      DateAndTimePicker registerFollowupPerformedDate = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupPerformedDate == null) {
        break missingId;
      }

      id = R.id.register_followup_reason;
      EditText registerFollowupReason = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupReason == null) {
        break missingId;
      }

      id = R.id.register_followup_reason_radios;
      LinearLayout registerFollowupReasonRadios = ViewBindings.findChildViewById(rootView, id);
      if (registerFollowupReasonRadios == null) {
        break missingId;
      }

      // Several arguments share a type (two TextViews, two LinearLayouts, two DateAndTimePickers),
      // so their order must match the constructor or views would be swapped without any error.
      return new FragmentRegisterFollowupBinding((NestedScrollView) rootView, propagateFollowup,
          registerFollowupGroupLabel, registerFollowupGroupName, registerFollowupItems,
          registerFollowupNextFollowup, registerFollowupOrganization, registerFollowupParentLayout,
          registerFollowupPerformedDate, registerFollowupReason, registerFollowupReasonRadios);
    }
    // Turns the stored numeric id into its resource name, of the form package:type/entry, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
