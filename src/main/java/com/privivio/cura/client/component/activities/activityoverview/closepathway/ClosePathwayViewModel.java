/*
 * Runs the close-pathway form through the DialogViewModel2 hooks it overrides. loadDataForEdit
 * fetches the pathway and the closing-reason value set. modelToViewModel fills the combobox, sets
 * the default end date and adds date validators that depend on the pathway. saveModel asks the
 * pathway service to close the pathway with the chosen date and reason. The value set and the
 * selected reason travel through ClosePathwayPersistentModel when instance state is saved and
 * restored.
 */
package com.privivio.cura.client.component.activities.activityoverview.closepathway;

import com.privivio.cura.client.component.activities.activityoverview.PathwayClosingDateValidator;
import com.privivio.cura.client.component.activities.activityoverview.PathwayHelper;
import com.privivio.cura.client.component.activities.activityoverview.closeactivity.ClosePathwayNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateAfterOrSameDayStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.services.api.realvaluesets.PathwayClosingReasonTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;

import javax.inject.Inject;

public class ClosePathwayViewModel extends DialogViewModel2<Pathway> {

	private final PathwayService pathwayService;
	private final ValueSetService valueSetService;
	private final DateViewModel periodEndViewModel;
	private final ComboboxViewModel pathwayClosingReasonComboViewModel;
	private final ResourceManager resourceManager;

	// Persistent data
	private Coding<PathwayClosingReasonTypes> pathwaySelectedClosingReason;
	private ValueSet<PathwayClosingReasonTypes> pathwayClosedReasonValueSet;

	@Inject
	public ClosePathwayViewModel(ValueSetService valueSetService, PathwayService pathwayService, ResourceManager resourceManager) {
		this.valueSetService = valueSetService;
		this.pathwayService = pathwayService;
		this.resourceManager = resourceManager;

		// Pathway close period end date
		periodEndViewModel = new DateViewModel(DateUtil.DATE_ONLY);
		// Both fields start with only a mandatory-value check; validators that need the pathway
		// are added later in modelToViewModel.
		periodEndViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "close_pathway_no_end_date"));

		// Pathway close reason
		pathwayClosingReasonComboViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel());
		pathwayClosingReasonComboViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "close_pathway_no_reason"));

		// Models to be validated on save click
		getActionButtonModel().addModelsToValidate(periodEndViewModel, pathwayClosingReasonComboViewModel);
	}

	public DateViewModel getPeriodEndViewModel() {
		return periodEndViewModel;
	}

	public ComboboxViewModel getPathwayClosingReasonComboViewModel() {
		return pathwayClosingReasonComboViewModel;
	}

	@Override
	protected Pathway loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
		ClosePathwayNavigationParameter editNavigationParameter = (ClosePathwayNavigationParameter) navigationParameter;

		// A fresh load clears any earlier selection, so the combobox starts with no reason chosen.
		pathwaySelectedClosingReason = null;
		pathwayClosedReasonValueSet = valueSetService.getValueSetByDefinition(PathwayClosingReasonTypes.class);

		return pathwayService.getPathwayById(navigationParameter.getId());
	}

	@Override
	protected Pathway viewModelToModel(Pathway model) {
		// Returned unchanged, because the close is sent by saveModel from the field values rather
		// than by editing the pathway.
		return model;
	}

	@Override
	protected void modelToViewModel(Pathway model) {
		// The list comes from getCodingsWithNullIncluded; the mandatory validator from the
		// constructor still blocks saving while the selection is null.
		pathwayClosingReasonComboViewModel.setComboboxValues(pathwayClosedReasonValueSet.getCodingsWithNullIncluded());
		pathwayClosingReasonComboViewModel.setSelectedValue(pathwaySelectedClosingReason);

		periodEndViewModel.setInitialValue(PathwayHelper.getClosePathwayDefaultDate(model));
		// These validators need the loaded pathway, so they are added here rather than in the
		// constructor; the second checks the end date against model.getStart().
		periodEndViewModel.addViewModelValidators(new PathwayClosingDateValidator(resourceManager, model), new EndDateAfterOrSameDayStartDateValidation(resourceManager, model.getStart()));
	}

	@Override
	protected boolean hasUnsavedChanges(Pathway model) {
		// Reports no unsaved changes, whatever edits were made to the date or reason.
		return false;
	}

	@Override
	protected void saveModel(Pathway model) throws ServiceException {
		// Uses the pathway id together with the date and reason read from the fields at save time;
		// a ServiceException propagates to the DialogViewModel2 save flow.
		pathwayService.closePathway(model.getId(), periodEndViewModel.getValue(), (Coding) pathwayClosingReasonComboViewModel.getSelectedValue());
	}

	@Override
	protected Boolean doNavigateOnSucces(Boolean result) {
		// Ignores the result and always requests navigation after a successful save.
		return true;
	}

	@Override
	protected void setExtraViewState(Serializable extraViewState) {
		// The cast relies on the state having been produced by getExtraViewState below.
		ClosePathwayPersistentModel persistentModel = (ClosePathwayPersistentModel) extraViewState;

		this.pathwayClosedReasonValueSet = persistentModel.getPathwayClosedReasonValueSet();
		this.pathwaySelectedClosingReason = persistentModel.getSelectedClosingReason();
		// The date is applied directly as the initial value, while the reason is held in a field
		// until modelToViewModel applies it to the combobox.
		this.periodEndViewModel.setInitialValue(persistentModel.getPeriodEnd());
	}

	@Override
	protected Serializable getExtraViewState() {
		// Takes the live combobox selection and date value rather than the fields, so user edits
		// survive recreation.
		return new ClosePathwayPersistentModel((Coding) pathwayClosingReasonComboViewModel.getSelectedValue(), periodEndViewModel.getValue(), pathwayClosedReasonValueSet);
	}
}
