package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.CreateActivityAdditionalSupplierNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.practitioner.ActivityCompetenceLevelResources;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser {

	private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH = Arrays.asList("f1c7ee41_21b4_4dba_9424_c874bf72b5e7", "1f23325e_c9c9_455b_bfe7_b4dcd1bb63e5");
	private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE = Arrays.asList("f3ec0ccd_2b0c_4a60_85fc_3cdd0ca73cef", "112cc0ba_9953_476c_a971_2671697d7639", "9ed67228_b934_4677_9f7e_ebb0d80de44b");

	private final NavigationService navigationService;
	private final DialogService dialogService;
	private final CitizenContext citizenContext;
	private final ActivityHelper activityHelper;
	private final AsyncExecutor asyncExecutor;
	private final ResourceManager resourceManager;
	private final SupplierInfixSearchViewModel supplierViewModel;

	private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
	private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
	private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;

	private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
	private ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;

	private final StringViewModel targetGroupsFloatingLabelViewModel = new StringViewModel();
	private final StringViewModel primaryTargetGroupFloatingLabelViewModel = new StringViewModel();

	private final LabelWidgetViewModel allTargetGroupsValidationErrorModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	private final StringViewModel decisiveFactorsFloatingLabelViewModel = new StringViewModel();

	private final LabelWidgetViewModel selectedDecisiveFactorsViewModel =
		new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
				getCommonEnablementViewModel()));
	private final VisibilityAndEnablementViewModel decisiveFactorsVisibility =
		new VisibilityAndEnablementViewModel();

	private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(
		getCommonEnablementViewModel()));

	private final DatePickerWidgetViewModel periodEndDateViewModel;

	private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;

	private class EndDateValueViewModelChangeListener implements ValueViewModelChangeListener<Date> {

		@Override
		public void valueChanged(Date oldValue, Date newValue) {
			// Clearing the end date starts no lookup; only a non-null date is checked against
			// future appointments.
			if (newValue != null) {
				// Check whether there exists any future appointments for an activity of the booking scheduling type
				if(model.activity.isBookingSchedulingType())
					asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<AbstractAppointment>>(dialogService.busyLock()) {
						@Override
						public List<AbstractAppointment> runBackground() throws ServiceException {
							// Reads the end date again from the view model instead of using
							// newValue, so the lookup uses the value current when the task runs.
							return activityHelper.getFutureAppointmentsForActivity(model.activity.getId(), getPeriodEndDateViewModel().getValue(),
								citizenContext.getCurrentCitizenReference());
						}

						@Override
						public void onSuccess(List<AbstractAppointment> result) {
							if (!result.isEmpty()) {
								String groupedAppointmentsInfo = activityHelper.getFutureAppointmentsInfo(result);
								String message = resourceManager.getResource("appointments_not_closed_warning_dialog_message",
									model.activity.getActivityNameAndVariant(), groupedAppointmentsInfo);

								ConfirmAction confirmAction = new ConfirmAction() {

									@Override
									public void execute(boolean confirmed) {
										// Declining the warning clears the end date again. That
										// change has a null value, so this listener does not start
										// a new lookup.
										if (!confirmed) {
											periodEndDateViewModel.setValue(null);
										}
									}
								};

								dialogService.showConfirmationWithResolvedMessage(message, "appointments_not_closed_warning_dialog_title",
									"close_activity_warning_dialog_ok_button", "cancel_meaning_do_nothing", confirmAction);
							}
						}
					});
			}
		}
	}

	private class ChooseTargetGroupsButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			Set<CodeDTO<ActivityTargetGroup>> preselectedValues = new HashSet<>();
			LinkedHashMap<String, CodeDTO<ActivityTargetGroup>> values = new LinkedHashMap<>();
			List<CodeDTO<ActivityTargetGroup>> targetGroupValues = CodeDTO.mapDTOs(activityTargetGroupValueSet.getCodings());

			for (CodeDTO<ActivityTargetGroup> targetGroupCoding : targetGroupValues) {
				values.put(targetGroupCoding.value, targetGroupCoding);
				if (selectedTargetGroups.contains(targetGroupCoding)) {
					preselectedValues.add(targetGroupCoding);
				}
			}

			DialogService.MultiSelectOptionDialogConfiguration<CodeDTO<ActivityTargetGroup>> optionDialogConfiguration = new DialogService
				.MultiSelectOptionDialogConfiguration<>(values, "select_target_groups_dialog_title", "ok_button", selectedCodes -> {
				// Replaces the contents of the list in place rather than swapping the list, so
				// other holders of the same list see the new selection.
				selectedTargetGroups.clear();
				selectedTargetGroups.addAll(selectedCodes);
				updateTargetGroupsViewModel(selectedCodes);
				// Revalidates right away so AllTargetGroupsValidator updates its message for the
				// new selection.
				targetGroupsFloatingLabelViewModel.ensureValid();
			});
			optionDialogConfiguration.preselectedItems = preselectedValues;
			optionDialogConfiguration.allowEmptySelection = true;
			optionDialogConfiguration.nonSelectableItems = getNonSelectableParentTargetGroups(values);
			dialogService.showMultiSelectOptionsList(optionDialogConfiguration);
		}
	}

	private class ChoosePrimaryTargetGroupButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			LinkedHashMap<String, CodeDTO<ActivityTargetGroup>> values = new LinkedHashMap<>();
			List<CodeDTO<ActivityTargetGroup>> targetGroupValues = CodeDTO.mapDTOs(activityTargetGroupValueSet.getCodings());
			// Stays 0 when the current primary is not among the codes, so the first entry is
			// preselected.
			int preselectedIndex = 0;
			int i = 0;

			for (CodeDTO<ActivityTargetGroup> targetGroupCoding : targetGroupValues) {
				values.put(targetGroupCoding.value, targetGroupCoding);
				// selectedPrimaryTargetGroup must not be null here, or this call throws a
				// NullPointerException.
				if (selectedPrimaryTargetGroup.equals(targetGroupCoding)) {
					preselectedIndex = i;
				}
				i++;
			}

			DialogService.OptionDialogConfiguration<CodeDTO<ActivityTargetGroup>> optionDialogConfiguration = new DialogService.OptionDialogConfiguration<>(
				values, "select_primary_target_group_dialog_title", "ok_button", selectedCode -> {
					selectedPrimaryTargetGroup = selectedCode;
					updatePrimaryTargetGroupViewModel(selectedCode);
					// Revalidates right away so the combined target group check sees the new
					// primary.
					primaryTargetGroupFloatingLabelViewModel.ensureValid();
				});
			optionDialogConfiguration.preselectedItem = preselectedIndex;
			optionDialogConfiguration.nonSelectableItems = getNonSelectableParentTargetGroups(values);
			dialogService.showOptionsListWithConfirmation(optionDialogConfiguration);

		}
	}

	private class ChooseDecisiveFactorsButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			Set<CodeDTO<ActivityDecisiveFactor>> preselectedValues = new HashSet<>();
			LinkedHashMap<String, CodeDTO<ActivityDecisiveFactor>> values = new LinkedHashMap<>();
			List<CodeDTO<ActivityDecisiveFactor>> decisiveFactorValues = CodeDTO.mapDTOs(activityDecisiveFactorValueSet.getCodings());

			for (CodeDTO<ActivityDecisiveFactor> decisiveFactorCoding : decisiveFactorValues) {
				values.put(decisiveFactorCoding.value, decisiveFactorCoding);
				if (selectedDecisiveFactors.contains(decisiveFactorCoding)) {
					preselectedValues.add(decisiveFactorCoding);
				}
			}

			DialogService.MultiSelectOptionDialogConfiguration<CodeDTO<ActivityDecisiveFactor>> optionDialogConfiguration = new DialogService
				.MultiSelectOptionDialogConfiguration<>(values, "select_decisive_factors_dialog_title", "ok_button", selectedCodes -> {
					selectedDecisiveFactors.clear();
					selectedDecisiveFactors.addAll(selectedCodes);
					updateDecisiveFactorsViewModel(selectedCodes);
					// Visibility follows the new selection before revalidating, since the
					// validator's error text also touches this label.
					updateSelectedDecisiveFactorsViewModelVisibility();
					decisiveFactorsFloatingLabelViewModel.ensureValid();
				});
			optionDialogConfiguration.preselectedItems = preselectedValues;
			optionDialogConfiguration.allowEmptySelection = true;
			dialogService.showMultiSelectOptionsList(optionDialogConfiguration);

		}
	}

	/**
	 * Callback for the button which navigates for a result to the
	 * {@link NavigationNameValue#EDIT_ACTIVITY_ADDITIONAL_SUPPLIER} navigation node.
	 */
	private class DelegateActivityButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {

			// Store the amounts currently selected in the view on the activity
			model.activity.setAmounts(getAmountTypesFromViewModel());

			// Set supplier on activity object before navigating
			model.activity.setSupplier(supplierViewModel.getInfixSearchViewModel().getInfixResult());

			CreateActivityAdditionalSupplierNavigationParameter navigationParameter = new CreateActivityAdditionalSupplierNavigationParameter(
				model.activity,
				NavigationNameValue.CREATE_SERVICE, excludeMainSupplierFromDistributionsViewModel.isSelected());

			// The result comes back with this request code, which the result handler must match.
			navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.EDIT_ACTIVITY_ADDITIONAL_SUPPLIER), navigationParameter, 71639);
		}
	}

	private class DecisiveFactorsValidators implements ValueViewModelValidator<String> {

		@Override
		public boolean isValid(String value) {
			// Decisive factors are only required while their section is not gone; when it is
			// hidden any selection, even empty, is valid.
			if (!decisiveFactorsVisibility.isGone()) {
				return !selectedDecisiveFactors.isEmpty();
			}
			return true;
		}

		@Override
		public String getErrorText() {
			// Asking for the error text also makes the selected decisive factors label visible, so
			// this has a side effect on the view.
			selectedDecisiveFactorsViewModel.setGone(false);
			return resourceManager.getResource("decisive_factors_validation_error");
		}
	}

	private class AllTargetGroupsValidator implements ValueViewModelValidator<String> {

		@Override
		public boolean isValid(String value) {
			List<String> totalTargetGroups = selectedTargetGroups.stream().map(codeDtoActivityTargetGroup -> codeDtoActivityTargetGroup.code)
				.collect(Collectors.toList());

			// The primary target group counts with the other target groups, so a duplicate code
			// may appear twice in the list; contains and containsAll are not affected by that.
			if (selectedPrimaryTargetGroup != null && !selectedPrimaryTargetGroup.isEmpty()) {
				totalTargetGroups.add(selectedPrimaryTargetGroup.code);
			}

			HashSet<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE_SET = new HashSet<>(TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE);
			HashSet<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH_SET = new HashSet<>(TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH);

			// True when none of the "not reportable" codes is selected, so a false value here
			// means one of them was picked and the selection is in error.
			boolean isErrorNotReportable = TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE_SET.stream().noneMatch(totalTargetGroups::contains);
			// containsAll on the full list means every picked code, primary included, is one of
			// the "not enough" codes. An empty list also passes containsAll, which is why the
			// final check requires a non-empty list.
			boolean isErrorNotEnough = TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH_SET.containsAll(totalTargetGroups);

			// Parent codes of the value set may not be picked as target groups; the dialogs also
			// mark them as non-selectable.
			List<String> parentCodes = activityTargetGroupValueSet.getParents().stream().map(coding -> coding.getCode()).collect(Collectors.toList());

			HashSet<String> values = new HashSet<>(parentCodes);

			boolean parentTargetGroupHit = values.stream().anyMatch(totalTargetGroups::contains);

			// Only one message is shown, in this order of priority: not reportable, then not
			// enough, then parent picked. The label is only hidden again when the whole check
			// passes, so an earlier message stays up until then.
			if (!isErrorNotReportable) {
				allTargetGroupsValidationErrorModel
					.setValueAndChangeVisibility(resourceManager.getResource("target_groups_not_reportable_selected_validation_error"));
			} else if (isErrorNotEnough) {
				allTargetGroupsValidationErrorModel
					.setValueAndChangeVisibility(resourceManager.getResource("target_groups_not_enough_selected_validation_error"));
			} else if (parentTargetGroupHit) {
				allTargetGroupsValidationErrorModel
					.setValueAndChangeVisibility(resourceManager.getResource("target_groups_parent_selected_validation_error"));
			}

			// Valid when no target group is picked at all; the three checks only count once at
			// least one code is in the list. With only the primary picked and it is one of the
			// "not enough" codes, containsAll holds and the result is invalid.
			boolean valid = !(!totalTargetGroups.isEmpty() && (isErrorNotEnough || !isErrorNotReportable || parentTargetGroupHit));

			if (valid) {
				allTargetGroupsValidationErrorModel.setGone();
			}

			return valid;
		}

		@Override
		public String getErrorText() {
			// The message is shown through allTargetGroupsValidationErrorModel inside isValid, not
			// through the field's own error text.
			return null;
		}
	}

	private class DelayedStartDateMandatoryValidator extends ValueViewModelMandatoryNotNull<Date> {

		public DelayedStartDateMandatoryValidator(ResourceManager text, String resourceId) {
			super(text, resourceId);
		}

		@Override
		public boolean isValid(Date value) {
			// The start date is only mandatory while the delayed start box is ticked.
			return !isDelayedStartViewModel.getValue() || super.isValid(value);
		}
	}

	private class DelayedReasonValidator extends ValueViewModelMandatoryNotNull<DelayedReasonValue> {

		public DelayedReasonValidator(ResourceManager text, String resourceId) {
			super(text, resourceId);
		}

		@Override
		public boolean isValid(DelayedReasonValue value) {
			// The delay reason is only mandatory while the delayed start box is ticked.
			return !isDelayedStartViewModel.getValue() || super.isValid(value);
		}
	}

	/**
	 * Validate that the selected date is not in the past when the start is delayed.
	 */
	private class DelayedReasonDateNotInPast extends ValueViewModelDateValidation {

		@Override
		public TimeInterval getRestrictedInterval() {
			// The restricted interval starts at the moment of the call, so it moves forward with
			// time.
			return TimeInterval.withStart(new Date());
		}

		@Override
		public String getErrorText() {
			return resourceManager.getResource("create_activity_earliest_date_in_the_past");
		}

		@Override
		public boolean isValid(Date value) {
			Date minDate = getRestrictedInterval().getStart();

			// Uses a strict before against the current time taken on each call, so a date equal to
			// now fails; a null date only passes while the start is not delayed.
			return !isDelayedStartViewModel.getValue() || (value != null && minDate.before(value));
		}
	}

	final class DelayedReasonComboboxViewModel extends ComboboxViewModel<DelayedReasonValue> {

		public DelayedReasonComboboxViewModel(List<DelayedReasonValue> comboboxValues, VisibilityAndEnablementViewModel visibility) {
			super(comboboxValues, visibility);
		}

		@Override
		public String translateComboboxValueToDisplayText(DelayedReasonValue value) {
			// A null value shows as empty text, so the combobox can show no choice.
			if (value == null)
				return "";
			else
				return value.getDisplayText();
		}
	}

	public class CollapseExpandSKSCodesViewModel extends CollapseExpandViewModel {

		public CollapseExpandSKSCodesViewModel() {
			super(CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
		}

		@Override
		protected void collapsedStateChanged(boolean isCollapsed) {
			// The SKS codes are built again on each collapse or expand, using the new collapsed
			// state.
			initSKSCodes(model.activity.getSksConfigs(), isCollapsed);
		}
	}

	public static class CompetenceComboboxViewModel extends ComboboxViewModel<ActivityCompetenceLevelValueSet> {
		private final ResourceManager resourceManager;

		public CompetenceComboboxViewModel(ResourceManager resourceManager) {
			super(new VisibilityAndEnablementViewModel());

			// Competence levels are listed in this fixed order, and the order is what the combobox
			// shows.
			List<ActivityCompetenceLevelValueSet> competenceValues = new ArrayList<>();
			competenceValues.add(ActivityCompetenceLevelValueSet.NURSE_THERAPIST);
			competenceValues.add(ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING);
			competenceValues.add(ActivityCompetenceLevelValueSet.ASSISTANT);
			competenceValues.add(ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING);
			competenceValues.add(ActivityCompetenceLevelValueSet.HELPER);
			setComboboxValues(competenceValues);
			this.resourceManager = resourceManager;
		}

		@Override
		public String translateComboboxValueToDisplayText(ActivityCompetenceLevelValueSet value) {
			return ActivityCompetenceLevelResources.getResource(value, resourceManager);
		}
	}
}
