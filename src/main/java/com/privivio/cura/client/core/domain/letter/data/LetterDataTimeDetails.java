/*
 * Extends LetterDataDate so that setting a date also fills weekday and time-of-day text, using the
 * shared DAY_OF_WEEK and TIME_FORMAT formats from LetterData.
 */
package com.privivio.cura.client.core.domain.letter.data;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataDate;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;

public class LetterDataTimeDetails extends LetterDataDate {
    @MergeFields({
            @MergeField("ugedag"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "weekday")
    })
    public String dayOfWeek;
    @MergeFields({
            @MergeField("klokkeslaet"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "timeOfDay")
    })
    public String timeOfDay;

    @Override
    public void setDate(final Date date) {
        super.setDate(date);
        this.dayOfWeek = LetterData.DAY_OF_WEEK.format(date);
        this.timeOfDay = LetterData.TIME_FORMAT.format(date);
    }
}
