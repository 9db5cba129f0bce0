/*
 * Backs a screen listing a citizen's prescriptions, each of which can be in or out of a reorder
 * cart, and passes the current selection on to a cart screen. initialize either loads data in the
 * background (INIT action) or reuses the models carried in the navigation parameter. Both paths
 * turn MedicationReorderModels into sorted item view models with group headers, then recount cart
 * items and show the active order text. Bus events adjust the cart counter, and unsaved changes
 * are found by comparing a hash snapshot taken after loading with a fresh one. Saved state holds
 * the navigation parameter, its static idToPrescription map and that snapshot, and stateChanged
 * replays initialize from it.
 */
package com.privivio.cura.client.component.medication.prescription;

import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.prescription.events.PrescriptionStateChangedEvent;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderListModel;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.PrescriptionDeliveryMethod;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorderList;
import com.privivio.cura.services.api.resources.wrapper.CuraReorderSnapshotMedication;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraOrderedPrescription;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the bus in the constructor, so unregister must be called to stop receiving
 * PrescriptionStateChangedEvent.
 */
public class PrescriptionListViewModel extends StateAwareViewModel<PrescriptionListViewModel.PrescriptionListViewState> implements CuraBusUser, UnsavedChangesModel, RetryLoginToSOSI {

    /**
     * Holds the item view models in sorted order; convertPrescriptionModelsToViewModels replaces
     * the whole content at once.
     */
    private final ObservableArrayList<PrescriptionListItemViewModel> prescriptionList = new ObservableArrayList<>();
    private final InfoRowViewModel activeOrderInfoRowViewModel = new InfoRowViewModel(new LabelWidgetViewModel(), null);
    /**
     * Starts at 0; updateItemCounter recounts it from the list and prescriptionStateChanged moves
     * it by one per event.
     */
    private final IntegerValueWidgetViewModel numberOfItemsInCartViewModel = new IntegerValueWidgetViewModel(0);
    private final MedicationReorderService medicationReorderService;
    private final CuraBus curaBus;
    private final ResourceManager resourceManager;
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final ShoppingBasketReminderListService shoppingBasketReminderListService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final FMKErrorUtil fmkErrorUtil;
    private final MedicationReorderMapper medicationReorderMapper;
    private final ButtonViewModel sendToShoppingCartButtonModel;
    private PrescriptionNavigationParameter navigationParameter;
    /**
     * Copied from the navigation parameter in initialize; fetchData's background task overwrites
     * this and the next two fields when it runs.
     */
    private OrderingInformation currentOrderingInformation;
    private MedicationReorderListModel currentReorderListModel;
    private ShoppingBasketReminderListModel shoppingBasketReminderListModel;
    /**
     * Baseline hash snapshot for unsaved-change detection; while it is null, hasUnsavedChanges
     * reports false.
     */
    private HashMap<String, Integer> originalHashMap;

    @Inject
    public PrescriptionListViewModel(final FMKMedicationOrderService fmkMedicationOrderService, final ShoppingBasketReminderListService shoppingBasketReminderListService,
                                     final MedicationReorderService medicationReorderService, final CuraBus curaBus,
                                     final AsyncExecutor asyncExecutor, final ResourceManager resourceManager,
                                     final DialogService dialogService, final NavigationService navigationService,
                                     final CitizenContext citizenContext, final FMKErrorUtil fmkErrorUtil,
                                     MedicationReorderMapper medicationReorderMapper) {
        this.medicationReorderService = medicationReorderService;
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.shoppingBasketReminderListService = shoppingBasketReminderListService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.fmkErrorUtil = fmkErrorUtil;
        this.medicationReorderMapper = medicationReorderMapper;

        // The active order row starts highlighted as INFO with its text hidden until
        // updateActiveOrder finds an order date.
        activeOrderInfoRowViewModel.getHighlightValueViewModel().setValue(InfoRowViewModel.InfoRowHighlight.INFO);
        activeOrderInfoRowViewModel.getTextViewModel().setGone();
        sendToShoppingCartButtonModel = new ButtonViewModel(this::sendToShoppingCart);

        curaBus.registerReceiver(this);

        setState(CreateEditReadonlyState.EDIT);
    }

    public ButtonViewModel getSendToShoppingCartButtonModel() {
        return sendToShoppingCartButtonModel;
    }

    public ObservableItems<PrescriptionListItemViewModel> getPrescriptions() {
        return this.prescriptionList.getObservableItems();
    }

    public IntegerValueWidgetViewModel getNumberOfItemsInCartViewModel() {
        return numberOfItemsInCartViewModel;
    }

    /**
     * param must be non-null. With INIT the data is fetched again and the baseline is recomputed
     * on success; otherwise the passed models and the passed originalHashMap are used as they are,
     * with no service calls.
     */
    public void initialize(PrescriptionNavigationParameter param) {
        navigationParameter = param;
        currentOrderingInformation = param.getOrderingInformation();
        currentReorderListModel = param.getMedicationReorderListModel();
        shoppingBasketReminderListModel = param.getShoppingBasketReminderListModel();
        originalHashMap = param.getOriginalHashMap();


        if (navigationParameter.getAction() == PrescriptionNavigationParameter.PrescriptionAction.INIT) {
            fetchData();
        } else {
            convertPrescriptionModelsToViewModels(navigationParameter.getMedicationReorderModels());
            updateItemCounter();
            updateActiveOrder();
        }
    }

    /**
     * Delivered on the main thread. A NOT_IN_CART state adds one to the counter and IN_CART
     * subtracts one; any other state leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void prescriptionStateChanged(PrescriptionStateChangedEvent event) {
        switch (event.getCurrentState()) {
            case NOT_IN_CART:
                numberOfItemsInCartViewModel.setValue(numberOfItemsInCartViewModel.getValue() + 1);
                break;
            case IN_CART:
                numberOfItemsInCartViewModel.setValue(numberOfItemsInCartViewModel.getValue() - 1);
                break;
        }
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    private void fetchData() {

        // The busy lock from busyLockFinishActivityOnError is held while the task runs.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<PrescriptionListDataModel>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public PrescriptionListDataModel runBackground() throws ServiceException {

                // This list belongs to the navigation parameter and is changed in place:
                // discontinued reorders found below are appended to it.
                List<MedicationReorderModel> medicationReorderModels = navigationParameter.getMedicationReorderModels();
                MultiMap<String, CuraOrderedPrescription> orderedPrescriptionsMap = new HashMultiMap<>();
                // The FMK lookup is skipped when there are no models, leaving an empty map.
                if (!medicationReorderModels.isEmpty()) {
                    orderedPrescriptionsMap = fmkMedicationOrderService.getOrderedPrescriptionsForCitizen(citizenContext.getCurrentCitizen().getIdentifier());
                }

                // The result is dereferenced without a check below, so the service must return a
                // model even when no order is active.
                MedicationReorderListModel activeReorderModel = medicationReorderService.findActiveMedicationReorder(citizenContext.getCurrentCitizenReference());
                Map<String, MedicationReorderModel> idToReorderModel = new HashMap<>();
                // Indexes the models by FMK order identifier; if two models share one, the later
                // one wins the map entry, but both still get their ordered prescriptions set.
                for (MedicationReorderModel model : medicationReorderModels) {
                    idToReorderModel.put(model.getFmkMedicationOrderIdentifier(), model);
                    model.setOrderedPrescriptions(orderedPrescriptionsMap.get(model.getFmkMedicationOrderIdentifier()));
                }

                // A non-null order date marks an active order. The address is split into two
                // lines: ["Main St 1"] gives "Main St 1" and "", and an empty list gives "" for
                // both.
                if (activeReorderModel.getOrderDateTime() != null) {
                    CuraAddress address = activeReorderModel.getDeliveryAddress();
                    currentOrderingInformation = new OrderingInformation(activeReorderModel.getPharmacyNote(), activeReorderModel.getPharmacy(),
                            address.getLines().isEmpty() ? "" : address.getLines().get(0),
                            address.getPostalCode(),
                            address.getLines().size() > 1 ? address.getLines().get(1) : "",
                            activeReorderModel.getOrderDateTime(), PrescriptionDeliveryMethod.getFromDeliveryPriority(activeReorderModel.getDeliveryMethod()));
                    List<CuraMedicationReorderList.Entry> entries = activeReorderModel.getReorderList().getEntries();

                    // Each entry of the active reorder is matched back to a listed prescription
                    // through its FMK identifier.
                    for (CuraMedicationReorderList.Entry entry : entries) {
                        CuraMedicationReorder medicationReorder = entry.getItem().getResource(CuraMedicationReorder.class);
                        final String fmkMedicationOrderIdentifier = FHIRResourceHelper.getIdentifierValue(medicationReorder.getIdentifiers(), "https://fmk-online.dk/fmk/orderedDrugMedication");
                        MedicationReorderModel medicationReorderModel = idToReorderModel.get(fmkMedicationOrderIdentifier);

                        // An entry with no listed prescription is kept as a new FMK model,
                        // starting NOT_IN_CART, that is appended to the list and recorded on the
                        // parameter as discontinued.
                        if (medicationReorderModel == null) {
                            CuraReorderSnapshotMedication medication = medicationReorder.getMedication();
                            medicationReorderModel = new MedicationReorderModel(medication, fmkMedicationOrderIdentifier, MedicationReorderModel.Type.FMK, MedicationReorderModel.PrescriptionState.NOT_IN_CART);
                            medicationReorderModels.add(medicationReorderModel);
                            navigationParameter.addDiscontinuedReorder(fmkMedicationOrderIdentifier, medicationReorderModel);
                        }

                        // After the mapper copies the FHIR data, a STOPPED status means
                        // NOT_IN_CART and any other status means IN_CART.
                        medicationReorderMapper.mapReorderFromFHIR(medicationReorderModel, medicationReorder);
                        medicationReorderModel.setPrescriptionState(medicationReorderModel.getStatus() == MedicationOrderStatusEnum.STOPPED ? MedicationReorderModel.PrescriptionState.NOT_IN_CART : MedicationReorderModel.PrescriptionState.IN_CART);
                    }
                }

                // These assignments reach the outer instance from the background thread and are
                // read by updateActiveOrder, sendToShoppingCart and the item view models built in
                // onSuccess.
                PrescriptionListViewModel.this.currentReorderListModel = activeReorderModel;
                PrescriptionListViewModel.this.shoppingBasketReminderListModel = shoppingBasketReminderListService.findReminderList(citizenContext.getCurrentCitizenReference());

                return new PrescriptionListDataModel(medicationReorderModels);
            }

            @Override
            public void onSuccess(PrescriptionListDataModel dataModel) {
                // The baseline is taken only after the view models exist, because generateHashMap
                // reads prescriptionList.
                convertPrescriptionModelsToViewModels(dataModel.lines);
                originalHashMap = generateHashMap();

                updateItemCounter();
                updateActiveOrder();
            }

            @Override
            public boolean onFailure(ServiceException exception) {
                // Returns whether FMKErrorUtil handled the error, passing this task along.
                return fmkErrorUtil.isHandled(exception, this);
            }
        });
    }

    /**
     * currentReorderListModel must be non-null. Without an order date the text is left untouched,
     * so it stays hidden from construction.
     */
    private void updateActiveOrder() {
        if (currentReorderListModel.getOrderDateTime() != null) {
            String val = resourceManager.getResource("prescription_reorder_active_text", DateUtil.DATE_AND_TIME
                    .format(currentReorderListModel.getOrderDateTime()));
            activeOrderInfoRowViewModel.getTextViewModel().setValueAndChangeVisibility(val);
        }
    }

    /**
     * Every Type starts at 0 in typeAmount, so the count lookups below never meet a missing key.
     */
    private void convertPrescriptionModelsToViewModels(List<MedicationReorderModel> prescriptionList) {

        final List<PrescriptionListItemViewModel> itemViewModels = new ArrayList<>();
        final Map<MedicationReorderModel.Type, Integer> typeAmount = new HashMap<>();
        for (MedicationReorderModel.Type type : MedicationReorderModel.Type.values()) {
            typeAmount.put(type, 0);
        }

        for (final MedicationReorderModel prescription : prescriptionList) {
            itemViewModels.add(new PrescriptionListItemViewModel(fmkErrorUtil, resourceManager, dialogService, asyncExecutor, curaBus, prescription, shoppingBasketReminderListModel, fmkMedicationOrderService, citizenContext));
            typeAmount.put(prescription.getType(), typeAmount.get(prescription.getType()) + 1);
        }

        // Sort elements
        Collections.sort(itemViewModels, new PrescriptionItemComparator());

        // Calculate and set heading elements
        if (typeAmount.get(MedicationReorderModel.Type.LOCAL) > 0) {
            // The LOCAL header goes on the first item, which relies on the comparator placing
            // LOCAL items ahead of FMK ones.
            PrescriptionListItemViewModel vm = itemViewModels.get(0);
            vm.getHeadlineLabelWidgetViewModel().setValueAndChangeVisibility(resourceManager.getResource("prescription_local_medication_header") + " (#" + typeAmount.get(MedicationReorderModel.Type.LOCAL) + ")");
        }

        if (typeAmount.get(MedicationReorderModel.Type.FMK) > 0) {
            // The first FMK item sits right after the LOCAL ones: with 2 LOCAL and 3 FMK items,
            // index 0 gets the local header "(#2)" and index 2 gets the FMK header "(#3)".
            PrescriptionListItemViewModel vm = itemViewModels.get(typeAmount.get(MedicationReorderModel.Type.LOCAL));
            vm.getHeadlineLabelWidgetViewModel().setValueAndChangeVisibility(resourceManager.getResource("prescription_fmk_medication_header") + " (#" + typeAmount.get(MedicationReorderModel.Type.FMK) + ")");
        }

        // Set list
        this.prescriptionList.replaceAll(itemViewModels);
    }

    /**
     * Counts IN_CART items from scratch, setting the counter to 0 for an empty list.
     */
    private void updateItemCounter() {
        int count = 0;
        for (PrescriptionListItemViewModel listItem : prescriptionList) {
            if (listItem.getMedicationReorderModel().getPrescriptionState() == MedicationReorderModel.PrescriptionState.IN_CART) {
                count++;
            }
        }

        numberOfItemsInCartViewModel.setValue(count);
    }

    private void sendToShoppingCart() {
        // Passes the ordering information, reorder models and baseline snapshot on to the cart
        // screen.
        navigationService.navigateTo(NavigationNameValue.PRESCRIPTIONS_CART, PrescriptionNavigationParameter
                .createShowCartPrescriptionListFromPrescriptionListParam(navigationParameter, currentOrderingInformation,
                        currentReorderListModel, shoppingBasketReminderListModel, originalHashMap));
    }

    /**
     * Serializable snapshot written by onSaveStateRequested and read back by stateChanged.
     */
    static class PrescriptionListViewState implements Serializable {

        private PrescriptionNavigationParameter navigationParameter;
        private Map<String, MedicationReorderModel> idToPrescription;
        private HashMap<String, Integer> originalHashMap;

        PrescriptionListViewState(PrescriptionNavigationParameter navigationParameter,
                                  Map<String, MedicationReorderModel> idToPrescription,
                                  HashMap<String, Integer> originalHashMap) {
            this.navigationParameter = navigationParameter;
            this.idToPrescription = idToPrescription;
            this.originalHashMap = originalHashMap;
        }

    }

    /**
     * The snapshot stores the ordering information's hash under its class name when present, and
     * the hash of the list of IN_CART model hashes. With two IN_CART models hashing to a and b,
     * the value is 31*(31+a)+b, so order and cart membership both count.
     */
    private HashMap<String, Integer> generateHashMap() {
        HashMap<String, Integer> originalHashMap = new HashMap<>();
        if (currentOrderingInformation != null) {
            originalHashMap.put(OrderingInformation.class.getName(), currentOrderingInformation.hashCode());
        }
        originalHashMap.put(MedicationReorderModel.class.getName(), prescriptionList.stream().filter(s -> s.getMedicationReorderModel().getPrescriptionState() == MedicationReorderModel.PrescriptionState.IN_CART).map(s -> s.getMedicationReorderModel().hashCode()).collect(Collectors.toList()).hashCode());
        return originalHashMap;
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialogCancel(resourceManager, this, callback);
    }

    /**
     * Compares a fresh snapshot with the baseline. Changing any IN_CART model's hash, or the
     * ordering information's, makes the two differ.
     */
    @Override
    public boolean hasUnsavedChanges() {
        HashMap<String, Integer> map = generateHashMap();
        return originalHashMap != null && !originalHashMap.equals(map);
    }

    /**
     * Saving means clicking the button, which navigates to the cart screen rather than storing
     * anything here.
     */
    @Override
    public void saveChanges() {
        sendToShoppingCartButtonModel.click();
    }

    @Override
    public void leaveChanges() {
        // The static map is cleared before going back, so choosing to discard leaves no reorders
        // behind for the next screen.
        PrescriptionNavigationParameter.idToPrescription.clear();
        navigationService.goBack();
    }

    public InfoRowViewModel getActiveOrderInfoRowModel() {
        return activeOrderInfoRowViewModel;
    }

    @Override
    public void retrySOSILogin() {
        fmkErrorUtil.redoTaskAfterLogin();
    }

    /**
     * The static map is reinjected before initialize runs with the restored parameter. The
     * baseline is then taken from the original model when there is one, otherwise from the current
     * model.
     */
    @Override
    protected void stateChanged(StateObject<PrescriptionListViewState, CreateEditReadonlyState> state) {
        PrescriptionListViewModel.PrescriptionListViewState model = state.getModel();

        PrescriptionNavigationParameter prescriptionNavigationParameter = model.navigationParameter;
        PrescriptionNavigationParameter.staticInject(model.idToPrescription);
        this.initialize(prescriptionNavigationParameter);

        if (state.getOriginalModel() != null) {
            this.originalHashMap = state.getOriginalModel().originalHashMap;
        } else if (state.getModel() != null) {
            this.originalHashMap = state.getModel().originalHashMap;
        }
    }

    @Override
    protected void onSaveStateRequested() {
        // Stores the live static idToPrescription map along with the parameter and the baseline.
        setModel(new PrescriptionListViewModel.PrescriptionListViewState(navigationParameter, PrescriptionNavigationParameter.idToPrescription, originalHashMap));
    }

    /**
     * Carries the model list from runBackground to onSuccess.
     */
    private final static class PrescriptionListDataModel implements Serializable {
        List<MedicationReorderModel> lines;

        PrescriptionListDataModel(List<MedicationReorderModel> lines) {
            this.lines = lines;
        }

    }
}
