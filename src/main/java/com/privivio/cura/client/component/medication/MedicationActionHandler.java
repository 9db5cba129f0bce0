/*
 * Lets the user discontinue a citizen's medication orders. The orders are fetched in the
 * background, and each one that can be saved is listed under a unique label in a multi-select
 * dialog. On confirmation a second background task works on serialized clones of the chosen
 * orders: it sets their end date from the current time, clears their external reference and saves
 * them all in one call. A MedicationOrdersChangedEvent is posted only after that save succeeds.
 * Both tasks hold dialogService.busyLock() while running.
 */
package com.privivio.cura.client.component.medication;

import com.privivio.cura.client.component.medication.medicationorder.MedicationOrdersChangedEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Util class with medication order actions that discontinue orders and remove their FMK reference
 */
public class MedicationActionHandler {

    /**
     * Mutates the given order in place. The end date is set before the external reference is
     * cleared.
     */
    public static void discontinueLocalOrderAndRemoveFMKReference(MedicationOrder order) {
        discontinueOrder(order);
        order.clearExternalReference();
    }

    /**
     * The current time is passed through DateUtil.createMinuteAlignedDate before it becomes the
     * end date.
     */
    private static void discontinueOrder(MedicationOrder order) {
        Date dateNow = new Date();
        order.setDateEnded(DateUtil.createMinuteAlignedDate(dateNow));
    }


    /**
     * SerializationUtils.clone makes deep copies through Java serialization, so the orders held by
     * the dialog's map are never altered. If the save later fails, the originals still carry their
     * old end date and reference.
     */
    private static List<MedicationOrder> discontinueAndRemoveFMKReferenceOnClonedMedicationOrders(List<MedicationOrder> medicationOrders) {
        List<MedicationOrder> clonedOrders = new ArrayList<>(medicationOrders.size());
        for (MedicationOrder order : medicationOrders) {
            MedicationOrder clonedOrder = SerializationUtils.clone(order);
            discontinueLocalOrderAndRemoveFMKReference(clonedOrder);
            clonedOrders.add(clonedOrder);
        }
        return clonedOrders;
    }

    /**
     * The whole flow is asynchronous and this method returns at once. preselectAll only decides
     * whether the dialog opens with every entry already ticked.
     */
    public static void showDiscontinueActiveMedicationOrders(ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService, CuraBus curaBus,
                                                             MedicationOrderService medicationOrderService,
                                                             Reference<CuraCitizen> currentCitizenReference,
                                                             boolean preselectAll) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationOrder>>(dialogService.busyLock()) {
            @Override
            public List<MedicationOrder> runBackground() throws ServiceException {
                return medicationOrderService.getMedicationOrdersByCitizen(currentCitizenReference.getId(), true);
            }

            @Override
            public void onSuccess(List<MedicationOrder> result) {
                // When the citizen has no orders, no dialog is shown at all.
                if (result.isEmpty()) {
                    return;
                }

                // Keyed by display text in insertion order. Two orders with the same type and
                // medication text get a numbered suffix so each order keeps its own entry.
                final LinkedHashMap<String, MedicationOrder> hashMapAllActiveMedicationOrders = new LinkedHashMap<>();
                for (MedicationOrder order : result) {
                    // Orders that fail isValidForSave are left out of the dialog, so they can
                    // never be discontinued from here.
                    if (order.isValidForSave()) { // Only add valid orders that can be persisted.
                        String orderText = MedicationAdministrationUtil.getSimpleMedicationString(order.getMedicationModel());
                        String orderType = order.isScheduled() ?
                                resourceManager.getResource("dosage_type_fixed") :
                                resourceManager.getResource("dosage_type_as_needed");
                        String orderListText = orderType + " - " + orderText;
                        String uniqueOrderListText = orderListText;
                        // With three matching orders the labels become "X", "X (2)" and "X (3)".
                        // The counter starts at 2 so the first duplicate reads as the second
                        // entry.
                        for (int i = 2; hashMapAllActiveMedicationOrders.containsKey(uniqueOrderListText); i++) {
                            uniqueOrderListText = orderListText + " (" + i + ")";
                        }
                        hashMapAllActiveMedicationOrders.put(uniqueOrderListText, order);
                    }
                }

                DialogService.MultiSelectOptionDialogConfiguration<MedicationOrder> configuration = new DialogService.MultiSelectOptionDialogConfiguration<>(
                        hashMapAllActiveMedicationOrders,
                        "medication_card_menu_discontinue_all_medication_orders_title",
                        "medication_card_menu_discontinue_all_medication_orders_ok",
                        "medication_card_menu_continue_all_medication_orders",
                        selectedOrders -> {
                            // Confirming with nothing selected saves nothing and posts no event.
                            if (selectedOrders.isEmpty()) {
                                return;
                            }
                            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                                @Override
                                public Void runBackground() throws ServiceException {
                                    List<MedicationOrder> modifiedClonedOrders = discontinueAndRemoveFMKReferenceOnClonedMedicationOrders(selectedOrders);
                                    // All clones are sent in one varargs call rather than one save
                                    // per order.
                                    medicationOrderService.saveMedicationOrder(modifiedClonedOrders.toArray(new MedicationOrder[0]));
                                    return null;
                                }

                                @Override
                                public void onSuccess(Void result) {
                                    // Runs only on a successful save, so listeners refresh after
                                    // the server holds the discontinued orders.
                                    curaBus.notifyChanged(new MedicationOrdersChangedEvent());
                                }
                            });
                        });

                // Set after construction and before the dialog is shown, because the constructor
                // does not take it.
                configuration.preselectAllItems = preselectAll;
                dialogService.showMultiSelectOptionsList(configuration);
            }
        });
    }
}
