/*
 * Backs the dialog for creating, editing or viewing one health area's documentation by overriding
 * the hooks of a versioned dialog base class for a HealthAreaEditDTO. Each load method keeps the
 * active condition ids from its navigation parameter, and these ids later decide whether the
 * propagate-follow-up checkbox is offered and used. The visibility of the checkbox, the
 * irrelevant-area icon and the area-finished texts depends on the dialog mode, and
 * setEnablementFromMode recomputes it when the mode changes. There are two ways to save: a normal
 * save clears the unfinished marker and validates, while pinning marks the practitioner as the
 * unfinished author and saves without validation.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.ConditionUtil;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaCreateNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaReadOnlyNavigationParameter;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthAreaEditDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NonDisablingNotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Provider;

public class HealthAreaEditViewModel extends SingleVersionedDialogViewModel<HealthAreaEditDTO> implements PinnableUnsavedChangesModel {

    /**
     * Shows the area name taken from the loaded model.
     */
    private final StringViewModel titleViewModel = new StringViewModel();

    /**
     * Propagate-follow-up checkbox. It starts gone and is shown only in writable mode, when active
     * conditions exist and structured follow-up is off.
     */
    private final CheckBoxValueWidgetViewModel checkBoxViewModel = new CheckBoxValueWidgetViewModel(true, VisibilityAndEnablementViewModel.createGone());

    /**
     * Stays gone except when the area is not relevant and the dialog is not writable; this is set
     * in modelToViewModel.
     */
    private final VisibilityAndEnablementViewModel irrelevantAreaIconVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();

    /**
     * In modes that are not writable, exactly one of this text and its description below is
     * visible. In writable mode this one is shown and the description is gone.
     */
    private final VisibilityAndEnablementViewModel areaFinishedVisibilityViewModel = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
    private final VisibilityAndEnablementViewModel areaFinishedDescriptionVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    private final UserContext userContext;

    private final HealthAreaService healthAreaService;
    private final CitizenContext citizenContext;
    private final UpcomingFollowupViewModel upcomingFollowupViewModel;
    private final TextValueWidgetViewModel citizenWishGoalStringModel;
    private final DatePickerWidgetViewModel recordedDateViewModel;
    private final boolean isStructuredFollowupEnabled;

    /**
     * Condition ids from the navigation parameter. Null or empty means no checkbox is shown and
     * nothing is propagated on save.
     */
    private List<IdDt> activeConditions;

    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    /**
     * Wires the validators. The recorded date is mandatory and may not lie in the future, the
     * follow-up date may not lie in the past, and the follow-up widgets and both input fields are
     * registered with the action button so its validation covers them. The recorded-date picker
     * gets a visibility model built from the follow-up picker's. The structured-follow-up setting
     * is read only once, here.
     */
    @Deprecated
    @Inject
    public HealthAreaEditViewModel(AsyncExecutor asyncExecutor, UserContext userContext,
                                   HealthAreaService healthAreaService, Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider,
                                   ResourceManager resourceManager, CitizenContext citizenContext, DialogService dialogService) {

        super(healthAreaService);

        this.userContext = userContext;
        this.healthAreaService = healthAreaService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;

        // One follow-up view model per dialog, taken from the provider only once.
        this.upcomingFollowupViewModel = upcomingFollowupViewModelProvider.get();

        citizenWishGoalStringModel = new TextValueWidgetViewModel();

        recordedDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(upcomingFollowupViewModel.getFollowupDatePickerViewModel().getVisibilityAndEnablementViewModel()));
        recordedDateViewModel.setViewModelValidators(
                new NotFutureValueViewModelDateValidation(resourceManager),
                new ValueViewModelMandatoryNotNull(resourceManager, "condition_recorded_date_mandatory"));

        upcomingFollowupViewModel.getFollowupDatePickerViewModel().setViewModelValidators(
                new NonDisablingNotInThePastValueViewModelDateValidation(resourceManager, "followup_date_mandatory"));

        // When a follow-up date is first entered, the organization defaults to the user's login
        // organization.
        upcomingFollowupViewModel.setDefaultOrganizationWhenDateIsFirstEntered(userContext.getLoginOrganization());
        upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);
        actionButtonModel.addModelsToValidate(recordedDateViewModel, citizenWishGoalStringModel);

        isStructuredFollowupEnabled = ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext);

        this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
    }

    @Override
    protected HealthAreaEditDTO loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {
        // The cast assumes navigation used the health-area-specific parameter; any other subtype
        // throws ClassCastException.
        HealthAreaCreateNavigationParameter parameter = (HealthAreaCreateNavigationParameter) createNavigationParameter;
        activeConditions = parameter.activeConditions;
        // Create reads data for the given area of the current citizen, not an existing resource by
        // id.
        return healthAreaService.getAreaForCreate(FHIRId.valueOf(citizenContext.getCurrentCitizenReference()), parameter.area);
    }

    @Override
    protected HealthAreaEditDTO loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        HealthAreaEditNavigationParameter parameter = (HealthAreaEditNavigationParameter) editNavigationParameter;
        activeConditions = parameter.activeConditions;
        // The edit, read-only and never-editable loads all read by id in the same way; they differ
        // only in the parameter type they cast to.
        return healthAreaService.readAreaForEditHandleDocFinished(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    protected HealthAreaEditDTO loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyParam) throws ServiceException {
        HealthAreaReadOnlyNavigationParameter parameter = (HealthAreaReadOnlyNavigationParameter) readOnlyParam;
        activeConditions = parameter.activeConditions;
        return healthAreaService.readAreaForEditHandleDocFinished(FHIRId.valueOf(parameter.getId()));
    }

    @Override
    protected HealthAreaEditDTO loadDataForNeverEditable(NeverEditableNavigationParameter readOnlyNeverWriteParam) throws ServiceException {
        HealthAreaNeverEditableNavigationParameter parameter = (HealthAreaNeverEditableNavigationParameter) readOnlyNeverWriteParam;
        activeConditions = parameter.activeConditions;
        return healthAreaService.readAreaForEditHandleDocFinished(FHIRId.valueOf(parameter.getId()));
    }

    public TextValueWidgetViewModel getCitizenWishGoalStringModel() {
        return citizenWishGoalStringModel;
    }

    public UpcomingFollowupViewModel getUpcomingFollowupViewModel() {
        return upcomingFollowupViewModel;
    }

    public CheckBoxValueWidgetViewModel getCheckBoxViewModel() {
        return checkBoxViewModel;
    }

    public DatePickerWidgetViewModel getRecordedDateViewModel() {
        return recordedDateViewModel;
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    @Override
    protected void modelToViewModel(HealthAreaEditDTO model) {
        titleViewModel.setValue(model.area.value);
        // This shows the checkbox only in writable mode; setEnablementFromMode shows it again
        // after a switch into writable mode.
        if (CollectionUtils.isNotEmpty(activeConditions) && !isStructuredFollowupEnabled && mode.isWritable()) {
            checkBoxViewModel.setVisibleAndEnabled();
        }
        citizenWishGoalStringModel.setValue(model.citizenWishGoal);
        recordedDateViewModel.setValue(model.dateRecorded);

        // The follow-up widgets receive their date and organization before their visibility is
        // computed from the mode and the same date.
        upcomingFollowupViewModel.initialize(model.upcomingFollowupDate, ReferenceDTO.toReference(CuraOrganization.class, model.upcomingFollowupOrganization));
        upcomingFollowupViewModel.updateVisibility(mode, false, model.upcomingFollowupDate);

        // Example: an area with isAreaRelevant false in edit mode keeps the icon gone, and the
        // same area in read-only mode shows it.
        irrelevantAreaIconVisibilityViewModel.setGone(model.isAreaRelevant || mode.isWritable());

        if (!mode.isWritable()) {
            // The finished text is gone only for an existing resource that is no longer active and
            // relevant, and the description then shows instead. Example: editedResourceId is set
            // and isHealthAreaDocActiveAndRelevant is false, so the text is hidden and the
            // description is shown.
            areaFinishedVisibilityViewModel.setGone(model.editedResourceId != null && !model.isHealthAreaDocActiveAndRelevant);
            areaFinishedDescriptionVisibilityViewModel.setGone(!areaFinishedVisibilityViewModel.isGone());
        }

        // Shows the unfinished marker when the loaded model was pinned.
        unfinishedDocumentationViewModel.setupUnfinished(model.pinned, resourceManager);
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
        // Guards against a mode change while no model has been loaded yet.
        if (model != null) {
            upcomingFollowupViewModel.updateVisibility(mode, false, model.upcomingFollowupDate);
        }
        // Writable mode always shows the finished text and hides its description, undoing any
        // read-only choice made in modelToViewModel.
        if (mode.isWritable()) {
            areaFinishedVisibilityViewModel.setVisibleAndEnabled();
            areaFinishedDescriptionVisibilityViewModel.setGone();
            if (CollectionUtils.isNotEmpty(activeConditions) && !isStructuredFollowupEnabled) {
                checkBoxViewModel.setVisibleAndEnabled();
            }
        }
    }

    @Override
    protected HealthAreaEditDTO viewModelToModel(HealthAreaEditDTO model) {
        // Copies back only the editable fields; the title, relevance and timestamps stay as they
        // were loaded.
        model.citizenWishGoal = citizenWishGoalStringModel.getValue();
        model.upcomingFollowupDate = upcomingFollowupViewModel.viewModelToModelFollowUpDate();
        model.upcomingFollowupOrganization = ReferenceDTO.valueOf(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());
        model.dateRecorded = recordedDateViewModel.getValue();

        return model;
    }

    @Override
    protected void saveModel(HealthAreaEditDTO model) throws ServiceException {
        // Checking the box copies the follow-up date to every active condition. The box counts only
        // when it is offered, that is when conditions exist and structured follow-up is off.
        if (CollectionUtils.isNotEmpty(activeConditions) && !isStructuredFollowupEnabled && checkBoxViewModel.getValue()) {
            // Each IdDt becomes a FHIRId, and the list replaces whatever the model held in this
            // field.
            model.goalsToPropagateFollowupDate = activeConditions.stream().map(FHIRId::new).collect(Collectors.toList());
        }
        healthAreaService.createOrUpdate(model);
    }

    @Override
    protected boolean hasUnsavedChanges(HealthAreaEditDTO viewModelOnTimeOfCall) {
        // Compares the current view values with the loaded model. For the wish text, null and
        // blank count as the same. The dates are compared by equals. The organization counts only
        // when a follow-up date is set, and then only by id part. Example: changing the
        // organization while no follow-up date is set is not reported as a change, but clearing a
        // set follow-up date is.
        return !Objects.equals(nullToBlank(viewModelOnTimeOfCall.citizenWishGoal), nullToBlank(model.citizenWishGoal)) ||
                !Objects.equals(viewModelOnTimeOfCall.dateRecorded, model.dateRecorded) ||
                !Objects.equals(viewModelOnTimeOfCall.upcomingFollowupDate, model.upcomingFollowupDate) ||
                (viewModelOnTimeOfCall.upcomingFollowupDate != null && !ReferenceDTO.equalIdParts(viewModelOnTimeOfCall.upcomingFollowupOrganization, model.upcomingFollowupOrganization));
    }

    private String nullToBlank(String s) {
        if (s == null) return "";
        return s;
    }

    @Override
    public void saveChanges() {
        // A regular save clears the unfinished marker, so the saved record is no longer pinned.
        model.unfinishedBy = null;
        super.saveChanges();
    }

    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);
    }

    @Override
    public void pinChanges() {
        // Pinning records the current practitioner as the unfinished author. It unchecks the box
        // so saveModel propagates no follow-up date. It also turns off validation so that
        // incomplete input can be stored.
        model.unfinishedBy = FHIRId.valueOf(userContext.getPractitionerReference());
        this.checkBoxViewModel.setValue(false);
        actionButtonModel.setDoValidation(false); // Pinned changes are saved without validation
        // Calls the base save directly, because this class's saveChanges would clear unfinishedBy
        // again.
        super.saveChanges();
    }

    @Override
    protected Serializable getViewState() {
        // Only the follow-up widget's extra state is kept; setViewState casts back to this exact
        // wrapper type.
        return new ExtraViewState(upcomingFollowupViewModel.getExtraViewState());
    }

    @Override
    protected void setViewState(Serializable viewState) {
        upcomingFollowupViewModel.setExtraViewState(((ExtraViewState) viewState).followupExtraViewState);
    }

    public VisibilityAndEnablementViewModel getIrrelevantAreaIconVisibilityViewModel() {
        return irrelevantAreaIconVisibilityViewModel;
    }

    /**
     * Wraps the follow-up state so that it is stored and restored as a single Serializable object.
     */
    private static final class ExtraViewState implements Serializable {
        private final Serializable followupExtraViewState;

        private ExtraViewState(Serializable followupExtraViewState) {
            this.followupExtraViewState = followupExtraViewState;
        }
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(HealthAreaEditDTO model) {
        // The timestamps come straight from the loaded model.
        return model.timestamp;
    }
}
