/*
 * Backs the detailed pill count dialog. From a dialog model it derives the sorted set of dosage
 * times used anywhere in the data, then builds one detailed row per calendar date in the period,
 * and switches between the table and a no-pills message. setModel drives the whole rebuild. The
 * times list must be filled before the rows are created, because each row receives that same list
 * and validates against it. Dates in the period without data still get a row, filled from an empty
 * day model.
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

public class StructuredMedicationDispenseDetailedTotalCountDialogViewModel {

    private final ObservableArrayList<StructuredDispenseDetailedTotalCountDayItemViewModel> dayItemViewModels = new ObservableArrayList<>();
    /**
     * Shared with every row built in createDayModels, and each row keeps it by reference. It is
     * cleared and refilled in place rather than replaced.
     */
    private final List<String> pillCountTimes = new ArrayList<>();
    private final VisibilityAndEnablementViewModel noPillsVisibilityModel = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel pillsTableVisibilityModel = new VisibilityAndEnablementViewModel();
    private StructuredMedicationDispenseTotalCountDialogModel model;

    @Inject
    public StructuredMedicationDispenseDetailedTotalCountDialogViewModel() {
    }

    public ObservableItems<StructuredDispenseDetailedTotalCountDayItemViewModel> getDayItemViewModels() {
        return this.dayItemViewModels.getObservableItems();
    }

    public List<String> getPillCountTimes() {
        // A read-only view over the live list, so it reflects later setModel calls.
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

        // Rows are rebuilt only after pillCountTimes is final. With the old list or an empty one,
        // any day holding counts would fail the row's time check and throw.
        this.dayItemViewModels.clear();
        this.dayItemViewModels.addAll(createDayModels(pillCountModel.getDays(), model.getPeriod(), pillCountTimes));

        // The list is empty when there are no days or every day's map is empty. The rows for the
        // period are still built, but the table is hidden.
        if (pillCountTimes.isEmpty()) {
            this.noPillsVisibilityModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            this.pillsTableVisibilityModel.setValue(VisibilityAndEnablement.GONE);
        } else {
            this.noPillsVisibilityModel.setValue(VisibilityAndEnablement.GONE);
            this.pillsTableVisibilityModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
    }

    private static List<StructuredDispenseDetailedTotalCountDayItemViewModel> createDayModels(List<DispensationPillCountDayModel> days, PeriodModel period, List<String> pillCountTimes) {
        Map<DispenseDay, DispensationPillCountDayModel> dayMap = getDayMap(days);

        List<StructuredDispenseDetailedTotalCountDayItemViewModel> dayItemModels = new ArrayList<>();
        // Walks the period inclusively from start to end, one row per step. A period from the 3rd
        // to the 5th gives three rows, equal start and end give one, and a start after the end
        // gives none.
        for (Date date = period.getStart(); !date.after(period.getEnd()); date = DateUtil.addDays(date, 1)) {
            // The lookup depends on DispenseDay's equality and hash code; the key is built from
            // the loop date the same way getDayMap builds its keys.
            DispensationPillCountDayModel dayModel = dayMap.get(new DispenseDay(date));

            StructuredDispenseDetailedTotalCountDayItemViewModel viewModel = new StructuredDispenseDetailedTotalCountDayItemViewModel(pillCountTimes);
            if (dayModel != null) {
                viewModel.setModel(dayModel);
            } else {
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
            // If two day models map to the same DispenseDay, the later one in the list replaces
            // the earlier.
            dayMap.put(new DispenseDay(model.getDate()), model);
        }
        return dayMap;
    }

    private static List<String> calculatePillCountTimes(List<DispensationPillCountDayModel> days) {
        Set<String> times = new HashSet<>();
        for (DispensationPillCountDayModel day : days) {
            times.addAll(day.getPillCountMap().keySet());
        }

        ArrayList<String> uniqueTimes = new ArrayList<>(times);
        // Sorted by String natural order, so days with times {20:00, 08:00} and {12:00} give the
        // columns 08:00, 12:00, 20:00.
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
