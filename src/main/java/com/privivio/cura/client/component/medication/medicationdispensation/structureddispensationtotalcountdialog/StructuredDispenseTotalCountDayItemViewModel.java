/*
 * Builds one row of the summary pill count table: a date label and one integer cell per dosage
 * time holding that time's total count. setModel stores the day and rebuilds the cell list in the
 * order of the time list passed to the constructor. It first checks that the day uses no time
 * outside that list.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationtotalcountdialog;

import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel.PillCountDetails;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static java.lang.String.format;

public class StructuredDispenseTotalCountDayItemViewModel {
    private final DateLabelWidgetViewModel dateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_WEEK_DAY);
    /**
     * Held by reference, so it gives both the column order and the allowed set of times for every
     * setModel call.
     */
    private final List<String> dosageTimes;
    private final List<IntegerValueWidgetViewModel> pillCountModels;
    private DispensationPillCountDayModel dayModel;

    /**
     * Create a new view model for a row in the dialog, representing a single day in the period between
     * two dates
     *
     * @param dosageTimes the pill count times
     */
    public StructuredDispenseTotalCountDayItemViewModel(List<String> dosageTimes) {
        this.dosageTimes = dosageTimes;
        this.pillCountModels = new ArrayList<>();
    }

    public void setModel(DispensationPillCountDayModel dayModel) {
        this.dayModel = dayModel;
        mapModelToViewModel();
    }

    private void mapModelToViewModel() {
        this.dateModel.setValue(this.dayModel.getDate());
        // Emptied first so that repeated setModel calls replace the row instead of appending to
        // it; the returned list instance stays the same.
        this.pillCountModels.clear();

        final Map<String, PillCountDetails> pillCountMap = this.dayModel.getPillCountMap();

        // A map time missing from dosageTimes throws instead of being dropped. Extra dosage times
        // are fine and give empty cells.
        if (!dosageTimes.containsAll(pillCountMap.keySet())) {
            throw new IllegalStateException(format("Pill count times %s does not contain all times for pill counts %s", dosageTimes, pillCountMap));
        }

        for (String time : dosageTimes) {
            final PillCountDetails pillCountDetails = pillCountMap.get(time);
            if (pillCountDetails != null) {
                // Unlike the detailed row, no greater-than-zero filter is applied here; the value
                // comes straight from getTotalCount.
                pillCountModels.add(new IntegerValueWidgetViewModel(pillCountDetails.getTotalCount()));
            } else {
                pillCountModels.add(new IntegerValueWidgetViewModel()); // empty count
            }
        }

    }

    public List<IntegerValueWidgetViewModel> getPillCountModels() {
        return this.pillCountModels;
    }

    public ValueWidgetViewModel getDate() {
        return this.dateModel;
    }
}
