/*
 * Turns one preventive visit DTO into two label texts: the start date followed by the status in
 * parentheses, and the practitioner names one per line. Both texts are computed once in the
 * constructor and stored as strings, so later changes to the DTO do not show up in the labels.
 */
package com.privivio.cura.client.component.preventivevisits.card.citizen;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;

import com.privivio.cura.client.core.domain.preventivevisit.PreventiveVisitDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

public class PreventiveVisitsCardItemViewModel {
    private final PreventiveVisitDTO appointmentDTO;
    private final LabelWidgetViewModel appointmentDateAndStatusViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel appointmentPractitionersNamesViewModel = new LabelWidgetViewModel();

    public PreventiveVisitsCardItemViewModel(PreventiveVisitDTO appointmentDTO, ResourceManager resourceManager) {
        this.appointmentDTO = appointmentDTO;
        // The resource manager is used only here to localize the status and is not kept
        // afterwards.
        appointmentDateAndStatusViewModel.setValue(getAppointmentDateAndStatusText(appointmentDTO, resourceManager));
        appointmentPractitionersNamesViewModel.setValue(getAppointmentPractitionersNamesText(appointmentDTO));
    }

    public LabelWidgetViewModel getAppointmentDateAndStatusViewModel() {
        return appointmentDateAndStatusViewModel;
    }

    public LabelWidgetViewModel getAppointmentPractitionersNamesViewModel() {
        return appointmentPractitionersNamesViewModel;
    }

    private String getAppointmentDateAndStatusText(PreventiveVisitDTO dto, ResourceManager resourceManager) {
        // The varargs join concatenates the four parts with no separator. For example, a date text
        // "D" and a status text "Booked" give "D (Booked)".
        return "" + StringUtils.join(
                DateUtil.getDisplayDateString(dto.start, DateUtil.DATE_ONLY),
                " (",
                getAppointmentStatusProperty(dto.status, resourceManager),
                ")");
    }

    private String getAppointmentPractitionersNamesText(PreventiveVisitDTO dto) {
        // Each name gets its own line. For example, ["A", "B"] gives "A\nB", and an empty list
        // gives an empty string.
        return "" + StringUtils.join(dto.practitionersNames, "\n");
    }

    /**
     * The three known statuses map to localized resource strings, and any other status falls back
     * to its raw code. A null status throws a NullPointerException at the switch.
     */
    private String getAppointmentStatusProperty(AppointmentStatusEnum status, ResourceManager resourceManager) {
        switch (status) {
            case BOOKED:
                return resourceManager.getResource("preventive_visits_status_booked");
            case CANCELLED:
                return resourceManager.getResource("preventive_visits_status_cancelled");
            case FULFILLED:
                return resourceManager.getResource("preventive_visits_status_fulfilled");
            default:
                return status.getCode();
        }
    }
}
