/*
 * Backs the dialog that creates, edits or shows one functional area entry for the current citizen.
 * Each load method casts its navigation parameter, keeps that parameter's active conditions,
 * fetches the self-reliance and functioning-impact code lists, and gets the entry from the
 * functional area service. modelToViewModel then fills the widget models from the DTO, and
 * viewModelToModel copies the widget values back into the inherited model before saveModel sends
 * it to the service. The active conditions, the code lists, the mode and the model are shared by
 * these steps. The code lists and the follow-up widget's extra state travel through
 * ExtraViewState, and pinChanges saves without validation and with the entry marked unfinished by
 * the current practitioner.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.ConditionUtil;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaCreateNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.ImpactEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SelfEvaluationViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAreaEditDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NonDisablingNotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningImpact;
import com.privivio.cura.services.api.realvaluesets.FSIIISelfRelianceLevel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Editable copy is held in the inherited model field and the current dialog mode in mode; both are
 * read across the load, save and visibility methods below.
 */
public class FunctionalAreaEditViewModel extends SingleVersionedDialogViewModel<FunctionalAreaEditDTO> implements PinnableUnsavedChangesModel {

    private final UserContext userContext;
    private final CitizenContext citizenContext;
    private final FunctionalAreaService functionalAreaService;
    private final ValueSetService valueSetService;
    private final StringViewModel titleViewModel = new StringViewModel();
    private final TextValueWidgetViewModel citizenWishGoalStringModel;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;
    private final DatePickerWidgetViewModel recordedDateViewModel;
    private final SelfEvaluationViewModel selfEvaluationViewModel;
    private final ImpactEvaluationViewModel impactEvaluationViewModel;
    /**
     * The box starts ticked but gone. saveModel propagates only when the box can be offered, so a
     * hidden box does not propagate.
     */
    private final CheckBoxValueWidgetViewModel checkBoxViewModel = new CheckBoxValueWidgetViewModel(true, VisibilityAndEnablementViewModel.createGone());
    /**
     * Read once in the constructor from the user context; when true, the propagation checkbox is
     * never made visible and saveModel never propagates.
     */
    private final boolean isStructuredFollowupEnabled;
    /**
     * Filled by every load method or restored by setViewState, then handed to the self-evaluation
     * widget in modelToViewModel.
     */
    private List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes;
    private List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes;
    /**
     * Set from the navigation parameter in every load mode and may be null or empty; each use goes
     * through CollectionUtils.isNotEmpty first.
     */
    private List<IdDt> activeConditions;
    /**
     * Toggled together with the description model below: in read-only modes exactly one of them is
     * shown, and a writable mode shows this one and hides the description.
     */
    private VisibilityAndEnablementViewModel areaFinishedVisibilityViewModel = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
    private VisibilityAndEnablementViewModel areaFinishedDescriptionVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    /**
     * Starts empty and is filled from the DTO's pinned flag at the end of modelToViewModel.
     */
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    @Inject
    public FunctionalAreaEditViewModel(UserContext userContext, CitizenContext citizenContext, ResourceManager resourceManager,
            FunctionalAreaService functionalAreaService, ValueSetService valueSetService, Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider) {
        super(functionalAreaService);
        this.userContext = userContext;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.functionalAreaService = functionalAreaService;
        this.valueSetService = valueSetService;
        upcomingFollowupViewModel = upcomingFollowupViewModelProvider.get();
        citizenWishGoalStringModel = new TextValueWidgetViewModel();
        // A blank citizen wish fails validation with the citizen_wish_mandatory message.
        citizenWishGoalStringModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "citizen_wish_mandatory"));
        // The recorded date is date-only, and its visibility model is built from the follow-up
        // date picker's visibility model.
        recordedDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(upcomingFollowupViewModel.getFollowupDatePickerViewModel().getVisibilityAndEnablementViewModel()));
        // The recorded date must be present and may not lie in the future.
        recordedDateViewModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager),
                new ValueViewModelMandatoryNotNull(resourceManager, "condition_recorded_date_mandatory"));
        upcomingFollowupViewModel.getFollowupDatePickerViewModel()
                .setViewModelValidators(new NonDisablingNotInThePastValueViewModelDateValidation(resourceManager, "followup_date_mandatory"));
        upcomingFollowupViewModel.setDefaultOrganizationWhenDateIsFirstEntered(userContext.getLoginOrganization());
        // The follow-up widget registers its own validated fields with the action button, next to
        // the two fields added below.
        upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);
        selfEvaluationViewModel = new SelfEvaluationViewModel();
        impactEvaluationViewModel = new ImpactEvaluationViewModel();
        // The save action validates these two fields in addition to the follow-up fields
        // registered above.
        actionButtonModel.addModelsToValidate(recordedDateViewModel, citizenWishGoalStringModel);
        isStructuredFollowupEnabled = ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext);
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
    }

    @Override
    protected FunctionalAreaEditDTO loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {
        // The cast assumes the navigation always passes the functioning-area subtype for create;
        // any other type fails with ClassCastException.
        FunctioningAreaCreateNavigationParameter parameter = (FunctioningAreaCreateNavigationParameter) createNavigationParameter;
        activeConditions = parameter.activeConditions;
        // Both value sets are fetched again on every load, so the code lists always match the
        // loaded entry.
        selfEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIISelfRelianceLevel.class).getCodings());
        impactEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIIFunctioningImpact.class).getCodings());
        // A new entry is built for the citizen currently in context and the area chosen in the
        // navigation parameter.
        return functionalAreaService.getAreaForCreate(FHIRId.valueOf(citizenContext.getCurrentCitizenReference()), parameter.area);
    }

    @Override
    protected FunctionalAreaEditDTO loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        FunctioningAreaEditNavigationParameter parameter = (FunctioningAreaEditNavigationParameter) editNavigationParameter;
        activeConditions = parameter.activeConditions;
        selfEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIISelfRelianceLevel.class).getCodings());
        impactEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIIFunctioningImpact.class).getCodings());
        // Edit, read-only and never-editable modes all read the existing entry by id through the
        // same service call.
        return functionalAreaService.readAreaForEditHandleDocFinished(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    protected FunctionalAreaEditDTO loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyNavigationParameter) throws ServiceException {
        FunctioningAreaReadOnlyNavigationParameter parameter = (FunctioningAreaReadOnlyNavigationParameter) readOnlyNavigationParameter;
        activeConditions = parameter.activeConditions;
        selfEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIISelfRelianceLevel.class).getCodings());
        impactEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIIFunctioningImpact.class).getCodings());
        return functionalAreaService.readAreaForEditHandleDocFinished(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    protected FunctionalAreaEditDTO loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        FunctioningAreaNeverEditableNavigationParameter parameter = (FunctioningAreaNeverEditableNavigationParameter) navigationParameter;
        activeConditions = parameter.activeConditions;
        selfEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIISelfRelianceLevel.class).getCodings());
        impactEvaluationCodes = CodeDTO.mapDTOs(valueSetService.getValueSetByDefinition(FSIIIFunctioningImpact.class).getCodings());
        return functionalAreaService.readAreaForEditHandleDocFinished(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public TextValueWidgetViewModel getCitizenWishGoalStringModel() {
        return citizenWishGoalStringModel;
    }

    public UpcomingFollowupViewModel getUpcomingFollowupViewModel() {
        return upcomingFollowupViewModel;
    }

    public DatePickerWidgetViewModel getRecordedDateViewModel() {
        return recordedDateViewModel;
    }

    public SelfEvaluationViewModel getSelfEvaluationViewModel() {
        return selfEvaluationViewModel;
    }

    public ImpactEvaluationViewModel getImpactEvaluationViewModel() {
        return impactEvaluationViewModel;
    }

    public CheckBoxValueWidgetViewModel getCheckBoxViewModel() {
        return checkBoxViewModel;
    }

    @Override
    protected void modelToViewModel(FunctionalAreaEditDTO dto) {
        titleViewModel.setValue(dto.area.value);
        // The checkbox is offered only under the same three conditions that saveModel checks
        // before propagating.
        if (CollectionUtils.isNotEmpty(activeConditions) && !isStructuredFollowupEnabled && mode.isWritable()) {
            checkBoxViewModel.setVisibleAndEnabled();
        }
        // Code lists are set before the states, so each evaluation widget already has its choices
        // when the saved selection arrives.
        selfEvaluationViewModel.setSelfEvaluationCodes(selfEvaluationCodes);
        impactEvaluationViewModel.setImpactEvaluationCodes(impactEvaluationCodes);
        selfEvaluationViewModel.setState(dto.selfAssessment);
        impactEvaluationViewModel.setState(dto.impact);
        citizenWishGoalStringModel.setValue(dto.citizenWishGoal);
        recordedDateViewModel.setValue(dto.dateRecorded);
        // The follow-up organization is converted to a typed reference before the widget is
        // initialized with it.
        upcomingFollowupViewModel.initialize(dto.upcomingFollowupDate,
                ReferenceDTO.toReference(CuraOrganization.class, dto.upcomingFollowupOrganization));
        upcomingFollowupViewModel.updateVisibility(mode, false, dto.upcomingFollowupDate);
        // Only in non-writable modes: the finished marker is hidden when the entry has an edited
        // resource id and its documentation is not active and relevant. For example, an id present
        // with the flag false hides the marker and shows the description; a null id shows the
        // marker and hides the description.
        if (!mode.isWritable()) {
            areaFinishedVisibilityViewModel.setGone(dto.editedResourceId != null && !dto.isFunctionalAreaDocActiveAndRelevant);
            areaFinishedDescriptionVisibilityViewModel.setGone(!areaFinishedVisibilityViewModel.isGone());
        }
        unfinishedDocumentationViewModel.setupUnfinished(dto.pinned, resourceManager);
    }

    @Override
    protected FunctionalAreaEditDTO viewModelToModel(FunctionalAreaEditDTO dto) {
        // Widget values go into the inherited model field; the passed DTO is what gets returned.
        model.selfAssessment = selfEvaluationViewModel.getState();
        model.impact = impactEvaluationViewModel.getState();
        model.citizenWishGoal = citizenWishGoalStringModel.getValue();
        model.upcomingFollowupDate = upcomingFollowupViewModel.viewModelToModelFollowUpDate();
        Reference<CuraOrganization> upcomingFollowupOrganization = upcomingFollowupViewModel.viewModelToModelFollowUpOrganization();
        // A missing organization stays null instead of being wrapped in an empty ReferenceDTO.
        model.upcomingFollowupOrganization = upcomingFollowupOrganization != null ? new ReferenceDTO(upcomingFollowupOrganization) : null;
        model.dateRecorded = recordedDateViewModel.getValue();
        return dto;
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(FunctionalAreaEditDTO dto) {
        return dto.timestamp;
    }

    @Override
    protected void saveModel(FunctionalAreaEditDTO dto) throws ServiceException {
        // When the box is offered and ticked, the follow-up date is propagated to every active
        // condition. The box is only offered when that list is non-empty, and it starts out gone.
        if (checkBoxViewModel.getValue() && CollectionUtils.isNotEmpty(activeConditions) && !isStructuredFollowupEnabled && mode.isWritable()) {
            // Each active condition id is wrapped in a FHIRId, so with two active conditions the
            // DTO carries two goal ids that receive the follow-up date.
            dto.goalsToPropagateFollowupDate = activeConditions.stream().map(FHIRId::new).collect(Collectors.toList());
        }
        // One service call both creates and updates, so the same path serves new and existing
        // entries.
        functionalAreaService.createOrUpdate(dto);
    }

    @Override
    protected Serializable getViewState() {
        // Code lists and follow-up widget state are saved here so setViewState can put them back
        // without fetching the value sets again.
        return new ExtraViewState(upcomingFollowupViewModel.getExtraViewState(), selfEvaluationCodes, impactEvaluationCodes);
    }

    public VisibilityAndEnablementViewModel getAreaFinishedVisibilityViewModel() {
        return areaFinishedVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getAreaFinishedDescriptionVisibilityViewModel() {
        return areaFinishedDescriptionVisibilityViewModel;
    }

    @Override
    protected void setEnablementFromMode() {
        super.setEnablementFromMode();
        // The mode can change before any data is loaded, so the follow-up visibility is only
        // refreshed once a model exists.
        if (model != null) {
            upcomingFollowupViewModel.updateVisibility(mode, false, model.upcomingFollowupDate);
        }
        // Entering a writable mode undoes the read-only choice in modelToViewModel: the finished
        // marker is shown, its description hidden, and the checkbox offered if propagation
        // applies.
        if (mode.isWritable()) {
            areaFinishedVisibilityViewModel.setVisibleAndEnabled();
            areaFinishedDescriptionVisibilityViewModel.setGone();
            if (CollectionUtils.isNotEmpty(activeConditions) && !isStructuredFollowupEnabled) {
                checkBoxViewModel.setVisibleAndEnabled();
            }
        }
    }

    @Override
    protected void setViewState(Serializable state) {
        // Expects exactly the ExtraViewState built by getViewState; any other Serializable fails
        // the cast.
        upcomingFollowupViewModel.setExtraViewState(((ExtraViewState) state).followupExtraViewState);
        selfEvaluationCodes = ((ExtraViewState) state).selfEvaluationCodes;
        impactEvaluationCodes = ((ExtraViewState) state).impactEvaluationCodes;
    }

    @Override
    public void saveChanges() {
        // A normal save clears the unfinished marker, so an entry that was pinned before becomes
        // finished.
        model.unfinishedBy = null;
        if (mode.isWritable()) {
            // Validation is switched on only for writable modes; pinChanges switches it off, so
            // the flag must be set again on every save.
            actionButtonModel.setDoValidation(true);
        }
        super.saveChanges();
    }

    @Override
    public void pinChanges() {
        // Marks the entry as unfinished by the logged-in practitioner.
        model.unfinishedBy = FHIRId.valueOf(userContext.getPractitionerReference());
        checkBoxViewModel.setValue(false);// don't propagate follow up when unfinished
        actionButtonModel.setDoValidation(false);
        // Calls the base save directly, because this class's saveChanges would clear unfinishedBy
        // and switch validation back on.
        super.saveChanges();
    }

    @Override
    protected boolean hasUnsavedChanges(FunctionalAreaEditDTO dto) {
        // Null and empty wish texts count as equal, e.g. null against "" is no change; the
        // organization only counts when the DTO has a follow-up date, and the evaluations are
        // compared with the live widget state rather than the model.
        return !Objects.equals(nullToBlank(dto.citizenWishGoal), nullToBlank(model.citizenWishGoal)) ||
                !Objects.equals(dto.dateRecorded, model.dateRecorded) ||
                !Objects.equals(dto.upcomingFollowupDate, model.upcomingFollowupDate) ||
                (dto.upcomingFollowupDate != null &&
                        !ReferenceDTO.equalIdParts(dto.upcomingFollowupOrganization, model.upcomingFollowupOrganization)) ||
                hasEvaluationChanged(dto.selfAssessment, selfEvaluationViewModel.getState()) ||
                hasEvaluationChanged(dto.impact, impactEvaluationViewModel.getState());
    }

    private boolean hasEvaluationChanged(CodeDTO dto, CodeDTO other) {
        // The helper's answer is used when it gives one; when it returns null, the code values
        // decide.
        Boolean changed = UnsavedChangesFinder.hasNullValueChanged(dto, other);
        return changed == null ? !Objects.equals(dto.value, other.value) : changed;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    /**
     * Lets hasUnsavedChanges treat a cleared text field the same as one never filled.
     */
    private String nullToBlank(String value) {
        return value == null ? "" : value;
    }

    /**
     * Holds the state that getViewState saves and setViewState restores: the follow-up widget's
     * own state and both code lists, stored as given.
     */
    private static final class ExtraViewState implements Serializable {
        private final Serializable followupExtraViewState;
        private final List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes;
        private final List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes;

        private ExtraViewState(Serializable followupExtraViewState,
                List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes,
                List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes) {
            this.followupExtraViewState = followupExtraViewState;
            this.selfEvaluationCodes = selfEvaluationCodes;
            this.impactEvaluationCodes = impactEvaluationCodes;
        }
    }

}
