/*
 * Base view model for a dialog that creates, edits or shows one assessment-condition area of the
 * current citizen, typed over the area DTO and the service that loads and saves it. Each load path
 * runs the subclass hook loadCommon, then asks the service for a fresh or stored DTO, which
 * modelToViewModel copies into the relevancy notice, title, timestamps and subclass fields. Saving
 * runs validation, copies view state back through the subclass hook and stores the service's
 * result as the model. When a subclass turns on follow-up support, the constructor also wires a
 * follow-up date to an organization picker, whose visibility, default value and mandatory rule
 * follow the date.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCreateAreaNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsEditAreaNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.Date;
import java.util.Objects;

public abstract class AssessmentConditionsAreaEditDialogViewModel<
								V extends ValueSetDeclaration,
								VL1 extends ValueSetDeclaration,
								F extends FhirWrapper & AssessmentConditionArea,
								A extends AssessmentConditionAreaDTO<VL1>,
								C extends FhirWrapper & AssessmentCondition,
								S extends AssessmentConditionsAreaService< F, VL1, A, C>>
				extends SingleVersionedDialogViewModel<A> {
	/**
	 * Holds the not-relevant notice text; it is null whenever the loaded area is relevant.
	 */
	private final StringViewModel relevancyViewModel = new StringViewModel();
	private final VisibilityAndEnablementViewModel relevancyVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
	private final StringViewModel titleViewModel = new StringViewModel();
	/**
	 * The checkbox starts checked but gone, and getPropagateFollowUpAndLastAssessed also needs it
	 * enabled, so the starting true value only counts once the checkbox has been shown and
	 * enabled.
	 */
	private final CheckBoxValueWidgetViewModel propagateFollowUpViewModel = new CheckBoxValueWidgetViewModel(true, VisibilityAndEnablementViewModel.createGone());

	protected final S assessmentConditionsAreaService;
	private final CitizenContext citizenContext;
	protected final UserContext userContext;
	protected final ResourceManager resourceManager;
	protected final NavigationService navigationService;
	private final TimestampWidgetViewModel createdTimestampViewModel;
	private final TimestampWidgetViewModel updatedTimestampViewModel;
	/**
	 * Both follow-up fields stay null unless supportsFollowUp returns true at construction time,
	 * so their getters can return null.
	 */
	protected DatePickerWidgetViewModel followUpDateViewModel;
	protected AllOrganizationSearchViewModel followUpOrganizationViewModel;

	/**
	 * Called last in modelToViewModel, after the shared fields are filled, so a subclass can rely
	 * on the mode and title already being set.
	 */
	protected abstract void extraModelToViewModel(A dto);
	/**
	 * This hook is the whole unsaved-changes check; the relevancy, propagate and follow-up fields
	 * of this class are not compared unless a subclass compares them.
	 */
	protected abstract boolean hasExtraUnsavedChanges(A dto);
	/**
	 * This hook is the whole of viewModelToModel; nothing this class shows is written back to the
	 * DTO here.
	 */
	protected abstract A extraViewModelToModel(A dto);
	/**
	 * Runs before every one of the four load paths, ahead of the service read.
	 */
	protected abstract void loadCommon() throws ServiceException;
	/**
	 * Called from this class's constructor, before any subclass field is assigned, so an override
	 * must return a value that does not depend on subclass instance state.
	 */
	protected boolean supportsFollowUp() {
		return false;
	}

	protected AssessmentConditionsAreaEditDialogViewModel(S assessmentConditionsAreaService, CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager, OrganizationService organizationService, CitizenService citizenService, NavigationService navigationService) {
		super(assessmentConditionsAreaService);
		this.assessmentConditionsAreaService = assessmentConditionsAreaService;
		this.citizenContext = citizenContext;
		this.userContext = userContext;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;

		// Both timestamps start empty and are only filled when a loaded model carries timestamps.
		createdTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
		updatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);

		if (supportsFollowUp()) {
			followUpDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
			followUpOrganizationViewModel = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()), organizationService, citizenService, false, citizenContext.getCurrentCitizenReference());
			// The follow-up organization is only mandatory once a follow-up date has been chosen
			followUpOrganizationViewModel.setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator<Reference<CuraOrganization>>(resourceManager) {
				@Override
				public boolean isMandatory() {
					return followUpDateViewModel.hasValue();
				}
			});
			// Only VALUE_CHANGED events move the organization; a null old value marks the first
			// date chosen, which allows prefilling the organization.
			followUpDateViewModel.getDateViewModel().addPropertyChangeListener(event -> {
				if (Objects.equals(event.getPropertyName(), "VALUE_CHANGED"))
					recalculateOrganizationVisibility((Date) event.getNewValue(), event.getOldValue() == null);
			});
			// Registering the picker here makes its conditional mandatory validator run when the
			// action button validates.
			actionButtonModel.addModelsToValidate(followUpOrganizationViewModel);
		}
	}

	@Override
	public void saveChanges() {
		// Validation is switched on before the base save so that the follow-up organization rule
		// is checked on this save.
		actionButtonModel.setDoValidation(true);
		super.saveChanges();
	}

	public boolean isHistoryMode() {
		// Both READONLY and NEVER_EDITABLE count as history mode; the fragment uses this to pick a
		// title adapter with a history number.
		return getMode() == DialogViewModel2.DialogMode.READONLY || getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE;
	}

	@Override
	protected void setMode(DialogViewModel2.DialogMode newMode) {
		super.setMode(newMode);
	}

	@Override
	protected void setEnablementFromMode() {
		super.setEnablementFromMode();
		// The propagate checkbox is only ever turned on here and in modelToViewModel; nothing in
		// this class hides it again once shown.
		if (mode.isWritable() && supportsFollowUp() && allowPropagateFollowUpAndLastAssessed() && mode.isWritable())
			propagateFollowUpViewModel.setVisibleAndEnabled();
	}

	@Override
	protected A loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		// The cast fails with ClassCastException for any other CreateNavigationParameter type; the
		// parameter's code becomes the new area's code.
		var createNavigationParameter = (AssessmentConditionsCreateAreaNavigationParameter) navigationParameter;
		loadCommon();
		return assessmentConditionsAreaService.initializeArea(citizenContext.getCurrentCitizenId(), createNavigationParameter.getCode());
	}

	@Override
	protected A loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		loadCommon();
		// Edit, read-only and never-editable loads all read the area by id the same way; only the
		// dialog mode differs afterwards.
		return assessmentConditionsAreaService.readArea(new FHIRId(navigationParameter.getId()));
	}

	@Override
	protected A loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		loadCommon();
		return assessmentConditionsAreaService.readArea(new FHIRId(navigationParameter.getId()));
	}

	@Override
	protected A loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
		loadCommon();
		return assessmentConditionsAreaService.readArea(new FHIRId(navigationParameter.getId()));
	}

	@Override
	protected void modelToViewModel(A model) {
		if (model.isRelevant) {
			relevancyViewModel.setValue(null);
			relevancyVisibilityViewModel.setGone();
		}
		else {
			relevancyViewModel.setValue(resourceManager.getResource("assessment_conditions_marked_as_not_relevant"));
			// Visibility is set from the inverse of read-only mode, so the notice is tied to
			// read-only display.
			relevancyVisibilityViewModel.setGone(!getMode().isReadOnly());
		}
		titleViewModel.setValue(model.code.getValue());
		// Repeated here so the checkbox is also shown after a model load, with the same three
		// conditions as setEnablementFromMode.
		if (supportsFollowUp() && allowPropagateFollowUpAndLastAssessed() && mode.isWritable())
			propagateFollowUpViewModel.setVisibleAndEnabled();

		// With null timestamps both widgets keep whatever they held before.
		if (model.timestamps != null) {
			createdTimestampViewModel.initialize(model.timestamps.clientCreatedTimestamp);
			updatedTimestampViewModel.initialize(model.timestamps.clientUpdatedTimestamp);
		}

		extraModelToViewModel(model);
	}

	@Override
	protected A viewModelToModel(A model) {
		return extraViewModelToModel(model);
	}

	@Override
	protected void saveModel(A model) throws ServiceException, PlatformServiceException {
		// The return value is ignored, so the subclass hook must change the given DTO in place;
		// the model field is then replaced by the service's saved result.
		viewModelToModel(model);
		this.model = assessmentConditionsAreaService.saveArea(model, getPropagateFollowUpAndLastAssessed());
	}

	@Override
	protected boolean hasUnsavedChanges(A model) {
		return hasExtraUnsavedChanges(model);
	}

	/**
	 * Example: with the date going from null to a date, the picker turns visible and, if empty, is
	 * prefilled with the user's login organization; clearing the date hides it and asks it to drop
	 * its selection.
	 */
	protected void recalculateOrganizationVisibility(Date value, boolean dateWasEmpty) {
		var newVisibility = getFollowUpOrganizationVisibility(value);
		if (newVisibility == VisibilityAndEnablement.GONE){
			followUpOrganizationViewModel.clearSelectionIfTextChanged("");
		}
		else if (dateWasEmpty && !followUpOrganizationViewModel.hasValue()) {
			followUpOrganizationViewModel.setInfixResult(userContext.getLoginOrganization());
		}
		followUpOrganizationViewModel.getVisibilityAndEnablementViewModel().setValue(newVisibility);
	}

	public StringViewModel getRelevancyViewModel() {
		return relevancyViewModel;
	}

	public VisibilityAndEnablementViewModel getRelevancyVisibilityViewModel() {
		return relevancyVisibilityViewModel;
	}

	/**
	 * Example: null date gives GONE; a date in read-only mode gives VISIBLE_AND_DISABLED; a date
	 * otherwise gives VISIBLE_AND_ENABLED.
	 */
	protected VisibilityAndEnablement getFollowUpOrganizationVisibility(Date value) {
		if (value == null) {
			return VisibilityAndEnablement.GONE;
		}
		else {
			if (mode.isReadOnly()) {
				return VisibilityAndEnablement.VISIBLE_AND_DISABLED;
			}
			else {
				return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
			}
		}
	}

	private boolean getPropagateFollowUpAndLastAssessed() {
		// All three must hold: follow-up supported, checkbox enabled and checked; otherwise the
		// service is told not to propagate.
		return supportsFollowUp() && propagateFollowUpViewModel.isEnabled() && propagateFollowUpViewModel.getValue();
	}

	private boolean allowPropagateFollowUpAndLastAssessed() {
		// Only these three navigation parameter types carry the flag; any other parameter,
		// including a never-editable one, yields false.
		if (navigationParameter instanceof AssessmentConditionsCreateAreaNavigationParameter) {
			return ((AssessmentConditionsCreateAreaNavigationParameter)navigationParameter).getAllowPropagateFollowUpAndLastAssessed();
		}
		else if (navigationParameter instanceof AssessmentConditionsReadOnlyAreaNavigationParameter) {
			return ((AssessmentConditionsReadOnlyAreaNavigationParameter)navigationParameter).getAllowPropagateFollowUpAndLastAssessed();
		}
		else if (navigationParameter instanceof AssessmentConditionsEditAreaNavigationParameter) {
			return ((AssessmentConditionsEditAreaNavigationParameter)navigationParameter).getAllowPropagateFollowUpAndLastAssessed();
		}
		return false;
	}

	@Override
	public StringViewModel getTitleViewModel() {
		return titleViewModel;
	}

	public TimestampWidgetViewModel getCreatedTimestampViewModel() {
		return createdTimestampViewModel;
	}

	public TimestampWidgetViewModel getUpdatedTimestampViewModel() {
		return updatedTimestampViewModel;
	}

	public DatePickerWidgetViewModel getFollowUpDateViewModel() {
		return followUpDateViewModel;
	}

	public AllOrganizationSearchViewModel getFollowUpOrganizationViewModel() {
		return followUpOrganizationViewModel;
	}

	public CheckBoxValueWidgetViewModel getPropagateFollowUpViewModel() {
		return propagateFollowUpViewModel;
	}

}
