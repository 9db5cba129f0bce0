/*
 * Drives the citizen medication orders card. getDataInBackground loads the citizen's drug
 * allergies, the medication overview (active orders only or all, per showActiveOnly) and the FMK
 * online setting, then sorts the orders. It wraps the result in exactly one item, which
 * updateUIComponentsOnSuccess initializes with the card's services and this card as parent.
 * Floating action buttons create orders, and popup actions toggle the active-only filter and
 * refetch, discontinue orders, or open the FMK and FMK online views, each gated by UserAuthorizer
 * permissions. Server sync events for the current citizen's orders or change flags trigger a
 * refetch, and showActiveOnly is the only saved state.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.medication.MedicationActionHandler;
import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.component.observations.dynamicobservation.AdministrationNoteCreateNewFABAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.fhir.MedicationFmkOnlineService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderAtcComparator;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOverviewModel;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CardHeaderModel;
import com.privivio.cura.services.api.configuration.medication.FmkOnlineConfiguration;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraDrugAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CitizenMedicationOrdersCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenMedicationOrdersCardItemViewModel> implements RetryLoginToSOSI {

    /**
     * Starts true, meaning active orders only; the two show-orders popup actions flip it and
     * getState and restoreState persist it.
     */
    private final BooleanViewModel showActiveOnly = new BooleanViewModel(true);
    private final MedicationOrderService medicationOrderService;
    private final MedicationDispenseService medicationDispenseService;
    private final MedicationFmkOnlineService medicationFmkOnlineService;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    /**
     * Sorts the overview's order list in place during each background load.
     */
    private final MedicationOrderAtcComparator startComparator = new MedicationOrderAtcComparator();
    private final DrugAllergiesService drugAllergiesService;
    private final MedicationDosageUtil medicationDosageUtil;
    private final SosiGatewayErrorHandler sosiGatewayErrorHandler;
    private final SettingServiceWrapper settingServiceWrapper;

    /**
     * Not injected through the constructor; until setSelectEffectuationForDispenseDialogService is
     * called, null is passed on to every order view model.
     */
    private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;



    @Inject
    public CitizenMedicationOrdersCardViewModel(MedicationOrderService medicationOrderService, MedicationDispenseService medicationDispenseService, MedicationFmkOnlineService medicationFmkOnlineService, AsyncExecutor asyncExecutor, NavigationService navigationService, DialogService dialogService, ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext, CitizenContext citizenContext, DrugAllergiesService drugAllergiesService, CuraBus curaBus, MedicationDosageUtil medicationDosageUtil, AdministrationNoteCreateNewFABAction administrationNoteCreateNewFABAction, SosiGatewayErrorHandler sosiGatewayErrorHandler, SettingServiceWrapper settingServiceWrapper) {
        super(curaBus,asyncExecutor, dialogService, citizenContext, userContext);
        this.medicationOrderService = medicationOrderService;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationFmkOnlineService = medicationFmkOnlineService;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.drugAllergiesService = drugAllergiesService;
        this.medicationDosageUtil = medicationDosageUtil;
        this.sosiGatewayErrorHandler = sosiGatewayErrorHandler;
        this.settingServiceWrapper = settingServiceWrapper;



        // Permission is checked once at construction, so the two create buttons are present or
        // absent for this instance's lifetime. Both return to the citizen medicine page when
        // finished.
        if (isEditPermissionGranted()) {
            NavigationTarget returnTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class);
            MedicationCatalogueNavigationParameter mcnp = new MedicationCatalogueNavigationParameter(returnTarget);
            mcnp.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
            actions.add(new FABNavigationAction(resourceManager.getResource("medication_card_menu_new_order_from_catalogue"), new NavigationTarget(NavigationNameValue.MEDICATION_CATALOGUE), mcnp));

            CreateNavigationParameter parameter = new CreateNavigationParameter();
            parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
            actions.add(new FABNavigationAction(resourceManager.getResource("medication_card_menu_new_order"), new NavigationTarget(NavigationNameValue.MEDICATION_ORDER), parameter));

        }
        // Added regardless of permissions, unlike the two create actions above.
        actions.add(administrationNoteCreateNewFABAction);
        // Popup actions appear in the order they are added; each one's isEnable decides whether it
        // can be used at a given moment.
        popupActions.add(new ShowAllOrdersAction());
        popupActions.add(new ShowActiveOrdersAction());
        popupActions.add(new ShowFMKMedicationsAction());
        popupActions.add(new DiscontinueAllMedicationOrdersAction());
        popupActions.add(new OpenScheduledAdministrationOverview());
        popupActions.add(new ShowFMKOnlineAction());


        popupVisibilityModel.setVisibleAndEnabled();

        // Header icon for drug allergy; it starts with no click callback, and
        // setDrugAllergyNotificationEnabled toggles its visibility once data is loaded.
        setMainHeaderIconButtonViewModel(null, CardHeaderModel.CardHeaderIconType.MEDICATION_CAVE, resourceManager.getResource("medication_card_header_drug_allergy"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_MEDICATION_ORDERS_CARD_APP;
    }

    public boolean isEditPermissionGranted() {
        return userAuthorizer.hasPermission(CuraPermissions.EditMedication);
    }

    public void setDrugAllergyNotificationEnabled(boolean drugAllergyNotificationEnabled) {
        // The icon is gone when the citizen has no known drug allergy and visible otherwise.
        this.iconHeaderVisibilityModel.setGone(!drugAllergyNotificationEnabled);
    }

    public UserAuthorizer getUserAuthorizer() {
        return userAuthorizer;
    }

    public DialogService getDialogService() {
        return dialogService;
    }

    @Override
    protected List<CitizenMedicationOrdersCardItemViewModel> getDataInBackground() throws ServiceException {
        // Runs off the UI thread. A ServiceException from any of the service calls aborts the
        // whole load, so no partial card is built.
        DrugAllergyModel drugAllergyModel = drugAllergiesService.getCitizensAllergies(citizenContext.getCurrentCitizenReference());

        // The filter value is read at load time, which is why the toggle actions set it before
        // calling fetchDataNow.
        MedicationOverviewModel result = medicationOrderService.getMedicationOverviewModel(citizenContext.getCurrentCitizenReference().getId(), showActiveOnly.getValue());
        // Re-read on every load, so the FMK online action's enablement follows the latest setting
        // after each fetch.
        fmkOnlineConfiguration = settingServiceWrapper.getSetting(SettingItem.FMK_ONLINE_CONFIGURATION, FmkOnlineConfiguration.class, null);
        // Sorting mutates the list held by the model, so the item built below iterates the orders
        // in comparator order.
        Collections.sort(result.getMedicationOrders(), startComparator);


        // Always exactly one item, because updateUIComponentsOnSuccess extracts it with
        // getOnlyElement.
        return Collections.singletonList(new CitizenMedicationOrdersCardItemViewModel(result,drugAllergyModel.hasKnownAllergies()));
    }



    @Override
    protected void updateUIComponentsOnSuccess(List<CitizenMedicationOrdersCardItemViewModel> data) {
        CitizenMedicationOrdersCardItemViewModel item = Iterables.getOnlyElement(data);
        // Passes this card as parent so the item can set the notification count and allergy icon,
        // plus a fresh NavigateToFMK for its external-changes row.
        item.initialize(resourceManager,medicationDosageUtil, navigationService, asyncExecutor, dialogService, userAuthorizer, userContext, medicationOrderService, medicationDispenseService, selectEffectuationForDispenseDialogService, curaBus, this, new NavigateToFMK());

    }
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Names the three FHIR wrapper types this card's data comes from: allergies, orders and
        // external change flags.
        return Arrays.asList(CuraDrugAllergyIntolerance.class, CuraMedicationOrder.class, CuraExternalMedicationChangeFlag.class);
    }

    /**
     * Users with edit permission who open an externally ordered order that has an external
     * reference get a dialog: go to FMK, close, or show the order never-editable. Other orders
     * open with ReadOnlyNavigationParameter. Users without edit permission always get the
     * never-editable view.
     */
    public void viewMedicationOrder(CitizenMedicationOrderViewModel vm) {
        MedicationOrder medicationOrder = vm.getMedicationOrder();
        // Held in a final local so the anonymous dialog action below can capture it.
        final IdDt orderId = medicationOrder.getId();
        if (isEditPermissionGranted()) {

            if (medicationOrder.isExternallyOrdered() && medicationOrder.hasExternalReference()) {
                dialogService.showConfirmation("medication_card_cannot_edit_external_medication_message","medication_card_cannot_edit_external_medication_title","medication_card_cannot_edit_external_medication_go_to_fmk","close_imperative","medication_card_cannot_edit_external_medication_show_order", new PositiveAction() {
                    @Override
                    public void execute() {
                        navigateToFMK();
                    }
                }, new SimpleAction() {
                    @Override
                    public void execute() {
                        navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, new NeverEditableNavigationParameter(orderId, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class)));
                    }
                });
            } else {
                navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, new ReadOnlyNavigationParameter(orderId, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class)));
            }

        } else {
            navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, new NeverEditableNavigationParameter(orderId, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class)));
        }


    }

    /**
     * Runs on the main thread and ignores events outside a citizen context. It refetches only when
     * orders or external change flags were synchronized for the current citizen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronizedToDevice(ServerSynchronizedEvent event) {
        if (citizenContext.isInCitizenContext()) {
            if (event.wasSynchronized(Arrays.asList(CuraMedicationOrder.class, CuraExternalMedicationChangeFlag.class), citizenContext.getCurrentCitizenReference())) {
                fetchDataNow();
            }
        }
    }

    public void setSelectEffectuationForDispenseDialogService(SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
    }

    @Override
    public void retrySOSILogin() {
        sosiGatewayErrorHandler.redoTaskAfterLogin();
    }

    /**
     * Returns silently without both permissions, so the dialog button and the info row callback do
     * nothing for such users.
     */
    private void navigateToFMK() {
        if (!userAuthorizer.hasAllPermissions(CuraPermissions.EditMedication, CuraPermissions.AdministerMedication)) {
            return;
        }

        navigationService.navigateTo(NavigationNameValue.FMK_MEDICATION_ORDERS);
    }


    /**
     * Null until the first successful load, and stays null if no setting is returned;
     * ShowFMKOnlineAction checks for that.
     */
    FmkOnlineConfiguration fmkOnlineConfiguration;
    private void navigateToFMKOnline() {
        // The busy lock blocks the UI while the form is fetched in the background by the citizen
        // id's id part. On success the returned string is opened as HTML content in a browser.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                return medicationFmkOnlineService.getFmkOnlineForm(citizenContext.getCurrentCitizenReference().getId().getIdPart());
            }

            @Override
            public void onSuccess(String result) {
                dialogService.openHtmlContentInBrowser(result);
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // The return value reports whether the SOSI gateway handler dealt with the
                // failure; the task itself is passed along with it.
                return sosiGatewayErrorHandler.isHandled(e, this);
            }
        });
    }

    @Override
    public Serializable getState() {
        // Stores only the active-only flag as a Boolean.
        return showActiveOnly.getValue();
    }

    @Override
    public void restoreState(Serializable state) {
        // A null state keeps the current value; any state that is not a Boolean fails this cast.
        Boolean b = (Boolean) state;
        if (b != null) {
            showActiveOnly.setValue(b);
        }
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }

    private class ShowAllOrdersAction extends DefaultPopupAction {
        ShowAllOrdersAction() {
            super(resourceManager.getResource("medication_card_menu_show_all_orders"));
        }

        @Override
        public void execute() {
            showActiveOnly.setValue(false);
            fetchDataNow();
        }

        /**
         * Enabled only while the active-only filter is on, so the menu offers only the switch that
         * would change the view.
         */
        @Override
        public boolean isEnable() {
            return showActiveOnly.getValue();
        }
    }

    private class OpenScheduledAdministrationOverview extends DefaultPopupAction {
        OpenScheduledAdministrationOverview() {
            super(resourceManager.getResource("medication_card_menu_show_administration_overview"));
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.MEDICATION_SCHEDULED_ADMINISTRATION);
        }

        @Override
        public boolean isEnable() {
            // Needs either permission, whereas the FMK actions need both.
            return userAuthorizer.hasAnyPermission(CuraPermissions.EditMedication, CuraPermissions.AdministerMedication);
        }
    }


    private class ShowActiveOrdersAction extends DefaultPopupAction {
        ShowActiveOrdersAction() {
            super(resourceManager.getResource("medication_card_menu_show_active_orders"));
        }

        @Override
        public void execute() {
            showActiveOnly.setValue(true);
            fetchDataNow();
        }

        @Override
        public boolean isEnable() {
            // Mirror of ShowAllOrdersAction: enabled only while all orders are shown.
            return !showActiveOnly.getValue();
        }
    }

    private class ShowFMKMedicationsAction extends DefaultPopupAction {
        ShowFMKMedicationsAction() {
            super(resourceManager.getResource("medication_card_menu_fmk"));
        }

        @Override
        public void execute() {
            navigateToFMK();
        }

        @Override
        public boolean isEnable() {
            // Matches the guard in navigateToFMK, so the item is enabled exactly when navigation
            // would proceed.
            return userAuthorizer.hasAllPermissions(CuraPermissions.EditMedication, CuraPermissions.AdministerMedication);
        }
    }

    private class ShowFMKOnlineAction extends DefaultPopupAction {
        ShowFMKOnlineAction() {
            super(resourceManager.getResource("medication_card_menu_fmk_online"));
        }

        @Override
        public void execute() {
            navigateToFMKOnline();
        }

        @Override
        public boolean isEnable() {
            // The configuration is only known after the first data load and may be missing
            return userAuthorizer.hasAllPermissions(CuraPermissions.MedicineFMKOnlineAccess) && fmkOnlineConfiguration != null && fmkOnlineConfiguration.isEnabled();
        }
    }

    private class DiscontinueAllMedicationOrdersAction extends DefaultPopupAction {
        DiscontinueAllMedicationOrdersAction() {
            super(resourceManager.getResource("medication_card_menu_discontinue_all_medication_orders"));
        }

        @Override
        public void execute() {
            MedicationActionHandler.showDiscontinueActiveMedicationOrders(resourceManager, asyncExecutor, dialogService, curaBus, medicationOrderService, citizenContext.getCurrentCitizenReference(), false);
        }

        @Override
        public boolean isEnable() {
            // Same check as the create buttons, but evaluated every time the menu asks rather than
            // once at construction.
            return isEditPermissionGranted();
        }
    }

    /**
     * Button callback handed to each item for its external-changes row; it goes through the same
     * permission guard as the popup action.
     */
    private class NavigateToFMK implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            navigateToFMK();
        }
    }
}
