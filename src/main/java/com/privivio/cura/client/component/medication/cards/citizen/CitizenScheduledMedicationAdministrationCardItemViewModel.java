/*
 * Models one scheduled medication administration card: a header label, one highlightable entry per
 * timeslot, and a click action that navigates to the scheduled administration screen. The
 * constructor turns the timeslot strings into timeslot entries and marks the ones that match the
 * active timeslot.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CitizenScheduledMedicationAdministrationCardItemViewModel {
    private final LabelWidgetViewModel headerLabelModel = new LabelWidgetViewModel();
    private final ObservableArrayList<CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel> timeslotViewModels = new ObservableArrayList<>();
    /**
     * The callback is created before the constructor assigns navigationService. This works because
     * the inner class reads the field only inside execute, after construction.
     */
    private final SimpleAction cardClickAction = new ShowScheduledAdministrationCallback();
    private final NavigationService navigationService;


    public CitizenScheduledMedicationAdministrationCardItemViewModel(String headerText, List<String> timeslots, String activeTimeslot, NavigationService navigationService) {
        this.navigationService = navigationService;
        // The timeslots list must not be null, since the for-each loop would throw on it.
        createViewModels(timeslots, activeTimeslot);

        headerLabelModel.setValue(headerText);
    }

    private void createViewModels(List<String> timeslots, String activeTimeslot) {
        for (String timeslot : timeslots) {
            // StringUtils.equals treats null as equal to null. A null active timeslot therefore
            // highlights only null entries, and duplicate matching entries are all highlighted.
            boolean isActive = StringUtils.equals(timeslot, activeTimeslot);
            timeslotViewModels.add(new CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel(timeslot, isActive));
        }
    }

    public SimpleAction getCardClickAction() {
        return cardClickAction;
    }

    public LabelWidgetViewModel getHeaderLabelModel() {
        return headerLabelModel;
    }

    /**
     * Callers get the observable view of the list, not the ObservableArrayList itself.
     */
    public ObservableItems<CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel> getTimeslotViewModels() {
        return timeslotViewModels.getObservableItems();
    }

    /**
     * An inner class, not a static nested one, so it can use the enclosing model's
     * navigationService.
     */
    private class ShowScheduledAdministrationCallback implements SimpleAction {
        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.MEDICATION_SCHEDULED_ADMINISTRATION);
        }
    }
}
