/*
 * Holds typed references to the views of the citizen_data_access_reason_popup layout, whose root
 * is a NestedScrollView. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or call bind directly on a view they already have. bind looks up each
 * required child by id in a fixed order. It either returns a binding with every field set or
 * throws on the first id it cannot find, so no binding is ever built with a null field.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class CitizenDataAccessReasonPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutTheCitizenCardManagingOrgLabel;

  @NonNull
  public final EditText accessReasonComment;

  @NonNull
  public final LinearLayout accessReasonList;

  @NonNull
  public final FloatingLabelView accessReasonListSection;

  @NonNull
  public final TextView accessReasonMessage;

  @NonNull
  public final LinearLayout affiliatedOrganizationsList;

  @NonNull
  public final LinearLayout affiliatedOrganizationsListView;

  @NonNull
  public final LinearLayout citizenDataAccess;

  @NonNull
  public final TextView noReasonSelectedError;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private CitizenDataAccessReasonPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutTheCitizenCardManagingOrgLabel, @NonNull EditText accessReasonComment,
      @NonNull LinearLayout accessReasonList, @NonNull FloatingLabelView accessReasonListSection,
      @NonNull TextView accessReasonMessage, @NonNull LinearLayout affiliatedOrganizationsList,
      @NonNull LinearLayout affiliatedOrganizationsListView,
      @NonNull LinearLayout citizenDataAccess, @NonNull TextView noReasonSelectedError) {
    this.rootView = rootView;
    this.aboutTheCitizenCardManagingOrgLabel = aboutTheCitizenCardManagingOrgLabel;
    this.accessReasonComment = accessReasonComment;
    this.accessReasonList = accessReasonList;
    this.accessReasonListSection = accessReasonListSection;
    this.accessReasonMessage = accessReasonMessage;
    this.affiliatedOrganizationsList = affiliatedOrganizationsList;
    this.affiliatedOrganizationsListView = affiliatedOrganizationsListView;
    this.citizenDataAccess = citizenDataAccess;
    this.noReasonSelectedError = noReasonSelectedError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout attributes on the root that need a container to be
   * resolved are not applied; use the three-argument overload when the parent is known.
   */
  @NonNull
  public static CitizenDataAccessReasonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenDataAccessReasonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. Passing parent still lets the inflater build layout
    // params of the parent's type, and the explicit addView below does the attaching. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.citizen_data_access_reason_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenDataAccessReasonPopupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of the missingId block it
    // names the view that was not found.
    int id;
    // Each lookup below breaks out of this block on null. The checks run in this order and stop at
    // the first miss, so only one missing id is ever reported and later views are not searched
    // for.
    missingId: {
      id = R.id.about_the_citizen_card_managing_org_label;
      TextView aboutTheCitizenCardManagingOrgLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenCardManagingOrgLabel == null) {
        break missingId;
      }

      id = R.id.access_reason_comment;
      EditText accessReasonComment = ViewBindings.findChildViewById(rootView, id);
      if (accessReasonComment == null) {
        break missingId;
      }

      id = R.id.access_reason_list;
      LinearLayout accessReasonList = ViewBindings.findChildViewById(rootView, id);
      if (accessReasonList == null) {
        break missingId;
      }

      id = R.id.access_reason_list_section;
      FloatingLabelView accessReasonListSection = ViewBindings.findChildViewById(rootView, id);
      if (accessReasonListSection == null) {
        break missingId;
      }

      id = R.id.access_reason_message;
      TextView accessReasonMessage = ViewBindings.findChildViewById(rootView, id);
      if (accessReasonMessage == null) {
        break missingId;
      }

      id = R.id.affiliatedOrganizationsList;
      LinearLayout affiliatedOrganizationsList = ViewBindings.findChildViewById(rootView, id);
      if (affiliatedOrganizationsList == null) {
        break missingId;
      }

      id = R.id.affiliatedOrganizationsList_view;
      LinearLayout affiliatedOrganizationsListView = ViewBindings.findChildViewById(rootView, id);
      if (affiliatedOrganizationsListView == null) {
        break missingId;
      }

      id = R.id.citizen_data_access;
      LinearLayout citizenDataAccess = ViewBindings.findChildViewById(rootView, id);
      if (citizenDataAccess == null) {
        break missingId;
      }

      id = R.id.no_reason_selected_error;
      TextView noReasonSelectedError = ViewBindings.findChildViewById(rootView, id);
      if (noReasonSelectedError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a NestedScrollView.
      return new CitizenDataAccessReasonPopupBinding((NestedScrollView) rootView,
          aboutTheCitizenCardManagingOrgLabel, accessReasonComment, accessReasonList,
          accessReasonListSection, accessReasonMessage, affiliatedOrganizationsList,
          affiliatedOrganizationsListView, citizenDataAccess, noReasonSelectedError);
    }
    // For example, if access_reason_comment is absent, id still holds R.id.access_reason_comment,
    // and getResourceName turns it into its full package:id/access_reason_comment form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
