/*
 * View model for the FSIII health conditions area edit dialog. It adds notes, a follow-up date and
 * a follow-up organization to the closable assessment-conditions base. extraModelToViewModel
 * copies a DTO into the widget view models, and extraViewModelToModel writes them back onto a DTO.
 * hasExtraUnsavedChanges compares the DTO with the widgets; the first two methods call the base
 * class before touching these fields. Organization visibility is recalculated from the follow-up
 * date each time a model is loaded and again when edit mode is entered with a model present.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class FSIIIHealthConditionsAreaEditDialogViewModel extends CloseableAssessmentConditionsAreaEditDialogViewModel<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionArea, FSIIIHealthConditionAreaDTO, FSIIIHealthCondition, FSIIIHealthConditionsAreaService> {
	
	/**
	 * Holds the free-text notes, stored in the DTO's notes field.
	 */
	private final EditTextValueWidgetViewModel notesViewModel;
	
	@Inject
	public FSIIIHealthConditionsAreaEditDialogViewModel(OrganizationService organizationService, FSIIIHealthConditionsAreaService service, CitizenContext citizenContext, UserContext userContext, CitizenService citizenService, ResourceManager resourceManager, NavigationService navigationService) {
		super(service, citizenContext, userContext, resourceManager, organizationService, citizenService, navigationService);
		// Built on the common enablement view model, so notes follow the same editable or locked
		// state as the dialog's other enablement-bound widgets.
		notesViewModel = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
	}
	
	@Override
	protected void setMode(DialogViewModel2.DialogMode mode) {
		super.setMode(mode);
		// The model null check skips recalculation when edit mode is set before any model is
		// loaded; loading a model recalculates it anyway.
		if (mode == DialogViewModel2.DialogMode.EDIT && model != null) {
			recalculateOrganizationVisibility(model.followUpDate, false);
		}
	}
	
	@Override
	protected void extraModelToViewModel(FSIIIHealthConditionAreaDTO model) {
		super.extraModelToViewModel(model);
		notesViewModel.setValue(model.notes);
		followUpDateViewModel.setValue(model.followUpDate);
		// Uses the DTO's date rather than reading the widget back, so visibility matches the model
		// just loaded.
		recalculateOrganizationVisibility(model.followUpDate, false);
		if (model.followUpOrganization != null) {
			followUpOrganizationViewModel.setInfixResult(model.followUpOrganization.getReference());
		} else {
			// Clearing explicitly stops an organization from an earlier load staying in the search
			// widget when this DTO has none.
			followUpOrganizationViewModel.setInfixResult(null);
		}
	}

	@Override
	protected FSIIIHealthConditionAreaDTO extraViewModelToModel(FSIIIHealthConditionAreaDTO newModel) {
		newModel = super.extraViewModelToModel(newModel);
		newModel.notes = notesViewModel.getValue();
		newModel.followUpDate = followUpDateViewModel.getDate();
		// No search result gives a null organization, the case that the load path turns back into
		// a cleared search.
		newModel.followUpOrganization = followUpOrganizationViewModel.getInfixResult() != null ? new ReferenceDTO(followUpOrganizationViewModel.getInfixResult()) : null;
		return newModel;
	}

	@Override
	protected boolean hasExtraUnsavedChanges(FSIIIHealthConditionAreaDTO model) {
		// The checks stop at the first changed field. A null DTO organization compares as null
		// against the Reference held in the search widget's value view model.
		return UnsavedChangesFinder.hasModelChanged(model.notes, notesViewModel) ||
			   UnsavedChangesFinder.hasModelChanged(model.followUpDate, followUpDateViewModel) ||
			   UnsavedChangesFinder.hasModelChanged(model.followUpOrganization == null ? null : model.followUpOrganization.getReference(), (Reference) followUpOrganizationViewModel.getValueViewModel().getValue());
	}
	
	public EditTextValueWidgetViewModel getNotesViewModel() {
		return notesViewModel;
	}
	
	@Override
	protected boolean supportsFollowUp() {
		// Always true here, matching the follow-up date and organization fields that this class
		// loads, saves and checks.
		return true;
	}
}
