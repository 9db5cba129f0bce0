/*
 * Drives the close-activity form and ends the activity. loadDataForEdit reads the
 * CloseActivityNavigationParameter and fetches the closing-reason value set. modelToViewModel then
 * fills the combobox, adds date-range validators and suggests an end date. Pressing save runs
 * CloseActivityAsyncTask, which looks up future appointments for booking-scheduled activities up
 * to the chosen end date. When any exist, a confirmation dialog appears before the inherited
 * actionButtonModel is clicked. saveModel picks the coordinator call based on whether the activity
 * is a draft. getExtraViewState and setExtraViewState carry the form through recreation via
 * CloseActivityPersistentModel.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotLaterThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CloseActivityViewModel extends DialogViewModel2<IdDt> {

	/**
	 * Set in loadDataForEdit or restored in setExtraViewState, then pushed into the combobox by
	 * modelToViewModel.
	 */
	private ValueSet<ActivitiesClosedReasonType> activityClosedReasonValueSet;
	/**
	 * Cleared on every load, so a fresh form starts without a reason. Only restored state sets it
	 * to a value.
	 */
	private Coding<ActivitiesClosedReasonType> activitySelectedClosingReason;
	/**
	 * Aligned start date of the activity. It is the lower bound for both the end-date validator
	 * and the suggested end date.
	 */
	private Date startDate;
	/**
	 * This may be null, in which case suggestEndDate always proposes a date.
	 */
	private Date enclosingPathwayEndDate;
	/**
	 * Nothing in this class changes this field, so doNavigateOnSucces returns true.
	 */
	private boolean doNavigateAfterSave = true;

	private final ButtonViewModel saveButtonViewModel;
	private final ActivityService activityService;
	private final ActivityCoordinatorService coordinatorService;
	private final ValueSetService valueSetService;
	private final ActivityHelper activityHelper;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;

	private DateViewModel periodEndViewModel;
	private ValueSetComboboxViewModel<ActivitiesClosedReasonType> activityClosingReasonComboViewModel;
	/**
	 * The remark starts GONE. loadDataForEdit calls setEnablement(true) only when the navigation
	 * parameter asks for the remark.
	 */
	private final VisibilityAndEnablementViewModel openAidRemarkVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
	/**
	 * Copied from the navigation parameter and written back onto the fetched activity in saveModel
	 * before closing.
	 */
	private boolean isEditedActivity;

	@Inject
	public CloseActivityViewModel(ActivityService activityService, ActivityCoordinatorService coordinatorService, ValueSetService valueSetService, ActivityHelper activityHelper, ResourceManager resourceManager, CitizenContext citizenContext,
			DialogService dialogService, AsyncExecutor asyncExecutor) {
		// The save button only starts CloseActivityAsyncTask and does not save directly.
		final ButtonViewModelCallback buttonViewModelCallback = new CloseActivityCallBack();
		this.saveButtonViewModel = new ButtonViewModel(buttonViewModelCallback);
		this.activityService = activityService;
		this.coordinatorService = coordinatorService;
		this.valueSetService = valueSetService;
		this.activityHelper = activityHelper;
		this.resourceManager = resourceManager;
		this.citizenContext = citizenContext;
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;
		periodEndViewModel = new DateViewModel(DateUtil.DATE_ONLY);
		// The end date is mandatory, and the message key names the error shown when it is empty.
		periodEndViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull<>(resourceManager, "close_activity_no_end_date"));
		activityClosingReasonComboViewModel = new ValueSetComboboxViewModel<>();
		activityClosingReasonComboViewModel.setViewModelCallbacks(new ValueViewModelMandatoryNotNull<>(resourceManager, "close_activity_no_reason"));
		// Only the end date is validated from the start. The reason combobox is added to the save
		// button's validation in modelToViewModel.
		saveButtonViewModel.addModelToValidate(periodEndViewModel);
	}

	public DateViewModel getPeriodEndViewModel() {
		return periodEndViewModel;
	}

	public ValueSetComboboxViewModel<ActivitiesClosedReasonType> getActivityClosingReasonComboViewModel() {
		return activityClosingReasonComboViewModel;
	}

	public ButtonViewModel getSaveButtonViewModel() {
		return saveButtonViewModel;
	}

	@Override
	protected IdDt viewModelToModel(IdDt viewmodel) {
		return viewmodel;
	}

	@Override
	protected IdDt loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
		activitySelectedClosingReason = null;
		CloseActivityNavigationParameter navigationParameter = (CloseActivityNavigationParameter) parameter;
		this.activityClosedReasonValueSet = valueSetService.getValueSetByDefinition(ActivitiesClosedReasonType.class);
		isEditedActivity = navigationParameter.isEditedActivity();
		// Aligning the start date keeps the date-only comparisons against the end date consistent.
		startDate = DateUtil.createAlignedDate(navigationParameter.getActivityStartDate());
		enclosingPathwayEndDate = navigationParameter.getEnclosingPathwayEndDate();
		if (navigationParameter.shouldShowRemark()) {
			openAidRemarkVisibilityViewModel.setEnablement(true);
		}

		// The returned id becomes the model that saveModel and the async task later use to fetch
		// the activity.
		return navigationParameter.getId();
	}

	@Override
	protected void modelToViewModel(IdDt model) {
		this.activityClosingReasonComboViewModel.setValuesetValues(activityClosedReasonValueSet);
		activityClosingReasonComboViewModel.setSelectedValue(activitySelectedClosingReason);
		// These validators need startDate and enclosingPathwayEndDate, so they can only be added
		// after loadDataForEdit or setExtraViewState has set those fields.
		periodEndViewModel.addViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager, startDate),
				new NotLaterThanDateValidation(resourceManager, enclosingPathwayEndDate, "activity_cannot_end_later_than_pathway_ends"));
		periodEndViewModel.setInitialValue(suggestEndDate());
		saveButtonViewModel.addModelToValidate(activityClosingReasonComboViewModel);
	}

	/**
	 * Proposes the later of today and the start date. It proposes nothing if the pathway ended
	 * before today, leaving the mandatory end date for the user to fill. For example, a start date
	 * next week with no pathway end yields that start date, while a pathway that ended yesterday
	 * yields null.
	 */
	private Date suggestEndDate() {
		Date today = new Date();
		Date suggestededDate = DateUtil.max(today, startDate);
		if (enclosingPathwayEndDate == null || !DateUtil.isBeforeDay(enclosingPathwayEndDate, today)) {
			return suggestededDate;
		}

		return null;
	}

	public VisibilityAndEnablementViewModel getOpenAidRemarkVisibilityViewModel() {
		return openAidRemarkVisibilityViewModel;
	}

	@Override
	protected void saveModel(IdDt model) throws ServiceException {
		// Fetches the activity by the stored id field, so the close works on a freshly loaded
		// Activity.
		Activity activityTobEnded = activityService.getServiceById(this.model);
		activityTobEnded.setIsEdited(isEditedActivity);
		// Both branches receive the same end date, reason and current citizen. Drafts go through
		// closeActivity, and all other activities go through closeActivityWithoutReordering.
		if (activityTobEnded.isDraft()) {
			coordinatorService.closeActivity(activityTobEnded, periodEndViewModel.getValue(), activityClosingReasonComboViewModel.getSelectedValue(), citizenContext.getCurrentCitizen());
		} else {
			coordinatorService.closeActivityWithoutReordering(activityTobEnded, periodEndViewModel.getValue(), activityClosingReasonComboViewModel.getSelectedValue(), citizenContext.getCurrentCitizen());
		}
	}

	@Override
	protected Boolean doNavigateOnSucces(Boolean navigationParameter) {
		return doNavigateAfterSave;
    }

    @Override
    protected boolean hasUnsavedChanges(IdDt serviceId) {
        // A fresh load starts with no reason, so any selected reason counts as a change. The end
        // date counts only when its view model reports a change from its initial value.
        return periodEndViewModel.hasChanged() || activityClosingReasonComboViewModel.getSelectedValue() != null;
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    private class CloseActivityCallBack implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Running in the background keeps the appointment lookup off the UI thread before the
            // save is confirmed.
            asyncExecutor.executeAsyncTask(new CloseActivityAsyncTask());
        }
    }

	@Override
	protected void setExtraViewState(Serializable extraState) {
		// The cast assumes extraState was produced by getExtraViewState.
		final CloseActivityPersistentModel closeActivityPersistentModel = (CloseActivityPersistentModel) extraState;
		startDate = closeActivityPersistentModel.getStartDate();
		activityClosedReasonValueSet = closeActivityPersistentModel.getActivityClosedReasonValueSet();
		activitySelectedClosingReason = closeActivityPersistentModel.getActivityClosingReason();
		// The restored end date becomes the picker's initial value rather than being replaced by a
		// new suggestion.
		periodEndViewModel.setInitialValue(closeActivityPersistentModel.getPeriodEnd());
	}

	@Override
	protected Serializable getExtraViewState() {
		// The current selection and end date are saved, not the loaded values, so user edits
		// survive recreation.
		return new CloseActivityPersistentModel(activityClosingReasonComboViewModel.getSelectedValue(), periodEndViewModel.getValue(), startDate, activityClosedReasonValueSet);
	}

	private class CloseActivityAsyncTask extends CuraProgressAsyncTask2<List<AbstractAppointment>> {
		/**
		 * Set in runBackground so onSuccess can read the activity's name and variant for the
		 * warning text.
		 */
		private Activity activity = null;

		public CloseActivityAsyncTask() {
			// The task holds the dialog service's busy lock while it runs.
			super(dialogService.busyLock());
		}

		@Override
		public List<AbstractAppointment> runBackground() throws ServiceException {
			activity = activityService.getServiceById(model);
			// Only booking-scheduled activities are checked for appointments. Any other activity
			// yields an empty list, so the save continues without a dialog.
			if (activity.isBookingSchedulingType()) {
				// Appointments are looked up up to the chosen end date for the current citizen.
				return activityHelper.getFutureAppointmentsForActivity(model, periodEndViewModel.getValue(), citizenContext.getCurrentCitizenReference());
			} else {
				return Collections.emptyList();
			}
		}

		@Override
		public void onSuccess(List<AbstractAppointment> result) {
			// With no future appointments the close continues immediately. Otherwise the user must
			// confirm, and cancelling leaves everything unchanged.
			if (result.isEmpty()) {
				actionButtonModel.click();
			} else {
				final String warningMessage = resourceManager.getResource("appointments_not_closed_warning_dialog_message", activity.getActivityNameAndVariant(),
						activityHelper.getFutureAppointmentsInfo(result));
				dialogService.showConfirmationWithResolvedMessage(warningMessage, "appointments_not_closed_warning_dialog_title", "close_activity_warning_dialog_ok_button", "cancel_meaning_do_nothing", new PositiveAction() {
					@Override
					public void execute() {
						// Confirming continues exactly as the no-appointments branch does.
						actionButtonModel.click();
					}
				});
			}
		}
	}
}
