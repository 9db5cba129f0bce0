/*
 * Builds the medication-dispense card for the current citizen. In the background it loads the
 * citizen's active dosage-bag dispenses and active dispense periods, and turns them into one list
 * of item view models with the dosage-bag item first. setNotificationsAndHighlight takes such a
 * list, plus the periods container that the load stored in a field. From these it sets a
 * notification count of 0 or 1 and enables or disables the add-period popup action. The
 * constructor registers two popup actions. One reads a shared BooleanViewModel, so its enablement
 * follows each call. The other fixes its enablement once, from a permission check.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.MissingDataServiceException;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ActiveMedicationDispensePeriodsContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispensesContainer;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDosageBagDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CitizenMedicationDispenseCardViewModel extends AbstractCitizenContextCardListViewModel<DispensationPeriodOrDosageBagDispensesViewModel>
{
    private final NavigationService                              navigationService;
    /**
     * Shared with AddNewPeriodAction as its enablement source. It starts false, so the add-period
     * action stays disabled until setNotificationsAndHighlight sets it.
     */
    private final BooleanViewModel                               periodActionEnablementModel = new BooleanViewModel(false);
    private final ResourceManager                                resourceManager;
    private final MedicationDispensePeriodService                medicationDispensePeriodService;
    private final MedicationDispenseService medicationDispenseService;
    private final UserAuthorizer                                 userAuthorizer;
    /**
     * Written by getDataInBackground and read by setNotificationsAndHighlight. It stays null until
     * a period load succeeds, and a failed load leaves the previous value in place.
     */
    private ActiveMedicationDispensePeriodsContainer             activeDispensePeriods;

    /**
     * The first five arguments go to the base class. The rest are kept here for building item view
     * models and popup actions.
     */
    @Inject
    public CitizenMedicationDispenseCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, NavigationService navigationService,
                                                  ResourceManager resourceManager,
                                                  MedicationDispensePeriodService medicationDispensePeriodService,
                                                  MedicationDispenseService medicationDispenseService, UserAuthorizer userAuthorizer,
                                                  UserContext userContext)
    {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);

        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.medicationDispensePeriodService = medicationDispensePeriodService;
        this.medicationDispenseService = medicationDispenseService;
        this.userAuthorizer = userAuthorizer;
        // Both actions are inner classes whose constructors read resourceManager,
        // periodActionEnablementModel and userAuthorizer. These lines must therefore stay after
        // the field assignments above, or those reads would see null.
        popupActions.add(new AddNewPeriodAction());
        popupActions.add(new ShowDispensationHistoryAction());

        emptyViewModel.setValue(resourceManager.getResource("medication_dispense_no_periods_title"));
    }

    @Override
    public HelpIdEnum getHelpId()
    {
        return HelpIdEnum.CITIZEN_MEDICATION_DISPENSE_CARD_APP;
    }

    @Override
    protected List<DispensationPeriodOrDosageBagDispensesViewModel> getDataInBackground() throws ServiceException
    {
        // A capacity of 2 fits the dosage-bag item plus one period; the list grows if there are
        // more periods.
        List<DispensationPeriodOrDosageBagDispensesViewModel> list = new ArrayList<>(2);
        // Passes whether the user has the stock-management functional profile. A ServiceException
        // thrown here propagates before the period field is touched.
        MedicationDosageBagDispensesContainer activeDosageBagDispensesContainer = medicationDispenseService
                .getActiveDosageBagDispenses(citizenContext.getCurrentCitizenReference(), false, userContext.hasFunctionalProfile(FunctionalProfile.STOCK_MANAGEMENT_OF_MEDICATION));
        // Added first and unconditionally. Every returned list therefore has at least one element,
        // with the dosage-bag item at index 0, ahead of the periods.
        list.add(createDosageBagDispenseItemViewModel(activeDosageBagDispensesContainer));

        try
        {
            // Kept in a field rather than a local, because setNotificationsAndHighlight needs the
            // container itself to decide whether a new period may be added.
            activeDispensePeriods = medicationDispensePeriodService.getActiveMedicationDispensePeriods(citizenContext.getCurrentCitizenReference(), false);
        }
        catch (MissingEffectuationConversionFactorException e)
        {
            // Rewraps the conversion-factor failure as a MissingDataServiceException whose message
            // is resolved through resourceManager. activeDispensePeriods is not reassigned in this
            // case.
            throw new MissingDataServiceException(e.getErrorMessage(resourceManager));
        }
        // One period item per active period, in the order getPeriodsAsList returns them.
        for (MedicationDispensePeriod dispensePeriod : activeDispensePeriods.getPeriodsAsList())
        {
            list.add(createDispensationPeriodItemViewModel(dispensePeriod));
        }
        return list;
    }

    @Override
    protected void setNotificationsAndHighlight(List<DispensationPeriodOrDosageBagDispensesViewModel> list)
    {
        // Only period items count, because the instanceof check skips the dosage-bag item. The
        // flag is OR-ed over all periods, so three periods with two flagged still give true, and
        // the count below becomes 1, not 2.
        boolean showNotification = false;
        for (DispensationPeriodOrDosageBagDispensesViewModel viewModel : list)
        {
            if (viewModel instanceof DispensationPeriodItemViewModel)
            {
                DispensationPeriodItemViewModel dispensationPeriodItemViewModel = (DispensationPeriodItemViewModel) viewModel;
                // A period raises the flag when it is unfinished, or when it has dispensation
                // changes that are not limited to non-structured dispenses. Changes only on
                // non-structured dispenses do not raise it.
                showNotification |= (dispensationPeriodItemViewModel.hasDispensationChanges() && !dispensationPeriodItemViewModel.onlyHasDispensationChangesOnNonStructuredDispenses())
                        || dispensationPeriodItemViewModel.isUnfinished();
            }
        }
        setCardNotificationCount(showNotification ? 1 : 0);
        // Adding a period needs the EditMedication permission, a loaded periods container, and a
        // container that does not report two periods. The null check covers a call made before any
        // successful period load.
        boolean enablePeriodAction = userAuthorizer.hasPermission(CuraPermissions.EditMedication) && activeDispensePeriods != null
                && !activeDispensePeriods.twoMedicationDispensePeriods();
        // Updating this shared model is what enables or disables AddNewPeriodAction.
        periodActionEnablementModel.setValue(enablePeriodAction);
    }

    private DispensationPeriodItemViewModel createDispensationPeriodItemViewModel(MedicationDispensePeriod period)
    {
        return new DispensationPeriodItemViewModel(period, medicationDispensePeriodService, asyncExecutor, dialogService, navigationService, userAuthorizer, resourceManager);
    }
    private DosageBagDispensesItemViewModel createDosageBagDispenseItemViewModel(MedicationDosageBagDispensesContainer container)
    {
        return new DosageBagDispensesItemViewModel(container, navigationService, userAuthorizer, resourceManager);
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed()
    {
        // Declares six FHIR wrapper types to the base class.
        return Arrays.asList(CuraMedicationOrder.class, CuraMedicationDispense.class, CuraMedicationPrescription.class, CuraMedicationDispensePeriodList.class, CuraMedicationEffectuation.class, CuraMedicationDosageBagDispense.class);
    }

    @Override
    protected boolean canHaveNotifications()
    {
        return true;
    }

    @Override
    protected boolean shouldShowEmptyLabel()
    {
        return true;
    }

    /**
     * Popup action that opens the create screen for a dispense period. Its enabled state is bound
     * to periodActionEnablementModel, so it follows each setNotificationsAndHighlight call.
     */
    private class AddNewPeriodAction extends EnablementPopupAction
    {
        public AddNewPeriodAction()
        {
            super(resourceManager.getResource("medicationdispense_add_period_popup_button"), periodActionEnablementModel);
        }

        @Override
        public void execute()
        {
            // After the create flow, navigation returns to the medicine page of the citizen
            // context.
            MedicationDispenseCreateNavigationParameter navigationParameter = new MedicationDispenseCreateNavigationParameter();
            navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
            navigationService.navigateTo(NavigationNameValue.MEDICATION_DISPENSE, navigationParameter);
        }
    }

    /**
     * Popup action that opens the dispensation history. Its enablement is a boolean evaluated once
     * here, so a later permission change is not reflected while this view model lives.
     */
    private class ShowDispensationHistoryAction extends EnablementPopupAction
    {
        public ShowDispensationHistoryAction()
        {
            super(resourceManager.getResource("medicationdispense_history_menu"),
                  userAuthorizer.hasPermission(CuraPermissions.EditMedication));
        }

        @Override
        public void execute()
        {
            // Passes null to the read-only parameter's constructor, and returns to the medicine
            // page afterwards, like the add action.
            ReadOnlyNavigationParameter navigationParameter = new ReadOnlyNavigationParameter(null);
            navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
            navigationService.navigateTo(NavigationNameValue.MEDICATION_DISPENSE_HISTORY, navigationParameter);
        }
    }
}
