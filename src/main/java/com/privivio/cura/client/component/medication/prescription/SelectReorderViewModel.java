/*
 * Lets the user pick an earlier medication reorder within a date window and reopen it in the
 * prescription cart. The end date picker drives the flow: its validators recompute the start date
 * and call initialize, which fetches that window's reorders in an async task and replaces the
 * observable item list. Clicking an item merges that reorder's lines with the models already held
 * by the PrescriptionNavigationParameter, stores the merged list under the cart fragment key and
 * navigates to the cart. The dates, the loaded reorders and the navigation parameter are saved to
 * and restored from ReorderExtraViewState across navigation.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderListModel;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.PrescriptionDeliveryMethod;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationReorder;
import com.privivio.cura.services.api.resources.wrapper.CuraReorderSnapshotMedication;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * ReorderExtraViewState is the saved model type; onSaveStateRequested fills it and stateChanged
 * reads it back.
 */
public class SelectReorderViewModel extends StateAwareViewModel<SelectReorderViewModel.ReorderExtraViewState> {

    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final MedicationReorderService medicationReorderService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    /**
     * Not final: it is set by initialize and by stateChanged, and read on item click, where it is
     * cast to PrescriptionNavigationParameter.
     */
    private NavigationParameter navigationParameter;
    private final MedicationReorderMapper medicationReorderMapper;
    private ViewModelStorage viewModelStorage;
    /**
     * The user never picks the start date; it is derived from the end date by updateStartDate, or
     * briefly taken from a restored state.
     */
    private DateLabelWidgetViewModel startDateLabelWidgetViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
    private DatePickerWidgetViewModel endDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    /**
     * Backs the view's list; the shown code replaces its contents wholesale with replaceAll and
     * never edits single items.
     */
    private ObservableArrayList<SelectableReorderItemViewModel> reorderItemViewModels = new ObservableArrayList<>();

    /**
     * Registers the end date validators, defaults the end date to now with its matching start
     * date, and sets the EDIT state.
     */
    @Inject
    public SelectReorderViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager, MedicationReorderService medicationReorderService, CitizenContext citizenContext, NavigationService navigationService, MedicationReorderMapper medicationReorderMapper, ViewModelStorage viewModelStorage) {
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.medicationReorderService = medicationReorderService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.medicationReorderMapper = medicationReorderMapper;
        this.viewModelStorage = viewModelStorage;


        // Validators are added in this order: no future date, search trigger, then non-null.
        // TriggerSearchValidator always returns true and skips null, so only the other two can
        // reject a value.
        endDatePickerWidgetViewModel.addViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager));
        endDatePickerWidgetViewModel.addViewModelValidators(new TriggerSearchValidator());
        endDatePickerWidgetViewModel.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "validate_date_not_null"));


        endDatePickerWidgetViewModel.setValue(new Date());
        updateStartDate();
        setState(CreateEditReadonlyState.EDIT);
    }

    /**
     * Passes the current end date and -3 to DateUtil.addMonth, so the start is recomputed from
     * whatever end date is set; callers must set the end date first.
     */
    private void updateStartDate() {
        Date endDate = endDatePickerWidgetViewModel.getValue();
        Date startDate = DateUtil.addMonth(endDate, -3);
        startDateLabelWidgetViewModel.setValue(startDate);
    }

    /**
     * Acts as a change hook rather than a check: each validation of a non-null end date moves the
     * start date and reloads the list with the current navigation parameter. It has no error text
     * because it never fails.
     */
    private class TriggerSearchValidator implements ValueViewModelValidator<Date> {
        @Override
        public boolean isValid(Date value) {

            if (value != null) {
                //Initialize triggers a refresh of the list.
                updateStartDate();
                initialize(navigationParameter);

            }
            return true;
        }

        @Override
        public String getErrorText() {
            return null;
        }
    }

    /**
     * Keeps the parameter for later reloads and item clicks, then queries the current citizen's
     * reorders between the start and end dates in runBackground of an async task.
     */
    public void initialize(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;

        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<SelectableReorderItemViewModel>>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public List<SelectableReorderItemViewModel> runBackground() throws ServiceException {

                // Both widget values are read when the background work runs, not when initialize
                // was called, so the query uses whatever dates they hold at that moment.
                List<MedicationReorderListModel> reorderEvents = medicationReorderService.findReordersInPeriod(DateUtil.createAlignedDate(startDateLabelWidgetViewModel.getValue()), DateUtil.createAlignedDateToLastMinuteOfDay(endDatePickerWidgetViewModel.getValue()), citizenContext.getCurrentCitizenReference());

                return createItemViewModels(reorderEvents);
            }

            @Override
            public void onSuccess(List<SelectableReorderItemViewModel> result) {
                // The background result goes into the backing list in one replaceAll call.
                reorderItemViewModels.replaceAll(result);
            }
        });
    }

    /**
     * Sorts the given list in place, newest create date first, then wraps each entry; an empty
     * list gives an empty result. Example: create dates 1, 3 and 2 May come out as 3, 2, 1 May.
     * The caller's list is reordered as well, including the saved list passed in by stateChanged.
     */
    private List<SelectableReorderItemViewModel> createItemViewModels(List<MedicationReorderListModel> list) {

        Collections.sort(list, (o1, o2) -> o2.getCreateDate().compareTo(o1.getCreateDate()));

        List<SelectableReorderItemViewModel> items = new ArrayList<>();
        for (MedicationReorderListModel model : list) {
            items.add(new SelectableReorderItemViewModel(model));
        }


        return items;
    }


    public ObservableItems<SelectableReorderItemViewModel> getReorderItemViewModels() {
        return reorderItemViewModels.getObservableItems();
    }

    public DateLabelWidgetViewModel getStartDateLabelWidgetViewModel() {
        return startDateLabelWidgetViewModel;
    }


    public DatePickerWidgetViewModel getEndDatePickerWidgetViewModel() {
        return endDatePickerWidgetViewModel;
    }


    /**
     * One row per reorder; its three labels are built once in the constructor and do not follow
     * later changes to the model.
     */
    public class SelectableReorderItemViewModel {
        private final TextValueWidgetViewModel createDateLabelWidgetViewModel = new TextValueWidgetViewModel();
        private final TextValueWidgetViewModel orderDateLabelWidgetViewModel = new TextValueWidgetViewModel();
        private final TextValueWidgetViewModel statusLabelWidgetViewModel = new TextValueWidgetViewModel();
        private final MedicationReorderListModel model;

        SelectableReorderItemViewModel(MedicationReorderListModel listModel) {

            this.model = listModel;

            // Each label is a resource prefix, a colon and a space, then the value, with dates
            // formatted by DateUtil.DATE_AND_TIME.
            createDateLabelWidgetViewModel.setValue(resourceManager.getResource("reorder_list_created") + ": " + DateUtil.DATE_AND_TIME.format(listModel.getCreateDate()));
            orderDateLabelWidgetViewModel.setValue(resourceManager.getResource("reorder_list_ordered") + ": " + DateUtil.DATE_AND_TIME.format(listModel.getOrderDateTime()));

            String orderStatusText = MedicationReorderStatusTranslator.generateOrderStatusText(listModel.getOrderStatus(), resourceManager);
            statusLabelWidgetViewModel.setValue(resourceManager.getResource("reorder_list_status") + ": " + orderStatusText);
        }

        public TextValueWidgetViewModel getCreateDateLabelWidgetViewModel() {
            return createDateLabelWidgetViewModel;
        }

        public TextValueWidgetViewModel getOrderDateLabelWidgetViewModel() {
            return orderDateLabelWidgetViewModel;
        }

        public TextValueWidgetViewModel getStatusLabelWidgetViewModel() {
            return statusLabelWidgetViewModel;
        }

        public MedicationReorderListModel getModel() {
            return model;
        }


        /**
         * Turns the clicked reorder into cart input: ordering details for the cart, plus a list of
         * reorder models merged with those already held by the navigation parameter. It then
         * navigates to the cart.
         */
        public void onItemClick() {

            final CuraAddress address = model.getDeliveryAddress();
            final String pharmacyNote = model.getPharmacyNote();

            final Reference<CuraExternalOrganization> pharmacy = model.getPharmacy();

            String streetLine1 = "";

            if (!address.getLines().isEmpty()) {
                streetLine1 = address.getLines().get(0);
            }

            final String postalCode = address.getPostalCode();
            final String streetLine2;
            if (address.getLines().size() > 1) {
                streetLine2 = address.getLines().get(1);
            } else {
                streetLine2 = "";
            }

            final Date orderDateLongValue = model.getOrderDateTime();

            final PrescriptionDeliveryMethod precriptionDeliveryMethod = PrescriptionDeliveryMethod.getFromDeliveryPriority(model.getDeliveryMethod());

            OrderingInformation orderingInformation = new OrderingInformation(pharmacyNote, pharmacy, streetLine1, postalCode, streetLine2, orderDateLongValue, precriptionDeliveryMethod);

            List<MedicationReorderModel> extendModels = new ArrayList<>();
            List<MedicationReorderModel> existingModels = ((PrescriptionNavigationParameter) navigationParameter).getMedicationReorderModels();

            // Keyed by identifier; if two existing models share one, the later one wins because
            // put replaces the earlier entry. HashMap also accepts a null key, so a reorder line
            // whose identifier value is null can match an existing model with a null identifier.
            Map<String, MedicationReorderModel> fmkIdentifierToModel = new HashMap<>();

            //Collect all previously returned lines from fmk.
            for (MedicationReorderModel existingModel : existingModels) {
                fmkIdentifierToModel.put(existingModel.getFmkMedicationOrderIdentifier(), existingModel);
            }

            for (CuraMedicationReorder curaMedicationReorder : model.getCuraMedicationReorders()) {

                String medicationReorderIdentifier = FHIRResourceHelper.getIdentifierValue(curaMedicationReorder.getIdentifiers(), "https://fmk-online.dk/fmk/orderedDrugMedication");
                MedicationReorderModel medicationReorderModel = fmkIdentifierToModel.get(medicationReorderIdentifier);

                // Lines seen before reuse the existing model object with whatever state it holds;
                // new lines start as FMK type in NOT_IN_CART state.
                if (medicationReorderModel == null) {

                    final CuraReorderSnapshotMedication medication = curaMedicationReorder.getMedication();
                    medicationReorderModel = new MedicationReorderModel(medication, medicationReorderIdentifier, MedicationReorderModel.Type.FMK, MedicationReorderModel.PrescriptionState.NOT_IN_CART);
                }


                // Applies to both branches, so reused and new models alike are mapped from this
                // FHIR reorder before they are added.
                medicationReorderMapper.mapReorderFromFHIR(medicationReorderModel, curaMedicationReorder);

                // Only the clicked reorder's lines reach the list; existing models whose
                // identifiers it lacks are left out.
                extendModels.add(medicationReorderModel);
            }


            // Stores a separate ArrayList instance that holds the same model objects.
            final ArrayList<MedicationReorderModel> modelsCopy = new ArrayList<>(extendModels);
            //Overwrite in cart storage in case model already exist.
            final StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite("PrescriptionCartFragment", modelsCopy);

            // The storage pointer travels in the read-only navigation parameter together with the
            // clicked model, the ordering details and the medicine card version.
            navigationService.navigateTo(NavigationNameValue.PRESCRIPTIONS_CART, new PrescriptionReadOnlyNavigationParameter(model, orderingInformation, ((PrescriptionNavigationParameter) navigationParameter).getMedicineCardVersion(), pointer));
        }
    }

    /**
     * Restores the state, the navigation parameter, both dates and the item list, rebuilding items
     * directly from the saved reorders without a new query.
     */
    @Override
    protected void stateChanged(StateObject<ReorderExtraViewState, CreateEditReadonlyState> stateObject) {
        setState(stateObject.getState());
        navigationParameter = stateObject.getModel().navigationParameter;

        //Initialize values based on data from before a navigation action
        startDateLabelWidgetViewModel.setValue(stateObject.getModel().startDate);
        endDatePickerWidgetViewModel.setValue(stateObject.getModel().endDate);

        //We must update the startdate since the save state may not match the current state of the enddate
        updateStartDate();
        reorderItemViewModels.replaceAll(createItemViewModels(stateObject.getModel().reorders));
    }

    /**
     * Captures the underlying list models in their current display order, together with both dates
     * and the navigation parameter, in a new state object.
     */
    @Override
    protected void onSaveStateRequested() {

        final List<MedicationReorderListModel> reorders = reorderItemViewModels.stream().map(o -> o.model).collect(Collectors.toList());
        setModel(new ReorderExtraViewState(startDateLabelWidgetViewModel.getValue(), endDatePickerWidgetViewModel.getValue(), reorders, navigationParameter));
    }

    /**
     * Holds what onSaveStateRequested saves and stateChanged restores. Java serialization of an
     * instance succeeds only if the reorder list and navigation parameter it holds can be
     * serialized too.
     */
    static class ReorderExtraViewState implements Serializable {

        private Date startDate;
        private Date endDate;
        private List<MedicationReorderListModel> reorders;
        private NavigationParameter navigationParameter;


        ReorderExtraViewState(Date startDate, Date endDate, List<MedicationReorderListModel> reorders, NavigationParameter navigationParameter) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.reorders = reorders;
            this.navigationParameter = navigationParameter;
        }
    }

}
