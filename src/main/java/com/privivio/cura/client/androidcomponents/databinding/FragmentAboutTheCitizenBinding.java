/*
 * Wraps an inflated "about the citizen" layout, whose root is a NestedScrollView, in an object
 * that holds a typed, final reference to each of 36 named child views, so callers read fields
 * instead of searching the tree. The one-argument inflate delegates to the three-argument inflate.
 * That method inflates R.layout.fragment_about_the_citizen, optionally adds the result to a
 * parent, and hands it to bind. bind resolves every child id in a fixed order and either builds
 * the binding through the private constructor or throws, naming the first id it could not find. An
 * instance never changes after construction; the views it points to stay owned by the inflated
 * hierarchy.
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
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

/**
 * Instances can only come from bind, because the constructor is private, so every instance has
 * passed the full set of lookups. Implementing ViewBinding lets code that only knows the interface
 * reach the root through getRoot.
 */
public final class FragmentAboutTheCitizenBinding implements ViewBinding {
  /**
   * The same object passed to bind, stored after the cast to NestedScrollView; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText aboutTheCitizenFragmentAddress;

  @NonNull
  public final EditText aboutTheCitizenFragmentAddressProtection;

  /**
   * Label views such as this FloatingLabelView are bound independently of the EditText they sit
   * beside by name. bind requires both ids to be present, so a layout that drops only the label
   * still fails.
   */
  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentAddressProtectionLabel;

  @NonNull
  public final DateAndTimePicker aboutTheCitizenFragmentBirthdate;

  @NonNull
  public final EditText aboutTheCitizenFragmentBirthplace;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentBirthplaceLabel;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentContactPointLabel;

  @NonNull
  public final EditText aboutTheCitizenFragmentExecutiveMunicipality;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentExecutiveMunicipalityLabel;

  @NonNull
  public final EditText aboutTheCitizenFragmentGender;

  @NonNull
  public final EditText aboutTheCitizenFragmentHomePhone;

  /**
   * The only CuraSpinner among the fields; its lookup in bind uses the same null check as the
   * plain widgets.
   */
  @NonNull
  public final CuraSpinner aboutTheCitizenFragmentHomeType;

  @NonNull
  public final EditText aboutTheCitizenFragmentMaritalStatus;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentMaritalStatusLabel;

  @NonNull
  public final EditText aboutTheCitizenFragmentMobilePhone;

  @NonNull
  public final DateAndTimePicker aboutTheCitizenFragmentMoveInDate;

  @NonNull
  public final EditText aboutTheCitizenFragmentMunicipality;

  @NonNull
  public final EditText aboutTheCitizenFragmentNationality;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentNationalityLabel;

  @NonNull
  public final EditText aboutTheCitizenFragmentOfficialName;

  @NonNull
  public final EditText aboutTheCitizenFragmentPaymentMunicipality;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentPaymentMunicipalityLabel;

  /**
   * The only InfixSearchComponent among the fields. As with every field, its declared class must
   * match the inflated view's class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InfixSearchComponent aboutTheCitizenFragmentPharmacy;

  @NonNull
  public final DateAndTimePicker aboutTheCitizenFragmentRelocationDate;

  @NonNull
  public final DateAndTimePicker aboutTheCitizenFragmentSeparationDate;

  @NonNull
  public final CheckBox aboutTheCitizenFragmentSmsConsentCheckbox;

  /**
   * The checkbox and this container are looked up separately by their own ids, and bind requires
   * both to exist.
   */
  @NonNull
  public final LinearLayout aboutTheCitizenFragmentSmsConsentContainer;

  @NonNull
  public final EditText aboutTheCitizenFragmentStatusCpr;

  @NonNull
  public final EditText aboutTheCitizenFragmentStreetCode;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentStreetCodeLabel;

  @NonNull
  public final EditText aboutTheCitizenFragmentTemporaryAddresses;

  @NonNull
  public final EditText aboutTheCitizenFragmentTranslatorNeeded;

  @NonNull
  public final FloatingLabelView aboutTheCitizenFragmentTranslatorNeededLabel;

  /**
   * The only plain TextView field; each other text field is declared as EditText.
   */
  @NonNull
  public final TextView aboutTheCitizenFragmentUserTimestamp;

  @NonNull
  public final EditText aboutTheCitizenFragmentUsualFirstName;

  @NonNull
  public final EditText aboutTheCitizenFragmentWorkPhone;

  /**
   * Parameters arrive in the same alphabetical order as the field declarations, and the call in
   * bind must keep that order exactly. Many of them share the type EditText or FloatingLabelView,
   * so swapping two arguments would still compile but would bind the wrong widget to a field.
   */
  private FragmentAboutTheCitizenBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText aboutTheCitizenFragmentAddress,
      @NonNull EditText aboutTheCitizenFragmentAddressProtection,
      @NonNull FloatingLabelView aboutTheCitizenFragmentAddressProtectionLabel,
      @NonNull DateAndTimePicker aboutTheCitizenFragmentBirthdate,
      @NonNull EditText aboutTheCitizenFragmentBirthplace,
      @NonNull FloatingLabelView aboutTheCitizenFragmentBirthplaceLabel,
      @NonNull FloatingLabelView aboutTheCitizenFragmentContactPointLabel,
      @NonNull EditText aboutTheCitizenFragmentExecutiveMunicipality,
      @NonNull FloatingLabelView aboutTheCitizenFragmentExecutiveMunicipalityLabel,
      @NonNull EditText aboutTheCitizenFragmentGender,
      @NonNull EditText aboutTheCitizenFragmentHomePhone,
      @NonNull CuraSpinner aboutTheCitizenFragmentHomeType,
      @NonNull EditText aboutTheCitizenFragmentMaritalStatus,
      @NonNull FloatingLabelView aboutTheCitizenFragmentMaritalStatusLabel,
      @NonNull EditText aboutTheCitizenFragmentMobilePhone,
      @NonNull DateAndTimePicker aboutTheCitizenFragmentMoveInDate,
      @NonNull EditText aboutTheCitizenFragmentMunicipality,
      @NonNull EditText aboutTheCitizenFragmentNationality,
      @NonNull FloatingLabelView aboutTheCitizenFragmentNationalityLabel,
      @NonNull EditText aboutTheCitizenFragmentOfficialName,
      @NonNull EditText aboutTheCitizenFragmentPaymentMunicipality,
      @NonNull FloatingLabelView aboutTheCitizenFragmentPaymentMunicipalityLabel,
      @NonNull InfixSearchComponent aboutTheCitizenFragmentPharmacy,
      @NonNull DateAndTimePicker aboutTheCitizenFragmentRelocationDate,
      @NonNull DateAndTimePicker aboutTheCitizenFragmentSeparationDate,
      @NonNull CheckBox aboutTheCitizenFragmentSmsConsentCheckbox,
      @NonNull LinearLayout aboutTheCitizenFragmentSmsConsentContainer,
      @NonNull EditText aboutTheCitizenFragmentStatusCpr,
      @NonNull EditText aboutTheCitizenFragmentStreetCode,
      @NonNull FloatingLabelView aboutTheCitizenFragmentStreetCodeLabel,
      @NonNull EditText aboutTheCitizenFragmentTemporaryAddresses,
      @NonNull EditText aboutTheCitizenFragmentTranslatorNeeded,
      @NonNull FloatingLabelView aboutTheCitizenFragmentTranslatorNeededLabel,
      @NonNull TextView aboutTheCitizenFragmentUserTimestamp,
      @NonNull EditText aboutTheCitizenFragmentUsualFirstName,
      @NonNull EditText aboutTheCitizenFragmentWorkPhone) {
    // No null checks happen here: the constructor relies on bind having already rejected every
    // null, so the @NonNull annotations on the parameters are the only guard at this point.
    this.rootView = rootView;
    this.aboutTheCitizenFragmentAddress = aboutTheCitizenFragmentAddress;
    this.aboutTheCitizenFragmentAddressProtection = aboutTheCitizenFragmentAddressProtection;
    this.aboutTheCitizenFragmentAddressProtectionLabel = aboutTheCitizenFragmentAddressProtectionLabel;
    this.aboutTheCitizenFragmentBirthdate = aboutTheCitizenFragmentBirthdate;
    this.aboutTheCitizenFragmentBirthplace = aboutTheCitizenFragmentBirthplace;
    this.aboutTheCitizenFragmentBirthplaceLabel = aboutTheCitizenFragmentBirthplaceLabel;
    this.aboutTheCitizenFragmentContactPointLabel = aboutTheCitizenFragmentContactPointLabel;
    this.aboutTheCitizenFragmentExecutiveMunicipality = aboutTheCitizenFragmentExecutiveMunicipality;
    this.aboutTheCitizenFragmentExecutiveMunicipalityLabel = aboutTheCitizenFragmentExecutiveMunicipalityLabel;
    this.aboutTheCitizenFragmentGender = aboutTheCitizenFragmentGender;
    this.aboutTheCitizenFragmentHomePhone = aboutTheCitizenFragmentHomePhone;
    this.aboutTheCitizenFragmentHomeType = aboutTheCitizenFragmentHomeType;
    this.aboutTheCitizenFragmentMaritalStatus = aboutTheCitizenFragmentMaritalStatus;
    this.aboutTheCitizenFragmentMaritalStatusLabel = aboutTheCitizenFragmentMaritalStatusLabel;
    this.aboutTheCitizenFragmentMobilePhone = aboutTheCitizenFragmentMobilePhone;
    this.aboutTheCitizenFragmentMoveInDate = aboutTheCitizenFragmentMoveInDate;
    this.aboutTheCitizenFragmentMunicipality = aboutTheCitizenFragmentMunicipality;
    this.aboutTheCitizenFragmentNationality = aboutTheCitizenFragmentNationality;
    this.aboutTheCitizenFragmentNationalityLabel = aboutTheCitizenFragmentNationalityLabel;
    this.aboutTheCitizenFragmentOfficialName = aboutTheCitizenFragmentOfficialName;
    this.aboutTheCitizenFragmentPaymentMunicipality = aboutTheCitizenFragmentPaymentMunicipality;
    this.aboutTheCitizenFragmentPaymentMunicipalityLabel = aboutTheCitizenFragmentPaymentMunicipalityLabel;
    this.aboutTheCitizenFragmentPharmacy = aboutTheCitizenFragmentPharmacy;
    this.aboutTheCitizenFragmentRelocationDate = aboutTheCitizenFragmentRelocationDate;
    this.aboutTheCitizenFragmentSeparationDate = aboutTheCitizenFragmentSeparationDate;
    this.aboutTheCitizenFragmentSmsConsentCheckbox = aboutTheCitizenFragmentSmsConsentCheckbox;
    this.aboutTheCitizenFragmentSmsConsentContainer = aboutTheCitizenFragmentSmsConsentContainer;
    this.aboutTheCitizenFragmentStatusCpr = aboutTheCitizenFragmentStatusCpr;
    this.aboutTheCitizenFragmentStreetCode = aboutTheCitizenFragmentStreetCode;
    this.aboutTheCitizenFragmentStreetCodeLabel = aboutTheCitizenFragmentStreetCodeLabel;
    this.aboutTheCitizenFragmentTemporaryAddresses = aboutTheCitizenFragmentTemporaryAddresses;
    this.aboutTheCitizenFragmentTranslatorNeeded = aboutTheCitizenFragmentTranslatorNeeded;
    this.aboutTheCitizenFragmentTranslatorNeededLabel = aboutTheCitizenFragmentTranslatorNeededLabel;
    this.aboutTheCitizenFragmentUserTimestamp = aboutTheCitizenFragmentUserTimestamp;
    this.aboutTheCitizenFragmentUsualFirstName = aboutTheCitizenFragmentUsualFirstName;
    this.aboutTheCitizenFragmentWorkPhone = aboutTheCitizenFragmentWorkPhone;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get a NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same instance on every call; nothing reinflates or replaces the root after
    // construction.
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent from which to build layout params, so
   * layout_ attributes on the root element are not applied. Callers that need those should use the
   * three-argument form with the intended parent.
   */
  @NonNull
  public static FragmentAboutTheCitizenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly. When it is false, parent may be null and serves only to size the root's layout
   * params.
   */
  @NonNull
  public static FragmentAboutTheCitizenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attaching is requested. With true, LayoutInflater
    // would return the parent rather than the inflated root, and bind would then search and cast
    // the wrong view. Attaching is done by hand on the next lines instead, so root is always the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_about_the_citizen, parent, false);
    if (attachToParent) {
      // Runs after inflation but before bind, so the view is already in the parent's hierarchy if
      // bind later throws for a missing id.
      parent.addView(root);
    }
    // The inflated view is returned inside the binding, never on its own; a missing child surfaces
    // here as the exception thrown from bind.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, or of one with the same ids and a
   * NestedScrollView root. If every lookup succeeds but the root has another type, the cast in the
   * return statement throws ClassCastException instead of the NullPointerException used for
   * missing ids.
   */
  @NonNull
  public static FragmentAboutTheCitizenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the error message can name it.
    int id;
    // The labeled block has only two exits: the return at its end when all 36 lookups succeed, or
    // a break that skips straight to the error report below. Code placed after the block therefore
    // runs only on failure.
    missingId: {
      // Each step first stores the id in the shared variable, then looks it up. The order of steps
      // decides which id is reported when several are missing: only the first one found absent is
      // named, and the remaining lookups do not run.
      id = R.id.about_the_citizen_fragment_address;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to the declared local type on assignment, so a view with the right id but a
      // different class throws ClassCastException here rather than taking the break.
      EditText aboutTheCitizenFragmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentAddress == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_address_protection;
      EditText aboutTheCitizenFragmentAddressProtection = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentAddressProtection == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_address_protection_label;
      FloatingLabelView aboutTheCitizenFragmentAddressProtectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentAddressProtectionLabel == null) {
        break missingId;
      }

      // Example of the first-missing rule: if the layout lacks this id but has the four before it,
      // the break leaves id equal to R.id.about_the_citizen_fragment_birthdate. The error then
      // names that entry, and the lookups from birthplace onward never run.
      id = R.id.about_the_citizen_fragment_birthdate;
      DateAndTimePicker aboutTheCitizenFragmentBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentBirthdate == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_birthplace;
      EditText aboutTheCitizenFragmentBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentBirthplace == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_birthplace_label;
      FloatingLabelView aboutTheCitizenFragmentBirthplaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentBirthplaceLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_contact_point_label;
      FloatingLabelView aboutTheCitizenFragmentContactPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentContactPointLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_executive_municipality;
      EditText aboutTheCitizenFragmentExecutiveMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentExecutiveMunicipality == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_executive_municipality_label;
      FloatingLabelView aboutTheCitizenFragmentExecutiveMunicipalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentExecutiveMunicipalityLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_gender;
      EditText aboutTheCitizenFragmentGender = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentGender == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_home_phone;
      EditText aboutTheCitizenFragmentHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentHomePhone == null) {
        break missingId;
      }

      // The local's type CuraSpinner fixes the type parameter of findChildViewById, so changing
      // the layout to another spinner class requires changing both this line and the field
      // declaration.
      id = R.id.about_the_citizen_fragment_home_type;
      CuraSpinner aboutTheCitizenFragmentHomeType = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentHomeType == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_marital_status;
      EditText aboutTheCitizenFragmentMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentMaritalStatus == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_marital_status_label;
      FloatingLabelView aboutTheCitizenFragmentMaritalStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentMaritalStatusLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_mobile_phone;
      EditText aboutTheCitizenFragmentMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentMobilePhone == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_move_in_date;
      DateAndTimePicker aboutTheCitizenFragmentMoveInDate = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentMoveInDate == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_municipality;
      EditText aboutTheCitizenFragmentMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentMunicipality == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_nationality;
      EditText aboutTheCitizenFragmentNationality = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentNationality == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_nationality_label;
      FloatingLabelView aboutTheCitizenFragmentNationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentNationalityLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_official_name;
      EditText aboutTheCitizenFragmentOfficialName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentOfficialName == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_payment_municipality;
      EditText aboutTheCitizenFragmentPaymentMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentPaymentMunicipality == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_payment_municipality_label;
      FloatingLabelView aboutTheCitizenFragmentPaymentMunicipalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentPaymentMunicipalityLabel == null) {
        break missingId;
      }

      // Lookups for the custom widget types follow the same pattern as the standard ones; nothing
      // here depends on those widgets being initialized beyond inflation.
      id = R.id.about_the_citizen_fragment_pharmacy;
      InfixSearchComponent aboutTheCitizenFragmentPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentPharmacy == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_relocation_date;
      DateAndTimePicker aboutTheCitizenFragmentRelocationDate = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentRelocationDate == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_separation_date;
      DateAndTimePicker aboutTheCitizenFragmentSeparationDate = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentSeparationDate == null) {
        break missingId;
      }

      // The checkbox is resolved before its container only because lookups follow alphabetical id
      // order; neither lookup depends on the other's result.
      id = R.id.about_the_citizen_fragment_sms_consent_checkbox;
      CheckBox aboutTheCitizenFragmentSmsConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentSmsConsentCheckbox == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_sms_consent_container;
      LinearLayout aboutTheCitizenFragmentSmsConsentContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentSmsConsentContainer == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_status_cpr;
      EditText aboutTheCitizenFragmentStatusCpr = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentStatusCpr == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_street_code;
      EditText aboutTheCitizenFragmentStreetCode = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentStreetCode == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_street_code_label;
      FloatingLabelView aboutTheCitizenFragmentStreetCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentStreetCodeLabel == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_temporary_addresses;
      EditText aboutTheCitizenFragmentTemporaryAddresses = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentTemporaryAddresses == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_translator_needed;
      EditText aboutTheCitizenFragmentTranslatorNeeded = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentTranslatorNeeded == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_translator_needed_label;
      FloatingLabelView aboutTheCitizenFragmentTranslatorNeededLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentTranslatorNeededLabel == null) {
        break missingId;
      }

      // Declared as TextView, so an EditText in the layout under this id would also pass, since
      // EditText extends TextView; the reverse would throw ClassCastException.
      id = R.id.about_the_citizen_fragment_user_timestamp;
      TextView aboutTheCitizenFragmentUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentUserTimestamp == null) {
        break missingId;
      }

      id = R.id.about_the_citizen_fragment_usual_first_name;
      EditText aboutTheCitizenFragmentUsualFirstName = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentUsualFirstName == null) {
        break missingId;
      }

      // Last lookup: if it succeeds, every local below is non-null and construction can proceed;
      // if it fails, id holds the work phone id for the message.
      id = R.id.about_the_citizen_fragment_work_phone;
      EditText aboutTheCitizenFragmentWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (aboutTheCitizenFragmentWorkPhone == null) {
        break missingId;
      }

      // Reached only when all 36 locals are non-null. The cast of rootView is the last check made,
      // and the argument list must mirror the constructor's parameter order line for line.
      return new FragmentAboutTheCitizenBinding((NestedScrollView) rootView,
          aboutTheCitizenFragmentAddress, aboutTheCitizenFragmentAddressProtection,
          aboutTheCitizenFragmentAddressProtectionLabel, aboutTheCitizenFragmentBirthdate,
          aboutTheCitizenFragmentBirthplace, aboutTheCitizenFragmentBirthplaceLabel,
          aboutTheCitizenFragmentContactPointLabel, aboutTheCitizenFragmentExecutiveMunicipality,
          aboutTheCitizenFragmentExecutiveMunicipalityLabel, aboutTheCitizenFragmentGender,
          aboutTheCitizenFragmentHomePhone, aboutTheCitizenFragmentHomeType,
          aboutTheCitizenFragmentMaritalStatus, aboutTheCitizenFragmentMaritalStatusLabel,
          aboutTheCitizenFragmentMobilePhone, aboutTheCitizenFragmentMoveInDate,
          aboutTheCitizenFragmentMunicipality, aboutTheCitizenFragmentNationality,
          aboutTheCitizenFragmentNationalityLabel, aboutTheCitizenFragmentOfficialName,
          aboutTheCitizenFragmentPaymentMunicipality, aboutTheCitizenFragmentPaymentMunicipalityLabel,
          aboutTheCitizenFragmentPharmacy, aboutTheCitizenFragmentRelocationDate,
          aboutTheCitizenFragmentSeparationDate, aboutTheCitizenFragmentSmsConsentCheckbox,
          aboutTheCitizenFragmentSmsConsentContainer, aboutTheCitizenFragmentStatusCpr,
          aboutTheCitizenFragmentStreetCode, aboutTheCitizenFragmentStreetCodeLabel,
          aboutTheCitizenFragmentTemporaryAddresses, aboutTheCitizenFragmentTranslatorNeeded,
          aboutTheCitizenFragmentTranslatorNeededLabel, aboutTheCitizenFragmentUserTimestamp,
          aboutTheCitizenFragmentUsualFirstName, aboutTheCitizenFragmentWorkPhone);
    }
    // Runs only after a break, with id holding the failing resource id. getResourceName turns it
    // into a readable package:type/entry string, for example one ending in
    // id/about_the_citizen_fragment_gender when the gender field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps bind's @NonNull return promise. The exception
    // type is NullPointerException even though the cause is a layout that lacks an expected id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
