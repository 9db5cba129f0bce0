/*
 * Builds the display state for a dosage bag dispenses card item: a main label, an empty status
 * label, a highlight model and a navigation button. The constructor stores its services and the
 * container, creates the models and fills them once. The label text depends only on whether the
 * container is active. Clicking opens the dosage bag dispenses page with a parameter chosen by the
 * user's edit permission.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.DosageBagDispenseNeverEditableNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.DosageBagDispenseReadOnlyNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispensesContainer;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Shares the marker interface with DispensationPeriodItemViewModel so both fit in one list. Unlike
 * that class, it has no actions, alerts or unfinished state.
 */
public class DosageBagDispensesItemViewModel implements DispensationPeriodOrDosageBagDispensesViewModel {
	private final MedicationDosageBagDispensesContainer dosageBagDispenses;
	
	private final UserAuthorizer userAuthorizer;

	private final ResourceManager resourceManager;
	private final NavigationService navigationService;

	private final LabelWidgetViewModel labelModel;
	private final LabelWidgetViewModel statusLabelModel;

	private final ItemHighlightViewModel highlightViewModel;

	public DosageBagDispensesItemViewModel(MedicationDosageBagDispensesContainer dosageBagDispenses,
			NavigationService navigationService, UserAuthorizer userAuthorizer, ResourceManager resourceManager) {

		this.dosageBagDispenses = dosageBagDispenses;		
		this.userAuthorizer = userAuthorizer;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;

		this.labelModel = new LabelWidgetViewModel();
		this.statusLabelModel = new LabelWidgetViewModel();
		this.highlightViewModel = new ItemHighlightViewModel();

		// Runs last because it needs resourceManager, the container and both label models already
		// set.
		mapToViewModel();
	}

	private void mapToViewModel() {
		this.labelModel.setVisibleAndEnabled();
		// An active container shows the dispenses text; an inactive one shows the
		// nothing-dispensed text.
		labelModel.setValue(dosageBagDispenses.isActive()
				? resourceManager.getResource("medicationdispense_dosage_bag_dispenses")
				: resourceManager.getResource("medicationdispense_dosage_bag_dispenses_nothing"));

		// The status label is made visible with empty text, so this item shows no dispense status.
		this.statusLabelModel.setValue("");
		this.statusLabelModel.setVisibleAndEnabled();
	}

	public LabelWidgetViewModel getLabelModel() {
		return labelModel;
	}

	public LabelWidgetViewModel getStatusLabelModel() {
		return statusLabelModel;
	}

	public ItemHighlightViewModel getHighlightViewModel() {
		return this.highlightViewModel;
	}

	/**
	 * Returns a new button model with a new callback on each call.
	 */
	public ButtonViewModel getNavigationModel() {
		return new ButtonViewModel(new NavigationCallback());
	}

	private class NavigationCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			AbstractNavigationParameter params;
			// Users with the edit permission get the read-only parameter and all others the
			// never-editable one. Neither parameter carries an id, and both return to the citizen
			// medicine page.
			if (userAuthorizer.hasPermission(CuraPermissions.EditMedication)) {
				params = new DosageBagDispenseReadOnlyNavigationParameter();
			} else {
				params = new DosageBagDispenseNeverEditableNavigationParameter();
			}
			
			params.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
			navigationService.navigateTo(NavigationNameValue.MEDICATION_DOSAGE_BAG_DISPENSES, params);
		}
	}

}
