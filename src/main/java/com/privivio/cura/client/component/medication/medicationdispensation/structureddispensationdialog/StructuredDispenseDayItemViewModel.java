/*
 * Turns one day of structured dispense data into per-column view models for a pill count row. The
 * columns are fixed at construction as a list of dosage time strings. setModel stores a day model
 * and rebuilds one dosage entry per column in that order. A column the day has no dosage for gets
 * an empty value and no bold flag. The same date label and list objects are refilled on each call
 * rather than replaced.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StructuredDispenseDayItemViewModel {

    private final DateLabelWidgetViewModel dateModel;
    /**
     * Column order for the row. A dosage lands in a column only when its time string equals that
     * column's entry exactly.
     */
    private final List<String> dosageTimes;
    /**
     * After setModel this holds one entry per element of dosageTimes, in the same order.
     */
    private final List<DosageAndDispensedViewModel> dosageModels;

    /**
     * Null until setModel is first called.
     */
    private StructuredDispenseDayModel dayModel;


    public StructuredDispenseDayItemViewModel(List<String> dosageTimes) {
        this.dateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_WEEK_DAY);
        this.dosageTimes = dosageTimes;
        this.dosageModels = new ArrayList<>();
    }

    /**
     * On a day that has a time outside dosageTimes this throws, but only after the date is updated
     * and the list is cleared. The view model is then left partly reset.
     */
    public void setModel(StructuredDispenseDayModel dayModel) {
        this.dayModel = dayModel;
        mapModelToViewModel();
    }

    public StructuredDispenseDayModel getDayModel() {
        return dayModel;
    }

    private void mapModelToViewModel() {
        dateModel.setValue(dayModel.getDate());
        dosageModels.clear();

        Map<String, StructuredDispenseDosageModel> dosages = createTimeToDosageMap(dayModel.getDosages());
        // Times in dosageTimes that the day lacks are allowed; only times outside the column set
        // are rejected.
        if (!dosageTimes.containsAll(dosages.keySet())) {
            throw new IllegalStateException("Dosage times " + dosageTimes + " does not contain all times for dosages " +
                    dosages);
        }

        // Example: times [08:00, 12:00, 18:00] and a day with dosages at 08:00 and 18:00 give
        // three entries. These are a value for 08:00, an empty placeholder for 12:00 and a value
        // for 18:00.
        for (String dosageTime : dosageTimes) {
            StructuredDispenseDosageModel doseModel = dosages.get(dosageTime);
            if (doseModel != null) {
                final DoubleValueWidgetViewModel dosageViewModel;
                // The comparison unboxes the Double quantity, so it must be non-null. A zero
                // quantity is shown as an empty value, which renders as ".".
                if (doseModel.getQuantity() == 0) {
                    dosageViewModel = new DoubleValueWidgetViewModel();
                } else {
                    dosageViewModel = new DoubleValueWidgetViewModel(doseModel.getQuantity());
                }
                // The flag is true for a dose not yet dispensed and false once it has been
                // dispensed.
                DosageAndDispensedViewModel dosageAndDispensedModel =
                        new DosageAndDispensedViewModel(
                                dosageViewModel,
                                new BooleanViewModel(
                                        !doseModel.isDispensed()));

                dosageModels.add(dosageAndDispensedModel);
            } else {
                // A column without a dosage gets a null flag model, so anything reading
                // getBoldViewModel must handle null.
                dosageModels.add(new DosageAndDispensedViewModel(
                        new DoubleValueWidgetViewModel(),
                        null)
                );
            }
        }

    }

    private Map<String, StructuredDispenseDosageModel> createTimeToDosageMap(List<StructuredDispenseDosageModel> dosageModels) {
        Map<String, StructuredDispenseDosageModel> result = new HashMap<>();
        for (StructuredDispenseDosageModel dosageModel : dosageModels) {
            // If two dosages share a time, the later one in the list wins, because put replaces
            // the earlier entry.
            result.put(dosageModel.getTime(), dosageModel);
        }
        return result;
    }


    public List<DosageAndDispensedViewModel> getDosageModels() {
        return dosageModels;
    }

    public ValueWidgetViewModel getDate() {
        return dateModel;
    }

    public List<String> getDosageTimes() {
        return dosageTimes;
    }

    /**
     * Pairs the quantity shown in one time column with the flag for whether that dose is still
     * undispensed. The flag is null for columns that have no dosage.
     */
    public static class DosageAndDispensedViewModel {

        private final DoubleValueWidgetViewModel dosageViewModel;
        private final BooleanViewModel boldViewModel;

        public DosageAndDispensedViewModel(DoubleValueWidgetViewModel dosageViewModel, BooleanViewModel boldViewModel) {
            this.dosageViewModel = dosageViewModel;
            // Every dosage cell shows "." when its value is empty, including zero and missing
            // doses. The dosage view model passed in must therefore be non-null.
            dosageViewModel.getValueViewModel().setStringToShowWhenEmpty(".");
            this.boldViewModel = boldViewModel;
        }

        public DoubleValueWidgetViewModel getDosageViewModel() {
            return dosageViewModel;
        }

        public BooleanViewModel getBoldViewModel() {
            return boldViewModel;
        }

    }

}
