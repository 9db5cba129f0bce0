/*
 * Base view model for a dialog that creates, edits or shows one assessment condition of the
 * current citizen. Each navigation-specific load method first calls loadCommon. It then
 * initializes or reads the DTO through the assessment service and records in
 * hasReferencedConditions whether the condition's code is among the citizen's referenced
 * conditions. modelToViewModel and viewModelToModel copy the last assessed date themselves and
 * leave every other field to the abstract extra* hooks. Saving and pinning both go through
 * saveModel: a plain save clears the unfinished marker and validates, while pinning stamps the
 * marker and skips validation. Follow-up date and organization widgets exist only when a subclass
 * overrides supportsFollowUp.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesNeverEditableNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCreateNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.ReferencedConditionsNavigationParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.PinnableUnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;

import java.util.Date;

public abstract class AssessmentConditionsEditDialogViewModel<
		V extends ValueSetDeclaration,
		VL1 extends ValueSetDeclaration,
		VL2 extends ValueSetDeclaration,
		F extends FhirWrapper & AssessmentCondition,
		A extends AssessmentConditionAreaDTO<VL1>,
		D extends AssessmentConditionDTO<VL1, VL2>,
		S extends AssessmentConditionsService<V, VL1, VL2, F, A, D>> extends SingleVersionedDialogViewModel<D> implements PinnableUnsavedChangesModel {

	/**
	 * Date-only picker for the last assessed date. It shares the dialog's common enablement, so it
	 * turns editable or read-only together with the other fields.
	 */
	private final DatePickerWidgetViewModel lastAssessedDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
	private final StringViewModel titleViewModel = new StringViewModel();
	/**
	 * False until a load method runs; each of the four load methods overwrites it for the model it
	 * returns.
	 */
	protected boolean hasReferencedConditions = false;
	protected final S assessmentService;
	private final CitizenContext citizenContext;

	private final IReferencedConditionsServiceAPI referencedConditionsService;
	protected final UserContext userContext;
	protected final ResourceManager resourceManager;
	protected final NavigationService navigationService;
	private final TimestampWidgetViewModel createdTimestampViewModel;
	private final TimestampWidgetViewModel updatedTimestampViewModel;
	private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
	/**
	 * Both follow-up fields stay null unless supportsFollowUp returned true during construction,
	 * so their getters can return null.
	 */
	protected DatePickerWidgetViewModel followUpDateViewModel;
	protected AllOrganizationSearchViewModel followUpOrganizationViewModel;

	protected AssessmentConditionsEditDialogViewModel(S assessmentService,
													  CitizenContext citizenContext,
													  UserContext userContext,
													  ResourceManager resourceManager,
													  OrganizationService organizationService,
													  CitizenService citizenService,
													  NavigationService navigationService,
													  IReferencedConditionsServiceAPI referencedConditionsService) {
		super(assessmentService);
		this.assessmentService = assessmentService;
		this.citizenContext = citizenContext;
		this.referencedConditionsService = referencedConditionsService;
		this.userContext = userContext;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.createdTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
		this.updatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
		this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
		// The last assessed date must be set and must not lie in the future.
		lastAssessedDateViewModel.setViewModelValidators(
				new NotFutureValueViewModelDateValidation(resourceManager),
				new ValueViewModelMandatoryNotNull(resourceManager)
		);
		// Registered with the action button so that a validated save rejects an invalid last
		// assessed date.
		actionButtonModel.addModelsToValidate(lastAssessedDateViewModel);
		// supportsFollowUp is called from this constructor, so an override runs before the
		// subclass's own fields are assigned and can only rely on constants.
		if (supportsFollowUp()) {
			this.followUpDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());

			this.followUpOrganizationViewModel = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(
					new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()),
					organizationService,
					citizenService,
					false,
					citizenContext.getCurrentCitizenReference());
			// The organization is mandatory only while a follow-up date is set; a set date with no
			// organization fails validation, and no date means no requirement.
			this.followUpOrganizationViewModel.setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator<Reference<CuraOrganization>>(resourceManager) {
				@Override
				public boolean isMandatory() {
					return followUpDateViewModel.hasValue();
				}
			});

			// Each date change recomputes organization visibility. A null old value tells the
			// recalculation that the date has just gone from empty to set.
			this.followUpDateViewModel.getDateViewModel().addPropertyChangeListener(event -> {
				if (event.getPropertyName() == "VALUE_CHANGED") {
					recalculateOrganizationVisibility((Date) event.getNewValue(), event.getOldValue() == null);
				}
			});

			this.actionButtonModel.addModelsToValidate(this.followUpOrganizationViewModel);
		}
	}

	@Override
	public void saveChanges() {
		// Clearing the unfinished marker makes saveModel pass false as the pinned flag, and
		// validation runs on this save.
		this.model.unfinished = null;
		this.actionButtonModel.setDoValidation(true);
		super.saveChanges();
	}

	@Override
	public void pinChanges() {
		// Pinning stamps the unfinished marker with the practitioner and the current time and
		// turns validation off, so incomplete input can still be stored; saveModel then passes
		// true.
		this.model.unfinished = UnfinishedDocumentationDTO.fromPractitioner(this.userContext.getPractitioner(), new Date());
		this.actionButtonModel.setDoValidation(false);
		super.saveChanges();
	}

	public boolean isHistoryMode() {
		return this.getMode() == DialogViewModel2.DialogMode.READONLY
				|| this.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE;
	}

	@Override
	protected void setMode(DialogViewModel2.DialogMode mode) {
		super.setMode(mode);
		// Switching to EDIT resets the last assessed date to now, but only once a model is loaded.
		if (mode == DialogViewModel2.DialogMode.EDIT && this.model != null) {
			this.lastAssessedDateViewModel.setValue(new Date());
		}
	}

	@Override
	protected D loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException, PlatformServiceException {
		// The create parameter must be the assessment-specific subtype, otherwise the cast throws
		// ClassCastException.
		final AssessmentConditionsCreateNavigationParameter createParameter = (AssessmentConditionsCreateNavigationParameter) parameter;
		loadCommon();
		final D dto = assessmentService.initializeCondition(citizenContext.getCurrentCitizenId(), createParameter.getCode());
		hasReferencedConditions = hasReferencedConditions(dto);
		return dto;
	}

	@Override
	protected D loadDataForEdit(EditNavigationParameter parameter) throws ServiceException, PlatformServiceException {
		loadCommon();
		D model = assessmentService.readCondition(new FHIRId(parameter.getId()));
		// Only edit mode stamps the current time, aligned to the minute, as the last assessed
		// date; the read-only and never-editable loads keep the stored value.
		model.lastAssessedDate = DateUtil.createMinuteAlignedDate(new Date());
		hasReferencedConditions = hasReferencedConditions(model);
		return model;
	}

	@Override
	protected D loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException, PlatformServiceException {
		loadCommon();
		D model = assessmentService.readCondition(new FHIRId(parameter.getId()));
		hasReferencedConditions = hasReferencedConditions(model);
		return model;
	}

	@Override
	protected D loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException, PlatformServiceException {
		loadCommon();
		D model = assessmentService.readCondition(new FHIRId(parameter.getId()));
		hasReferencedConditions = hasReferencedConditions(model);
		return model;
	}

	/**
	 * Returns false without calling the service while the feature is disabled. Otherwise it checks
	 * whether the citizen's referenced codes for this subclass's type contain the model's code.
	 */
	private boolean hasReferencedConditions(D model) throws PlatformServiceException {
		if (!referencedConditionsService.isFeatureEnabled()) {
			return false;
		}
		return referencedConditionsService.hasReferencedConditions(
				KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenId()),
				getReferencedConditionsType()).contains(model.code.getCode());
	}

	/**
	 * Runs first in every load method, before the condition is initialized or read.
	 */
	abstract protected void loadCommon() throws ServiceException, PlatformServiceException;

	@Override
	protected void modelToViewModel(D model) {
		lastAssessedDateViewModel.setValue(model.lastAssessedDate);
		titleViewModel.setValue(model.code.getValue());
		// If the model has no timestamps, both timestamp widgets keep their previous state.
		if (model.timestamps != null) {
			createdTimestampViewModel.initialize(model.timestamps.clientCreatedTimestamp);
			updatedTimestampViewModel.initialize(model.timestamps.clientUpdatedTimestamp);
		}
		unfinishedDocumentationViewModel.setupUnfinishedWithExtendedTextAndIcon(model.unfinished, resourceManager);
		extraModelToViewModel(model);
	}

	@Override
	protected D viewModelToModel(D model) {
		// The base copies only the last assessed date; the subclass hook copies the remaining
		// fields, and its return value is the result.
		model.lastAssessedDate = lastAssessedDateViewModel.getValue();
		return extraViewModelToModel(model);
	}

	@Override
	protected void saveModel(D model) throws ServiceException, PlatformServiceException {
		viewModelToModel(model);
		// Copies the view into the model again, then replaces this.model with the service's saved
		// result. The second argument is true exactly when the unfinished marker was set by
		// pinChanges.
		this.model = assessmentService.saveCondition(model, model.unfinished != null);
	}

	@Override
	protected boolean hasUnsavedChanges(D model) {
		// The subclass check runs first and short-circuits; the last assessed date is compared
		// only when it reports no change.
		return hasExtraUnsavedChanges(model) ||
				UnsavedChangesFinder.hasModelChanged(model.lastAssessedDate, lastAssessedDateViewModel);
	}

	protected abstract void extraModelToViewModel(D model);

	protected abstract D extraViewModelToModel(D model);

	protected abstract boolean hasExtraUnsavedChanges(D model);

	protected abstract ReferencedConditionsType getReferencedConditionsType();

	protected boolean supportsFollowUp() {
		return false;
	}

	/**
	 * A cleared date gives GONE and empties the organization selection. If the date goes from
	 * empty to set while no organization is chosen, the login organization is prefilled; an
	 * organization the user already chose is kept. The visibility is applied last in every case.
	 */
	protected void recalculateOrganizationVisibility(Date dateValue, boolean wasDateEmpty) {
		VisibilityAndEnablement followUpOrgVisibility = getFollowUpOrganizationVisibility(dateValue);
		if (followUpOrgVisibility == VisibilityAndEnablement.GONE) {
			followUpOrganizationViewModel.clearSelectionIfTextChanged("");
		} else if (wasDateEmpty && !followUpOrganizationViewModel.hasValue()) {
			followUpOrganizationViewModel.setInfixResult(userContext.getLoginOrganization());
		}
		followUpOrganizationViewModel.getVisibilityAndEnablementViewModel().setValue(followUpOrgVisibility);
	}

	/**
	 * No date hides the organization. With a date it is shown, disabled in read-only modes and
	 * enabled otherwise.
	 */
	protected VisibilityAndEnablement getFollowUpOrganizationVisibility(Date dateValue) {
		if (dateValue == null) {
			return VisibilityAndEnablement.GONE;
		} else if (mode.isReadOnly()) {
			return VisibilityAndEnablement.VISIBLE_AND_DISABLED;
		} else {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		}
	}

	/**
	 * The callback reads originalModel when it is invoked, not when it is built. After the mapping
	 * screen it returns to the referrer, read-only, for the same condition id.
	 */
	protected ButtonViewModelCallback navigateToMappedActivities(NavigationNameValue referrerNavigationNameValue) {
		return () -> {
			MappedActivitiesNeverEditableNavigationParameter params = new MappedActivitiesNeverEditableNavigationParameter(
					originalModel.id.getIdDt(),
					NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING,
					originalModel.code.getValue());

			params.setNavigateToAfter(new NavigationTarget(referrerNavigationNameValue, new ReadOnlyNavigationParameter(originalModel.id.getIdDt())));
			navigationService.navigateTo(NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING, params);
		};
	}

	/**
	 * Opens the referenced conditions overview filtered by the given type and by the code of
	 * originalModel at click time.
	 */
	protected ButtonViewModelCallback navigateToReferencedConditions(ReferencedConditionsType type) {
		return () -> navigationService.navigate(
				new NavigationTarget(NavigationNameValue.REFERENCED_CONDITIONS_OVERVIEW),
				new ReferencedConditionsNavigationParameter(type, originalModel.code.getCode()));
	}

	@Override
	public StringViewModel getTitleViewModel() {
		return titleViewModel;
	}

	public DatePickerWidgetViewModel getLastAssessedViewModel() {
		return lastAssessedDateViewModel;
	}

	public TimestampWidgetViewModel getCreatedTimestampViewModel() {
		return createdTimestampViewModel;
	}

	public TimestampWidgetViewModel getUpdatedTimestampViewModel() {
		return updatedTimestampViewModel;
	}

	public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
		return unfinishedDocumentationViewModel;
	}

	public DatePickerWidgetViewModel getFollowUpDateViewModel() {
		return followUpDateViewModel;
	}

	public AllOrganizationSearchViewModel getFollowUpOrganizationViewModel() {
		return followUpOrganizationViewModel;
	}
}
