/*
 * Backs a weekday field: a text widget shows a summary of the chosen weekdays, and a click asks
 * the dialog service to show a weekday picker for the current selection. When the service hands a
 * selection back through the receiver, the field stores it and rebuilds the summary. The popup
 * model builds one checkbox row per weekday from a WeekDaySelection. Reading the selection back
 * from the popup writes each row's state into that same object. Summaries join runs of adjacent
 * days as "first - last" and separate groups with commas.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class WeekDayPickerViewModel {

    /**
     * Keeps the selection it was built from and later mutates that object, so the caller's
     * instance changes as well.
     */
    public static class WeekDayPickerPopupViewModel {
        private WeekDaySelection weekDaySelection;

        private ObservableArrayList<WeekDayPickerPopupListItemViewModel> listItemVWVMs = new ObservableArrayList<>();

        public WeekDayPickerPopupViewModel(WeekDaySelection weekDaySelection, ResourceManager resourceManager) {
            this.weekDaySelection = weekDaySelection;

            // Rows are added in a fixed Monday-to-Sunday order, and the observable list exposes
            // them to the view in that order.
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.MONDAY), TimePreferenceValueSet.MONDAY, resourceManager));
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.TUESDAY), TimePreferenceValueSet.TUESDAY, resourceManager));
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.WEDNESDAY), TimePreferenceValueSet.WEDNESDAY, resourceManager));
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.THURSDAY), TimePreferenceValueSet.THURSDAY, resourceManager));
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.FRIDAY), TimePreferenceValueSet.FRIDAY, resourceManager));
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.SATURDAY), TimePreferenceValueSet.SATURDAY, resourceManager));
            listItemVWVMs.add(new WeekDayPickerPopupListItemViewModel(weekDaySelection.isSelected(TimePreferenceValueSet.SUNDAY), TimePreferenceValueSet.SUNDAY, resourceManager));
        }

        /**
         * Writes every row's checkbox into the stored selection, adding checked days and removing
         * unchecked ones. It returns that same object rather than a copy, so repeated calls return
         * one instance.
         */
        public WeekDaySelection getWeekDaySelection() {
            for (WeekDayPickerPopupListItemViewModel listItemVWVM : listItemVWVMs) {
                boolean answer = listItemVWVM.getCheckBoxValueWidgetViewModel().getValue();

                if (answer) {
                    weekDaySelection.setSelected(listItemVWVM.getWeekDay());
                } else {
                    weekDaySelection.setUnSelected(listItemVWVM.getWeekDay());
                }
            }
            return weekDaySelection;
        }

        public ObservableItems<WeekDayPickerPopupListItemViewModel> getDailyBooleanViewModels() {
            return listItemVWVMs.getObservableItems();
        }

    }

    /**
     * One popup row: a checkbox for the day's state, a label with the full day name, and a click
     * model.
     */
    public static class WeekDayPickerPopupListItemViewModel {

        private CheckBoxValueWidgetViewModel checkBoxValueWidgetViewModel;
        private LabelWidgetViewModel labelVWVM;
        private ButtonViewModel itemClickedVM;
        private TimePreferenceValueSet weekDay;

        public WeekDayPickerPopupListItemViewModel(boolean value, TimePreferenceValueSet weekDay, final ResourceManager resourceManager) {
            checkBoxValueWidgetViewModel = new CheckBoxValueWidgetViewModel(value);
            this.weekDay = weekDay;
            labelVWVM = new LabelWidgetViewModel(getTextForWeekDay(weekDay, resourceManager));
            // A click on the row flips the checkbox value, so the row and its checkbox edit the
            // same state.
            itemClickedVM = new ButtonViewModel(new ButtonViewModelCallback() {
                @Override
                public void onClick() {
                    checkBoxValueWidgetViewModel.setValue(!checkBoxValueWidgetViewModel.getValue());
                }
            });

        }

        public CheckBoxValueWidgetViewModel getCheckBoxValueWidgetViewModel() {
            return checkBoxValueWidgetViewModel;
        }

        public TimePreferenceValueSet getWeekDay() {
            return weekDay;
        }

        public ButtonViewModel getItemClickedVM() {
            return itemClickedVM;
        }

        public LabelWidgetViewModel getLabelVWVM() {
            return labelVWVM;
        }
    }

    /**
     * The chosen days are kept in a TreeSet, which orders them by the enum's natural order and
     * drops duplicates.
     */
    public static class WeekDaySelection implements Serializable {

        private SortedSet<TimePreferenceValueSet> selectedWeekdays;

        public WeekDaySelection(TimePreferenceValueSet... selectedWeekdays) {
            this.selectedWeekdays = new TreeSet<>();
            // Duplicate arguments collapse, so new WeekDaySelection(MONDAY, MONDAY) holds one day,
            // and no arguments give an empty selection.
            Collections.addAll(this.selectedWeekdays, selectedWeekdays);
        }

        /**
         * Returns the live set, not a copy, so changes made through it change this selection.
         */
        public Set<TimePreferenceValueSet> getSelectedWeekdays() {
            return selectedWeekdays;
        }

        public boolean isSelected(TimePreferenceValueSet weekday) {
            return selectedWeekdays.contains(weekday);
        }

        /**
         * Adding a day that is already selected leaves the set unchanged.
         */
        public void setSelected(TimePreferenceValueSet weekday) {
            selectedWeekdays.add(weekday);
        }

        /**
         * Removing a day that is not selected leaves the set unchanged.
         */
        public void setUnSelected(TimePreferenceValueSet weekday) {
            selectedWeekdays.remove(weekday);
        }
    }

    private final ResourceManager resourceManager;
    private ButtonViewModel editTextClickedVM;
    private TextValueWidgetViewModel editTextVWVM;
    /**
     * Starts empty, so the summary written at construction is the empty string.
     */
    private WeekDaySelection weekDaySelection = new WeekDaySelection();

    public WeekDayPickerViewModel(final ActivityPlanningDialogService activityPlanningDialogService, final ResourceManager resourceManager) {
        // Delegates with no visibility-and-enablement model.
        this(activityPlanningDialogService, resourceManager, null);
    }


    public WeekDayPickerViewModel(final ActivityPlanningDialogService activityPlanningDialogService, final ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        this.resourceManager = resourceManager;

        editTextClickedVM = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                // The dialog receives the current selection, and the receiver replaces the stored
                // selection rather than merging into it. If the dialog never calls back, the
                // selection and the text stay as they were.
                activityPlanningDialogService.showWeekDayPickerDialog(weekDaySelection, new ActivityPlanningDialogService.WeekDaySelectionReceiver() {
                    @Override
                    public void setWeekDaySelection(WeekDaySelection weekDaySelection) {
                        WeekDayPickerViewModel.this.weekDaySelection = weekDaySelection;
                        updateSummaryText();
                    }
                });
            }
        }, visibilityAndEnablementViewModel);
        // This widget must exist before updateSummaryText runs, because that method writes into
        // it.
        editTextVWVM = new TextValueWidgetViewModel(visibilityAndEnablementViewModel);
        updateSummaryText();
    }

    /**
     * The selection must not be null, because updateSummaryText reads its days at once.
     */
    public void setWeekDaySelection(WeekDaySelection weekDaySelection) {
        this.weekDaySelection = weekDaySelection;
        updateSummaryText();
    }

    public WeekDaySelection getWeekDaySelection() {
        return weekDaySelection;
    }

    public ButtonViewModel getEditTextClickedVM() {
        return editTextClickedVM;
    }

    public TextValueWidgetViewModel getEditTextVWVM() {
        return editTextVWVM;
    }

    /**
     * Writes the short-name summary into the text widget, so the field matches the selection after
     * each change.
     */
    public void updateSummaryText() {
        Set<TimePreferenceValueSet> selectedValues = weekDaySelection.getSelectedWeekdays();
        String summaryText = getSummaryText(selectedValues, resourceManager, true);
        editTextVWVM.setValue(summaryText);
    }

    /**
     * Builds the summary with full day names and returns it without touching the widget.
     */
    public String getLongSummaryText() {
        Set<TimePreferenceValueSet> selectedValues = weekDaySelection.getSelectedWeekdays();
        return getSummaryText(selectedValues, resourceManager, false);
    }

    /**
     * Sorts the days, then writes a name only for days that do not have both neighbours selected.
     * For example, take days with ordinals 2, 3, 4 and 6 named A, C, D and F. Day 2 writes A. Day
     * 3 has both neighbours, so it is skipped. Day 4 has only a previous neighbour, so it writes "
     * - D". Day 6 has no previous neighbour, so it writes ", F". The result is "A - D, F". An
     * empty set gives "".
     */
    public static String getSummaryText(Set<TimePreferenceValueSet> selectedValues, ResourceManager resourceManager, boolean useShortText) {
        StringBuilder valueAsText = new StringBuilder();

        List<TimePreferenceValueSet> sortedValues = new ArrayList<>(selectedValues);

        // The sort follows the enum's declaration order. The adjacency checks below need it so
        // that each run is written from its first member to its last.
        Collections.sort(sortedValues, new Comparator<TimePreferenceValueSet>() {
            @Override
            public int compare(TimePreferenceValueSet o1, TimePreferenceValueSet o2) {
                return o1.compareTo(o2);
            }
        });

        for (TimePreferenceValueSet day : sortedValues) {
            // A day with both neighbours selected lies inside a run and writes nothing, so only
            // the ends of the run appear.
            if (!containsBothPreviousAndFollowingDay(sortedValues, day)) {
                // A day with a previous neighbour but no following one closes a run and is joined
                // to the run's start with " - ".
                if (containsPreviousDay(sortedValues, day)) {
                    valueAsText.append(" - ");
                } else {
                    // Otherwise the day starts a new group, and the comma is added only after
                    // earlier text, so the summary never starts with a separator.
                    if (valueAsText.length() != 0) {
                        valueAsText.append(", ");
                    }
                }

                if (useShortText) {
                    valueAsText.append(getShortTextForWeekDay(day, resourceManager));
                } else {
                    valueAsText.append(getTextForWeekDay(day, resourceManager));
                }
            }
        }
        return valueAsText.toString();
    }

    private static boolean containsBothPreviousAndFollowingDay(Collection<TimePreferenceValueSet> selectedValues, TimePreferenceValueSet day) {
        return containsPreviousDay(selectedValues, day) && containsFollowingDay(selectedValues, day);
    }

    /**
     * Adjacency is judged by ordinal alone, so the first declared value never has a previous day,
     * and a run never wraps from the last value back to the first.
     */
    private static boolean containsPreviousDay(Collection<TimePreferenceValueSet> selectedValues, TimePreferenceValueSet day) {
        for (TimePreferenceValueSet selectedValue : selectedValues) {
            if (day.ordinal() - 1 == selectedValue.ordinal()) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsFollowingDay(Collection<TimePreferenceValueSet> selectedValues, TimePreferenceValueSet day) {
        for (TimePreferenceValueSet selectedValue : selectedValues) {
            if (day.ordinal() + 1 == selectedValue.ordinal()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each day to its short-name resource key. Any other constant returns null.
     */
    private static String getShortTextForWeekDay(final TimePreferenceValueSet weekDay, final ResourceManager resourceManager) {
        switch (weekDay) {
            case MONDAY:
                return resourceManager.getResource("specify_visit_monday_short");
            case TUESDAY:
                return resourceManager.getResource("specify_visit_tuesday_short");
            case WEDNESDAY:
                return resourceManager.getResource("specify_visit_wedneday_short");
            case THURSDAY:
                return resourceManager.getResource("specify_visit_thursday_short");
            case FRIDAY:
                return resourceManager.getResource("specify_visit_friday_short");
            case SATURDAY:
                return resourceManager.getResource("specify_visit_saturday_short");
            case SUNDAY:
                return resourceManager.getResource("specify_visit_sunday_short");
            default:
                return null;
        }
    }

    /**
     * Full-name lookup used both for the summaries and for the popup row labels. Any other
     * constant returns null.
     */
    private static String getTextForWeekDay(final TimePreferenceValueSet weekDay, final ResourceManager resourceManager) {
        switch (weekDay) {
            case MONDAY:
                return resourceManager.getResource("specify_visit_monday");
            case TUESDAY:
                return resourceManager.getResource("specify_visit_tuesday");
            case WEDNESDAY:
                return resourceManager.getResource("specify_visit_wedneday");
            case THURSDAY:
                return resourceManager.getResource("specify_visit_thursday");
            case FRIDAY:
                return resourceManager.getResource("specify_visit_friday");
            case SATURDAY:
                return resourceManager.getResource("specify_visit_saturday");
            case SUNDAY:
                return resourceManager.getResource("specify_visit_sunday");
            default:
                return null;
        }
    }
}
