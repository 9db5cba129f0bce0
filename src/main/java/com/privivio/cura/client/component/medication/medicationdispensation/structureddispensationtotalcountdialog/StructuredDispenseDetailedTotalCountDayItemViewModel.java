/*
 * Turns one day's pill counts into a table row. The row has a date label and three parallel lists
 * of integer cells, for quarter, half and whole pills, with one cell per dosage time. setModel
 * stores the day and rebuilds all three lists from its pill count map. The lists follow the order
 * of the time list given at construction, so index i in every list belongs to the i-th time. A day
 * whose map holds a time outside that list is rejected with an IllegalStateException.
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

public class StructuredDispenseDetailedTotalCountDayItemViewModel {
    private final DateLabelWidgetViewModel dateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_WEEK_DAY);
    /**
     * Kept by reference, not copied, so it sets both the column order and the time check in
     * mapModelToViewModel on every later setModel call.
     */
    private final List<String> dosageTimes;
    private final List<IntegerValueWidgetViewModel> quarterPillCountModels;
    private final List<IntegerValueWidgetViewModel> halfPillCountModels;
    private final List<IntegerValueWidgetViewModel> wholePillCountModels;
    private DispensationPillCountDayModel dayModel;

    /**
     * Create a new view model for a row in the dialog, representing a single day in the period between
     * two dates
     *
     * @param dosageTimes the pill count times
     */
    public StructuredDispenseDetailedTotalCountDayItemViewModel(List<String> dosageTimes) {
        this.dosageTimes = dosageTimes;
        this.quarterPillCountModels = new ArrayList<>();
        this.halfPillCountModels = new ArrayList<>();
        this.wholePillCountModels = new ArrayList<>();
    }


    public void setModel(DispensationPillCountDayModel dayModel) {
        this.dayModel = dayModel;
        mapModelToViewModel();
    }

    /**
     * The lists are cleared and refilled with new cell objects on each call, while the getters
     * keep returning the same list instances.
     */
    private void mapModelToViewModel() {
        this.dateModel.setValue(this.dayModel.getDate());
        quarterPillCountModels.clear();
        halfPillCountModels.clear();
        wholePillCountModels.clear();

        final Map<String, PillCountDetails> pillCountMap = this.dayModel.getPillCountMap();

        // Fails fast so that no count silently drops out of the row. Times in the list that the
        // map lacks are allowed and become empty cells.
        if (!dosageTimes.containsAll(pillCountMap.keySet())) {
            throw new IllegalStateException(format("Pill count times %s does not contain all times for pill counts %s", dosageTimes, pillCountMap));
        }

        for (String time : dosageTimes) {
            final PillCountDetails pillCountDetails = pillCountMap.get(time);
            IntegerValueWidgetViewModel quarterPillCount = new IntegerValueWidgetViewModel();
            IntegerValueWidgetViewModel halfPillCount = new IntegerValueWidgetViewModel();
            IntegerValueWidgetViewModel wholePillCount = new IntegerValueWidgetViewModel();

            quarterPillCountModels.add(quarterPillCount);
            halfPillCountModels.add(halfPillCount);
            wholePillCountModels.add(wholePillCount);
            // Cells are added before this check, so the three lists always stay as long as
            // dosageTimes, even for a time with no entry in the map.
            if (pillCountDetails != null) {

                // A zero or negative count is set as null, which leaves the cell without a value.
                // For example, whole 2, half 0 and quarter 1 give the cells 2, null and 1.
                wholePillCount.setValue(pillCountDetails.whole > 0 ? pillCountDetails.whole : null);
                halfPillCount.setValue(pillCountDetails.half > 0 ? pillCountDetails.half : null);
                quarterPillCount.setValue(pillCountDetails.quarter > 0 ? pillCountDetails.quarter : null);
            }
        }

    }

    public List<IntegerValueWidgetViewModel> getHalfPillCountModels() {
        return halfPillCountModels;
    }

    public List<IntegerValueWidgetViewModel> getQuarterPillCountModels() {
        return quarterPillCountModels;
    }

    public List<IntegerValueWidgetViewModel> getWholePillCountModels() {
        return wholePillCountModels;
    }

    public ValueWidgetViewModel getDate() {
        return this.dateModel;
    }
}
