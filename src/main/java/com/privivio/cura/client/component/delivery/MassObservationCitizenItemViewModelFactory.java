/*
 * Turns mass-observation citizen DTOs into row view models and reattaches checkbox state after a
 * rebuild. A caller-owned map keyed by citizen id records which attendance checkboxes differ from
 * their loaded value. restoreCheckboxListenersAndValues first reapplies those values, then
 * registers a callback that keeps the map current as the user toggles.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.massobservation.MassObservationCitizenDTO;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MassObservationCitizenItemViewModelFactory {

    /**
     * Makes one item per DTO in list order, mapping given to the first name and family to the last
     * name; an empty list gives an empty result.
     */
    public List<MassObservationCitizenItemViewModel> createMassObservationCitizenItemViewModel(List<MassObservationCitizenDTO> massObservationCitizenDTOS) {
        final List<MassObservationCitizenItemViewModel> resultList = new ArrayList<MassObservationCitizenItemViewModel>();

        for(final MassObservationCitizenDTO dto : massObservationCitizenDTOS) {
            resultList.add(new MassObservationCitizenItemViewModel(dto.citizenId, dto.given, dto.family, dto.attendanceStatus, dto.appointmentParticipationStatus));
        }

        return resultList;
    }

    public void restoreCheckboxListenersAndValues(final List<MassObservationCitizenItemViewModel> items,
                                                  final HashMap<FHIRId, Boolean> previousAttendanceValuesChanged) {
        for (final MassObservationCitizenItemViewModel item : items) {
            final FHIRId citizenId = item.getCitizenId();
            final CheckBoxValueWidgetViewModel checkbox = item.getSelected();

            // Restores a pending change before the callback below is attached, so this callback
            // never sees the restore.
            if (previousAttendanceValuesChanged.containsKey(citizenId)) {
                checkbox.setInitialValue(previousAttendanceValuesChanged.get(citizenId));
            }

            // Flips the map entry on each real change. The first change records the new value, and
            // a second change on the two-state box brings it back to its loaded value and removes
            // the entry. Example: loaded unchecked, the user checks it and the map holds id=true;
            // the user unchecks it and the entry is removed.
            checkbox.addViewModelCallback((previousValue, currentValue) -> {
                if (previousValue == currentValue) {
                    return;
                }

                if (previousAttendanceValuesChanged.containsKey(citizenId)) {
                    previousAttendanceValuesChanged.remove(citizenId);
                } else {
                    previousAttendanceValuesChanged.put(citizenId, currentValue);
                }
            });
        }
    }
}
