/*
 * Binds the layout for editing an internal practitioner contact, whose root is a NestedScrollView.
 * The layout holds a name field, a practitioner search component, three check boxes, and
 * organization and role lists, each with a FloatingLabelView section. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves twelve IDs in a fixed order, stops
 * at the first one missing, and reuses the root itself for internalContactLayout. The private
 * constructor is reached only after every lookup has succeeded, and the fields are final, so an
 * instance never holds a null view.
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
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentEditInternalContactBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed to the constructor as internalContactLayout, so this field
   * and that one refer to the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView editPractitionerContactList;

  @NonNull
  public final FloatingLabelView editPractitionerContactTitle;

  @NonNull
  public final LinearLayout editPractitionerOrganizationList;

  @NonNull
  public final FloatingLabelView editPractitionerOrganizationListSection;

  @NonNull
  public final LinearLayout editPractitionerRoleList;

  @NonNull
  public final FloatingLabelView editPractitionerRoleListSection;

  /**
   * Filled with the root itself in bind, not with a searched child, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView internalContactLayout;

  @NonNull
  public final EditText internalContactPractitionerName;

  @NonNull
  public final FloatingLabelView internalContactPractitionerNameSection;

  @NonNull
  public final CheckBox internalContactPreventiveHomecareResponsible;

  @NonNull
  public final CheckBox internalContactPrimaryContact;

  @NonNull
  public final CheckBox internalContactProgressmanager;

  @NonNull
  public final InfixSearchComponent practitionerSearchComponent;

  /**
   * Fourteen arguments, passed by position from bind. Four are FloatingLabelView, three are
   * CheckBox and two are LinearLayout, so reordering same-typed arguments would compile but would
   * bind the wrong views.
   */
  private FragmentEditInternalContactBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView editPractitionerContactList,
      @NonNull FloatingLabelView editPractitionerContactTitle,
      @NonNull LinearLayout editPractitionerOrganizationList,
      @NonNull FloatingLabelView editPractitionerOrganizationListSection,
      @NonNull LinearLayout editPractitionerRoleList,
      @NonNull FloatingLabelView editPractitionerRoleListSection,
      @NonNull NestedScrollView internalContactLayout,
      @NonNull EditText internalContactPractitionerName,
      @NonNull FloatingLabelView internalContactPractitionerNameSection,
      @NonNull CheckBox internalContactPreventiveHomecareResponsible,
      @NonNull CheckBox internalContactPrimaryContact,
      @NonNull CheckBox internalContactProgressmanager,
      @NonNull InfixSearchComponent practitionerSearchComponent) {
    this.rootView = rootView;
    this.editPractitionerContactList = editPractitionerContactList;
    this.editPractitionerContactTitle = editPractitionerContactTitle;
    this.editPractitionerOrganizationList = editPractitionerOrganizationList;
    this.editPractitionerOrganizationListSection = editPractitionerOrganizationListSection;
    this.editPractitionerRoleList = editPractitionerRoleList;
    this.editPractitionerRoleListSection = editPractitionerRoleListSection;
    this.internalContactLayout = internalContactLayout;
    this.internalContactPractitionerName = internalContactPractitionerName;
    this.internalContactPractitionerNameSection = internalContactPractitionerNameSection;
    this.internalContactPreventiveHomecareResponsible = internalContactPreventiveHomecareResponsible;
    this.internalContactPrimaryContact = internalContactPrimaryContact;
    this.internalContactProgressmanager = internalContactProgressmanager;
    this.practitionerSearchComponent = practitionerSearchComponent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInternalContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so there is no container to resolve the root's layout parameters and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInternalContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters match that parent, and then
    // attaches through addView only when asked. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_edit_internal_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditInternalContactBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // The twelve lookups run in this order, and each sets id before searching. For example, if the
    // first seven are found but internal_contact_practitioner_name_section is missing, the break
    // leaves id at that ID, and the three check boxes and the search component are never looked
    // up.
    missingId: {
      id = R.id.edit_practitioner_contact_list;
      TextView editPractitionerContactList = ViewBindings.findChildViewById(rootView, id);
      if (editPractitionerContactList == null) {
        break missingId;
      }

      id = R.id.edit_practitioner_contact_title;
      FloatingLabelView editPractitionerContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPractitionerContactTitle == null) {
        break missingId;
      }

      id = R.id.edit_practitioner_organization_list;
      LinearLayout editPractitionerOrganizationList = ViewBindings.findChildViewById(rootView, id);
      if (editPractitionerOrganizationList == null) {
        break missingId;
      }

      id = R.id.edit_practitioner_organization_list_section;
      FloatingLabelView editPractitionerOrganizationListSection = ViewBindings.findChildViewById(rootView, id);
      if (editPractitionerOrganizationListSection == null) {
        break missingId;
      }

      id = R.id.edit_practitioner_role_list;
      LinearLayout editPractitionerRoleList = ViewBindings.findChildViewById(rootView, id);
      if (editPractitionerRoleList == null) {
        break missingId;
      }

      id = R.id.edit_practitioner_role_list_section;
      FloatingLabelView editPractitionerRoleListSection = ViewBindings.findChildViewById(rootView, id);
      if (editPractitionerRoleListSection == null) {
        break missingId;
      }

      // Skips lookup and null check by reusing the root. This step cannot fail and does not change
      // id.
      NestedScrollView internalContactLayout = (NestedScrollView) rootView;

      id = R.id.internal_contact_practitioner_name;
      EditText internalContactPractitionerName = ViewBindings.findChildViewById(rootView, id);
      if (internalContactPractitionerName == null) {
        break missingId;
      }

      id = R.id.internal_contact_practitioner_name_section;
      FloatingLabelView internalContactPractitionerNameSection = ViewBindings.findChildViewById(rootView, id);
      if (internalContactPractitionerNameSection == null) {
        break missingId;
      }

      id = R.id.internal_contact_preventive_homecare_responsible;
      CheckBox internalContactPreventiveHomecareResponsible = ViewBindings.findChildViewById(rootView, id);
      if (internalContactPreventiveHomecareResponsible == null) {
        break missingId;
      }

      id = R.id.internal_contact_primary_contact;
      CheckBox internalContactPrimaryContact = ViewBindings.findChildViewById(rootView, id);
      if (internalContactPrimaryContact == null) {
        break missingId;
      }

      id = R.id.internal_contact_progressmanager;
      CheckBox internalContactProgressmanager = ViewBindings.findChildViewById(rootView, id);
      if (internalContactProgressmanager == null) {
        break missingId;
      }

      id = R.id.practitioner_search_component;
      InfixSearchComponent practitionerSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (practitionerSearchComponent == null) {
        break missingId;
      }

      // rootView is cast twice, here and as internalContactLayout, so both resulting fields hold
      // the same object.
      return new FragmentEditInternalContactBinding((NestedScrollView) rootView,
          editPractitionerContactList, editPractitionerContactTitle,
          editPractitionerOrganizationList, editPractitionerOrganizationListSection,
          editPractitionerRoleList, editPractitionerRoleListSection, internalContactLayout,
          internalContactPractitionerName, internalContactPractitionerNameSection,
          internalContactPreventiveHomecareResponsible, internalContactPrimaryContact,
          internalContactProgressmanager, practitionerSearchComponent);
    }
    // Reached only through a break. getResourceName converts the failed integer ID into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. A layout missing any of the twelve IDs
    // fails at bind time rather than when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
