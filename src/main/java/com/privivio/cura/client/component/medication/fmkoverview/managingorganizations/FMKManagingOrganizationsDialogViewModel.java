/*
 * Holds the dialog's state: two observable row lists built by the factory from the model, plus the
 * handling of row change events. initializeForEdit must run first, since it sets the parameter and
 * model that every other method reads. A removed external row or a changed municipality row also
 * removes matching entries from the model's managing organizations. Every change posts an
 * FMKRegistrationChangedEvent on CuraBus. When no internal row is registered any more, the user is
 * offered to discontinue active medication orders.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.MedicationActionHandler;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * ViewModel associated with the Dialog for managing FMK organizations
 */
public class FMKManagingOrganizationsDialogViewModel {

    /**
     * Internal rows hold internal and municipality items in the comparator's order; external rows
     * hold only external items.
     */
    private final ObservableArrayList<FMKManagingOrganizationItemViewModel> internalOrganizationItemViewModels = new ObservableArrayList<>();
    private final ObservableArrayList<FMKExternalOrganizationItemViewModel> externalOrganizationItemViewModels = new ObservableArrayList<>();
    private final FMKManagingOrganizationItemViewModelFactory fmkManagingOrganizationItemViewModelFactory;
    private ResourceManager resourceManager;
    private AsyncExecutor asyncExecutor;
    private DialogService dialogService;
    private CuraBus curaBus;
    private MedicationOrderService medicationOrderService;
    private CitizenContext citizenContext;

    /**
     * Set by initializeForEdit; the change handlers remove entries from this model's managing
     * organizations.
     */
    private FMKManagingOrganizationsDialogModel model;
    private FMKManagingOrganizationsDialogNavigationParameter navigationParameter;

    @Inject
    public FMKManagingOrganizationsDialogViewModel(ResourceManager resourceManager,
                                                   AsyncExecutor asyncExecutor,
                                                   FMKManagingOrganizationItemViewModelFactory fmkManagingOrganizationItemViewModelFactory,
                                                   DialogService dialogService,
                                                   CuraBus curaBus,
                                                   MedicationOrderService medicationOrderService,
                                                   CitizenContext citizenContext) {
        this.fmkManagingOrganizationItemViewModelFactory = fmkManagingOrganizationItemViewModelFactory;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.curaBus = curaBus;
        this.medicationOrderService = medicationOrderService;
        this.citizenContext = citizenContext;
    }

    /**
     * Initialize the ViewModel using the model and navigation parameter.
     * Add a watcher to the internal and external organizationViewModels to be able to handle change events.
     */
    public void initializeForEdit(FMKManagingOrganizationsDialogNavigationParameter navigationParameter,
                                  FMKManagingOrganizationsDialogModel model,
                                  SaveState savedState) {
        this.navigationParameter = navigationParameter;
        this.model = model;
        modelToViewModel(savedState);
    }

    /**
     * Initialize the ViewModel using the model and navigation parameter.
     * Initiate without a current state
     */
    public void initializeForEdit(FMKManagingOrganizationsDialogNavigationParameter navigationParameter,
                                  FMKManagingOrganizationsDialogModel model) {
        this.initializeForEdit(navigationParameter, model, null);
    }

    public ObservableItems<FMKManagingOrganizationItemViewModel> getInternalOrganizationItemViewModels() {
        return internalOrganizationItemViewModels.getObservableItems();
    }

    public ObservableItems<FMKExternalOrganizationItemViewModel> getExternalOrganizationItemViewModels() {
        return externalOrganizationItemViewModels.getObservableItems();
    }

    public FMKManagingOrganizationsDialogModel getModel() {
        return model;
    }

    public void setModel(FMKManagingOrganizationsDialogModel model) {
        this.model = model;
    }

    /**
     * Iterate over the organizations contained in the model and add them as viewModel items
     * to be able to display them in the dialog.
     * If there is an available state, give it to the factory when creating the view models as well.
     */
    private void modelToViewModel(SaveState savedState) {
        // The enabled flag comes from the navigation parameter, not from the model.
        boolean isEnabled = this.navigationParameter.getIsEnabled();
        Map<String, Boolean> lastKnownState = (savedState != null ? savedState.internalOrganizationsState : null);
        // replaceAll discards any rows from an earlier initialisation. Listeners are attached only
        // to the rows built here.
        internalOrganizationItemViewModels.replaceAll(this.fmkManagingOrganizationItemViewModelFactory.createInternalOrganizationItemViewModels(
                isEnabled,
                this.model.getInternalOrganizations(),
                this.model.getManagingOrganizations(),
                lastKnownState)
        );
        externalOrganizationItemViewModels.replaceAll(this.fmkManagingOrganizationItemViewModelFactory.createExternalOrganizationItemViewModels(
                isEnabled,
                this.model.getManagingOrganizations())
        );

        // Each event from a row is cast to ManagingOrganizationChangedEvent, so rows must fire
        // only that event type to these listeners.
        internalOrganizationItemViewModels.forEach(m -> m.addPropertyChangeListener(event -> handleInternalOrganizationItemChange((FMKManagingOrganizationItemViewModel.ManagingOrganizationChangedEvent) event)));
        externalOrganizationItemViewModels.forEach(m -> m.addPropertyChangeListener(event -> handleExternalOrganizationItemChange((FMKManagingOrganizationItemViewModel.ManagingOrganizationChangedEvent) event)));
    }

    /**
     * When a FMKExternalOrganizationItemViewModel is deleted, we emit an event
     * for it to be tracked from other places, as well as removing it
     * from internal logic.
     */
    private void handleExternalOrganizationItemChange(FMKManagingOrganizationItemViewModel.ManagingOrganizationChangedEvent event) {
        // The cast relies on this listener being attached only to external rows.
        FMKExternalOrganizationItemViewModel removedItemViewModel =
                (FMKExternalOrganizationItemViewModel) event.getManagingOrganizationItemViewModel();
        externalOrganizationItemViewModels.remove(removedItemViewModel);
        // Entries are matched by POR identifier. Every managing organization whose identifier
        // equals the row's, say "X", is removed, whatever its origin.
        model.getManagingOrganizations().removeIf(o -> o.getPorIdentifier().equals(removedItemViewModel.getPorIdentifier()));

        emitRegistrationChangedEvent();
    }

    /**
     * When an internal organization item changes, a changed FMKMunicipalityOrganizationItemViewModel
     * is removed from the model and the list. If no internal organization is registered any more,
     * the user is offered to discontinue the active medication orders. An event is always emitted
     * for the change to be tracked from other places.
     */
    private void handleInternalOrganizationItemChange(FMKManagingOrganizationItemViewModel.ManagingOrganizationChangedEvent event) {
        // Non-municipality internal rows are not removed here, but they still lead to the
        // registration check and the event.
        FMKManagingOrganizationItemViewModel removedItemViewModel = event.getManagingOrganizationItemViewModel();

        if (removedItemViewModel instanceof FMKMunicipalityOrganizationItemViewModel) {
            // Municipality entries are matched by display text against the row's label value, and
            // every entry with that text is removed.
            model.getManagingOrganizations().removeIf(o -> o.getDisplay().equals(removedItemViewModel.getOrganizationLabelViewModel().getValue()));
            internalOrganizationItemViewModels.remove(removedItemViewModel);
        }

        // The check runs after the removal above, so a removed municipality row no longer counts
        // as registered.
        boolean lastRelationRemoved = checkIfLastRelationRemoved();
        if (lastRelationRemoved) {
            MedicationActionHandler.showDiscontinueActiveMedicationOrders(
                    resourceManager,
                    asyncExecutor,
                    dialogService,
                    curaBus,
                    medicationOrderService,
                    citizenContext.getCurrentCitizenReference(),
                    true
            );
        }

        emitRegistrationChangedEvent();
    }

    /**
     * Emits an FMKRegistrationChangedEvent
     */
    private void emitRegistrationChangedEvent() {
        curaBus.notifyChanged(new FMKRegistrationChangedEvent());
    }

    private boolean checkIfLastRelationRemoved() {
        // noneMatch is true for an empty list. Removing the only municipality row when no internal
        // rows exist therefore counts as the last relation removed.
        return internalOrganizationItemViewModels.stream().noneMatch(FMKManagingOrganizationItemViewModel::getIsRegistered);
    }


    /**
     * Only internal rows are captured, keyed by organization id, with their current switch value.
     * Municipality rows are rebuilt from the model instead.
     */
    public Serializable getSaveState() {
        Map<String, Boolean> internalOrganizationsState = new HashMap<>();
        for (FMKManagingOrganizationItemViewModel model : internalOrganizationItemViewModels.getObservableItems()) {
            if (model instanceof FMKInternalOrganizationItemViewModel) {
                FMKInternalOrganizationItemViewModel internalModel = (FMKInternalOrganizationItemViewModel) model;
                internalOrganizationsState.put(internalModel.getOrganizationId(),
                        internalModel.getOrganizationSwitchViewModel().getValue());
            }
        }
        return new SaveState(internalOrganizationsState);
    }

    /**
     * Travels in the fragment's saved-state bundle, so its fields must stay serializable.
     * modelToViewModel reads the map directly.
     */
    public static class SaveState implements Serializable {
        public Map<String, Boolean> internalOrganizationsState;

        public SaveState(Map<String, Boolean> internalOrganizationsState) {
            this.internalOrganizationsState = internalOrganizationsState;
        }
    }
}
