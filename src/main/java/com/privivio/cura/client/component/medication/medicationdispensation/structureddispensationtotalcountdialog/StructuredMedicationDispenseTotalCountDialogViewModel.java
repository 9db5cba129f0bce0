/*
 * Backs the summary pill count dialog with the same steps as the detailed dialog view model, but
 * each row holds one total per dosage time. setModel rebuilds everything. It collects and sorts
 * every dosage time used by any day, then builds one row per date of the period against that list.
 * It then shows either the table or a no-pills message, depending on whether any time was found.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog;

import com.privivio.cura.client.component.medication.medicationdispensation.DispenseDay;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class StructuredMedicationDispenseTotalCountDialogViewModel {

    private final ObservableArrayList<StructuredDispenseTotalCountDayItemViewModel> dayItemViewModels = new ObservableArrayList<>();
    /**
     * Passed by reference into each row, so it is never reassigned; it is cleared and refilled in
     * place.
     */
    private final List<String> pillCountTimes = new ArrayList<>();
    private final VisibilityAndEnablementViewModel noPillsVisibilityModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel pillsTableVisibilityModel = new VisibilityAndEnablementViewModel();
    private StructuredMedicationDispenseTotalCountDialogModel model;

    @Inject
    public StructuredMedicationDispenseTotalCountDialogViewModel() {
    }

    public ObservableItems<StructuredDispenseTotalCountDayItemViewModel> getDayItemViewModels() {
        return this.dayItemViewModels.getObservableItems();
    }

    public List<String> getPillCountTimes() {
        // A read-only live view, so callers see the values from the latest setModel.
        return Collections.unmodifiableList(this.pillCountTimes);
    }

    public void setModel(StructuredMedicationDispenseTotalCountDialogModel model) {
        this.model = model;
        modelToViewModel();
    }

    private void modelToViewModel() {
        DispensePillCountModel pillCountModel = model.getPillCountModel();

        this.pillCountTimes.clear();
        this.pillCountTimes.addAll(calculatePillCountTimes(pillCountModel.getDays()));

        // Must follow the pillCountTimes refill. Rows check their day's times against this list
        // and throw an IllegalStateException if a time is missing from it.
        this.dayItemViewModels.clear();
        this.dayItemViewModels.addAll(createDayModels(pillCountModel.getDays(), model.getPeriod(), pillCountTimes));

        // No times means no counts anywhere, so the table is hidden and the message shown, though
        // rows still exist for each date.
        if (pillCountTimes.isEmpty()) {
            this.noPillsVisibilityModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            this.pillsTableVisibilityModel.setValue(VisibilityAndEnablement.GONE);
        } else {
            this.noPillsVisibilityModel.setValue(VisibilityAndEnablement.GONE);
            this.pillsTableVisibilityModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
    }

    private static List<StructuredDispenseTotalCountDayItemViewModel> createDayModels(List<DispensationPillCountDayModel> days, PeriodModel period, List<String> pillCountTimes) {
        Map<DispenseDay, DispensationPillCountDayModel> dayMap = getDayMap(days);

        List<StructuredDispenseTotalCountDayItemViewModel> dayItemModels = new ArrayList<>();
        // The end date is inclusive because the loop stops only once date is after it. For
        // example, a start and end one day apart give two rows.
        for (Date date = period.getStart(); !date.after(period.getEnd()); date = DateUtil.addDays(date, 1)) {
            DispensationPillCountDayModel dayModel = dayMap.get(new DispenseDay(date));

            StructuredDispenseTotalCountDayItemViewModel viewModel = new StructuredDispenseTotalCountDayItemViewModel(pillCountTimes);
            if (dayModel != null) {
                viewModel.setModel(dayModel);
            } else {
                // Dates with no data get a day model with an empty map, which passes the row check
                // and yields one empty cell per time.
                viewModel.setModel(createEmptyDayModel(date));
            }
            dayItemModels.add(viewModel);
        }
        return dayItemModels;
    }

    private static DispensationPillCountDayModel createEmptyDayModel(Date date) {
        return new DispensationPillCountDayModel(date, Collections.emptyMap());
    }

    private static Map<DispenseDay, DispensationPillCountDayModel> getDayMap(List<DispensationPillCountDayModel> days) {
        Map<DispenseDay, DispensationPillCountDayModel> dayMap = new HashMap<>();
        for (DispensationPillCountDayModel model : days) {
            // Keys are DispenseDay values, so lookups in createDayModels rely on its equality. A
            // duplicate day keeps the last model in the list.
            dayMap.put(new DispenseDay(model.getDate()), model);
        }
        return dayMap;
    }

    private static List<String> calculatePillCountTimes(List<DispensationPillCountDayModel> days) {
        Set<String> times = new HashSet<>();
        for (DispensationPillCountDayModel day : days) {
            // The HashSet removes times shared by several days before sorting.
            times.addAll(day.getPillCountMap().keySet());
        }

        ArrayList<String> uniqueTimes = new ArrayList<>(times);
        // String order compares characters, so 08:00 sorts before 12:00, which sorts before 20:00.
        Collections.sort(uniqueTimes);

        return uniqueTimes;
    }

    public StructuredMedicationDispenseTotalCountDialogModel getModel() {
        return model;
    }

    public VisibilityAndEnablementViewModel getNoPillsVisibilityModel() {
        return noPillsVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getPillsTableVisibilityModel() {
        return pillsTableVisibilityModel;
    }
}
