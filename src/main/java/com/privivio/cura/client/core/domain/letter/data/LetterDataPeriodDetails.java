/*
 * Provides start and end time details, each exposed under a merge-field name with no explicit
 * language and an English one. LetterDataAppointment extends this class and fills both through
 * setDate.
 */
package com.privivio.cura.client.core.domain.letter.data;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

public class LetterDataPeriodDetails implements LetterData {
    /**
     * Both details are created when the object is built, so subclasses can call setDate on them
     * without a null check.
     */
    @MergeFields({
            @MergeField("startdato"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "startDate")
    })
    public LetterDataTimeDetails startDetails = new LetterDataTimeDetails();
    @MergeFields({
            @MergeField("slutdato"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "endDate")
    })
    public LetterDataTimeDetails endDetails = new LetterDataTimeDetails();
}
