/*
 * Holds the editable state of a citizen's declined preventive home care record for the dialog, and
 * converts it from and back to a CitizenDeclinedPreventiveHomecareDTO. The one-argument
 * constructor copies notes, the three dates and the timestamps from the DTO. When the DTO is null,
 * those fields stay null. The two-argument constructor also attaches the names of the responsible
 * employees. getPreventiveHomeCareDto builds a fresh DTO holding only the notes and the dates, so
 * timestamps and employee names are never sent back.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.core.domain.citizendeclinedvisits.CitizenDeclinedPreventiveHomecareDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PreventiveHomeCareModel implements Serializable {

    public String notes;
    public Date startDate;
    public Date endDate;
    public ClientTimestampsDTO timestamps;
    public Date nextActionDate;
    /**
     * Display-only list of names; set only by the two-argument constructor.
     */
    public List<String> preventiveEmployees;


    public PreventiveHomeCareModel(CitizenDeclinedPreventiveHomecareDTO declinedVisitsDto) {
        if (declinedVisitsDto != null) {
            notes = declinedVisitsDto.notes;
            startDate = declinedVisitsDto.startDate;
            endDate = declinedVisitsDto.endDate;
            timestamps = declinedVisitsDto.timestamps;
            nextActionDate = declinedVisitsDto.nextActionDate;
        }
    }

    public PreventiveHomeCareModel(CitizenDeclinedPreventiveHomecareDTO declinedVisitsDto, List<String> preventiveEmployees) {
        this(declinedVisitsDto);
        this.preventiveEmployees = preventiveEmployees;
    }

    public CitizenDeclinedPreventiveHomecareDTO getPreventiveHomeCareDto() {
        CitizenDeclinedPreventiveHomecareDTO dto = new CitizenDeclinedPreventiveHomecareDTO();
        dto.endDate = endDate;
        dto.startDate = startDate;
        dto.notes = notes;
        dto.nextActionDate = nextActionDate;
        return dto;

    }
}
