/*
 * Wraps the organization list editor layout, whose root is a FloatingLabelView, exposing the add
 * button and a container LinearLayout found by id. bind looks up those two children in that order
 * and stops at the first one missing. organizationListEditorHeader is not looked up at all: it is
 * the root itself, so it and getRoot return the same object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class OrganizationListEditorComponentBinding implements ViewBinding {
  @NonNull
  private final FloatingLabelView rootView;

  @NonNull
  public final Button organizationListEditorAddOrganizationPoint;

  @NonNull
  public final LinearLayout organizationListEditorComponentOrgs;

  /**
   * Same instance as rootView, so any change made through this field changes the root view.
   */
  @NonNull
  public final FloatingLabelView organizationListEditorHeader;

  private OrganizationListEditorComponentBinding(@NonNull FloatingLabelView rootView,
      @NonNull Button organizationListEditorAddOrganizationPoint,
      @NonNull LinearLayout organizationListEditorComponentOrgs,
      @NonNull FloatingLabelView organizationListEditorHeader) {
    this.rootView = rootView;
    this.organizationListEditorAddOrganizationPoint = organizationListEditorAddOrganizationPoint;
    this.organizationListEditorComponentOrgs = organizationListEditorComponentOrgs;
    this.organizationListEditorHeader = organizationListEditorHeader;
  }

  @Override
  @NonNull
  public FloatingLabelView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the returned root is detached.
   */
  @NonNull
  public static OrganizationListEditorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the view is added with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static OrganizationListEditorComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_list_editor_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is checked before the orgs container, so when both are absent the exception names
   * organization_list_editor_add_organization_point.
   */
  @NonNull
  public static OrganizationListEditorComponentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.organization_list_editor_add_organization_point;
      Button organizationListEditorAddOrganizationPoint = ViewBindings.findChildViewById(rootView, id);
      if (organizationListEditorAddOrganizationPoint == null) {
        break missingId;
      }

      id = R.id.organization_list_editor_component_orgs;
      LinearLayout organizationListEditorComponentOrgs = ViewBindings.findChildViewById(rootView, id);
      if (organizationListEditorComponentOrgs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FloatingLabelView; the
      // constructor call below repeats the same cast on the same object.
      FloatingLabelView organizationListEditorHeader = (FloatingLabelView) rootView;

      return new OrganizationListEditorComponentBinding((FloatingLabelView) rootView,
          organizationListEditorAddOrganizationPoint, organizationListEditorComponentOrgs,
          organizationListEditorHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
