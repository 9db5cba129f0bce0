/*
 * Provides the letter's date in a short and a long Danish form, defaulting to the moment of
 * construction. Calling setDate replaces both forms with another date.
 */
package com.privivio.cura.services.shared.letter.data;

import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;

@MergeFieldObjects({
        @MergeFieldObject(value = "CuraDato", language = MergeFieldLanguage.DANISH),
        @MergeFieldObject(value = "CuraDate", language = MergeFieldLanguage.ENGLISH)
})
public class LetterDataDate implements LetterData {

    // @MergeField("Kort") has no language, so it counts as DANISH through the annotation default.
    @MergeFields({
            @MergeField("Kort"),
            @MergeField(value = "Short",language = MergeFieldLanguage.ENGLISH)
    })
    public String shortDate;

    @MergeFields({
            @MergeField("Lang"),
            @MergeField(value = "Long",language = MergeFieldLanguage.ENGLISH)
    })
    public String longDate;

    // For 5 March 2021, shortDate becomes "05.03.21" and longDate becomes "05. marts 2021".
    public LetterDataDate() {
        this.shortDate = LetterData.SHORT_DATE_FORMAT.format(new Date());
        this.longDate = LetterData.LONG_DATE_FORMAT.format(new Date());
    }

    // Both strings are overwritten together, so after this call they describe the same date.
    public void setDate(Date date) {
        this.shortDate = LetterData.SHORT_DATE_FORMAT.format(date);
        this.longDate = LetterData.LONG_DATE_FORMAT.format(date);
    }

    public String getLongDate() {
        return longDate;
    }

    public String getShortDate() {
        return shortDate;
    }
}
