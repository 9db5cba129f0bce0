/*
 * Backs the admission-report dialog. It gathers a citizen's data from several services into a
 * ReportOfAdmissionDialogModel, turns that model into label, check box and list view models for
 * display, and copies the editable fields back into the model. loadDataCommon fills the model.
 * modelToViewModel and viewModelToModel override DialogViewModel2 hooks and move data between the
 * model and the widgets. The recipient search widget sets the model's recipient through a change
 * listener and feeds its validation state into a separate error label. Depot medication rows are
 * the one list the user can grow and shrink; each row joins the action button's validation when it
 * is created and leaves it when it is deleted.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.client.component.correspondence.ExternalOrganizationWithEANValidator;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.communication.DepotMedicationModel;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionDialogModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.domain.hometype.HomeTypeResources;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.ReportOfAdmissionConditionsSimpleDTO;
import com.privivio.cura.services.api.integration.medcom.HealthConditionsForMedComNursingProblemAreaEnum;
import com.privivio.cura.services.api.integration.medcom.LegacyMedComFunctioningConditions;
import com.privivio.cura.services.api.integration.medcom.MedComActivities;
import com.privivio.cura.services.api.integration.medcom.MedComAuxiliaries;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Abstract and package-private in construction, so concrete dialogs in this package supply the
 * mode-specific behaviour and reuse the loading, mapping and change-detection logic here.
 */
public abstract class AbstractReportOfAdmissionViewModel extends DialogViewModel2<ReportOfAdmissionDialogModel> {
    /**
     * These services and contexts are package-private so code in this package can reach them, and
     * they are assigned once in the constructor.
     */
    final ReportOfAdmissionService reportOfAdmissionService;
    final IReportOfAdmissionConditionsServiceAPI reportOfAdmissionConditionsService;
    final ResourceManager resourceManager;
    final ExternalOrganizationSearchViewModel recipientSearchViewModel;
    final UserContext userContext;
    final CitizenContext citizenContext;
    final NavigationService navigationService;
    final DialogService dialogService;
    final CitizenService citizenService;
    /**
     * Shows the resolved recipient's name, or "-" when no organization resource is attached; only
     * setRecipient writes it.
     */
    final LabelWidgetViewModel recipientDisplayValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * The services below are used only inside this class: care providers for contacts, value sets
     * for activity grouping, external organizations for recipient lookup, and activity amounts for
     * the granted-procedure subtitles.
     */
    private final CitizenCareProviderService citizenCareProviderService;
    private final ValueSetService valueSetService;
    private final ExternalOrganizationService externalOrganizationService;
    private final ActivityAmountService activityAmountService;

    /**
     * Read twice per load, once for the legacy/simplification switch and once for the
     * contact-organization filter.
     */
    private final FeatureConfigurationService featureConfigurationService;
    /**
     * Each label and check box below is built on a VisibilityAndEnablementViewModel that wraps
     * getCommonEnablementViewModel(), so they follow the dialog's shared visibility and enablement
     * instead of managing their own.
     */
    private final LabelWidgetViewModel generalPractitionerIdValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel generalPractitionerNameValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel generalPractitionerPhoneValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel citizenHomeTypeValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel relatedPersonsCommentValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel servicesCommentValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel auxiliariesCommentValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel medicineCommentValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel preferredPharmacyNameValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel prefferedPharmacyPhoneValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel allergyValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * Cause of admission and risk of contagion are user-edited; viewModelToModel writes them back
     * and hasUnsavedChanges compares them against the model.
     */
    private final LabelWidgetViewModel causeOfAdmissionValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final LabelWidgetViewModel riskOfContagionValueWidgetViewModel = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * The two medicine check boxes are filled from the model in modelToViewModel, read back in
     * viewModelToModel and compared in hasUnsavedChanges.
     */
    private final CheckBoxValueWidgetViewModel medicineInformationDoseDispensedCheckBoxViewModel = new CheckBoxValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    private final CheckBoxValueWidgetViewModel medicineInformationMedicationResponsibilityCheckBoxViewModel = new CheckBoxValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
    /**
     * The admission date uses its own default VisibilityAndEnablementViewModel rather than the
     * common enablement, and shows date and time.
     */
    final DateLabelWidgetViewModel admissionDateValueWidgetViewModel =
            new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());
    /**
     * Starts GONE; modelToViewModel shows it unless the dialog mode is NEVER_EDITABLE.
     */
    private final VisibilityAndEnablementViewModel sendActionVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Observable lists the view binds to. modelToViewModel fills most of them with replaceAll,
     * while the granted-procedure, pn-medication and contact lists are filled with add.
     */
    private final ObservableArrayList<RelatedPersonViewModel> relatedPersonsViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<GrantedProcedureRequestViewModel> grantedProcedureRequestViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<AuxiliaryViewModel> auxiliaryViewModels = new ObservableArrayList<>();
    /**
     * The legacy lists hold conditions and potential problems from the older data model; the
     * non-legacy lists below hold rows built from the simplified DTO. modelToViewModel fills one
     * group or the other, depending on the model's simplification flag.
     */
    private final ObservableArrayList<LegacyFunctioningConditionViewModel> legacyFunctioningConditionForMedComAbilityToFunctionViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<LegacyFunctioningConditionViewModel> legacyFunctioningConditionForMedComNursingProblemAreaViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<LegacyHealthConditionViewModel> legacyHealthConditionViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<LegacyPotentialProblemsViewModel> legacyPotentialProblemsViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<FunctioningConditionViewModel> functioningConditionsForAbilityToFunctionViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<FunctioningConditionViewModel> functioningConditionsForNursingProblemAreaViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<HealthConditionViewModel> healthConditionsForNursingProblemAreaViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<HealthConditionAreaViewModel> healthConditionAreasForNursingProblemAreaViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<LocalMedicationOrderViewModel> localMedicationOrderViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<ReportOfAdmissionMedicationAdministrationViewModel> pnReportOfAdmissionMedicationViewModels = new ObservableArrayList<>();
    /**
     * The only list the user changes directly: the add button appends rows, and
     * DeleteMedicationAdministrationAction removes them.
     */
    private final ObservableArrayList<ReportOfAdmissionDepotMedicationViewModel> depotReportOfAdmissionMedicationViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<ContactViewModel> contactViewModels = new ObservableArrayList<>();
    /**
     * Starts gone; checkRecipientErrorMessages sets its text and visibility from the recipient
     * search's validation state.
     */
    private final LabelWidgetViewModel recipientErrorViewModel = new LabelWidgetViewModel(VisibilityAndEnablementViewModel.createGone());
    private final BooleanViewModel showReportVisibilityModel = new BooleanViewModel(false);
    /**
     * Each show flag starts false, so its section stays hidden when its list is null or the other
     * branch of modelToViewModel runs; a flag becomes true only when its list is non-empty.
     */
    private final BooleanViewModel showLegacyFunctioningConditionForMedComAbilityToFunctionModel = new BooleanViewModel(false);
    private final BooleanViewModel showLegacyHealthConditionsModel = new BooleanViewModel(false);
    private final BooleanViewModel showLegacyPotentialProblemsModel = new BooleanViewModel(false);
    private final BooleanViewModel showLegacyFunctioningConditionForMedComNursingProblemAreaModel = new BooleanViewModel(false);
    private final BooleanViewModel showFunctioningConditionsForAbilityToFunctionModel = new BooleanViewModel(false);
    private final BooleanViewModel showFunctioningConditionsForNursingProblemAreaModel = new BooleanViewModel(false);
    private final BooleanViewModel showHealthConditionsForNursingProblemAreaModel = new BooleanViewModel(false);
    private final BooleanViewModel showHealthConditionAreasForNursingProblemAreaModel = new BooleanViewModel(false);
    /**
     * Final but built in the constructor, because its action lambda refers to the depot list and
     * createNewMedicationAdministrationModel.
     */
    private final ButtonViewModel addDepotMedicationAdministrationButtonModel;
    /**
     * Holds the procedure-request and description maps that loadMapsWithValueSets builds;
     * loadDataCommon reads them straight after filling it.
     */
    private MedComActivities medComActivities = new MedComActivities();
    /**
     * Stateless helper here; it splits one fetched list of functioning conditions into the
     * ability-to-function subset and the nursing-problem-area subset.
     */
    private LegacyMedComFunctioningConditions legacyMedComFunctioningConditions = new LegacyMedComFunctioningConditions();
    /**
     * Filled by loadValueSets and passed into MedComActivities and MedComAuxiliaries; they stay
     * null until loadDataCommon has run.
     */
    private CuraValueSet curaValueSetAssistiveAids;
    private CuraValueSet curaValueSetPathways;
    private CuraValueSet curaValueSetHealth;
    private CuraValueSet curaValueSetFunctioning;
    private CuraValueSet curaValueSetTraining;
    private CuraValueSet curaValueSetPreventive;
    private CuraValueSet curaValueSetGroupSessions;
    private CuraValueSet curaValueSetOtherActivities;
    /**
     * Needed by every FunctioningConditionViewModel that modelToViewModel builds; it is saved and
     * restored through the extra view state, so a restored dialog has it without calling
     * loadValueSets.
     */
    private ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;

    /**
     * Stores the services, then wires the depot add button and the recipient search. All widget
     * fields above are initialised before this body runs, so getCommonEnablementViewModel() has
     * already been called for them.
     */
    AbstractReportOfAdmissionViewModel(
            ReportOfAdmissionService reportOfAdmissionService,
            IReportOfAdmissionConditionsServiceAPI reportOfAdmissionConditionsService,
            CitizenCareProviderService citizenCareProviderService,
            ValueSetService valueSetService,
            UserContext userContext,
            ExternalOrganizationService externalOrganizationService,
            ActivityAmountService activityAmountService,
            ResourceManager resourceManager,
            CitizenContext citizenContext,
            NavigationService navigationService,
            DialogService dialogService,
            CitizenService citizenService,
            FeatureConfigurationService featureConfigurationService
    ) {
        this.reportOfAdmissionService = reportOfAdmissionService;
        this.reportOfAdmissionConditionsService = reportOfAdmissionConditionsService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.valueSetService = valueSetService;
        this.userContext = userContext;
        this.externalOrganizationService = externalOrganizationService;
        this.activityAmountService = activityAmountService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.citizenService = citizenService;
        this.featureConfigurationService = featureConfigurationService;
        // Each click appends a fresh row; createNewMedicationAdministrationModel also registers
        // that row with the action button's validation, so an incomplete new row is checked on
        // send.
        this.addDepotMedicationAdministrationButtonModel = new ButtonViewModel(() -> depotReportOfAdmissionMedicationViewModels.add(
                createNewMedicationAdministrationModel()), new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        // The recipient search draws on externalOrganizationService and shares the common
        // enablement with the rest of the form.
        recipientSearchViewModel = new ExternalOrganizationSearchViewModel(
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()), externalOrganizationService, true);
        // The listener resolves the selected reference into a full organization and writes it into
        // the model as the recipient.
        recipientSearchViewModel.setViewModelCallback(new OrganizationSearchChangeListener());
        // The infix result is cleared here, before the error-check callback below is registered.
        recipientSearchViewModel.setInfixResult(null);
        // Two validators guard the recipient: one requires a value, the other checks the selected
        // organization through ExternalOrganizationWithEANValidator. Each names a resource key for
        // its error text.
        recipientSearchViewModel.addViewModelValidators(
                new ValueViewModelMandatoryNotNull(resourceManager, "admission_report_validation_recipient_error"),
                new ExternalOrganizationWithEANValidator(resourceManager, "correspondence_ean_empty_error"));
        // Re-runs validation on every value change, so the separate error label follows the search
        // field's validity.
        recipientSearchViewModel.addViewModelCallback((oldValue, newValue) -> checkRecipientErrorMessages());
    }

    /**
     * Fetches the eight activity value sets by reference and the FSIII functioning-level value set
     * by its definition class. A ServiceException from any call stops loadDataCommon before
     * granted procedure requests are fetched, leaving later fields unassigned.
     */
    private void loadValueSets() throws ServiceException {
        curaValueSetAssistiveAids = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/assistive-aids-activities");

        curaValueSetPathways = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/aak-soft-pathways-activities");

        curaValueSetHealth = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-health-activities");

        curaValueSetFunctioning = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-functioning-activities");

        curaValueSetTraining = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-training-activities");

        curaValueSetPreventive = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-preventive-activities");

        curaValueSetGroupSessions = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/group-session-activities");

        curaValueSetOtherActivities = valueSetService
                .getCuraValueSetByReference("http://curafhir.dk/vs/other-activities");

        fsiiiFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningLevel.class);
    }

    /**
     * Forces validation, then mirrors the result into recipientErrorViewModel. When invalid with a
     * null error text, the label keeps whatever text and visibility it had before.
     */
    protected void checkRecipientErrorMessages() {
        // ensureValid runs first so isValid and getErrorText reflect the current value and not a
        // stale result.
        recipientSearchViewModel.ensureValid();
        if (recipientSearchViewModel.isValid()) {
            // The text is cleared as well as hidden, so a later visible state never shows an old
            // message.
            recipientErrorViewModel.setValue("");
            recipientErrorViewModel.setGone();
        } else {
            if (recipientSearchViewModel.getErrorText() != null) {
                recipientErrorViewModel.setValue(recipientSearchViewModel.getErrorText().toString());
                recipientErrorViewModel.setVisibleAndEnabled();
            }
        }
    }

    /**
     * Adds the recipient search to the models the action button validates on every press, so both
     * validators attached in the constructor block sending while the recipient is missing or fails
     * the organization check.
     */
    protected void enableRecipientEANValidator() {
        getActionButtonModel().addModelToAlwaysValidate(recipientSearchViewModel);
    }

    /**
     * Undoes enableRecipientEANValidator, so the action button no longer validates the recipient;
     * the search field's own callback still updates the error label.
     */
    protected void disableRecipientEANValidator() {
        getActionButtonModel().removeModelFromAlwaysValidation(recipientSearchViewModel);
    }

    /**
     * Fills the model in a fixed order: relatives and home type, value sets, granted procedures
     * and auxiliaries, medication, allergies, general practitioner and pharmacy, legacy conditions
     * when configured, simplified conditions, then contact organizations. A ServiceException from
     * any step stops the rest, so the model may be partly filled.
     */
    void loadDataCommon(ReportOfAdmissionDialogModel model, CuraCitizen citizen) throws ServiceException {
        List<RelatedPersonDTO> relatedPersonsByCitizen = reportOfAdmissionService
                .findRelatedPersonsByCitizen(citizen);
        model.setRelatives(relatedPersonsByCitizen);

        // Stores the home type as display text from the resource manager, not as the raw value.
        model.setCitizenHomeType(HomeTypeResources.getResource(citizen.getHomeType(), resourceManager));

        // Must run before loadMapsWithValueSets and getAuxiliaries below, which receive the
        // value-set fields it assigns.
        loadValueSets();

        // Fetched once and used twice: grouped into activity maps and filtered into auxiliaries.
        List<CuraGrantedProcedureRequest> grantedProcedureRequests =
                reportOfAdmissionService.getAllGrantedProcedureRequestsByCitizenAndStatus(citizen);
        // Sorts the granted requests by the seven activity value sets; the assistive-aids set is
        // not passed here and goes only to the auxiliaries.
        medComActivities.loadMapsWithValueSets(
                curaValueSetFunctioning,
                curaValueSetHealth,
                curaValueSetTraining,
                curaValueSetPreventive,
                curaValueSetPathways,
                curaValueSetGroupSessions,
                curaValueSetOtherActivities,
                grantedProcedureRequests);

        // The two maps share keys; modelToViewModel uses a procedure map key to look up the header
        // text in the descriptions map.
        Map<String, List<CuraGrantedProcedureRequest>> grantedProcedureRequestsMap = medComActivities.getProcedureRequestMap();
        Map<String, String> descriptionsMap = medComActivities.getDescriptions();
        model.setGrantedProcedureRequestsMap(grantedProcedureRequestsMap);
        model.setGrantedProcedureRequestDescriptionsMap(descriptionsMap);

        // A new MedComAuxiliaries is made per call and picks out the requests that belong to the
        // assistive-aids value set.
        MedComAuxiliaries medComAuxiliaries = new MedComAuxiliaries();
        List<CuraGrantedProcedureRequest> auxiliaries =
                medComAuxiliaries.getAuxiliaries(grantedProcedureRequests,
                        curaValueSetAssistiveAids
                );
        model.setAuxiliaries(auxiliaries);

        model.setLocalMedications(
                reportOfAdmissionService.getLocalMedicationOrdersByCitizen(citizen));

        model.setAllergyModel(
                reportOfAdmissionService.getCitizensAllergies(citizen));

        model.setPnMedications(
                reportOfAdmissionService.getPnMedicationOrdersByCitizen(citizen));

        model.setGeneralPractitioner(
                reportOfAdmissionService.findCitizenGeneralPractitioner(citizen));

        model.setPreferredPharmacy(
                reportOfAdmissionService.findCitizenPreferredPharmacy(citizen));

        ClinicalImpressionConfiguration clinicalImpressionConfiguration = featureConfigurationService
                .getFeatureConfiguration()
                .getClinicalImpressionConfiguration();
        // Legacy data is loaded when the FSIII simplification is not live, or when configuration
        // asks to keep legacy conditions anyway. With simplification live and the include flag
        // false, this method leaves the legacy model fields unset, and modelToViewModel's null
        // checks then skip them.
        if (!clinicalImpressionConfiguration
                .isFSIIISimplificationLive() || clinicalImpressionConfiguration.includeLegacyConditionsInNonAssessmentAreas()) {
            // Fetched once and split into two filtered lists by the legacy helper.
            List<CuraFunctioningCondition> functioningConditions =
                    reportOfAdmissionService
                            .getCitizensFunctioningConditions(citizen);
            model.setFunctioningConditionsForMedComAbilityToFunction(legacyMedComFunctioningConditions
                    .getRelevantFunctioningConditionsForMedComAbilityToFunction(functioningConditions));

            model.setFunctioningConditionsForMedComNursingProblemArea(legacyMedComFunctioningConditions
                    .getRelevantFunctioningConditionsForMedComNursingProblemArea(functioningConditions));

            // One call returns both health conditions and potential problems; each part is
            // filtered to the nursing-problem areas before it is stored.
            HealthConditionService.HealthConditionDataTuple healthConditionDataTuple =
                    reportOfAdmissionService.getAllHealthConditionsAndPotentialProblemsForCitizen(citizen);
            List<CuraHealthCondition> relevantHealthConditions =
                    getRelevantHealthConditions(healthConditionDataTuple.conditions);
            model.setHealthConditions(relevantHealthConditions);
            model.setPotentialProblemsPairs(getRelevantPotentialProblemsPairs(healthConditionDataTuple.potentialProblemsList));
        }

        // Runs whatever the configuration says, so the simplification flag and DTO are always
        // queried. The flag set here picks the display branch in modelToViewModel.
        Id citizenId;
        try {
            citizenId = KotlinHelper.convertToKotlinId(citizen.getId());
            model.setHasFSIIISimplificationModels(reportOfAdmissionConditionsService.hasAnyDataInFSIIISimplificationModels(citizenId));
            ReportOfAdmissionConditionsSimpleDTO submittedReportOfAdmissionConditionsDTO =
                    reportOfAdmissionConditionsService.getReportOfAdmissionConditions(citizenId);
            model.setReportOfAdmissionConditionsSimpleDTO(submittedReportOfAdmissionConditionsDTO);

        } catch (PlatformServiceException e) {
            // The platform exception is translated and thrown, so callers only deal with the
            // translated exception.
            throw PlatformServiceExceptionTranslater.translateException(e);
        }

        // ===============Contacts================================================================================
        boolean filterOnAdmissionReportFlagEnabled = featureConfigurationService.getFeatureConfiguration()
                .getEMessageConfiguration().isAdmissionReportOrganizationFilteringEnabled();
        // Maps each care provider to its organization resource and drops those without one. When
        // admission-report filtering is on, only organizations with the
        // INCLUDE_IN_ADMISSION_REPORT property are kept; for example, two providers with one
        // flagged organization give one contact when the flag is on and two when it is off.
        model.setContactOrganizations(citizenCareProviderService
                .getCareProvidersWithOrganizations(citizen.getId())
                .stream()
                .map(careProviders -> careProviders.getOrganization().getResource(CuraOrganization.class))
                .filter(Objects::nonNull)
                .filter(organization -> !filterOnAdmissionReportFlagEnabled ||
                        organization.getProperties().contains(OrganizationPropertyValueSet.INCLUDE_IN_ADMISSION_REPORT))
                .collect(Collectors.toList())
        );
        // ===============Contacts End============================================================================
    }

    /**
     * Keeps a health condition only when it maps to a value-set entry, that entry maps to a
     * problem area, and that area is among the areas derived from the nursing-problem-area
     * condition codes. Conditions failing either lookup are dropped, and input order is preserved.
     */
    private List<CuraHealthCondition> getRelevantHealthConditions(List<CuraHealthCondition> healthConditions
    ) {
        // Turns each allowed group code into its value-set entry and then into its
        // HealthProblemArea, so the filter can compare by area.
        List<HealthProblemArea> restrictedHealthProblemAreas = HealthConditionsForMedComNursingProblemAreaEnum.healthConditionCodes().stream()
                .map(HealthConditionGroupValueSet.VALUESET_BINDER::fromCodeString)
                .map(HealthProblemAreaToValueSetMap::getClassificationFromAreaValueSet)
                .collect(Collectors.toList());
        return healthConditions.stream()
                .filter(
                        healthCondition -> {
                            HealthConditionValueSet healthConditionByValueSetOrNull = HealthConditionValueSet.getFromHealthCondition(healthCondition);
                            if (healthConditionByValueSetOrNull != null) {
                                HealthProblemArea healthProblemArea = HealthConditionToProblemAreaMap.getAreaForCondition(healthConditionByValueSetOrNull);
                                if (healthProblemArea != null) {
                                    return restrictedHealthProblemAreas.contains(healthProblemArea);
                                }
                            }
                            return false;
                        })
                .collect(Collectors.toList());
    }

    /**
     * Pairs each potential-problems entry with its classification area when the entry's group code
     * is one of the nursing-problem-area codes; other entries are skipped. Output order follows
     * the input list.
     */
    private List<org.apache.commons.lang3.tuple.Pair<HealthProblemArea, PotentialProblems>> getRelevantPotentialProblemsPairs(List<PotentialProblems> potentialProblemsList
    ) {
        List<org.apache.commons.lang3.tuple.Pair<HealthProblemArea, PotentialProblems>> potentialProblemsPairs = new ArrayList<>();
        // Kept as group value-set entries, not areas, because each potential-problems entry
        // carries a group code to compare directly.
        List<HealthConditionGroupValueSet> healthConditions = HealthConditionsForMedComNursingProblemAreaEnum.healthConditionCodes()
                .stream()
                .map(HealthConditionGroupValueSet.VALUESET_BINDER::fromCodeString)
                .collect(Collectors.toList());
        potentialProblemsList.forEach(potentialProblems -> {
            // Resolves the entry's area reference to a health-condition group and reads its code
            // for the membership test.
            HealthConditionGroupValueSet area = potentialProblems.getArea().getResource(CuraHealthConditionGroup.class).getCode();
            if (healthConditions.contains(area)) {
                potentialProblemsPairs.add(org.apache.commons.lang3.tuple.Pair.of(
                        HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(area),
                        potentialProblems));
            }
        });

        return potentialProblemsPairs;
    }

    /**
     * Copies the loaded model into the widgets and builds the list rows. Values that are null or
     * absent in the model leave the matching label unchanged, and the condition sections show
     * either legacy data or simplified data, never both.
     */
    @Override
    protected void modelToViewModel(ReportOfAdmissionDialogModel model) {
        // Sending is hidden in NEVER_EDITABLE mode and shown in every other mode.
        if (getMode() == DialogMode.NEVER_EDITABLE) {
            sendActionVisibilityModel.setGone();
        } else {
            sendActionVisibilityModel.setVisibleAndEnabled();
        }

        medicineInformationDoseDispensedCheckBoxViewModel.setValue(model.getMedicineDoseDispensed());
        medicineInformationMedicationResponsibilityCheckBoxViewModel.setValue(model.getMedicineResponsibility());
        admissionDateValueWidgetViewModel.setValue(model.getAdmissionDate());
        riskOfContagionValueWidgetViewModel.setValue(model.getRiskOfContagion());
        causeOfAdmissionValueWidgetViewModel.setValue(model.getCauseOfAdmission());
        auxiliariesCommentValueWidgetViewModel.setValue(model.getAuxiliariesComment());
        relatedPersonsCommentValueWidgetViewModel.setValue(model.getRelativesComment());
        citizenHomeTypeValueWidgetViewModel.setValue(model.getCitizenHomeType());
        servicesCommentValueWidgetViewModel.setValue(model.getServicesComment());
        medicineCommentValueWidgetViewModel.setValue(model.getMedicineComment());
        medicineInformationDoseDispensedCheckBoxViewModel.setValue(model.getMedicineDoseDispensed());
        medicineInformationMedicationResponsibilityCheckBoxViewModel.setValue(model.getMedicineResponsibility());

        // The allergy line is set only when an allergy model exists, both recorded dates are
        // present and it is active. The text is the start of the recorded allergy date's period in
        // DATE_ONLY format, a space, then the description; otherwise the label keeps its previous
        // value.
        DrugAllergyModel allergyModel = model.getAllergyModel();

        if (allergyModel != null && allergyModel.getRecordedAllergyDate() != null && allergyModel.getRecordedDate() != null && allergyModel.isActive()) {
            allergyValueWidgetViewModel.setValue(DateUtil.DATE_ONLY.format(allergyModel.getRecordedAllergyDate().getPeriod().getStart())
                    + " " + allergyModel.getDescription());
        }

        // The first identifier's value is used as the general practitioner id; a missing or empty
        // identifier list leaves that label unchanged.
        CuraExternalOrganization generalPractitioner = model.getGeneralPractitioner();
        if (generalPractitioner != null) {
            if (generalPractitioner.getIdentifiers() != null && !generalPractitioner.getIdentifiers().isEmpty()) {
                generalPractitionerIdValueWidgetViewModel.setValue(generalPractitioner.getIdentifiers().get(0).getValue());
            }
            generalPractitionerNameValueWidgetViewModel.setValue(generalPractitioner.getName());

            // Each phone with a non-blank value overwrites the last one, so the last such phone
            // wins; with phones A and B, B is shown.
            for (ContactPointDTO contactPoint : ContactPointDTOMapper.toDTOs(generalPractitioner.getTelecoms())) {
                if (contactPoint.isPhone() && StringUtils.isNotBlank(contactPoint.value)) {
                    generalPractitionerPhoneValueWidgetViewModel.setValue(contactPoint.value);
                }
            }
        }

        CuraExternalOrganization preferredPharmacy = model.getPreferredPharmacy();
        if (preferredPharmacy != null) {
            preferredPharmacyNameValueWidgetViewModel.setValue(preferredPharmacy.getName());
            // Same rule as for the general practitioner: the last non-blank phone number is shown.
            for (ContactPointDTO contactPoint : ContactPointDTOMapper.toDTOs(preferredPharmacy.getTelecoms())) {
                if (contactPoint.isPhone() && StringUtils.isNotBlank(contactPoint.value)) {
                    prefferedPharmacyPhoneValueWidgetViewModel.setValue(contactPoint.value);
                }
            }
        }

        if (model.getPnMedications() != null) {
            for (MedicationAdministration medication : model.getPnMedications()) {
                pnReportOfAdmissionMedicationViewModels.add(new ReportOfAdmissionMedicationAdministrationViewModel(medication, resourceManager));
            }
        }

        // A relative starts checked when its reference appears in relativesInformed.
        // viewModelToModel rebuilds that list from the checked rows, so the selection survives a
        // round trip.
        if (model.getRelatives() != null) {
            final List<RelatedPersonViewModel> viewModels = new ArrayList<>();
            for (RelatedPersonDTO relation : model.getRelatives()) {
                RelatedPersonViewModel viewModel = new RelatedPersonViewModel(relation);
                if (model.getRelativesInformed() != null && model.getRelativesInformed()
                        .contains(relation.id.getReference())) {
                    viewModel.getIsCheckedViewModel().setValue(true);
                }
                viewModels.add(viewModel);
            }
            relatedPersonsViewModels.replaceAll(viewModels);
        }

        // Existing depot entries get rows that are registered for validation, just like rows added
        // with the button.
        if (model.getDepotMedicationModels() != null) {
            final List<ReportOfAdmissionDepotMedicationViewModel> viewModels = new ArrayList<>();
            for (DepotMedicationModel med : model.getDepotMedicationModels()) {
                viewModels.add(createExistingMedicationAdministrationModel(med));
            }
            depotReportOfAdmissionMedicationViewModels.replaceAll(viewModels);
        }

        if (model.getAuxiliaries() != null) {
            final List<AuxiliaryViewModel> viewModels = new ArrayList<>();
            for (CuraGrantedProcedureRequest auxiliary : model.getAuxiliaries()) {
                viewModels.add(new AuxiliaryViewModel(auxiliary));
            }
            auxiliaryViewModels.replaceAll(viewModels);
        }

        if (model.getLocalMedications() != null) {
            final List<LocalMedicationOrderViewModel> viewModels = new ArrayList<>();
            for (MedicationOrder order : model.getLocalMedications()) {
                viewModels.add(new LocalMedicationOrderViewModel(order, resourceManager));
            }
            localMedicationOrderViewModels.replaceAll(viewModels);
        }

        // Shows either the legacy functioning conditions, health conditions and potential problems, or the
        // FSIII simplification data (functioning conditions, health conditions and health condition areas).
        if (!model.hasFSIIISimplificationModels()) {
            // Each legacy section shows only when its list is non-empty; a null list leaves both
            // flag and rows unchanged.
            if (model.getFunctioningConditionsForMedComAbilityToFunction() != null) {
                showLegacyFunctioningConditionForMedComAbilityToFunctionModel
                        .setValue(!model.getFunctioningConditionsForMedComAbilityToFunction().isEmpty());
                final List<LegacyFunctioningConditionViewModel> viewModels = new ArrayList<>();
                for (CuraFunctioningCondition functioningCondition : model.getFunctioningConditionsForMedComAbilityToFunction()) {
                    viewModels.add(new LegacyFunctioningConditionViewModel(functioningCondition));
                }
                legacyFunctioningConditionForMedComAbilityToFunctionViewModels.replaceAll(viewModels);
            }

            if (model.getHealthConditions() != null) {
                final List<LegacyHealthConditionViewModel> viewModels = new ArrayList<>();
                showLegacyHealthConditionsModel.setValue(!model.getHealthConditions().isEmpty());
                for (CuraHealthCondition healthCondition : model.getHealthConditions()) {
                    viewModels.add(new LegacyHealthConditionViewModel(healthCondition));
                }
                legacyHealthConditionViewModels.replaceAll(viewModels);
            }

            if (model.getPotentialProblemsPairs() != null) {
                final List<LegacyPotentialProblemsViewModel> viewModels = new ArrayList<>();
                showLegacyPotentialProblemsModel.setValue(!model.getPotentialProblemsPairs().isEmpty());
                for (org.apache.commons.lang3.tuple.Pair<HealthProblemArea, PotentialProblems> potentialProblemsPair : model.getPotentialProblemsPairs()) {
                    viewModels.add(new LegacyPotentialProblemsViewModel(potentialProblemsPair));
                }
                legacyPotentialProblemsViewModels.replaceAll(viewModels);
            }

            if (model.getFunctioningConditionsForMedComNursingProblemArea() != null) {
                final List<LegacyFunctioningConditionViewModel> viewModels = new ArrayList<>();
                showLegacyFunctioningConditionForMedComNursingProblemAreaModel
                        .setValue(!model.getFunctioningConditionsForMedComNursingProblemArea().isEmpty());
                for (CuraFunctioningCondition functioningCondition : model.getFunctioningConditionsForMedComNursingProblemArea()) {
                    viewModels.add(new LegacyFunctioningConditionViewModel(functioningCondition));
                }
                legacyFunctioningConditionForMedComNursingProblemAreaViewModels.replaceAll(viewModels);
            }
        } else if (model.getReportOfAdmissionConditionsSimpleDTO() != null) {
            // Each of the four DTO lists sets its show flag from non-emptiness and replaces its
            // rows. Functioning rows also take fsiiiFunctioningLevelValueSet, so it must be loaded
            // or restored first.
            ReportOfAdmissionConditionsSimpleDTO reportOfAdmissionConditionsSimpleDTO = model
                    .getReportOfAdmissionConditionsSimpleDTO();
            showFunctioningConditionsForAbilityToFunctionModel.setValue(!reportOfAdmissionConditionsSimpleDTO
                    .getFunctioningConditionsForAbilityToFunction().isEmpty());
            functioningConditionsForAbilityToFunctionViewModels
                    .replaceAll(reportOfAdmissionConditionsSimpleDTO.getFunctioningConditionsForAbilityToFunction()
                            .stream()
                            .map(functioningCondition -> new FunctioningConditionViewModel(
                                    functioningCondition, fsiiiFunctioningLevelValueSet, resourceManager))
                            .collect(Collectors.toList()));

            showFunctioningConditionsForNursingProblemAreaModel.setValue(!reportOfAdmissionConditionsSimpleDTO
                    .getFunctioningConditionsForNursingProblemArea().isEmpty());
            functioningConditionsForNursingProblemAreaViewModels
                    .replaceAll(reportOfAdmissionConditionsSimpleDTO.getFunctioningConditionsForNursingProblemArea()
                            .stream()
                            .map(functioningCondition -> new FunctioningConditionViewModel(
                                    functioningCondition, fsiiiFunctioningLevelValueSet, resourceManager))
                            .collect(Collectors.toList()));
            showHealthConditionsForNursingProblemAreaModel.setValue(!reportOfAdmissionConditionsSimpleDTO
                    .getHealthConditionsForNursingProblemArea().isEmpty());
            healthConditionsForNursingProblemAreaViewModels
                    .replaceAll(reportOfAdmissionConditionsSimpleDTO.getHealthConditionsForNursingProblemArea()
                            .stream()
                            .map(HealthConditionViewModel::new)
                            .collect(Collectors.toList()));
            showHealthConditionAreasForNursingProblemAreaModel.setValue(!reportOfAdmissionConditionsSimpleDTO
                    .getHealthConditionAreasForNursingProblemArea().isEmpty());
            healthConditionAreasForNursingProblemAreaViewModels
                    .replaceAll(reportOfAdmissionConditionsSimpleDTO.getHealthConditionAreasForNursingProblemArea()
                            .stream()
                            .map(HealthConditionAreaViewModel::new)
                            .collect(Collectors.toList()));
        }

        // Builds one group per map key, with a header from the descriptions map (null when the key
        // is missing). Each request becomes a subtitle from its first coding display, remark,
        // amount types and rate level, and a group is added only if it has at least one subtitle.
        if (model.getGrantedProcedureRequestsMap() != null) {
            for (Map.Entry<String, List<CuraGrantedProcedureRequest>> procedureRequests : model.getGrantedProcedureRequestsMap().entrySet()) {
                String header = model.getGrantedProcedureRequestDescriptionsMap().get(procedureRequests.getKey());
                ObservableArrayList<GrantedProcedureRequestSubtitleViewModel> procedureRequestSubtitleViewModels = new ObservableArrayList<>();
                for (CuraGrantedProcedureRequest grantedProcedureRequest : procedureRequests.getValue()) {
                    String description = grantedProcedureRequest.getCode().getCodingFirstRep().getDisplay();
                    String remark = grantedProcedureRequest.getRemark();
                    procedureRequestSubtitleViewModels.add(new GrantedProcedureRequestSubtitleViewModel(
                            description,
                            remark,
                            resourceManager,
                            grantedProcedureRequest.getAmountTypes(),
                            grantedProcedureRequest.getRateLevel(),
                            activityAmountService));
                }
                if (!procedureRequestSubtitleViewModels.isEmpty()) {
                    GrantedProcedureRequestViewModel grantedProcedureRequestViewModel = new GrantedProcedureRequestViewModel(
                            header, procedureRequestSubtitleViewModels);
                    grantedProcedureRequestViewModels.add(grantedProcedureRequestViewModel);
                }
            }
        }

        // Each contact organization loaded by loadDataCommon becomes one ContactViewModel.
        for (CuraOrganization organization : model.getContactOrganizations()) {
            ContactViewModel contactViewModel = new ContactViewModel(organization);
            contactViewModels.add(contactViewModel);
        }
    }

    /**
     * Writes the user-editable fields back into the passed model and returns the same instance.
     * Sender and requester come from the user context at the time of this call, not from load
     * time.
     */
    @Override
    protected ReportOfAdmissionDialogModel viewModelToModel(ReportOfAdmissionDialogModel model) {
        model.setCauseOfAdmission(causeOfAdmissionValueWidgetViewModel.getValue());
        // Stores typed references to the checked relatives only, in the order of the rows;
        // unchecked relatives are left out.
        model.setRelativesInformed(relatedPersonsViewModels.stream()
                .filter(RelatedPersonViewModel::isChecked)
                .map(relativeViewModel -> relativeViewModel.getRelatedPerson().id.getReference(CuraRelatedPerson.class))
                .collect(Collectors.toList())
        );
        model.setRelativesComment(relatedPersonsCommentValueWidgetViewModel.getValue());
        model.setServicesComment(servicesCommentValueWidgetViewModel.getValue());
        model.setAuxiliariesComment(auxiliariesCommentValueWidgetViewModel.getValue());
        model.setMedicineComment(medicineCommentValueWidgetViewModel.getValue());
        // Every current depot row's model is stored, including rows added since load, and deleted
        // rows are no longer present.
        model.setDepotMedicationModels(depotReportOfAdmissionMedicationViewModels.stream()
                .map(ReportOfAdmissionDepotMedicationViewModel::getDepotMedicationModel)
                .collect(Collectors.toList()));
        model.setMedicineDoseDispensed(medicineInformationDoseDispensedCheckBoxViewModel.getValue());
        model.setMedicineResponsibility(medicineInformationMedicationResponsibilityCheckBoxViewModel.getValue());
        model.setRiskOfContagion(riskOfContagionValueWidgetViewModel.getValue());
        model.setSender(userContext.getLoginOrganization());
        model.setRequester(userContext.getPractitionerReference());
        return model;
    }

    /**
     * Only the FSIII functioning-level value set is kept as extra view state, so simplified
     * functioning rows can be rebuilt after a restore.
     */
    @Override
    protected Serializable getExtraViewState() {
        return fsiiiFunctioningLevelValueSet;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void setExtraViewState(Serializable state) {
        // The unchecked cast assumes the state is the one that getExtraViewState returned.
        fsiiiFunctioningLevelValueSet = (ValueSet<FSIIIFunctioningLevel>) state;
    }

    /**
     * Compares the six text fields and two check boxes against the model, then the depot rows; the
     * || chain stops at the first difference found.
     */
    @Override
    protected boolean hasUnsavedChanges(ReportOfAdmissionDialogModel model) {
        return (UnsavedChangesFinder.hasModelChanged(model.getRelativesComment(), relatedPersonsCommentValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getServicesComment(), servicesCommentValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getAuxiliariesComment(), auxiliariesCommentValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getMedicineComment(), medicineCommentValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getCauseOfAdmission(), causeOfAdmissionValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getRiskOfContagion(), riskOfContagionValueWidgetViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getMedicineDoseDispensed(), medicineInformationDoseDispensedCheckBoxViewModel)
                || UnsavedChangesFinder.hasModelChanged(model.getMedicineResponsibility(), medicineInformationMedicationResponsibilityCheckBoxViewModel)
                || hasUnsavedChangesInDepotMedication());
    }

    /**
     * Compares depot rows with originalModel, whether or not it is the model passed to
     * hasUnsavedChanges. A count change means a change; for example, a null original with one row,
     * or two originals with three rows, both return true.
     */
    private boolean hasUnsavedChangesInDepotMedication() {
        if ((originalModel.getDepotMedicationModels() == null && depotReportOfAdmissionMedicationViewModels.getObservableItems().size() > 0)
                || (originalModel.getDepotMedicationModels() != null
                && originalModel.getDepotMedicationModels().size() != depotReportOfAdmissionMedicationViewModels.getObservableItems().size())) {
            return true;
        }

        boolean hasChanged = false;
        List<DepotMedicationModel> depotMedicationModels = originalModel.getDepotMedicationModels();
        // A null original with no rows means nothing was added.
        if (depotMedicationModels == null && depotReportOfAdmissionMedicationViewModels.getObservableItems().size() == 0) {
            return false;
        }
        // The original list is non-null here and has as many entries as there are rows, so each
        // row is compared with the original at the same position.
        Iterator<DepotMedicationModel> iterator = originalModel.getDepotMedicationModels().iterator();
        for (ReportOfAdmissionDepotMedicationViewModel viewModel : depotReportOfAdmissionMedicationViewModels.getObservableItems()) {
            // The non-short-circuit |= asks every row, even after one has reported a change.
            hasChanged |= viewModel.hasUnsavedChanges(iterator.hasNext() ? iterator.next() : null);
        }
        return hasChanged;
    }

    /**
     * Marks the model as PLANNED and clears its unfinished-documentation state, then clicks the
     * action button so the normal send path runs on this model.
     */
    @Override
    public void saveChanges() {
        model.setStatus(CommunicationRequestStatusEnum.PLANNED);
        UnfinishedDocumentation.clearUnfinished(model);
        actionButtonModel.click();
    }

    @Override
    public void leaveChanges() {
        navigationService.goBack();
    }

    /**
     * Getters for lists return getObservableItems() of the backing list, the form the view
     * observes.
     */
    public ObservableItems<ReportOfAdmissionDepotMedicationViewModel> getDepotReportOfAdmissionMedicationViewModels() {
        return depotReportOfAdmissionMedicationViewModels.getObservableItems();
    }

    public ButtonViewModel getAddDepotMedicationAdministrationButtonModel() {
        return addDepotMedicationAdministrationButtonModel;
    }

    public CheckBoxValueWidgetViewModel getMedicineInformationDoseDispensedCheckBoxViewModel() {
        return medicineInformationDoseDispensedCheckBoxViewModel;
    }

    public CheckBoxValueWidgetViewModel getMedicineInformationMedicationResponsibilityCheckBoxViewModel() {
        return medicineInformationMedicationResponsibilityCheckBoxViewModel;
    }

    public LabelWidgetViewModel getGeneralPractitionerIdValueWidgetViewModel() {
        return generalPractitionerIdValueWidgetViewModel;
    }

    public LabelWidgetViewModel getGeneralPractitionerNameValueWidgetViewModel() {
        return generalPractitionerNameValueWidgetViewModel;
    }

    public LabelWidgetViewModel getGeneralPractitionerPhoneValueWidgetViewModel() {
        return generalPractitionerPhoneValueWidgetViewModel;
    }

    public ObservableItems<LegacyHealthConditionViewModel> getLegacyHealthConditionViewModels() {
        return legacyHealthConditionViewModels.getObservableItems();
    }

    public ObservableItems<LegacyFunctioningConditionViewModel> getLegacyFunctioningConditionForMedComAbilityToFunctionViewModels() {
        return legacyFunctioningConditionForMedComAbilityToFunctionViewModels.getObservableItems();
    }

    public ObservableItems<LegacyFunctioningConditionViewModel> getLegacyFunctioningConditionForMedComNursingProblemAreaViewModels() {
        return legacyFunctioningConditionForMedComNursingProblemAreaViewModels.getObservableItems();
    }

    public ObservableItems<LegacyPotentialProblemsViewModel> getLegacyPotentialProblemsViewModels() {
        return legacyPotentialProblemsViewModels.getObservableItems();
    }

    public ObservableItems<FunctioningConditionViewModel> getFunctioningConditionsForAbilityToFunctionViewModels() {
        return functioningConditionsForAbilityToFunctionViewModels.getObservableItems();
    }

    public ObservableItems<FunctioningConditionViewModel> getFunctioningConditionsForNursingProblemAreaViewModels() {
        return functioningConditionsForNursingProblemAreaViewModels.getObservableItems();
    }

    public ObservableItems<HealthConditionViewModel> getHealthConditionsForNursingProblemAreaViewModels() {
        return healthConditionsForNursingProblemAreaViewModels.getObservableItems();
    }

    public ObservableItems<HealthConditionAreaViewModel> getHealthConditionAreasForNursingProblemAreaViewModels() {
        return healthConditionAreasForNursingProblemAreaViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getRiskOfContagionValueWidgetViewModel() {
        return riskOfContagionValueWidgetViewModel;
    }

    public LabelWidgetViewModel getCauseOfAdmissionValueWidgetViewModel() {
        return causeOfAdmissionValueWidgetViewModel;
    }

    public LabelWidgetViewModel getPrefferedPharmacyPhoneValueWidgetViewModel() {
        return prefferedPharmacyPhoneValueWidgetViewModel;
    }

    public LabelWidgetViewModel getPreferredPharmacyNameValueWidgetViewModel() {
        return preferredPharmacyNameValueWidgetViewModel;
    }

    public ObservableItems<ReportOfAdmissionMedicationAdministrationViewModel> getPnMedicationViewModels() {
        return pnReportOfAdmissionMedicationViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getAllergyValueWidgetViewModel() {
        return allergyValueWidgetViewModel;
    }

    public LabelWidgetViewModel getMedicineCommentValueWidgetViewModel() {
        return medicineCommentValueWidgetViewModel;
    }

    public ObservableItems<LocalMedicationOrderViewModel> getLocalMedicationOrderViewModels() {
        return localMedicationOrderViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getAuxiliariesCommentValueWidgetViewModel() {
        return auxiliariesCommentValueWidgetViewModel;
    }

    public ObservableItems<AuxiliaryViewModel> getAuxiliaryViewModels() {
        return auxiliaryViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getServicesCommentValueWidgetViewModel() {
        return servicesCommentValueWidgetViewModel;
    }

    public ObservableItems<GrantedProcedureRequestViewModel> getGrantedProcedureRequestViewModels() {
        return grantedProcedureRequestViewModels.getObservableItems();
    }

    public ObservableItems<RelatedPersonViewModel> getRelatedPersonViewModels() {
        return relatedPersonsViewModels.getObservableItems();
    }

    public ObservableItems<ContactViewModel> getContactViewModels() {
        return contactViewModels.getObservableItems();
    }

    public LabelWidgetViewModel getRelatedPersonsCommentValueWidgetViewModel() {
        return relatedPersonsCommentValueWidgetViewModel;
    }

    public LabelWidgetViewModel getCitizenHomeTypeValueWidgetViewModel() {
        return citizenHomeTypeValueWidgetViewModel;
    }

    public DateLabelWidgetViewModel getAdmissionDateValueWidgetViewModel() {
        return admissionDateValueWidgetViewModel;
    }

    public VisibilityAndEnablementViewModel getSendActionVisibilityModel() {
        return sendActionVisibilityModel;
    }

    public BooleanViewModel getShowReportVisibilityModel() {
        return showReportVisibilityModel;
    }

    public BooleanViewModel getShowLegacyFunctioningConditionForMedComAbilityToFunctionModel() {
        return showLegacyFunctioningConditionForMedComAbilityToFunctionModel;
    }

    public BooleanViewModel getShowLegacyHealthConditionsModel() {
        return showLegacyHealthConditionsModel;
    }

    public BooleanViewModel getShowLegacyPotentialProblemsModel() {
        return showLegacyPotentialProblemsModel;
    }

    public BooleanViewModel getShowLegacyFunctioningConditionForMedComNursingProblemAreaModel() {
        return showLegacyFunctioningConditionForMedComNursingProblemAreaModel;
    }

    public BooleanViewModel getShowFunctioningConditionsForAbilityToFunctionModel() {
        return showFunctioningConditionsForAbilityToFunctionModel;
    }

    public BooleanViewModel getShowFunctioningConditionsForNursingProblemAreaModel() {
        return showFunctioningConditionsForNursingProblemAreaModel;
    }

    public BooleanViewModel getShowHealthConditionsForNursingProblemAreaModel() {
        return showHealthConditionsForNursingProblemAreaModel;
    }

    public BooleanViewModel getShowHealthConditionAreasForNursingProblemAreaModel() {
        return showHealthConditionAreasForNursingProblemAreaModel;
    }

    /**
     * Returned as its InfixSearchViewModel supertype over references to external organizations.
     */
    public InfixSearchViewModel<Reference<CuraExternalOrganization>> getRecipientSearchViewModel() {
        return recipientSearchViewModel;
    }

    public LabelWidgetViewModel getRecipientDisplayValueWidgetViewModel() {
        return recipientDisplayValueWidgetViewModel;
    }

    public LabelWidgetViewModel getRecipientErrorViewModel() {
        return recipientErrorViewModel;
    }

    /**
     * Writes the reference into the model and shows the organization name. A null reference, or
     * one without an attached resource, shows "-".
     */
    private void setRecipient(Reference<CuraExternalOrganization> recipient, ReportOfAdmissionDialogModel viewModel) {
        viewModel.setRecipient(recipient);
        recipientDisplayValueWidgetViewModel.setValue(recipient != null
                                                              && recipient.getResource(CuraExternalOrganization.class) != null ?
                                                              recipient.getResource(CuraExternalOrganization.class).getName() : "-");
    }

    /**
     * Wraps the organization in a reference that carries the resource, so the private overload can
     * read its name for the label.
     */
    void setRecipient(CuraExternalOrganization organization, ReportOfAdmissionDialogModel viewModel) {
        Reference<CuraExternalOrganization> reference = FHIRResourceHelper.getReferenceWithResource(organization);
        setRecipient(reference, viewModel);
    }

    /**
     * Registered as the search field's value callback. A null value clears the recipient;
     * otherwise the reference is resolved to a full organization through the service before it is
     * stored. It writes into the current model field of the dialog.
     */
    private class OrganizationSearchChangeListener implements ValueViewModelChangeListener<Reference<CuraExternalOrganization>> {
        @Override
        public void valueChanged(
                Reference<CuraExternalOrganization> oldValue,
                Reference<CuraExternalOrganization> newValue) {
            if (newValue == null) {
                AbstractReportOfAdmissionViewModel.this.setRecipient(newValue, model);
            } else {
                AbstractReportOfAdmissionViewModel.this
                        .setRecipient(externalOrganizationService.getOrganizationByReference(newValue), model);
            }
        }
    }

    /**
     * The delete action is created before the row and passed into its constructor; execute acts on
     * whichever row was given to it through setViewModel. The new row is registered so the action
     * button validates it.
     */
    private ReportOfAdmissionDepotMedicationViewModel createNewMedicationAdministrationModel() {
        DeleteMedicationAdministrationAction action = new DeleteMedicationAdministrationAction();
        ReportOfAdmissionDepotMedicationViewModel viewModel =
                new ReportOfAdmissionDepotMedicationViewModel(resourceManager, action, dialogService);
        actionButtonModel.addModelToValidate(viewModel);
        return viewModel;
    }

    /**
     * Same as for a new row, but the row is built from an existing DepotMedicationModel; it is
     * registered for validation as well.
     */
    private ReportOfAdmissionDepotMedicationViewModel createExistingMedicationAdministrationModel(DepotMedicationModel depotMedicationModel) {
        DeleteMedicationAdministrationAction action = new DeleteMedicationAdministrationAction();
        ReportOfAdmissionDepotMedicationViewModel viewModel =
                new ReportOfAdmissionDepotMedicationViewModel(depotMedicationModel, resourceManager, action, dialogService);
        actionButtonModel.addModelToValidate(viewModel);
        return viewModel;
    }

    /**
     * Removes its row from the depot list and then from the action button's validation, so a
     * deleted row can no longer block sending.
     */
    private class DeleteMedicationAdministrationAction implements DeleteMedicationAdministrationModelAction {
        /**
         * Null until setViewModel is called.
         */
        private ReportOfAdmissionDepotMedicationViewModel viewModel;

        @Override
        public void execute() {
            depotReportOfAdmissionMedicationViewModels.remove(viewModel);
            actionButtonModel.removeModelFromValidation(viewModel);
        }

        @Override
        public void setViewModel(ReportOfAdmissionDepotMedicationViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }
}
