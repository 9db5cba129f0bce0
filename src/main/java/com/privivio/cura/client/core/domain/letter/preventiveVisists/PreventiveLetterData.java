/*
 * Holds an appointment's start and end as preformatted strings, exposed as the merge fields Start
 * and Slut of the Aftale object, next to whatever LetterDataAppointment contributes.
 */
package com.privivio.cura.client.core.domain.letter.preventiveVisists;

import com.privivio.cura.client.core.domain.letter.data.LetterDataAppointment;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;

import java.util.Date;

@MergeFieldObject("Aftale")
public class PreventiveLetterData extends LetterDataAppointment {
    @MergeField("Start")
    public String startDate;

    @MergeField("Slut")
    public String endDate;

    public PreventiveLetterData(Date startDate, Date endDate) {
        // Both dates are formatted once, here, with the shared LetterData.DATE_TIME_FORMAT, so
        // later changes to the Date objects do not alter the stored text.
        this.startDate = LetterData.DATE_TIME_FORMAT.format(startDate);
        this.endDate = LetterData.DATE_TIME_FORMAT.format(endDate);
    }
}
