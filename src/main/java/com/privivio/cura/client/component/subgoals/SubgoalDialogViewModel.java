/*
 * Backs a dialog for creating, viewing and editing an initiative sub-goal along with an optional
 * inline dynamic observation. The load methods build a SubgoalDialogModel from the sub-goal and
 * observation services. modelToViewModel copies that model into the widget view models and sets up
 * the inline observation for the current mode, and viewModelToModel copies the widgets back.
 * saveModel stores both in one service call. The isVum2Live flag is read from feature
 * configuration while loading and carried through ExtraViewState; it decides whether the supplier
 * assessment field is shown and written back.
 */
package com.privivio.cura.client.component.subgoals;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.DynamicObservationFieldViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.StartDateNotAfterEndDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;
import com.privivio.cura.services.api.valuesets.PlatformUserRoleEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the DialogViewModel2 hooks: loading for each navigation mode, model and view
 * conversion, saving, unsaved-change detection and extra view state. The generic model pairs the
 * sub-goal DTO with its inline observation container.
 */
public class SubgoalDialogViewModel extends DialogViewModel2<SubgoalDialogModel> {
    private final TextValueWidgetViewModel title = new TextValueWidgetViewModel();
    private final DatePickerWidgetViewModel startDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * followupDate gets no validators and is never registered for validation, so it is the only
     * optional date besides end date.
     */
    private final DatePickerWidgetViewModel followupDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    private final DatePickerWidgetViewModel endDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Has its own visibility view model so it can be hidden with setGone. Its gone state also
     * decides whether viewModelToModel writes the text back.
     */
    private final TextValueWidgetViewModel supplierAssessment = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Stays false until a load path or setExtraViewState sets it.
     */
    private boolean isVum2Live = false;
    private final InitiativeSubGoalService subGoalService;
    private final DynamicObservationService dynamicObservationService;
    private final FeatureConfigurationService featureConfigurationService;
    private final UserContext userContext;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final OrganizationService organizationService;
    private final AllOrganizationSearchViewModel supplier;
    private final DynamicObservationViewModel inlineObservation;
    /**
     * Key looked up in the inline configuration map to find the title of the observation
     * definition used for new sub-goals.
     */
    private static final String INLINE_OBSERVATION_SYSTEM_SETTING_ID = "initiative-sub-goal";

    @Inject
    public SubgoalDialogViewModel(InitiativeSubGoalService subGoalService, OrganizationService organizationService,
                                  ResourceManager resourceManager, DynamicObservationViewModelProvider dynamicObservationViewModelProvider,
                                  DynamicObservationService dynamicObservationService, FeatureConfigurationService featureConfigurationService,
                                  UserContext userContext, DynamicObservationProvider dynamicObservationProvider) {
        this.subGoalService = subGoalService;
        this.dynamicObservationService = dynamicObservationService;
        this.featureConfigurationService = featureConfigurationService;
        this.userContext = userContext;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.organizationService = organizationService;
        title.addViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        // Start date is mandatory and must not be after the end date. The check reads the end
        // date's date view model directly, so it sees the current end value.
        startDate.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager), new StartDateNotAfterEndDateValidation(resourceManager, endDate.getDateViewModel()));
        // End date is not mandatory, but when set it must not be before the start date.
        endDate.addViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, startDate.getDateViewModel()));
        // The supplier search only offers organizations with the ACTIVITY property. This is the
        // same property loadDataForCreate checks before keeping the default provider.
        supplier = AllOrganizationSearchViewModel.createWithoutSuggestions(organizationService, false, List.of(OrganizationPropertyValueSet.ACTIVITY));
        supplier.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        inlineObservation = dynamicObservationViewModelProvider.create();
        // Only these four widgets are registered here. The observation's field view models are
        // added later, once the observation has been initialized.
        this.getActionButtonModel().addModelsToValidate(title, startDate, supplier, endDate);
    }

    @Override
    protected SubgoalDialogModel loadDataForCreate(CreateNavigationParameter parameter)
            throws ServiceException, PlatformServiceException {
        // Create navigation is expected to pass a CreateSubGoalNavigationParameter; any other
        // subtype fails this cast with a ClassCastException.
        var navParam = (CreateSubGoalNavigationParameter) parameter;
        var goalId = navParam.getGoalId();
        var citizenId = navParam.getCitizenId();
        // The login organization is the default provider for both the new sub-goal and the new
        // observation.
        var defaultProvider = userContext.getLoginOrganization();

        InitiativeSubGoalDTO newSubGoal = subGoalService.getNewSubGoal(citizenId, goalId, ReferenceDTO.valueOf(defaultProvider));

        // Null when no inline definition is configured or none matches the configured title.
        DynamicObservationContainer inlineObservation = createNewFromDefinition(getInlineTypeDefinition(), citizenId, defaultProvider);

        // Refreshes isVum2Live and the observation permissions. modelToViewModel later reads
        // isVum2Live to decide whether the supplier assessment is visible.
        initCommonVumAndObservationModelFields(inlineObservation);

        // Keeps the login organization as provider only if it has ACTIVITY, matching the supplier
        // filter. Otherwise the provider is cleared and the mandatory supplier validator makes the
        // user pick one.
        if(!organizationService.findOrganizationById(defaultProvider.getId()).getProperties().contains(OrganizationPropertyValueSet.ACTIVITY)) {
            newSubGoal.provider = null;
        }

        return new SubgoalDialogModel(newSubGoal, inlineObservation);
    }

    @Override
    protected SubgoalDialogModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter)
            throws ServiceException {
        // Read-only, never-editable and edit modes all load the same way. Mode-specific behaviour
        // is applied in modelToViewModel and setMode.
        return initDialogModel(parameter.getId());
    }

    @Override
    protected SubgoalDialogModel loadDataForNeverEditable(NeverEditableNavigationParameter parameter)
            throws ServiceException, PlatformServiceException {
        return initDialogModel(parameter.getId());
    }

    @Override
    protected SubgoalDialogModel loadDataForEdit(EditNavigationParameter parameter)
            throws ServiceException, PlatformServiceException {
        return initDialogModel(parameter.getId());
    }

    @Override
    protected void modelToViewModel(SubgoalDialogModel model) {
        InitiativeSubGoalDTO subGoalDTO = model.getSubGoalDTO();
        title.setValue(subGoalDTO.description);
        startDate.setValue(subGoalDTO.startDate);
        followupDate.setValue(subGoalDTO.followupDate);
        endDate.setValue(subGoalDTO.targetDate);
        // A missing provider clears the supplier search result.
        supplier.setInfixResult(subGoalDTO.provider != null ? subGoalDTO.provider.getReference() : null);

        var supplierAssessmentText = subGoalDTO.supplierAssessment;

        // In read-only modes a missing observation is skipped, and the assessment is hidden when
        // the feature is off or the text is blank. In edit and create modes the assessment is
        // shown whenever the feature is live, even if it is empty.
        if (getMode() == DialogMode.READONLY || getMode() == DialogMode.NEVER_EDITABLE) {
            //READ ONLY
            if (model.getInlineObservation() != null) {
                inlineObservation.initializeDynamicObservationForView(model.getInlineObservation());
            }
            supplierAssessment.setGone(!isVum2Live || StringUtils.isBlank(supplierAssessmentText));
        } else if (getMode() == DialogMode.EDIT) {
            //EDIT
            inlineObservation.initializeDynamicObservationForEdit(model.getInlineObservation());
            // Sets the observation from the dialog's current model as the observation view model's
            // original model.
            inlineObservation.setOriginalModel(getModel().getInlineObservation());
            supplierAssessment.setGone(!isVum2Live);
        } else {
            // CREATE
            inlineObservation.initializeDynamicObservationForCreate(model.getInlineObservation());
            supplierAssessment.setGone(!isVum2Live);
            inlineObservation.setOriginalModel(getModel().getInlineObservation());
        }

        // Timestamps, effective time and the add-follow-up-task button are hidden in every mode.
        hideUnneededObservationFields();
        supplierAssessment.setValue(supplierAssessmentText);
        // Adds the observation field view models to validation after initialization. setMode
        // repeats this step, so the same models can be added more than once.
        this.getActionButtonModel().addModelsToValidate(getDynamicObservationFieldViewModels());
    }

    /**
     * Hides observation parts the sub-goal dialog does not use. It is called after each
     * observation initialization, both here and in setMode.
     */
    private void hideUnneededObservationFields() {
        inlineObservation.getCreatedTimestampViewModel().getVisibilityAndEnablementViewModel().setGone();
        inlineObservation.getUpdatedTimestampViewModel().getVisibilityAndEnablementViewModel().setGone();
        inlineObservation.getEffectiveTimeModel().setGone();
        inlineObservation.getFollowUpTaskViewModel().getAddFollowUpTaskButtonViewModel().setGone();
    }

    @Override
    protected SubgoalDialogModel viewModelToModel(SubgoalDialogModel model) {
        var resultDTO = model.getSubGoalDTO();
        // The DTO from the given model is changed in place rather than copied.
        resultDTO.description = title.getValue();
        resultDTO.startDate = startDate.getDate();
        resultDTO.followupDate = followupDate.getDate();
        resultDTO.targetDate = endDate.getDate();
        resultDTO.provider = ReferenceDTO.valueOf(supplier.getInfixResult());

        // A hidden assessment is not written, so the DTO keeps its loaded value when the feature
        // is off.
        if (!supplierAssessment.isGone()) {
            resultDTO.supplierAssessment = supplierAssessment.getValue();
        }

        // Pairs the updated DTO with the observation as it currently stands in the observation
        // view model.
        return new SubgoalDialogModel(resultDTO, inlineObservation.getDynamicObservationModel());
    }

    @Override
    protected void saveModel(SubgoalDialogModel model) throws ServiceException {
        // The sub-goal and observation are saved in one call, together with the current
        // practitioner's reference.
        subGoalService.saveWithObservation(userContext.getPractitionerReference(), model.getSubGoalDTO(), model.getInlineObservation());
    }

    @Override
    protected boolean hasUnsavedChanges(SubgoalDialogModel model) {
        var resultDTO = model.getSubGoalDTO();

        // Compares each DTO field with its widget and stops at the first difference. The provider
        // is turned into a Reference so it can be compared with the search result, and the
        // observation view model does its own check last.
        return UnsavedChangesFinder.hasModelChanged(resultDTO.startDate, startDate)
                || UnsavedChangesFinder.hasModelChanged(resultDTO.description, title)
                || UnsavedChangesFinder.hasModelChanged(resultDTO.followupDate, followupDate)
                || UnsavedChangesFinder.hasModelChanged(resultDTO.targetDate, endDate)
                || UnsavedChangesFinder.hasModelChanged(resultDTO.supplierAssessment, supplierAssessment)
                || UnsavedChangesFinder.hasModelChanged(ReferenceDTO.toReference(resultDTO.provider), supplier.getInfixResult())
                || inlineObservation.hasUnsavedChanges();
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(SubgoalDialogModel model) {
        // Client timestamps come straight from the sub-goal DTO.
        return model.getSubGoalDTO().timestamps;
    }

    @Override
    protected void setExtraViewState(Serializable extraState) {
        // Restores what getExtraViewState captured. The cast requires an ExtraViewState instance.
        var vmExtraState = (ExtraViewState) extraState;
        isVum2Live = vmExtraState.isVum2Live;
        // Attachment permissions are restored from the saved flags, not recomputed through
        // initPermissions() as the load paths do.
        inlineObservation.initPermissions(
                vmExtraState.allowAttachments,
                vmExtraState.allowImageAttachments,
                vmExtraState.allowVideoAndSoundAttachments,
                vmExtraState.allowDeleteAttachment
        );
    }

    @Override
    protected Serializable getExtraViewState() {
        // Captures the feature flag and the four attachment permissions so they survive a
        // view-state round trip without calling the services again.
        return new ExtraViewState(
                isVum2Live,
                inlineObservation.isAllowAttachments(),
                inlineObservation.isAllowImageAttachments(),
                inlineObservation.isAllowVideoAndSoundAttachments(),
                inlineObservation.isAllowDeleteAttachment()
        );
    }

    @Override
    protected void setMode(DialogMode mode) {
        super.setMode(mode);

        // Switching to edit after a model is loaded (for example from read-only) repeats the edit
        // setup from modelToViewModel. This makes the observation fields editable, hides the
        // unused parts, validates the fields and shows the assessment when the feature is live.
        if (mode == DialogMode.EDIT && getModel() != null) {
            inlineObservation.initializeDynamicObservationForEdit(getModel().getInlineObservation());
            inlineObservation.setOriginalModel(getModel().getInlineObservation());
            hideUnneededObservationFields();
            getActionButtonModel().addModelsToValidate(getDynamicObservationFieldViewModels());
            supplierAssessment.setGone(!isVum2Live);
        }
    }

    public TextValueWidgetViewModel getTitle() {
        return title;
    }

    public DatePickerWidgetViewModel getStartDate() {
        return startDate;
    }

    public DatePickerWidgetViewModel getFollowupDate() {
        return followupDate;
    }

    public DatePickerWidgetViewModel getEndDate() {
        return endDate;
    }

    public AllOrganizationSearchViewModel getSupplier() {
        return supplier;
    }

    public DynamicObservationViewModel getInlineObservation() {
        return inlineObservation;
    }

    public TextValueWidgetViewModel getSupplierAssessment() {
        return supplierAssessment;
    }

    /**
     * Returns null when there is no definition. When follow-up user roles are disabled, it clears
     * followUpUserRole on the passed definition object itself before creating the container.
     */
    private DynamicObservationContainer createNewFromDefinition(DynamicObservationDefinition definition, FHIRId citizenId, Reference<CuraOrganization> defaultProvider) throws ServiceException {
        if(definition != null) {
            if(!dynamicObservationService.isFollowUpUserRolesEnabled()) {
                definition.followUpUserRole = null;
            }
            return dynamicObservationService.createNewFromDefinition(definition,
                    citizenId.getReference(),
                    userContext.getPractitionerReference(),
                    defaultProvider);
        }
        return null;
    }

    private SubgoalDialogModel initDialogModel(IdDt navId) throws ServiceException {
        // Typed null so var can infer the container type; it stays null when the sub-goal has no
        // inline observation.
        var inlineObservation = (DynamicObservationContainer) null;

        // The navigation id is wrapped in a FHIRId to fetch the stored sub-goal.
        var subGoalDTO = subGoalService.getSubGoalById(new FHIRId(navId));

        // A sub-goal without an inline observation id yields a model with a null observation,
        // which read-only display skips.
        if(subGoalDTO.inlineObservationId != null) {
            inlineObservation = dynamicObservationService.getDynamicObservationContainer(subGoalDTO.inlineObservationId.getIdDt());
        }

        initCommonVumAndObservationModelFields(inlineObservation);

        return new SubgoalDialogModel(subGoalDTO, inlineObservation);
    }

    /**
     * Shared by the create and load-by-id paths. It sets the feature flag and default permissions,
     * and fills the content-type display name map only when an observation exists.
     */
    private void initCommonVumAndObservationModelFields(DynamicObservationContainer input) throws ServiceException {
        isVum2Live = isVum2Live();
        inlineObservation.initPermissions();
        if (input != null) {
            inlineObservation.initContentTypeDisplayNameMap(input);
        }
    }

    private boolean isVum2Live() throws ServiceException {
        // Reads the flag from the social assessment section of the feature configuration; a
        // service failure propagates as ServiceException.
        return featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration().isVum2Live();
    }

    /**
     * Flattens every field of every result group into one list, group by group in iteration order,
     * using each field's model to validate.
     */
    private List<ValueViewModel<?>> getDynamicObservationFieldViewModels() {
        List<ValueViewModel<?>> viewModelsToValidate = new ArrayList<>();
        for (DynamicObservationViewModel.DynamicObservationFieldGroup resultGroups : inlineObservation.getDynamicResultGroups()) {
            for (DynamicObservationFieldViewModel resultGroup : resultGroups.getFields()) {
                var modelToValidate = resultGroup.getModelToValidate();
                viewModelsToValidate.add(modelToValidate);
            }
        }
        return viewModelsToValidate;
    }

    // Finds the inline observation definition whose title matches the configured sub-goal setting.
    private DynamicObservationDefinition getInlineTypeDefinition() throws ServiceException {
        // The configured value is a definition title; a missing key returns null from the map.
        var inlineObservationSetting = dynamicObservationService.getInlineConfiguration().get(INLINE_OBSERVATION_SYSTEM_SETTING_ID);

        // StringUtils.isEmpty treats both null and "" as no configuration, so create proceeds
        // without an observation.
        if (StringUtils.isEmpty(inlineObservationSetting)) {
            return null;
        }

        // Definitions are fetched for the ADMINISTRATOR role in the INLINE category, independent
        // of the logged-in user's role.
        var availableDefinitions =
                dynamicObservationProvider.getPossibleObservationDefinitions(PlatformUserRoleEnum.ADMINISTRATOR, ObservationCategory.INLINE);

        // Picks the first definition whose title exactly equals the setting. With two definitions
        // titled alike, the stream order decides; with none, null is returned.
        return availableDefinitions
                .stream()
                .filter(d -> d.getTitle().equals(inlineObservationSetting))
                .findFirst()
                .orElse(null);
    }


    /**
     * Serializable carrier for the feature flag and attachment permissions. Its private fields are
     * read directly by the enclosing class, which Java allows for nested classes.
     */
    public static class ExtraViewState implements Serializable {
        private boolean isVum2Live;
        private boolean allowAttachments;
        private boolean allowImageAttachments;
        private boolean allowVideoAndSoundAttachments;
        private boolean allowDeleteAttachment;

        public ExtraViewState(boolean isVum2Live, boolean allowAttachments, boolean allowImageAttachments, boolean allowVideoAndSoundAttachments, boolean allowDeleteAttachment) {
            this.isVum2Live = isVum2Live;
            this.allowAttachments = allowAttachments;
            this.allowImageAttachments = allowImageAttachments;
            this.allowVideoAndSoundAttachments = allowVideoAndSoundAttachments;
            this.allowDeleteAttachment = allowDeleteAttachment;
        }
    }

}
