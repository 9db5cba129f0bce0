/*
 * Wires the views of the fragment_edit_professional_contact layout into public final fields, so a
 * fragment can reach them without doing its own id lookups. Both inflate overloads build the view
 * tree and pass its root to bind, which is the single place the fields are filled. bind looks up
 * each child by id in a fixed order and throws at the first one it cannot find; when every lookup
 * succeeds, it hands all the views to the private constructor. The root must be a
 * NestedScrollView, and it also serves as the professionalContactLayout field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraEditText;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

/**
 * View binding for the fragment_edit_professional_contact layout.
 */
public final class FragmentEditProfessionalContactBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * professionalContactLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addContactInformationButton;

  @NonNull
  public final LinearLayout contactInformationList;

  @NonNull
  public final EditText professionalContactAddress;

  @NonNull
  public final CuraSpinner professionalContactAssociationCombo;

  @NonNull
  public final FloatingLabelView professionalContactAssociationLayout;

  @NonNull
  public final EditText professionalContactCity;

  @NonNull
  public final EditText professionalContactDisplay;

  @NonNull
  public final NestedScrollView professionalContactLayout;

  /**
   * Typed as CuraEditText rather than plain EditText, so the view at this id must be of that class
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CuraEditText professionalContactOtherAssociation;

  @NonNull
  public final EditText professionalContactPostalCode;

  @NonNull
  public final EditText professionalContactRemark;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up view
   * is non-null.
   */
  private FragmentEditProfessionalContactBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addContactInformationButton,
      @NonNull LinearLayout contactInformationList, @NonNull EditText professionalContactAddress,
      @NonNull CuraSpinner professionalContactAssociationCombo,
      @NonNull FloatingLabelView professionalContactAssociationLayout,
      @NonNull EditText professionalContactCity, @NonNull EditText professionalContactDisplay,
      @NonNull NestedScrollView professionalContactLayout,
      @NonNull CuraEditText professionalContactOtherAssociation,
      @NonNull EditText professionalContactPostalCode,
      @NonNull EditText professionalContactRemark) {
    this.rootView = rootView;
    this.addContactInformationButton = addContactInformationButton;
    this.contactInformationList = contactInformationList;
    this.professionalContactAddress = professionalContactAddress;
    this.professionalContactAssociationCombo = professionalContactAssociationCombo;
    this.professionalContactAssociationLayout = professionalContactAssociationLayout;
    this.professionalContactCity = professionalContactCity;
    this.professionalContactDisplay = professionalContactDisplay;
    this.professionalContactLayout = professionalContactLayout;
    this.professionalContactOtherAssociation = professionalContactOtherAssociation;
    this.professionalContactPostalCode = professionalContactPostalCode;
    this.professionalContactRemark = professionalContactRemark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfessionalContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfessionalContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the add to the check below; when attachToParent is true, parent must not be
    // null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_professional_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfessionalContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: each successful lookup falls through toward the return, and any break skips
    // to the throw below with id still holding the lookup that failed.
    missingId: {
      id = R.id.add_contact_information_button;
      Button addContactInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactInformationButton == null) {
        break missingId;
      }

      id = R.id.contact_information_list;
      LinearLayout contactInformationList = ViewBindings.findChildViewById(rootView, id);
      if (contactInformationList == null) {
        break missingId;
      }

      id = R.id.professional_contact_address;
      EditText professionalContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactAddress == null) {
        break missingId;
      }

      id = R.id.professional_contact_association_combo;
      CuraSpinner professionalContactAssociationCombo = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactAssociationCombo == null) {
        break missingId;
      }

      id = R.id.professional_contact_association_layout;
      FloatingLabelView professionalContactAssociationLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactAssociationLayout == null) {
        break missingId;
      }

      id = R.id.professional_contact_city;
      EditText professionalContactCity = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactCity == null) {
        break missingId;
      }

      id = R.id.professional_contact_display;
      EditText professionalContactDisplay = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactDisplay == null) {
        break missingId;
      }

      // The root itself is this field, so it needs no lookup or null check; a root of any other
      // type fails here with a ClassCastException before the remaining lookups run.
      NestedScrollView professionalContactLayout = (NestedScrollView) rootView;

      id = R.id.professional_contact_other_association;
      CuraEditText professionalContactOtherAssociation = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactOtherAssociation == null) {
        break missingId;
      }

      id = R.id.professional_contact_postal_code;
      EditText professionalContactPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactPostalCode == null) {
        break missingId;
      }

      id = R.id.professional_contact_remark;
      EditText professionalContactRemark = ViewBindings.findChildViewById(rootView, id);
      if (professionalContactRemark == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentEditProfessionalContactBinding((NestedScrollView) rootView,
          addContactInformationButton, contactInformationList, professionalContactAddress,
          professionalContactAssociationCombo, professionalContactAssociationLayout,
          professionalContactCity, professionalContactDisplay, professionalContactLayout,
          professionalContactOtherAssociation, professionalContactPostalCode,
          professionalContactRemark);
    }
    // For example, if professional_contact_city is absent, id still holds
    // R.id.professional_contact_city and getResourceName returns a
    // package:id/professional_contact_city form, so the message names that view; the lookups
    // before it succeeded and the ones after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
