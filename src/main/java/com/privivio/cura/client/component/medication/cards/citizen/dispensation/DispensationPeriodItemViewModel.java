/*
 * Builds the display state for one medication dispense period card item. This covers label models
 * for the period dates, dispense status, warning and alert, plus a highlight model, a navigation
 * button and one delete popup action. The constructor stores the services and the period,
 * registers the delete action and creates the widget models. It then fills those models once from
 * the period. Clicking opens the dispense page. Deleting asks for confirmation and then saves the
 * period as deleted in a background task.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

/**
 * Implements the shared marker interface so one list can hold period items and dosage bag items
 * side by side.
 */
public class DispensationPeriodItemViewModel implements DispensationPeriodOrDosageBagDispensesViewModel {
	/**
	 * Not final because mapToViewModel assigns it, not the constructor body. It is null until
	 * mapToViewModel has run, and isUnfinished reads it.
	 */
	private UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
	/**
	 * Backs the popup menu; the constructor adds exactly one entry, the delete action.
	 */
	private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

	private final AsyncExecutor asyncExecutor;
	private final MedicationDispensePeriodService dispensePeriodService;
	private final DialogService dialogService;
	private final UserAuthorizer userAuthorizer;

	private final ResourceManager resourceManager;
	private final NavigationService navigationService;

	private final MedicationDispensePeriod dispensePeriod;
	private final LabelWidgetViewModel periodLabelModel;
	private final LabelWidgetViewModel dispenseStatusLabelModel;
	private final LabelWidgetViewModel warningLabelModel;
	private final LabelWidgetViewModel alertLabelModel;

	private final ItemHighlightViewModel highlightViewModel;

	public DispensationPeriodItemViewModel(MedicationDispensePeriod dispensePeriod,
			MedicationDispensePeriodService dispensePeriodService, AsyncExecutor asyncExecutor,
			DialogService dialogService, NavigationService navigationService, UserAuthorizer userAuthorizer,
			ResourceManager resourceManager) {

		this.asyncExecutor = asyncExecutor;
		this.dispensePeriodService = dispensePeriodService;
		this.dialogService = dialogService;
		this.userAuthorizer = userAuthorizer;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;

		this.dispensePeriod = dispensePeriod;

		// The delete action is an inner class whose constructor reads resourceManager, so this
		// line must come after resourceManager is assigned above.
		this.actions.add(new DeleteDispensationPeriodAction());

		this.periodLabelModel = new LabelWidgetViewModel();
		this.dispenseStatusLabelModel = new LabelWidgetViewModel();
		this.warningLabelModel = new LabelWidgetViewModel();
		this.alertLabelModel = new LabelWidgetViewModel();
		this.highlightViewModel = new ItemHighlightViewModel();

		// Runs last because it needs the period, resourceManager and every label model already
		// set.
		mapToViewModel();
	}

	public final UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
		return unfinishedDocumentationViewModel;
	}

	private void mapToViewModel() {
		// Must be assigned before the isUnfinished check further down, which reads this model's
		// icon visibility.
		this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconOnlyModel(dispensePeriod);

		this.periodLabelModel.setVisibleAndEnabled();
		// Formats the period start and end with DateUtil.DATE_ONLY and passes them as the two
		// arguments of the from-to resource text.
		periodLabelModel.setValue(
				resourceManager.getResource("medication_period_from_to",
						DateUtil.DATE_ONLY.format(dispensePeriod.getPeriod().getStart()),
						DateUtil.DATE_ONLY.format(dispensePeriod.getPeriod().getEnd())));

		this.dispenseStatusLabelModel.setValue(resourceManager.getResource("medicationdispense_dispensed"));
		this.dispenseStatusLabelModel.setVisibleAndEnabled();

		// Both labels start hidden; the branches below decide which one, if any, receives text.
		this.alertLabelModel.setGone();
		this.warningLabelModel.setGone();

		StringBuilder alertStringBuilder = new StringBuilder();

		// An order error takes priority: only the error text goes into the alert, and no change,
		// warning or unfinished message is added.
		if (dispensePeriod.containsMedicationOrderWithError()) {
			alertStringBuilder.append(resourceManager.getResource("medicationdispense_error"));
		} else {
			// Changes touching structured dispenses go to the alert. Changes only on
			// non-structured dispenses go to the warning label instead, so a change never appears
			// in both.
			if (hasDispensationChanges() && !onlyHasDispensationChangesOnNonStructuredDispenses()) {
				alertStringBuilder.append(resourceManager.getResource("medicationdispense_changes"));
			} else if (hasDispensationChanges() && onlyHasDispensationChangesOnNonStructuredDispenses()) {
				this.warningLabelModel
						.setValueAndChangeVisibility(resourceManager.getResource("medicationdispense_only_non_structured_changes"));
			}
			// Unfinished documentation is appended on its own line. For example, structured
			// changes plus unfinished documentation give the changes text, a newline, then the
			// not-finished text.
			if (isUnfinished()) {
				if (alertStringBuilder.length() > 0) {
					alertStringBuilder.append("\n");
				}
				alertStringBuilder.append(resourceManager.getResource("medicationdispense_not_finished"));
			}
		}
		// Receives an empty string when no case applied, such as a period without errors, changes
		// or unfinished documentation.
		this.alertLabelModel.setValueAndChangeVisibility(alertStringBuilder.toString());
	}

	public boolean hasDispensationChanges() {
		return dispensePeriod.hasChangedOrders();
	}

	public boolean onlyHasDispensationChangesOnNonStructuredDispenses() {
		return dispensePeriod.onlyHasChangedOrdersForNonStructuredDispenses();
	}

	/**
	 * Derives the unfinished state from the icon model's enabled flag, not from the period
	 * directly.
	 */
	public boolean isUnfinished() {
		return this.unfinishedDocumentationViewModel.getIconVisibilityViewModel().isEnabled();
	}

	public LabelWidgetViewModel getPeriodLabelModel() {
		return periodLabelModel;
	}

	public LabelWidgetViewModel getDispenseStatusLabelModel() {
		return dispenseStatusLabelModel;
	}

	public LabelWidgetViewModel getAlertLabelModel() {
		return alertLabelModel;
	}

	public final ObservableItems<PopupAction> getActions() {
		return actions.getObservableItems();
	}

	public ItemHighlightViewModel getHighlightViewModel() {
		return this.highlightViewModel;
	}

	/**
	 * Creates a fresh button model with its own callback on every call.
	 */
	public ButtonViewModel getNavigationModel() {
		return new ButtonViewModel(new NavigationCallback());
	}

	public ValueWidgetViewModel getWarningLabelModel() {
		return warningLabelModel;
	}

	private class NavigationCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// A period with an errored order cannot be opened: an error dialog is shown and
			// navigation stops.
			if (dispensePeriod.containsMedicationOrderWithError()) {
				dialogService.showError(resourceManager.getResource("medicationdispense_order_contains_error_message"),
						resourceManager.getResource("medicationdispense_order_contains_error_title"));
				return;
			}

			// Without the edit permission the page opens through the never-editable parameter, and
			// with it through the edit parameter. Both routes return to the citizen medicine page
			// afterwards.
			if (!userAuthorizer.hasPermission(CuraPermissions.EditMedication)) {
				MedicationDispenseNeverEditableNavigationParameter params = new MedicationDispenseNeverEditableNavigationParameter(
						dispensePeriod.getId());
				params.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
				navigationService.navigateTo(NavigationNameValue.MEDICATION_DISPENSE, params);
			} else {
				MedicationDispenseEditNavigationParameter params = new MedicationDispenseEditNavigationParameter(dispensePeriod.getId());
				params.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
				navigationService.navigateTo(NavigationNameValue.MEDICATION_DISPENSE, params);
			}
		}
	}

	private class DeleteDispensationPeriodAction extends DefaultPopupAction {
		public DeleteDispensationPeriodAction() {
			super(resourceManager.getResource("delete_imperative"));
		}

		@Override
		public void execute() {
			// Passes resource keys for message, title and both buttons, with the confirm action
			// handed over as the positive action.
			dialogService.showConfirmation("medication_dispense_period_confirm_delete_message",
					"medication_dispense_period_confirm_delete_title", "medication_dispense_period_confirm_delete_yes",
					"cancel_meaning_do_nothing", new DeleteDispensationPeriodConfirmAction());
		}

		@Override
		public boolean isEnable() {
			return userAuthorizer.hasPermission(CuraPermissions.EditMedication);
		}

		private class DeleteDispensationPeriodConfirmAction implements PositiveAction {
			@Override
			public void execute() {
				// Runs the save off the calling thread under the dialog service's busy lock. A
				// ServiceException from the save is thrown out of runBackground into the task.
				asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

					@Override
					public Void runBackground() throws ServiceException {
						// Saves the period as deleted through the service; nothing in this class
						// updates its labels or actions afterwards.
						dispensePeriodService.savePeriodAsDeleted(dispensePeriod);
						return null;
					}
				});
			}
		}

	}
}
