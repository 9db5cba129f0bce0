/*
 * Drives the supplier search field on the activity edit screen. It wraps an organization infix
 * search and attaches validators that decide whether the field may stay empty and whether the
 * chosen organization offers the selected supplier type. It also reports whether the supplier
 * differs from an original one. One of the initialize overloads must run before the validators are
 * used. changeSupplierOnRelatedActivities loads the citizen's draft activities in a background
 * task and collects the ones that should follow the new supplier into two lists shared with the
 * task's success callback. It then either opens a selection dialog or posts an empty selection
 * event.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.component.activities.activityoverview.ActivitiesSelectedEvent;
import com.privivio.cura.client.component.organizations.OrganizationSearchViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SupplierInfixSearchViewModel
{
	private final OrganizationSearchViewModel infixSearchViewModel;
	private final ActivityService activityService;
	private final CitizenContext citizenContext;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService;
	private final CuraBus curaBus;
	private final ResourceManager resourceManager;
	/**
	 * Stays null until the three-argument initialize runs. updateDebtorProvided checks it before
	 * re-adding the type validator, because SupplierTypeValidatorForSuppliers dereferences it.
	 */
	private SupplierTypeViewModel supplierTypeViewModel;

	@Inject
	public SupplierInfixSearchViewModel(ResourceManager resourceManager, ActivityService activityService, CitizenContext citizenContext,
										DialogService dialogService, AsyncExecutor asyncExecutor,
										SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService, CuraBus curaBus)
	{
		// Created here rather than injected, so each instance owns its own search view model and
		// the validators below always read this one.
		this.infixSearchViewModel = OrganizationSearchViewModel.createWithParentAsPartOfDisplay();
		this.activityService = activityService;
		this.citizenContext = citizenContext;
		this.dialogService = dialogService;
		this.asyncExecutor = asyncExecutor;
		this.selectActivitiesSpecializedDialogService = selectActivitiesSpecializedDialogService;
		this.curaBus = curaBus;
		this.resourceManager = resourceManager;
	}

	public void initialize(List<CuraOrganization> organizationList)
	{
		// Passing false makes the supplier optional, because SupplierFieldValidator.isMandatory
		// returns the debtor flag.
		initialize(organizationList, false);

	}

	public void initialize(List<CuraOrganization> organizationList, boolean isDebtorProvided)
	{
		infixSearchViewModel.initialize(organizationList);
		infixSearchViewModel.setViewModelValidators(new SupplierFieldValidator(isDebtorProvided, resourceManager));
	}

	public void initialize(List<CuraOrganization> organizationList, boolean isDebtorProvided, SupplierTypeViewModel supplierTypeViewModel)
	{
		infixSearchViewModel.initialize(organizationList);
		infixSearchViewModel.setViewModelValidators(new SupplierFieldValidator(isDebtorProvided, resourceManager));
		// The type validator is added after the field validator is set, the same order
		// updateDebtorProvided uses when it swaps in a validator for a new debtor flag.
		infixSearchViewModel.addViewModelValidators(new SupplierTypeValidatorForSuppliers(resourceManager, "edit_activity_no_matching_supplier_type"));
		this.supplierTypeViewModel = supplierTypeViewModel;
		// Revalidates the supplier whenever the supplier type selection changes, so a type
		// mismatch message appears or clears without the supplier field being edited.
		this.supplierTypeViewModel.getSupplierTypeCombo().addViewModelCallback((oldValue, newValue) -> infixSearchViewModel.ensureValid());
	}

	public void updateDebtorProvided(boolean isDebtorProvided)
	{
		// The validator captures the debtor flag at construction, so a change needs a new
		// instance. ensureValid then re-runs validation straight away.
		infixSearchViewModel.setViewModelValidators(new SupplierFieldValidator(isDebtorProvided, resourceManager));
		if (supplierTypeViewModel != null)
			infixSearchViewModel.addViewModelValidators(new SupplierTypeValidatorForSuppliers(resourceManager, "edit_activity_no_matching_supplier_type"));
		infixSearchViewModel.ensureValid();
	}

	public void updateOrganizationList(List<CuraOrganization> organizationList)
	{
		// Replaces only the selectable organizations and leaves the validators and the supplier
		// type link as they were.
		infixSearchViewModel.initialize(organizationList);
	}

	public OrganizationSearchViewModel getInfixSearchViewModel()
	{
		return infixSearchViewModel;
	}

	public boolean isSupplierChanged(CuraOrganization originalSupplier)
	{
		if (originalSupplier == null)
		{
			// With no original supplier, the supplier counts as changed exactly when a result has
			// been chosen.
			return infixSearchViewModel.getInfixResult() != null;
		}
		return !originalSupplier.equalsById(infixSearchViewModel.getInfixResult());
	}

	public boolean isSupplierChanged(Reference<CuraOrganization> originalSupplierReference)
	{
		// The three checks cover disjoint cases: empty to set, set to empty, and set to a
		// different id. Both empty, or the same id part, gives false.
		return supplierHasBeenAdded(originalSupplierReference) || supplierHasBeenRemoved(originalSupplierReference) || supplierHasBeenReplaced(originalSupplierReference);
	}

	private boolean supplierHasBeenReplaced(Reference<CuraOrganization> originalSupplierReference)
	{
		// Compares only the id parts of the two references, so two references to the same
		// organization id count as equal.
		return !originalSupplierReference.isEmpty() && infixSearchViewModel.getInfixResult() != null && !originalSupplierReference.equalIdParts(infixSearchViewModel.getInfixResult().getReference());
	}

	private boolean supplierHasBeenRemoved(Reference<CuraOrganization> originalSupplierReference)
	{
		return !originalSupplierReference.isEmpty() && infixSearchViewModel.getInfixResult() == null;
	}

	private boolean supplierHasBeenAdded(Reference<CuraOrganization> originalSupplierReference)
	{
		return originalSupplierReference.isEmpty() && infixSearchViewModel.getInfixResult() != null;
	}

	public void setExtraViewState(Serializable supplierInfixSearchViewModelExtraViewState)
	{
		// The argument must be the object returned by getExtraViewState, or the cast throws
		// ClassCastException. Only the typed text is restored, not the selected value.
		SupplierInfixSearchViewModelExtraViewState extraViewState = (SupplierInfixSearchViewModelExtraViewState) supplierInfixSearchViewModelExtraViewState;
		getInfixSearchViewModel().getValueViewModel().setDisplayText(extraViewState.displayText);
	}

	public Serializable getExtraViewState()
	{
		return new SupplierInfixSearchViewModelExtraViewState(infixSearchViewModel.getValueViewModel().getDisplayText());
	}

	public void changeSupplierOnRelatedActivities(CuraOrganization originalSupplier, Activity editingActivity, EditActivityViewModel.SAVE_ACTIONS action)
	{
		// Resolves the typed text to an item when it matches one exactly, so a name typed in full
		// but never picked still counts as a selection below.
		infixSearchViewModel.setValueIfExactMatch(infixSearchViewModel.getValueViewModel().getDisplayText());
		if (infixSearchViewModel.getValueViewModel().getValue() == null)
		{
			// The empty event tells listeners that no related activities are to change.
			curaBus.notifyChanged(new ActivitiesSelectedEvent(Collections.emptyList()));
		}
		else
		{
			// Filled on the background thread and read in onSuccess. They are final locals so the
			// anonymous task can capture them.
			final List<Activity> allActivities = new ArrayList<>();
			final List<Activity> preselectedActivities = new ArrayList<>();

			CuraProgressAsyncTask2 task = new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock())
			{
				@Override
				public Void runBackground() throws ServiceException
				{
					// The fetch runs before the check below, and an early return leaves both lists
					// empty, so onSuccess posts the empty event.
					List<Activity> allDraftActivities = activityService.getAllDraftActivities(citizenContext.getCurrentCitizenReference().getId());
					// With no original supplier this always continues. Otherwise it continues only
					// when the names differ, e.g. original "North" and new "North" with another id
					// stops here.
					if (!shouldChangeSupplierOnRelatedActivities(infixSearchViewModel.getInfixResult(), originalSupplier))
					{
						return null;
					}
					for (Activity grantedActivity : allDraftActivities)
					{
						// Skips the activity being edited, matched by id part, since its own
						// supplier is saved separately.
						if (containsOnlyEditingActivity(grantedActivity, editingActivity))
						{
							continue;
						}
						// With an original supplier, candidates are the activities that still use
						// that supplier, in any provider group. Without one, candidates are
						// activities that have no supplier.
						if (originalSupplier != null)
						{
							checkAndProbablyAddActivityForChangingSupplierInAllGroups(grantedActivity);
						}
						else
						{
							checkAndProbablyAddActivityForChangingSupplierWithinOneGroup(grantedActivity);
						}
					}
					return null;
				}

				// Every relevant activity is offered. Those in the editing activity's provider
				// group are also preselected, so preselectedActivities is always a subset of
				// allActivities.
				private void checkAndProbablyAddActivityForChangingSupplierWithinOneGroup(Activity activity)
				{
					if (isGrantedActivityRelevantAndHaveNoSupplier(activity))
					{
						if (isGrantedActivityPartOfTheSameGroup(activity, editingActivity))
						{
							preselectedActivities.add(activity);
						}
						allActivities.add(activity);
					}
				}

				private void checkAndProbablyAddActivityForChangingSupplierInAllGroups(Activity activity)
				{
					if (isGrantedActivityRelevantAndHaveMatchingSupplier(activity, originalSupplier))
					{
						if (isGrantedActivityPartOfTheSameGroup(activity, editingActivity))
						{
							preselectedActivities.add(activity);
						}
						allActivities.add(activity);
					}
				}

				@Override
				public void onSuccess(Void s)
				{
					if (!allActivities.isEmpty())
					{
						// The dialog receives every candidate, the preselected subset and the save
						// action, so the action can go on after the user's choice.
						selectActivitiesSpecializedDialogService.showDialog(new SelectActivitiesNavigationParameter(allActivities, preselectedActivities, action));
					}
					else
					{
						curaBus.notifyChanged(new ActivitiesSelectedEvent(Collections.emptyList()));
					}
				}
			};
			asyncExecutor.executeAsyncTask(task);
		}
	}

	private boolean containsOnlyEditingActivity(Activity activity, Activity editingActivity)
	{
		return activity.getId().getIdPart().equals(editingActivity.getId().getIdPart());
	}

	private boolean shouldChangeSupplierOnRelatedActivities(CuraOrganization newSupplier, CuraOrganization originalSupplier)
	{
		// Compares by name, not by id. newSupplier is the chosen result, which is dereferenced
		// only when an original exists.
		return originalSupplier == null || !originalSupplier.getName().equals(newSupplier.getName());
	}

	private boolean isGrantedActivityRelevantAndHaveNoSupplier(Activity activity)
	{
		// Excludes assistive aids, activities without a provider, activities that already have a
		// supplier, and finished activities.
		return !activity.isAssistiveAids() && !activity.isProviderlessActivity() && !hasSupplier(activity) && isNotActivityFinished(activity);
	}

	private boolean isGrantedActivityRelevantAndHaveMatchingSupplier(Activity activity, CuraOrganization originalSupplier)
	{
		return hasSupplier(activity) && activity.getSupplier().equalsById(originalSupplier) && isNotActivityFinished(activity);
	}

	private boolean isNotActivityFinished(Activity activity)
	{
		return !activity.isFinished();
	}

	private boolean hasSupplier(Activity activity)
	{
		return activity.getSupplier() != null;
	}

	private boolean isGrantedActivityPartOfTheSameGroup(Activity activity, Activity editingActivity)
	{
		// A null group on the editing activity means nothing is preselected.
		return editingActivity.getProviderGroupName() != null && editingActivity.getProviderGroupName().equals(activity.getProviderGroupName());
	}

	public void setInitialInfixResult(CuraOrganization infixResult)
	{
		// Clears both the value and the display text, so SupplierFieldValidator sees an empty
		// field rather than leftover text.
		if (infixResult == null)
			infixSearchViewModel.getValueViewModel().setValueSilently(null, null);
		else
		{
			// The display text comes from getDisplayTextForItem, so the label matches what the
			// search shows for the same organization.
			infixSearchViewModel.getValueViewModel().setValueSilently(infixResult, infixSearchViewModel.getDisplayTextForItem(infixResult));
		}
	}

	/**
	 * The mandatory flag follows isDebtorProvided. The error text comes from a fixed resource key.
	 */
	private class SupplierFieldValidator extends ConditionallyMandatoryValueViewModelValidator<CuraOrganization>
	{
		private final ResourceManager resourceManager;
		private final boolean isDebtorProvided;

		public SupplierFieldValidator(Boolean isDebtorProvided, ResourceManager resourceManager)
		{
			super(resourceManager);
			this.resourceManager = resourceManager;
			this.isDebtorProvided = isDebtorProvided;
		}

		@Override
		public String getErrorText()
		{
			return resourceManager.getResource("grant_activities_supplier_infix_search_no_value_set");
		}

		@Override
		public boolean isValid(CuraOrganization viewModel)
		{
			// Ignores the argument and reads both the value and the display text from the search
			// view model, because validity depends on how the two agree.
			return isFieldValid();
		}

		private boolean isFieldValid()
		{
			// With a debtor, the field needs both non-empty text and a resolved value. Without
			// one, the only invalid case is text with no value, e.g. "Nor" typed but not picked.
			if (isDebtorProvided)
			{
				return !StringUtils.isEmpty(infixSearchViewModel.getValueViewModel().getDisplayText()) && infixSearchViewModel.getValueViewModel().getValue() != null;
			}
			else
			{
				// if debtor is not provided then validation is done for case when user removed any input from the field
				return (infixSearchViewModel.getValueViewModel().getValue() == null && StringUtils.isEmpty(infixSearchViewModel.getValueViewModel().getDisplayText()))
						|| infixSearchViewModel.getValueViewModel().getValue() != null;
			}
		}

		@Override
		public boolean isMandatory()
		{
			return isDebtorProvided;
		}
	}

	/**
	 * Holds only the display text across a view state save and restore. Strings are serializable,
	 * so the holder serializes as-is.
	 */
	private static final class SupplierInfixSearchViewModelExtraViewState implements Serializable
	{
		private final String displayText;

		public SupplierInfixSearchViewModelExtraViewState(String displayText)
		{
			this.displayText = displayText;
		}
	}

	private class SupplierTypeValidatorForSuppliers
			extends ValueViewModelMandatoryNotNull<CuraOrganization>
	{
		public SupplierTypeValidatorForSuppliers(ResourceManager resourceManager, String errorTextResource)
		{
			super(resourceManager, errorTextResource);
		}

		@Override
		public boolean isValid(CuraOrganization value)
		{
			// With at most one type to choose from, or no type selected, any supplier passes. A
			// null supplier also passes, leaving emptiness to SupplierFieldValidator.
			if (supplierTypeViewModel.getSupplierTypeCombo().getComboboxValues().size() <= 1)
			{
				return true;
			}
			else if (supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue() == null)
			{
				return true;
			}
			else if (value != null)
			{
				return validateSupplier(value);
			}
			return true;
		}

		private boolean validateSupplier(CuraOrganization value)
		{
			// Reads the selected type's code through the combo's value view model and checks it
			// against the organization's types.
			return isOrganizationCompliant(value, supplierTypeViewModel.getSupplierTypeCombo().getValueViewModel().getValue().getCoding().getCode());
		}

		private boolean isOrganizationCompliant(CuraOrganization value, String code)
		{
			final List<Coding> supplierTypes = value.getSupplierTypes();
			// An organization with no supplier types always fails here, because the empty code
			// list contains nothing.
			final List<String> supplierTypeCodes = supplierTypes.stream().map(Coding::getCode).collect(Collectors.toList());
			return supplierTypeCodes.contains(code);
		}
	}
}
