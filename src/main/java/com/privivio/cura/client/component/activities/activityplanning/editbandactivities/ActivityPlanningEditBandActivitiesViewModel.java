/*
 * Drives a dialog that edits which activities belong to a band for the current citizen.
 * loadDataForEdit fetches the band's new-activity options and existing activities from
 * ActivityPlanningService. modelToViewModel wraps each one in an EditBandItemViewModel, held in
 * two observable lists, and every item is addressed by its list index. On save,
 * askForSaveConfirmation asks the user to confirm only when an existing activity has been
 * unticked. saveModel then sends one entry per ticked new activity and per checked alternative
 * name, plus the ids of the unticked existing activities. viewModelToModel and hasUnsavedChanges
 * work from sets of checked indices.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.BandActivityDTO;
import com.privivio.cura.client.core.service.fhir.SaveBandActivitiesDTO;
import com.privivio.cura.client.core.service.fhir.SaveBandActivityDTO;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.NeedsSaveConfirmation;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ActivityPlanningEditBandActivitiesViewModel extends DialogViewModel2<ActivityPlanningEditBandActivitiesUIModel> implements NeedsSaveConfirmation {

	private final ActivityPlanningService service;
	private final DialogService dialogService;
	private final CitizenContext citizenContext;
	private final ResourceManager resourceManager;
	/**
	 * The lambda defers the inherited saveChanges call until the button fires, so nothing runs
	 * while the fields are still being initialised.
	 */
	private final ButtonViewModel actionButtonViewModel = new ButtonViewModel(() -> saveChanges());

	@Inject
	public ActivityPlanningEditBandActivitiesViewModel(ActivityPlanningService service, DialogService dialogService, CitizenContext citizenContext, ResourceManager resourceManager) {
		this.service = service;
		this.dialogService = dialogService;
		this.citizenContext = citizenContext;
		this.resourceManager = resourceManager;
	}

	@Override
	protected ActivityPlanningEditBandActivitiesUIModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
		// The navigation parameter's id is wrapped as a FHIRId and paired with the citizen
		// currently held by CitizenContext, and the service result seeds the initial UI model.
		return ActivityPlanningEditBandActivitiesUIModel.createInitialModel(service.getActivitiesForEditBand(new FHIRId(parameter.getId()), citizenContext.getCurrentCitizenId()));
	}

	@Override
	protected boolean hasUnsavedChanges(ActivityPlanningEditBandActivitiesUIModel model) {
		// Any checked alternative name on a new activity counts as a change, whatever its state
		// was when loaded.
		for (EditBandItemViewModel activity : newActivities) {
			for (ActivityAlternativeNameItemViewModel alternativeName :  activity.getAlternativeNames()) {
				if (alternativeName.getAlternativeNameChecked().isSelected()) {
					return true;
				}
			}
		}
		// An unticked existing activity means a removal is pending.
		for (EditBandItemViewModel activity : existingActivities) {
			if (!activity.getActivitySelectedCheckBoxWVM().isSelected()) {
				return true;
			}
		}
		// Set equality ignores order. For example, if the stored set is {0, 2} and the user has
		// unticked index 2, the current set is {0}, so the sets differ and the method returns
		// true.
		return !getCheckedItems(newActivities).equals(model.getNewActivitiesCheckedItems());
	}
	
	@Override
	public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
		// Passes this view model to the shared unsaved-changes dialog along with the callback that
		// receives the user's choice.
		dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
	}

	public ButtonViewModel getActionButtonViewModel() {
		return actionButtonViewModel;
	}

	private void confirmCompletePlan(PositiveAction action) {
		// Shows a confirmation built from the four text keys and hands it the action to run if the
		// user confirms.
		dialogService.showConfirmation("activity_planning_complete_message", "activity_planning_complete_title", "activity_planning_complete_confirm", "cancel_meaning_do_nothing", action);
	}
	
	@Override
	protected void saveModel(ActivityPlanningEditBandActivitiesUIModel model) throws ServiceException {
		// The capacity is only a starting size, because one activity can add a plain entry plus
		// one entry per checked alternative name.
		List<SaveBandActivityDTO> newActivityDtos = new ArrayList<>(newActivities.size());
		for (EditBandItemViewModel activity : newActivities) {
			// A null alternative name marks the plain activity. For example, a ticked activity
			// with "X" checked and "Y" unchecked yields (activity, null) and (activity, "X").
			if (activity.getActivitySelectedCheckBoxWVM().isSelected()) {
				newActivityDtos.add(createSaveDTO(activity.getDto(), null));
			}
			// Checked alternative names are saved even when the activity's own box is unticked.
			for (AlternativeNameUIModel alternative : activity.getAlternativeNamesValues()) {
				if (alternative.isChecked()) {
					newActivityDtos.add(createSaveDTO(activity.getDto(), alternative.getName()));
				}
			}
		}
		// Existing activities are only ever reported by id for removal; ticked ones send nothing.
		List<FHIRId> removedActivityIds = new ArrayList<>(existingActivities.size());
		for (EditBandItemViewModel activity : existingActivities) {
			if (!activity.getActivitySelectedCheckBoxWVM().isSelected()) {
				removedActivityIds.add(activity.getDto().activityId);
			}
		}
		// The band and citizen ids come from the loaded activities held in the inherited model
		// field.
		service.saveBandActivities(new SaveBandActivitiesDTO(this.model.getActivities().bandId, this.model.getActivities().citizenId, newActivityDtos, removedActivityIds));
	}

	private SaveBandActivityDTO createSaveDTO(BandActivityDTO dto, String alternativeName) {
		// Copies every field from the loaded DTO unchanged, so entries for the same activity
		// differ only in the alternative name.
		return new SaveBandActivityDTO(dto.activityId, dto.competence, dto.canBeDelegated, dto.distributionId, alternativeName, dto.supplierId, dto.activityIsDeliveredByACarehome);
	}

	/**
	 * Returns false for an empty list or when every existing activity is still ticked.
	 */
	public boolean areActivityPlansUnselected() {
		for (EditBandItemViewModel activity : existingActivities) {
			if (!activity.getActivitySelectedCheckBoxWVM().isSelected()) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void askForSaveConfirmation(PositiveAction action) {
		// The user is asked to confirm only when a save would remove existing activities;
		// otherwise the save action runs at once.
		if (areActivityPlansUnselected()) {
			confirmCompletePlan(action);
		} else {
			action.execute();
		}
	}

	// ############## UI ####################"

	private final ObservableArrayList<EditBandItemViewModel> newActivities = new ObservableArrayList<>();
	/**
	 * Positions in both lists match the indices used by the model's checked-item sets and
	 * linked-task map, so their order must stay fixed.
	 */
	private final ObservableArrayList<EditBandItemViewModel> existingActivities = new ObservableArrayList<>();

	@Override
	protected void modelToViewModel(ActivityPlanningEditBandActivitiesUIModel model) {
		// Index i keys the checked set, the linked-task map and the divider set. For example, with
		// options [A, B, C], checked {1} and divider {2}, B starts ticked and C is flagged with
		// the divider. An index with no linked tasks gets an empty list.
		for (int i = 0; i < this.model.getActivities().newActivitiesOptions.size(); i++) {
			BandActivityDTO dto = this.model.getActivities().newActivitiesOptions.get(i);
			newActivities.add(new EditBandItemViewModel(dto, this.model.getNewActivitiesCheckedItems().contains(i), i, this.model.getLinkedTasks().getOrDefault(i, Collections.emptyList()), this.model.getActivities().newActivityDivider.contains(i)));
		}

		for (int i = 0; i < this.model.getActivities().existingActivities.size(); i++) {
			BandActivityDTO dto = this.model.getActivities().existingActivities.get(i);
			// Existing activities carry no alternative names and never show a divider.
			existingActivities.add(new EditBandItemViewModel(dto, this.model.getExistingActivitiesCheckedItems().contains(i), i, Collections.emptyList(), false));
		}
	}

	@Override
	protected ActivityPlanningEditBandActivitiesUIModel viewModelToModel(ActivityPlanningEditBandActivitiesUIModel model) {
		// Rebuilds a model for persistence from the loaded activities plus the current checked
		// indices and alternative names.
		return ActivityPlanningEditBandActivitiesUIModel.createModelForPersistence(this.model.getActivities(), getCheckedItems(newActivities), getCheckedItems(existingActivities), getLinkedTasks());
	}

	/**
	 * For example, selections [true, false, true] give {0, 2}, and an empty list gives an empty
	 * set.
	 */
	private Set<Integer> getCheckedItems(List<EditBandItemViewModel> list) {
		Set<Integer> set = new HashSet<>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getActivitySelectedCheckBoxWVM().isSelected()) {
				set.add(i);
			}
		}
		return set;
	}

	/**
	 * Every new-activity index is included, ticked or not, so alternative names on unticked items
	 * are kept too.
	 */
	private Map<Integer, List<AlternativeNameUIModel>> getLinkedTasks() {
		Map<Integer, List<AlternativeNameUIModel>> map = new HashMap<>();

		for (int i = 0; i < newActivities.size(); i++) {
			map.put(i, newActivities.get(i).getAlternativeNamesValues());
		}
		return map;
	}

	public ObservableItems<EditBandItemViewModel> getNewActivitiesForCitizen() {
		return newActivities.getObservableItems();
	}

	public ObservableItems<EditBandItemViewModel> getExistingActivitiesForCitizen() {
		return existingActivities.getObservableItems();
	}

	/**
	 * The result's selected item is an index into newActivities, matching the indices assigned in
	 * modelToViewModel.
	 */
	public void alternativeNamesAdded(ActivityAlternativeNameResult result) {
		EditBandItemViewModel activity = newActivities.get(result.getSelectedItem());
		List<String> selectedAlternativeNames = result.getSelectedAlternativeNames();
		// A name that is not yet present is added already checked, and a name that is already
		// present is re-checked.
		for (String alternativeName : selectedAlternativeNames) {
			if (!activity.containsAlternativeName(alternativeName)) {
				activity.addAlternativeName(alternativeName, true);
			} else {
				activity.getAlternativeNameViewModel(alternativeName).getAlternativeNameChecked().setValue(true);
			}
		}

		// Names checked before but missing from the new selection are unchecked, not removed. For
		// example, with {X, Y} checked and a result of [Y, Z], Z is added checked, Y stays checked
		// and X becomes unchecked.
		for (AlternativeNameUIModel alternative : activity.getAlternativeNamesValues()) {
			if (alternative.isChecked() && !selectedAlternativeNames.contains(alternative.getName())) {
				activity.getAlternativeNameViewModel(alternative.getName()).getAlternativeNameChecked().setValue(false);
			}
		}
	}
}
