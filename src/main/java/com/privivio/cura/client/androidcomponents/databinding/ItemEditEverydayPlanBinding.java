/*
 * Binds the item_edit_everyday_plan layout to typed fields: a description EditText with its
 * FloatingLabelView, timestamp and title texts, a collapse/expand icon, and the root LinearLayout,
 * also exposed as editEverydayPlanItemView. Callers get an instance from an inflate overload or by
 * calling bind on an existing view. bind resolves all children before it constructs the binding,
 * so each field is non-null, and a missing child ends in a NullPointerException that names its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * Helper to bind UI items with the data views.
 */
public final class ItemEditEverydayPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout editEverydayPlanItemView;

  @NonNull
  public final FloatingLabelView everydayPlanDescriptionLabel;

  @NonNull
  public final EditText generalInformationDescription;

  @NonNull
  public final TextView generalInformationTimestamp;

  @NonNull
  public final TextView generalInformationTitle;

  @NonNull
  public final IconicsImageView servicesGeneralInformationCollapseExpand;

  private ItemEditEverydayPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editEverydayPlanItemView,
      @NonNull FloatingLabelView everydayPlanDescriptionLabel,
      @NonNull EditText generalInformationDescription,
      @NonNull TextView generalInformationTimestamp, @NonNull TextView generalInformationTitle,
      @NonNull IconicsImageView servicesGeneralInformationCollapseExpand) {
    this.rootView = rootView;
    this.editEverydayPlanItemView = editEverydayPlanItemView;
    this.everydayPlanDescriptionLabel = everydayPlanDescriptionLabel;
    this.generalInformationDescription = generalInformationDescription;
    this.generalInformationTimestamp = generalInformationTimestamp;
    this.generalInformationTitle = generalInformationTitle;
    this.servicesGeneralInformationCollapseExpand = servicesGeneralInformationCollapseExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditEverydayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached. Use the
    // three-argument form when the view is meant to go into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditEverydayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's top view rather than the parent, which bind needs.
    // parent still supplies layout params, and it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_everyday_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditEverydayPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id can be reported. No break can come before id is
      // first assigned below.
      LinearLayout editEverydayPlanItemView = (LinearLayout) rootView;

      id = R.id.everyday_plan_description_label;
      FloatingLabelView everydayPlanDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (everydayPlanDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.general_information_description;
      EditText generalInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationDescription == null) {
        break missingId;
      }

      id = R.id.general_information_timestamp;
      TextView generalInformationTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationTimestamp == null) {
        break missingId;
      }

      id = R.id.general_information_title;
      TextView generalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationTitle == null) {
        break missingId;
      }

      id = R.id.services_general_information_collapse_expand;
      // The generic lookup casts to IconicsImageView. A view with this id but of another class
      // therefore fails here with a ClassCastException, not a null.
      IconicsImageView servicesGeneralInformationCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (servicesGeneralInformationCollapseExpand == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as editEverydayPlanItemView, so both
      // fields point to one view.
      return new ItemEditEverydayPlanBinding((LinearLayout) rootView, editEverydayPlanItemView,
          everydayPlanDescriptionLabel, generalInformationDescription, generalInformationTimestamp,
          generalInformationTitle, servicesGeneralInformationCollapseExpand);
    }
    // id holds the lookup that failed. If only general_information_title were missing, the message
    // would end in id/general_information_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
