/*
 * Builds the shared state of a scheduled administration line that shows dispensed pill counts for
 * each day and time slot. The constructor does all the work once. It picks out the orders whose
 * dose unit is not among the structured dispensation units, and that list drives the warning
 * button, the highlight and the caption. It also wraps each day of the pill count model in a day
 * view model keyed by its date. Callers then read days through getForDay and getDays, and each
 * time slot's button opens the detailed count dialog through the medication dialog service.
 */
package com.privivio.cura.client.component.medication.administration;

import static java.util.Optional.ofNullable;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseStructuredValueSets;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderAtcComparator;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class ScheduledAdministrationDispenseBaseLineViewModel
    extends ScheduledAdministrationBaseLineViewModel {

    /**
     * Computed once in the constructor and never reassigned; when it is non-empty it turns on the
     * warning button, the important highlight and the extra caption text.
     */
    private final List<MedicationOrder> ordersWithNonStructuredDispensationDosageUnits;

    /**
     * Starts hidden; the constructor makes it visible only when at least one order has a
     * non-structured dose unit, and clicking it shows the list of those orders.
     */
    private final ButtonViewModel ordersWithNonStructuredDispensationDosageUnitsButtonViewModel =
        ButtonViewModel.createGone(new OrdersWithNonStructuredDispensationDosageUnitsViewModelCallback());
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel();
    /**
     * Keys are compared with Date.equals, so a lookup only hits a date with exactly the same
     * millisecond value as the model's day date.
     */
    private final Map<Date, DispensationPillCountDayViewModel> viewModels = new HashMap<>();

    public ScheduledAdministrationDispenseBaseLineViewModel(NavigationService navigationService,
                                                            ResourceManager resourceManager,
                                                            DialogService dialogService,
                                                            MedicationFormatter medicationFormatter,
                                                            MedicationOrderValueSetHelper medicationOrderValueSetHelper,
                                                            IdDt scheduledAdministrationId,
                                                            Date month,
                                                            DispensePillCountModel dispensePillCountModel,
                                                            MedicationDialogService medicationDialogService,
                                                            List<MedicationOrder> medicationOrders,
                                                            String captionText) {
        super(navigationService, resourceManager, dialogService, medicationFormatter, medicationOrderValueSetHelper, scheduledAdministrationId, month);
        // A null order list is treated as empty, which leaves the warning button hidden, no
        // highlight and the plain caption.
        this.ordersWithNonStructuredDispensationDosageUnits =
            ofNullable(medicationOrders).map(List::stream).orElseGet(Stream::empty)
                .filter(order -> !MedicationDispenseStructuredValueSets.STRUCTURED_DISPENSATION_DOSAGE_UNITS.contains(order.getDoseUnit()))
                .collect(Collectors.toList());
        ordersWithNonStructuredDispensationDosageUnitsButtonViewModel.setGone(ordersWithNonStructuredDispensationDosageUnits.isEmpty());
        this.highlightViewModel.setValue(ordersWithNonStructuredDispensationDosageUnits.isEmpty() ? ItemHighlightType.NO_HIGHLIGHT : ItemHighlightType.IMPORTANT);

        // Example: with one non-structured order the caption becomes captionText, a blank line,
        // then the non-structured notice text; with none it is captionText alone.
        if (!ordersWithNonStructuredDispensationDosageUnits.isEmpty()) {
            // @formatter:off
            captionLine.setValue(captionText
                + "\n\n"
                + resourceManager.getResource("medication_order_administrated_dispensed_non_structured"));
            // @formatter:on
        } else {
            captionLine.setValue(captionText);
        }
        
        // A null pill count model leaves the map empty; if two days share a date, the later day
        // replaces the earlier one.
        if (dispensePillCountModel != null) {
            for (DispensationPillCountDayModel dispensationPillCountDay : dispensePillCountModel.getDays()) {
                this.viewModels.put(dispensationPillCountDay.getDate(), new DispensationPillCountDayViewModel(dispensationPillCountDay, medicationDialogService));
            }
        }
    }

    /**
     * An unknown date yields a new empty day view model, built on every call and not stored, so
     * callers never get null; it has no time slots, reports a total of 0 and has no click
     * handlers.
     */
    public DispensationPillCountDayViewModel getForDay(Date date) {
        return viewModels.getOrDefault(date, new DispensationPillCountDayViewModel());
    }

    /**
     * Returns the map's live key view, so it reflects exactly the days loaded by the constructor,
     * and removing from it would remove from the map.
     */
    Set<Date> getDays() {
        return viewModels.keySet();
    }

    /**
     * Wraps one day of pill counts and holds one button for each time slot whose details are
     * present.
     */
    public static class DispensationPillCountDayViewModel {

        private final Map<String, ButtonViewModel> clickHandlers = new HashMap<>();
        private final DispensationPillCountDayModel day;

        public DispensationPillCountDayViewModel(DispensationPillCountDayModel day, MedicationDialogService dialogService) {
            this.day = day;

            // Slots with null details get no button, so getClickHandler returns null for them and
            // hasSlot reports false, although getTimeslots still lists them.
            for (Map.Entry<String, DispensationPillCountDayModel.PillCountDetails> entry : day.getPillCountMap().entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                this.clickHandlers.put(entry.getKey(), new ButtonViewModel(new ButtonViewModelCallback() {
                    @Override
                    public void onClick() {
                        // Opens the detailed count dialog for this slot with its key and details.
                        dialogService.showDetailedDispensationCount(entry.getKey(), entry.getValue());
                    }
                }));
            }
            
        }

        /**
         * Empty day used as the fallback of getForDay; with no day every query answers as if there
         * were no slots.
         */
        public DispensationPillCountDayViewModel() {
            this.day = null;
        }

        public boolean hasSlot(String timeslot) {
            return day != null && day.getPillCountMap().get(timeslot) != null;
        }

        public Set<String> getTimeslots() {
            // Includes slots whose details are null, which hasSlot treats as absent.
            return (day != null) ? day.getPillCountMap().keySet() : Collections.emptySet();
        }

        /**
         * Without a day the total is 0 whatever slot is asked for.
         */
        public int getTotalCount(String timeslot) {
            // For a timeslot that is missing or has null details, a default PillCountDetails
            // supplies the total.
            return (day != null) ? ofNullable(day.getPillCountMap().get(timeslot)).orElseGet(DispensationPillCountDayModel.PillCountDetails::new).getTotalCount() : 0;
        }

        public ButtonViewModel getClickHandler(String timeslot) {
            return this.clickHandlers.get(timeslot);
        }
    }

    /**
     * Returns the non-structured warning button, which stays hidden when every order has a
     * structured dose unit.
     */
    @Override
    public ButtonViewModel getIconAction() {
        return ordersWithNonStructuredDispensationDosageUnitsButtonViewModel;
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    @Override
    public LabelWidgetViewModel getCaptionLine() {
        return captionLine;
    }

    /**
     * Lists the non-structured orders sorted by the ATC comparator; each entry is the formatted
     * order followed on the next line by its dose unit presentation, entries are separated by a
     * blank line, and the whole text is inserted into the dialog message resource.
     */
    private class OrdersWithNonStructuredDispensationDosageUnitsViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogService.showInformation(
                resourceManager.getResource("medication_order_administrated_dispensed_non_structured_dialog_message",
                    ordersWithNonStructuredDispensationDosageUnits.stream().sorted(new MedicationOrderAtcComparator()).map(order -> {
                        return medicationFormatter.formatOrder(order, resourceManager) + "\n" + resourceManager.getResource(
                            "medication_dosage_unit_special", medicationOrderValueSetHelper.getPresentation(order.getDoseUnit(), false));
                    }).collect(Collectors.toList())
                        .stream().collect(Collectors.joining("\n\n"))),
                resourceManager.getResource("medication_order_administrated_dispensed_non_structured"),
                resourceManager.getResource("close_imperative"));

        }
    }
}
