/*
 * Holds typed references to the views of the fragment_report_of_admission layout, whose root must
 * be a NestedScrollView, so a caller can reach each header, list container, text field, check box
 * and button without its own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up each id beneath the root in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. Only when every lookup succeeds does
 * bind call the private constructor, which is its sole caller, so every field of an instance is
 * non-null and stays fixed for the instance's life.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentReportOfAdmissionBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot. bind casts whatever View
   * it receives to NestedScrollView only when it builds the instance, after all child lookups have
   * passed, so a root of any other class fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is final, non-null and set once from the constructor
   * parameter of the same name. Its declared type is the type bind demands of the view found under
   * this id, so changing the widget class in the layout means changing both this field and the
   * matching local in bind.
   */
  @NonNull
  public final LinearLayout activitiesHeader;

  @NonNull
  public final LinearLayout allergyHeader;

  @NonNull
  public final LinearLayout auxiliariesHeader;

  /**
   * A non-legacy header with a legacy twin further down. bind looks up both ids separately, so the
   * layout must contain each of them; findViewById matches a view whatever its visibility, so
   * hiding one section does not excuse its id from being present.
   */
  @NonNull
  public final LinearLayout functioningConditionForFunctionalAbilityHeader;

  @NonNull
  public final LinearLayout functioningConditionForNursingProblemAreaHeader;

  @NonNull
  public final LinearLayout generalPractitionerHeader;

  @NonNull
  public final LinearLayout headerAdmissionInformation;

  @NonNull
  public final LinearLayout healthConditionForNursingProblemAreaHeader;

  @NonNull
  public final LinearLayout homeTypeHeader;

  @NonNull
  public final LinearLayout latestHeader;

  @NonNull
  public final LinearLayout legacyFunctioningConditionForFunctionalAbilityHeader;

  @NonNull
  public final LinearLayout legacyFunctioningConditionForNursingProblemAreaHeader;

  @NonNull
  public final LinearLayout legacyHealthConditionForNursingProblemAreaHeader;

  @NonNull
  public final LinearLayout legacyPotentialProblemsForNursingProblemAreaHeader;

  /**
   * Declared as a LinearLayout, while the similarly named header fields further down are
   * TextViews. Each id is checked against its own field's type, so the two cannot be swapped in
   * the layout without a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout medicationAdministrationPnList;

  @NonNull
  public final LinearLayout medicationAdministrationPrList;

  @NonNull
  public final LinearLayout medicationHeader;

  @NonNull
  public final LinearLayout medicationInfoHeader;

  @NonNull
  public final LinearLayout municipalContactsHeader;

  /**
   * One of only three fields typed with a project widget: this one plus the two FloatingLabelView
   * labels. bind requires the view under this id to be an InfixSearchComponent or a subclass of
   * it.
   */
  @NonNull
  public final InfixSearchComponent organizationSearchComponent;

  @NonNull
  public final LinearLayout potentialProblemsForNursingProblemAreaHeader;

  @NonNull
  public final LinearLayout relatedPersonsHeader;

  /**
   * The date text and its FloatingLabelView label are distinct views with distinct ids. bind fails
   * if either one is absent, even when the other is present.
   */
  @NonNull
  public final TextView reportOfAdmissionAdmissionDate;

  @NonNull
  public final FloatingLabelView reportOfAdmissionAdmissionDateLabel;

  @NonNull
  public final TextView reportOfAdmissionAllergy;

  @NonNull
  public final TextView reportOfAdmissionAllergyHeader;

  @NonNull
  public final TextView reportOfAdmissionAuxiliariesCodeHeader;

  /**
   * One of several sections whose comment box is an EditText bound next to a LinearLayout list:
   * auxiliaries, granted procedure request, medication order and related persons. Each id is
   * looked up on its own, so a section missing only its comment still stops bind.
   */
  @NonNull
  public final EditText reportOfAdmissionAuxiliariesComment;

  @NonNull
  public final TextView reportOfAdmissionAuxiliariesDescriptionHeader;

  @NonNull
  public final TextView reportOfAdmissionAuxiliariesHeader;

  /**
   * Auxiliaries has both a layout and a list container, each a LinearLayout under its own id. The
   * binding keeps them as separate references and never relates one to the other.
   */
  @NonNull
  public final LinearLayout reportOfAdmissionAuxiliariesLayout;

  @NonNull
  public final LinearLayout reportOfAdmissionAuxiliariesList;

  @NonNull
  public final TextView reportOfAdmissionAuxiliariesSeverityDelivered;

  /**
   * An editable field, so the caller reads what the user typed from this reference. The binding
   * itself never sets or reads its text.
   */
  @NonNull
  public final EditText reportOfAdmissionCauseOfAdmission;

  @NonNull
  public final TextView reportOfAdmissionCitizenHomeType;

  @NonNull
  public final LinearLayout reportOfAdmissionContactList;

  @NonNull
  public final LinearLayout reportOfAdmissionFunctioningConditionForFunctionalAbilityList;

  @NonNull
  public final LinearLayout reportOfAdmissionFunctioningConditionForNursingProblemAreaList;

  @NonNull
  public final TextView reportOfAdmissionGeneralPractitioner;

  @NonNull
  public final TextView reportOfAdmissionGeneralPractitionerId;

  @NonNull
  public final TextView reportOfAdmissionGeneralPractitionerName;

  @NonNull
  public final TextView reportOfAdmissionGeneralPractitionerPhone;

  @NonNull
  public final EditText reportOfAdmissionGrantedProcedureRequestComment;

  @NonNull
  public final TextView reportOfAdmissionGrantedProcedureRequestHeader;

  @NonNull
  public final LinearLayout reportOfAdmissionGrantedProcedureRequestList;

  @NonNull
  public final TextView reportOfAdmissionHeader;

  @NonNull
  public final LinearLayout reportOfAdmissionHealthConditionList;

  @NonNull
  public final LinearLayout reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList;

  @NonNull
  public final LinearLayout reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList;

  @NonNull
  public final LinearLayout reportOfAdmissionLegacyHealthConditionList;

  @NonNull
  public final LinearLayout reportOfAdmissionLegacyPotentialProblemsList;

  /**
   * The only Button in the binding. The binding stores it but attaches no listener, so any click
   * handling must be added by the caller.
   */
  @NonNull
  public final Button reportOfAdmissionMedicationAdministrationAddButton;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationHeader;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationPnHeader;

  @NonNull
  public final TextView reportOfAdmissionMedicationAdministrationPrHeader;

  /**
   * One of the two CheckBox fields. The binding only holds the reference and neither reads nor
   * sets its checked state.
   */
  @NonNull
  public final CheckBox reportOfAdmissionMedicationInformationDoseDispensed;

  @NonNull
  public final TextView reportOfAdmissionMedicationInformationHeader;

  @NonNull
  public final CheckBox reportOfAdmissionMedicationInformationMedicationResponsibility;

  @NonNull
  public final TextView reportOfAdmissionMedicationInformationPreferredPharmacyName;

  @NonNull
  public final TextView reportOfAdmissionMedicationInformationPreferredPharmacyPhone;

  @NonNull
  public final EditText reportOfAdmissionMedicationOrderComment;

  @NonNull
  public final TextView reportOfAdmissionMedicationOrderHeader;

  @NonNull
  public final LinearLayout reportOfAdmissionMedicationOrderList;

  @NonNull
  public final LinearLayout reportOfAdmissionPotentialProblemsList;

  @NonNull
  public final TextView reportOfAdmissionRecipient;

  /**
   * Bound even when no error applies, because findViewById matches a view whatever its visibility.
   * The caller therefore has to toggle visibility or text on it alone.
   */
  @NonNull
  public final TextView reportOfAdmissionRecipientError;

  /**
   * The second FloatingLabelView, the label that goes with the recipient text view above. Both ids
   * must be present for bind to succeed.
   */
  @NonNull
  public final FloatingLabelView reportOfAdmissionRecipientLabel;

  @NonNull
  public final EditText reportOfAdmissionRelatedPersonsComment;

  @NonNull
  public final TextView reportOfAdmissionRelatedPersonsHeader;

  @NonNull
  public final LinearLayout reportOfAdmissionRelatedPersonsLayout;

  @NonNull
  public final LinearLayout reportOfAdmissionRelatedPersonsList;

  @NonNull
  public final TextView reportOfAdmissionRelatedPersonsNotifiedHeader;

  /**
   * The last field, and the last id bind looks up. If this id alone is absent, every earlier
   * lookup still runs before bind fails.
   */
  @NonNull
  public final EditText reportOfAdmissionRiskOfContagion;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup returned non-null. The parameters are positional and many share a type, so bind must
   * pass them in exactly this order.
   */
  private FragmentReportOfAdmissionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activitiesHeader, @NonNull LinearLayout allergyHeader,
      @NonNull LinearLayout auxiliariesHeader,
      @NonNull LinearLayout functioningConditionForFunctionalAbilityHeader,
      @NonNull LinearLayout functioningConditionForNursingProblemAreaHeader,
      @NonNull LinearLayout generalPractitionerHeader,
      @NonNull LinearLayout headerAdmissionInformation,
      @NonNull LinearLayout healthConditionForNursingProblemAreaHeader,
      @NonNull LinearLayout homeTypeHeader, @NonNull LinearLayout latestHeader,
      @NonNull LinearLayout legacyFunctioningConditionForFunctionalAbilityHeader,
      @NonNull LinearLayout legacyFunctioningConditionForNursingProblemAreaHeader,
      @NonNull LinearLayout legacyHealthConditionForNursingProblemAreaHeader,
      @NonNull LinearLayout legacyPotentialProblemsForNursingProblemAreaHeader,
      @NonNull LinearLayout medicationAdministrationPnList,
      @NonNull LinearLayout medicationAdministrationPrList,
      @NonNull LinearLayout medicationHeader, @NonNull LinearLayout medicationInfoHeader,
      @NonNull LinearLayout municipalContactsHeader,
      @NonNull InfixSearchComponent organizationSearchComponent,
      @NonNull LinearLayout potentialProblemsForNursingProblemAreaHeader,
      @NonNull LinearLayout relatedPersonsHeader,
      @NonNull TextView reportOfAdmissionAdmissionDate,
      @NonNull FloatingLabelView reportOfAdmissionAdmissionDateLabel,
      @NonNull TextView reportOfAdmissionAllergy, @NonNull TextView reportOfAdmissionAllergyHeader,
      @NonNull TextView reportOfAdmissionAuxiliariesCodeHeader,
      @NonNull EditText reportOfAdmissionAuxiliariesComment,
      @NonNull TextView reportOfAdmissionAuxiliariesDescriptionHeader,
      @NonNull TextView reportOfAdmissionAuxiliariesHeader,
      @NonNull LinearLayout reportOfAdmissionAuxiliariesLayout,
      @NonNull LinearLayout reportOfAdmissionAuxiliariesList,
      @NonNull TextView reportOfAdmissionAuxiliariesSeverityDelivered,
      @NonNull EditText reportOfAdmissionCauseOfAdmission,
      @NonNull TextView reportOfAdmissionCitizenHomeType,
      @NonNull LinearLayout reportOfAdmissionContactList,
      @NonNull LinearLayout reportOfAdmissionFunctioningConditionForFunctionalAbilityList,
      @NonNull LinearLayout reportOfAdmissionFunctioningConditionForNursingProblemAreaList,
      @NonNull TextView reportOfAdmissionGeneralPractitioner,
      @NonNull TextView reportOfAdmissionGeneralPractitionerId,
      @NonNull TextView reportOfAdmissionGeneralPractitionerName,
      @NonNull TextView reportOfAdmissionGeneralPractitionerPhone,
      @NonNull EditText reportOfAdmissionGrantedProcedureRequestComment,
      @NonNull TextView reportOfAdmissionGrantedProcedureRequestHeader,
      @NonNull LinearLayout reportOfAdmissionGrantedProcedureRequestList,
      @NonNull TextView reportOfAdmissionHeader,
      @NonNull LinearLayout reportOfAdmissionHealthConditionList,
      @NonNull LinearLayout reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList,
      @NonNull LinearLayout reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList,
      @NonNull LinearLayout reportOfAdmissionLegacyHealthConditionList,
      @NonNull LinearLayout reportOfAdmissionLegacyPotentialProblemsList,
      @NonNull Button reportOfAdmissionMedicationAdministrationAddButton,
      @NonNull TextView reportOfAdmissionMedicationAdministrationHeader,
      @NonNull TextView reportOfAdmissionMedicationAdministrationPnHeader,
      @NonNull TextView reportOfAdmissionMedicationAdministrationPrHeader,
      @NonNull CheckBox reportOfAdmissionMedicationInformationDoseDispensed,
      @NonNull TextView reportOfAdmissionMedicationInformationHeader,
      @NonNull CheckBox reportOfAdmissionMedicationInformationMedicationResponsibility,
      @NonNull TextView reportOfAdmissionMedicationInformationPreferredPharmacyName,
      @NonNull TextView reportOfAdmissionMedicationInformationPreferredPharmacyPhone,
      @NonNull EditText reportOfAdmissionMedicationOrderComment,
      @NonNull TextView reportOfAdmissionMedicationOrderHeader,
      @NonNull LinearLayout reportOfAdmissionMedicationOrderList,
      @NonNull LinearLayout reportOfAdmissionPotentialProblemsList,
      @NonNull TextView reportOfAdmissionRecipient,
      @NonNull TextView reportOfAdmissionRecipientError,
      @NonNull FloatingLabelView reportOfAdmissionRecipientLabel,
      @NonNull EditText reportOfAdmissionRelatedPersonsComment,
      @NonNull TextView reportOfAdmissionRelatedPersonsHeader,
      @NonNull LinearLayout reportOfAdmissionRelatedPersonsLayout,
      @NonNull LinearLayout reportOfAdmissionRelatedPersonsList,
      @NonNull TextView reportOfAdmissionRelatedPersonsNotifiedHeader,
      @NonNull EditText reportOfAdmissionRiskOfContagion) {
    // The order of these assignments has no effect, since each one writes a distinct final field.
    // Java does require every final field to be assigned exactly once before the constructor ends,
    // so dropping any line here fails compilation.
    this.rootView = rootView;
    this.activitiesHeader = activitiesHeader;
    this.allergyHeader = allergyHeader;
    this.auxiliariesHeader = auxiliariesHeader;
    this.functioningConditionForFunctionalAbilityHeader = functioningConditionForFunctionalAbilityHeader;
    this.functioningConditionForNursingProblemAreaHeader = functioningConditionForNursingProblemAreaHeader;
    this.generalPractitionerHeader = generalPractitionerHeader;
    this.headerAdmissionInformation = headerAdmissionInformation;
    this.healthConditionForNursingProblemAreaHeader = healthConditionForNursingProblemAreaHeader;
    this.homeTypeHeader = homeTypeHeader;
    this.latestHeader = latestHeader;
    this.legacyFunctioningConditionForFunctionalAbilityHeader = legacyFunctioningConditionForFunctionalAbilityHeader;
    this.legacyFunctioningConditionForNursingProblemAreaHeader = legacyFunctioningConditionForNursingProblemAreaHeader;
    this.legacyHealthConditionForNursingProblemAreaHeader = legacyHealthConditionForNursingProblemAreaHeader;
    this.legacyPotentialProblemsForNursingProblemAreaHeader = legacyPotentialProblemsForNursingProblemAreaHeader;
    this.medicationAdministrationPnList = medicationAdministrationPnList;
    this.medicationAdministrationPrList = medicationAdministrationPrList;
    this.medicationHeader = medicationHeader;
    this.medicationInfoHeader = medicationInfoHeader;
    this.municipalContactsHeader = municipalContactsHeader;
    // The one assignment of a project widget type among the headers; it needs no special handling,
    // because bind has already checked the object's class.
    this.organizationSearchComponent = organizationSearchComponent;
    this.potentialProblemsForNursingProblemAreaHeader = potentialProblemsForNursingProblemAreaHeader;
    this.relatedPersonsHeader = relatedPersonsHeader;
    this.reportOfAdmissionAdmissionDate = reportOfAdmissionAdmissionDate;
    this.reportOfAdmissionAdmissionDateLabel = reportOfAdmissionAdmissionDateLabel;
    this.reportOfAdmissionAllergy = reportOfAdmissionAllergy;
    this.reportOfAdmissionAllergyHeader = reportOfAdmissionAllergyHeader;
    this.reportOfAdmissionAuxiliariesCodeHeader = reportOfAdmissionAuxiliariesCodeHeader;
    this.reportOfAdmissionAuxiliariesComment = reportOfAdmissionAuxiliariesComment;
    this.reportOfAdmissionAuxiliariesDescriptionHeader = reportOfAdmissionAuxiliariesDescriptionHeader;
    this.reportOfAdmissionAuxiliariesHeader = reportOfAdmissionAuxiliariesHeader;
    this.reportOfAdmissionAuxiliariesLayout = reportOfAdmissionAuxiliariesLayout;
    this.reportOfAdmissionAuxiliariesList = reportOfAdmissionAuxiliariesList;
    this.reportOfAdmissionAuxiliariesSeverityDelivered = reportOfAdmissionAuxiliariesSeverityDelivered;
    this.reportOfAdmissionCauseOfAdmission = reportOfAdmissionCauseOfAdmission;
    this.reportOfAdmissionCitizenHomeType = reportOfAdmissionCitizenHomeType;
    this.reportOfAdmissionContactList = reportOfAdmissionContactList;
    // Plain reference copies: the constructor stores the views it is given and creates, copies or
    // validates nothing itself.
    this.reportOfAdmissionFunctioningConditionForFunctionalAbilityList = reportOfAdmissionFunctioningConditionForFunctionalAbilityList;
    this.reportOfAdmissionFunctioningConditionForNursingProblemAreaList = reportOfAdmissionFunctioningConditionForNursingProblemAreaList;
    this.reportOfAdmissionGeneralPractitioner = reportOfAdmissionGeneralPractitioner;
    this.reportOfAdmissionGeneralPractitionerId = reportOfAdmissionGeneralPractitionerId;
    this.reportOfAdmissionGeneralPractitionerName = reportOfAdmissionGeneralPractitionerName;
    this.reportOfAdmissionGeneralPractitionerPhone = reportOfAdmissionGeneralPractitionerPhone;
    this.reportOfAdmissionGrantedProcedureRequestComment = reportOfAdmissionGrantedProcedureRequestComment;
    this.reportOfAdmissionGrantedProcedureRequestHeader = reportOfAdmissionGrantedProcedureRequestHeader;
    this.reportOfAdmissionGrantedProcedureRequestList = reportOfAdmissionGrantedProcedureRequestList;
    this.reportOfAdmissionHeader = reportOfAdmissionHeader;
    this.reportOfAdmissionHealthConditionList = reportOfAdmissionHealthConditionList;
    this.reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList = reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList;
    this.reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList = reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList;
    this.reportOfAdmissionLegacyHealthConditionList = reportOfAdmissionLegacyHealthConditionList;
    this.reportOfAdmissionLegacyPotentialProblemsList = reportOfAdmissionLegacyPotentialProblemsList;
    this.reportOfAdmissionMedicationAdministrationAddButton = reportOfAdmissionMedicationAdministrationAddButton;
    this.reportOfAdmissionMedicationAdministrationHeader = reportOfAdmissionMedicationAdministrationHeader;
    this.reportOfAdmissionMedicationAdministrationPnHeader = reportOfAdmissionMedicationAdministrationPnHeader;
    this.reportOfAdmissionMedicationAdministrationPrHeader = reportOfAdmissionMedicationAdministrationPrHeader;
    this.reportOfAdmissionMedicationInformationDoseDispensed = reportOfAdmissionMedicationInformationDoseDispensed;
    this.reportOfAdmissionMedicationInformationHeader = reportOfAdmissionMedicationInformationHeader;
    this.reportOfAdmissionMedicationInformationMedicationResponsibility = reportOfAdmissionMedicationInformationMedicationResponsibility;
    this.reportOfAdmissionMedicationInformationPreferredPharmacyName = reportOfAdmissionMedicationInformationPreferredPharmacyName;
    this.reportOfAdmissionMedicationInformationPreferredPharmacyPhone = reportOfAdmissionMedicationInformationPreferredPharmacyPhone;
    this.reportOfAdmissionMedicationOrderComment = reportOfAdmissionMedicationOrderComment;
    this.reportOfAdmissionMedicationOrderHeader = reportOfAdmissionMedicationOrderHeader;
    this.reportOfAdmissionMedicationOrderList = reportOfAdmissionMedicationOrderList;
    this.reportOfAdmissionPotentialProblemsList = reportOfAdmissionPotentialProblemsList;
    this.reportOfAdmissionRecipient = reportOfAdmissionRecipient;
    this.reportOfAdmissionRecipientError = reportOfAdmissionRecipientError;
    this.reportOfAdmissionRecipientLabel = reportOfAdmissionRecipientLabel;
    this.reportOfAdmissionRelatedPersonsComment = reportOfAdmissionRelatedPersonsComment;
    this.reportOfAdmissionRelatedPersonsHeader = reportOfAdmissionRelatedPersonsHeader;
    this.reportOfAdmissionRelatedPersonsLayout = reportOfAdmissionRelatedPersonsLayout;
    this.reportOfAdmissionRelatedPersonsList = reportOfAdmissionRelatedPersonsList;
    this.reportOfAdmissionRelatedPersonsNotifiedHeader = reportOfAdmissionRelatedPersonsNotifiedHeader;
    this.reportOfAdmissionRiskOfContagion = reportOfAdmissionRiskOfContagion;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView through a covariant
   * override. Callers get the scroll container without casting, and it is the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy
   * itself. With a null parent, LayoutInflater builds no layout params for the root, so its
   * layout_width and layout_height attributes take effect only once a container supplies params.
   */
  @NonNull
  public static FragmentReportOfAdmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with parent null and attachToParent false, so both
    // paths share one inflate-then-bind sequence.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the addView call
   * dereferences it and would throw NullPointerException. When attachToParent is false, parent may
   * be null or a container used only for layout params.
   */
  @NonNull
  public static FragmentReportOfAdmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching was asked for, so the returned
    // View is the layout's own root rather than parent. parent is still passed so the inflater can
    // derive layout params for that root from it, and the attach happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_report_of_admission, parent, false);
    if (attachToParent) {
      // addView runs before bind. If a required view is missing, the root is already a child of
      // parent by the time the exception leaves this method.
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached. Its lookups search only
    // beneath that root, so other views in parent can never be matched.
    return bind(root);
  }

  /**
   * Works on any View already inflated from this layout, including one inflated elsewhere. Each
   * call builds a new binding, but it stores references, not copies, so two bindings over one root
   * point at the same widgets.
   */
  @NonNull
  public static FragmentReportOfAdmissionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in "id" for the error message below.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path with break. The
    // success path leaves through the return at the block's end, so the code after the block runs
    // only on failure. The label and the later String variable share a name, which Java allows
    // because labels and variables are separate namespaces.
    missingId: {
      // Setting id before the lookup rather than after the null check is what keeps it pointing at
      // the view that failed. Moved after the check, it would still hold the previous id and the
      // message would name the wrong view.
      id = R.id.activities_header;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns the match as the local's declared type. If rootView is not a ViewGroup it finds
      // nothing, so bind fails on this first id. The cast inside the helper is unchecked, so a
      // view of the wrong class surfaces as ClassCastException at this assignment rather than as
      // the missing-view exception.
      LinearLayout activitiesHeader = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view beneath rootView carries this id. break abandons all later
      // lookups, so only the first absent id in this fixed order is ever reported, even when
      // several are missing.
      if (activitiesHeader == null) {
        break missingId;
      }

      id = R.id.allergy_header;
      LinearLayout allergyHeader = ViewBindings.findChildViewById(rootView, id);
      if (allergyHeader == null) {
        break missingId;
      }

      id = R.id.auxiliaries_header;
      LinearLayout auxiliariesHeader = ViewBindings.findChildViewById(rootView, id);
      if (auxiliariesHeader == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of field name, matching the constructor's parameter
      // order. That order decides which id is reported when several are absent.
      id = R.id.functioning_condition_for_functional_ability_header;
      LinearLayout functioningConditionForFunctionalAbilityHeader = ViewBindings.findChildViewById(rootView, id);
      if (functioningConditionForFunctionalAbilityHeader == null) {
        break missingId;
      }

      id = R.id.functioning_condition_for_nursing_problem_area_header;
      LinearLayout functioningConditionForNursingProblemAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (functioningConditionForNursingProblemAreaHeader == null) {
        break missingId;
      }

      id = R.id.general_practitioner_header;
      LinearLayout generalPractitionerHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalPractitionerHeader == null) {
        break missingId;
      }

      id = R.id.header_admission_information;
      LinearLayout headerAdmissionInformation = ViewBindings.findChildViewById(rootView, id);
      if (headerAdmissionInformation == null) {
        break missingId;
      }

      id = R.id.health_condition_for_nursing_problem_area_header;
      LinearLayout healthConditionForNursingProblemAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthConditionForNursingProblemAreaHeader == null) {
        break missingId;
      }

      id = R.id.home_type_header;
      LinearLayout homeTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeHeader == null) {
        break missingId;
      }

      id = R.id.latest_header;
      LinearLayout latestHeader = ViewBindings.findChildViewById(rootView, id);
      if (latestHeader == null) {
        break missingId;
      }

      // The legacy variant of the header looked up earlier. Both ids are required, so a layout
      // that drops either variant fails here or at the earlier lookup.
      id = R.id.legacy_functioning_condition_for_functional_ability_header;
      LinearLayout legacyFunctioningConditionForFunctionalAbilityHeader = ViewBindings.findChildViewById(rootView, id);
      if (legacyFunctioningConditionForFunctionalAbilityHeader == null) {
        break missingId;
      }

      id = R.id.legacy_functioning_condition_for_nursing_problem_area_header;
      LinearLayout legacyFunctioningConditionForNursingProblemAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (legacyFunctioningConditionForNursingProblemAreaHeader == null) {
        break missingId;
      }

      id = R.id.legacy_health_condition_for_nursing_problem_area_header;
      LinearLayout legacyHealthConditionForNursingProblemAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (legacyHealthConditionForNursingProblemAreaHeader == null) {
        break missingId;
      }

      id = R.id.legacy_potential_problems_for_nursing_problem_area_header;
      LinearLayout legacyPotentialProblemsForNursingProblemAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (legacyPotentialProblemsForNursingProblemAreaHeader == null) {
        break missingId;
      }

      // Same LinearLayout lookup as the headers. Nothing in bind distinguishes a header container
      // from a list container; only the id and the declared type matter.
      id = R.id.medication_administration_pn_list;
      LinearLayout medicationAdministrationPnList = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationPnList == null) {
        break missingId;
      }

      id = R.id.medication_administration_pr_list;
      LinearLayout medicationAdministrationPrList = ViewBindings.findChildViewById(rootView, id);
      if (medicationAdministrationPrList == null) {
        break missingId;
      }

      id = R.id.medication_header;
      LinearLayout medicationHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationHeader == null) {
        break missingId;
      }

      id = R.id.medication_info_header;
      LinearLayout medicationInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationInfoHeader == null) {
        break missingId;
      }

      id = R.id.municipal_contacts_header;
      LinearLayout municipalContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (municipalContactsHeader == null) {
        break missingId;
      }

      // Uses the same helper with a project widget type. The object found must be an
      // InfixSearchComponent or a subclass, or the assignment throws ClassCastException before the
      // null check is reached.
      id = R.id.organization_search_component;
      InfixSearchComponent organizationSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchComponent == null) {
        break missingId;
      }

      id = R.id.potential_problems_for_nursing_problem_area_header;
      LinearLayout potentialProblemsForNursingProblemAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemsForNursingProblemAreaHeader == null) {
        break missingId;
      }

      id = R.id.related_persons_header;
      LinearLayout relatedPersonsHeader = ViewBindings.findChildViewById(rootView, id);
      if (relatedPersonsHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_admission_date;
      TextView reportOfAdmissionAdmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAdmissionDate == null) {
        break missingId;
      }

      id = R.id.report_of_admission_admission_date_label;
      // The found view must be a FloatingLabelView. If the layout put a plain TextView under this
      // id, bind would throw ClassCastException, not the missing-view NullPointerException.
      FloatingLabelView reportOfAdmissionAdmissionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAdmissionDateLabel == null) {
        break missingId;
      }

      id = R.id.report_of_admission_allergy;
      TextView reportOfAdmissionAllergy = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAllergy == null) {
        break missingId;
      }

      id = R.id.report_of_admission_allergy_header;
      TextView reportOfAdmissionAllergyHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAllergyHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_code_header;
      TextView reportOfAdmissionAuxiliariesCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesCodeHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_comment;
      // EditText extends TextView, so an EditText in the layout would also satisfy a
      // TextView-typed local such as the header lookups. The reverse does not hold: this
      // EditText-typed local rejects a plain TextView with ClassCastException.
      EditText reportOfAdmissionAuxiliariesComment = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesComment == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_description_header;
      TextView reportOfAdmissionAuxiliariesDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_header;
      TextView reportOfAdmissionAuxiliariesHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_layout;
      LinearLayout reportOfAdmissionAuxiliariesLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesLayout == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_list;
      LinearLayout reportOfAdmissionAuxiliariesList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_auxiliaries_severity_delivered;
      TextView reportOfAdmissionAuxiliariesSeverityDelivered = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionAuxiliariesSeverityDelivered == null) {
        break missingId;
      }

      id = R.id.report_of_admission_cause_of_admission;
      EditText reportOfAdmissionCauseOfAdmission = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionCauseOfAdmission == null) {
        break missingId;
      }

      id = R.id.report_of_admission_citizen_home_type;
      TextView reportOfAdmissionCitizenHomeType = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionCitizenHomeType == null) {
        break missingId;
      }

      id = R.id.report_of_admission_contact_list;
      LinearLayout reportOfAdmissionContactList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionContactList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_functioning_condition_for_functional_ability_list;
      LinearLayout reportOfAdmissionFunctioningConditionForFunctionalAbilityList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionForFunctionalAbilityList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_functioning_condition_for_nursing_problem_area_list;
      LinearLayout reportOfAdmissionFunctioningConditionForNursingProblemAreaList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionFunctioningConditionForNursingProblemAreaList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_general_practitioner;
      TextView reportOfAdmissionGeneralPractitioner = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGeneralPractitioner == null) {
        break missingId;
      }

      id = R.id.report_of_admission_general_practitioner_id;
      TextView reportOfAdmissionGeneralPractitionerId = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGeneralPractitionerId == null) {
        break missingId;
      }

      id = R.id.report_of_admission_general_practitioner_name;
      TextView reportOfAdmissionGeneralPractitionerName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGeneralPractitionerName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_general_practitioner_phone;
      TextView reportOfAdmissionGeneralPractitionerPhone = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGeneralPractitionerPhone == null) {
        break missingId;
      }

      id = R.id.report_of_admission_granted_procedure_request_comment;
      EditText reportOfAdmissionGrantedProcedureRequestComment = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestComment == null) {
        break missingId;
      }

      id = R.id.report_of_admission_granted_procedure_request_header;
      TextView reportOfAdmissionGrantedProcedureRequestHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_granted_procedure_request_list;
      LinearLayout reportOfAdmissionGrantedProcedureRequestList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionGrantedProcedureRequestList == null) {
        break missingId;
      }

      // A single TextView for the report header. Like every other lookup, it is required even
      // though it holds only display text.
      id = R.id.report_of_admission_header;
      TextView reportOfAdmissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_health_condition_list;
      LinearLayout reportOfAdmissionHealthConditionList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionHealthConditionList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_legacy_functioning_condition_for_functional_ability_list;
      LinearLayout reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_legacy_functioning_condition_for_nursing_problem_area_list;
      LinearLayout reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_legacy_health_condition_list;
      LinearLayout reportOfAdmissionLegacyHealthConditionList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionLegacyHealthConditionList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_legacy_potential_problems_list;
      LinearLayout reportOfAdmissionLegacyPotentialProblemsList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionLegacyPotentialProblemsList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_add_button;
      // Button is itself a TextView subclass. The local's type Button is what decides what the
      // layout may place under this id.
      Button reportOfAdmissionMedicationAdministrationAddButton = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationAddButton == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_header;
      TextView reportOfAdmissionMedicationAdministrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_pn_header;
      TextView reportOfAdmissionMedicationAdministrationPnHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationPnHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_administration_pr_header;
      TextView reportOfAdmissionMedicationAdministrationPrHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationAdministrationPrHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_information_dose_dispensed;
      // CheckBox extends Button, so this lookup accepts a CheckBox but rejects a plain Button
      // under the same id with ClassCastException.
      CheckBox reportOfAdmissionMedicationInformationDoseDispensed = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationInformationDoseDispensed == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_information_header;
      TextView reportOfAdmissionMedicationInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationInformationHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_information_medication_responsibility;
      CheckBox reportOfAdmissionMedicationInformationMedicationResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationInformationMedicationResponsibility == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_information_preferred_pharmacy_name;
      TextView reportOfAdmissionMedicationInformationPreferredPharmacyName = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationInformationPreferredPharmacyName == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_information_preferred_pharmacy_phone;
      TextView reportOfAdmissionMedicationInformationPreferredPharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationInformationPreferredPharmacyPhone == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_comment;
      EditText reportOfAdmissionMedicationOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderComment == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_header;
      TextView reportOfAdmissionMedicationOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_medication_order_list;
      LinearLayout reportOfAdmissionMedicationOrderList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionMedicationOrderList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_potential_problems_list;
      LinearLayout reportOfAdmissionPotentialProblemsList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionPotentialProblemsList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_recipient;
      TextView reportOfAdmissionRecipient = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRecipient == null) {
        break missingId;
      }

      id = R.id.report_of_admission_recipient_error;
      // findViewById finds this error view whatever its visibility, so a hidden error label still
      // satisfies bind.
      TextView reportOfAdmissionRecipientError = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRecipientError == null) {
        break missingId;
      }

      id = R.id.report_of_admission_recipient_label;
      FloatingLabelView reportOfAdmissionRecipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRecipientLabel == null) {
        break missingId;
      }

      id = R.id.report_of_admission_related_persons_comment;
      EditText reportOfAdmissionRelatedPersonsComment = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonsComment == null) {
        break missingId;
      }

      id = R.id.report_of_admission_related_persons_header;
      TextView reportOfAdmissionRelatedPersonsHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonsHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_related_persons_layout;
      LinearLayout reportOfAdmissionRelatedPersonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonsLayout == null) {
        break missingId;
      }

      id = R.id.report_of_admission_related_persons_list;
      LinearLayout reportOfAdmissionRelatedPersonsList = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonsList == null) {
        break missingId;
      }

      id = R.id.report_of_admission_related_persons_notified_header;
      TextView reportOfAdmissionRelatedPersonsNotifiedHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRelatedPersonsNotifiedHeader == null) {
        break missingId;
      }

      id = R.id.report_of_admission_risk_of_contagion;
      // The final lookup. Example: every earlier id is found and this one is absent. id then holds
      // report_of_admission_risk_of_contagion, break skips the return, and the exception names
      // this view. No binding object is created, so a partly filled binding never exists.
      EditText reportOfAdmissionRiskOfContagion = ViewBindings.findChildViewById(rootView, id);
      if (reportOfAdmissionRiskOfContagion == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast here, after the
      // lookups, so a wrong root class is reported only once all children are found. The arguments
      // are positional: neighbours of the same type, such as two LinearLayout headers, could be
      // swapped without a compile error and would bind the wrong views, so keep this list aligned
      // with the constructor's parameters.
      return new FragmentReportOfAdmissionBinding((NestedScrollView) rootView, activitiesHeader,
          allergyHeader, auxiliariesHeader, functioningConditionForFunctionalAbilityHeader,
          functioningConditionForNursingProblemAreaHeader, generalPractitionerHeader,
          headerAdmissionInformation, healthConditionForNursingProblemAreaHeader, homeTypeHeader,
          latestHeader, legacyFunctioningConditionForFunctionalAbilityHeader,
          legacyFunctioningConditionForNursingProblemAreaHeader,
          legacyHealthConditionForNursingProblemAreaHeader,
          legacyPotentialProblemsForNursingProblemAreaHeader, medicationAdministrationPnList,
          medicationAdministrationPrList, medicationHeader, medicationInfoHeader,
          municipalContactsHeader, organizationSearchComponent,
          potentialProblemsForNursingProblemAreaHeader, relatedPersonsHeader,
          reportOfAdmissionAdmissionDate, reportOfAdmissionAdmissionDateLabel,
          reportOfAdmissionAllergy, reportOfAdmissionAllergyHeader,
          reportOfAdmissionAuxiliariesCodeHeader, reportOfAdmissionAuxiliariesComment,
          reportOfAdmissionAuxiliariesDescriptionHeader, reportOfAdmissionAuxiliariesHeader,
          reportOfAdmissionAuxiliariesLayout, reportOfAdmissionAuxiliariesList,
          reportOfAdmissionAuxiliariesSeverityDelivered, reportOfAdmissionCauseOfAdmission,
          reportOfAdmissionCitizenHomeType, reportOfAdmissionContactList,
          reportOfAdmissionFunctioningConditionForFunctionalAbilityList,
          reportOfAdmissionFunctioningConditionForNursingProblemAreaList,
          reportOfAdmissionGeneralPractitioner, reportOfAdmissionGeneralPractitionerId,
          reportOfAdmissionGeneralPractitionerName, reportOfAdmissionGeneralPractitionerPhone,
          reportOfAdmissionGrantedProcedureRequestComment,
          reportOfAdmissionGrantedProcedureRequestHeader,
          reportOfAdmissionGrantedProcedureRequestList, reportOfAdmissionHeader,
          reportOfAdmissionHealthConditionList,
          reportOfAdmissionLegacyFunctioningConditionForFunctionalAbilityList,
          reportOfAdmissionLegacyFunctioningConditionForNursingProblemAreaList,
          reportOfAdmissionLegacyHealthConditionList,
          reportOfAdmissionLegacyPotentialProblemsList,
          reportOfAdmissionMedicationAdministrationAddButton,
          reportOfAdmissionMedicationAdministrationHeader,
          reportOfAdmissionMedicationAdministrationPnHeader,
          reportOfAdmissionMedicationAdministrationPrHeader,
          reportOfAdmissionMedicationInformationDoseDispensed,
          reportOfAdmissionMedicationInformationHeader,
          reportOfAdmissionMedicationInformationMedicationResponsibility,
          reportOfAdmissionMedicationInformationPreferredPharmacyName,
          reportOfAdmissionMedicationInformationPreferredPharmacyPhone,
          reportOfAdmissionMedicationOrderComment, reportOfAdmissionMedicationOrderHeader,
          reportOfAdmissionMedicationOrderList, reportOfAdmissionPotentialProblemsList,
          reportOfAdmissionRecipient, reportOfAdmissionRecipientError,
          reportOfAdmissionRecipientLabel, reportOfAdmissionRelatedPersonsComment,
          reportOfAdmissionRelatedPersonsHeader, reportOfAdmissionRelatedPersonsLayout,
          reportOfAdmissionRelatedPersonsList, reportOfAdmissionRelatedPersonsNotifiedHeader,
          reportOfAdmissionRiskOfContagion);
    }
    // Reached only through a break, so "id" holds the single lookup that failed. getResourceName
    // turns the integer into its full name, for example
    // "com.privivio.cura.client.androidcomponents:id/allergy_header". That gives a readable
    // message instead of a raw number. The id comes from R, so the name resolves against the
    // resources of the view's own context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with a missing view.
    // The message is the fixed prefix followed by the resolved resource name of the one id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
