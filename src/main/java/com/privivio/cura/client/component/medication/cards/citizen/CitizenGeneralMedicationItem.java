package com.privivio.cura.client.component.medication.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GeneralMedicineService;
import com.privivio.cura.client.core.service.fhir.model.GeneralMedicineItemDTO;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.CuraUserRoleEnum;

import java.util.Date;

/**
 * Citizen general medication item view model.
 */
public class CitizenGeneralMedicationItem {

    /**
     * The navigation service
     */
    private final NavigationService navigationService;

    /**
     * User authorizer
     */
    private final UserAuthorizer userAuthorizer;

    /**
     * Label models holding the administration and ordering/delivering values
     */
    private final LabelWidgetViewModel administrationViewModel = LabelWidgetViewModel.createGone();
    /**
     * Both labels start hidden and become visible only when the DTO holds a value for them.
     */
    private final LabelWidgetViewModel orderingDeliveringViewModel = LabelWidgetViewModel.createGone();

    /**
     * The item clicked button view model
     */
    private final ButtonViewModel itemClickedButtonViewModel = new ButtonViewModel(new NavigateToGeneralMedication());

    /**
     * General medicine service used for deleting a given medication registration
     */
    private final GeneralMedicineService generalMedicineService;

    /**
     * Dialog service
     */
    private final DialogService dialogService;

    /**
     * Executor for async task execution
     */
    private final AsyncExecutor asyncExecutor;

    /**
     * General medication item dto containing the information
     */
    private final GeneralMedicineItemDTO generalMedicineItemDTO;

    /**
     * Observable list with the popup actions of the item
     */
    private final ObservableArrayList<PopupAction> popupActions = new ObservableArrayList<>();

    /**
     * Create general medication item view model
     *
     * @param navigationService        The navigation service
     * @param resourceManager          The resource manager
     * @param userAuthorizer           The user authorizer
     * @param generalMedicineService   General medication service
     * @param dialogService            The dialogs service
     * @param asyncExecutor            The async executor
     * @param generalMedicineItemDTO   General medication item dto
     */
    public CitizenGeneralMedicationItem(NavigationService navigationService, ResourceManager resourceManager, UserAuthorizer userAuthorizer, GeneralMedicineService generalMedicineService, DialogService dialogService, AsyncExecutor asyncExecutor, GeneralMedicineItemDTO generalMedicineItemDTO) {
        this.navigationService = navigationService;
        this.userAuthorizer = userAuthorizer;
        this.generalMedicineService = generalMedicineService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.generalMedicineItemDTO = generalMedicineItemDTO;
        administrationViewModel.setValueAndChangeVisibility(generalMedicineItemDTO.administration);
        orderingDeliveringViewModel.setValueAndChangeVisibility(generalMedicineItemDTO.orderingAndDelivering);
        // Delete is the only popup action; whether it can be chosen is decided per call by
        // isEnable, not at construction.
        popupActions.add(new DeleteGeneralMedicationPopupAction(resourceManager));
    }

    /**
     * Returns the last update time for the general medication item
     *
     * @return The date
     */
    public Date getDate() {
        return generalMedicineItemDTO.lastUpdateTime;
    }

    /**
     * Gets the item clicked button view model used for doing work when the item is clicked
     *
     * @return The button view model
     */
    public ButtonViewModel getItemClickedButtonViewModel() {
        return itemClickedButtonViewModel;
    }

    /**
     * Gets the view model containing information about administration
     *
     * @return The view model
     */
    public LabelWidgetViewModel getAdministrationViewModel() {
        return administrationViewModel;
    }

    /**
     * Gets the view model containing information about ordering or delivering
     *
     * @return The view model
     */
    public LabelWidgetViewModel getOrderingDeliveringViewModel() {
        return orderingDeliveringViewModel;
    }

    /**
     * Get the fhir resource id for the item
     *
     * @return The id
     */
    public IdDt getId() {
        // The same id is used for edit navigation and for deletion, so both act on the
        // registration shown.
        return generalMedicineItemDTO.id.getIdDt();
    }

    /**
     * Returns the actions related to the item
     *
     * @return The popup actions
     */
    public ObservableItems<? extends PopupAction> getPopupActions() {
        return popupActions.getObservableItems();
    }

    /**
     * The button view model call back for navigating the edit general medication
     */
    private class NavigateToGeneralMedication implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // After editing, navigation returns to the medicine page of the citizen context.
            NavigationTarget citizenContextNavigationTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class);
            IdDt id = generalMedicineItemDTO.id.getIdDt();
            navigationService.navigateTo(NavigationNameValue.CITIZEN_MEDICATION_GENERAL_INFO_EDIT, new ReadOnlyNavigationParameter(id, citizenContextNavigationTarget));
        }
    }

    /**
     * The popup action for deleting a general medication registration
     */
    private class DeleteGeneralMedicationPopupAction extends DefaultPopupAction {

        /**
         * Constructor for DeleteGeneralMedicationPopupAction
         *
         * @param resourceManager The resource manager
         */
        public DeleteGeneralMedicationPopupAction(ResourceManager resourceManager) {
            super(resourceManager.getResource("general_medication_delete_title"));
        }

        @Override
        public void execute() {
            // Deletion runs only after the user confirms; cancelling does nothing.
            dialogService.showConfirmation("general_medication_delete_message",
                    "general_medication_delete_title",
                    "general_medication_delete_ok",
                    "cancel_meaning_do_nothing",
                    new PositiveAction() {
                        @Override
                        public void execute() {
                            asyncExecutor.executeAsyncTask(new DeleteGeneralMedicationRegistration());
                        }
                    }
            );
        }

        @Override
        public boolean isEnable() {
            // Both the delete permission and the nurse role are needed; either alone leaves the
            // action disabled.
            return userAuthorizer.hasPermission(CuraPermissions.DeleteGeneralMedication) && userAuthorizer.hasUserRole(CuraUserRoleEnum.NURSE);
        }

        private class DeleteGeneralMedicationRegistration extends CuraProgressAsyncTask2<Void> {

            /**
             * Constructor for DeleteGeneralMedicationRegistration
             */
            public DeleteGeneralMedicationRegistration() {
                // Holds the dialog service busy lock while the delete call runs in the background.
                super(dialogService.busyLock());
            }

            @Override
            public Void runBackground() throws ServiceException {
                // Nothing here refreshes the list after a successful delete.
                generalMedicineService.deleteGeneralMedicineRegistration(generalMedicineItemDTO.id.getIdDt());
                return null;
            }
        }
    }
}
