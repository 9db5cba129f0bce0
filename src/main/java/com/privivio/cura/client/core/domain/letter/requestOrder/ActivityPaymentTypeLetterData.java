/*
 * Represents one payment line of an activity, merged as Betaling or Payment, with the fields
 * Beloeb or Amount and Type in both languages. Both values are converted to text once in the
 * constructor, and there are no setters.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.math.BigDecimal;

@MergeFieldObjects({
        @MergeFieldObject(language = MergeFieldLanguage.DANISH, value = "Betaling"),
        @MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "Payment")})

public class ActivityPaymentTypeLetterData implements LetterData {
    @MergeFields({
            @MergeField(language = MergeFieldLanguage.DANISH, value = "Beloeb"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Amount")
    })
    public String price;

    @MergeFields({
            @MergeField(language = MergeFieldLanguage.DANISH, value = "Type"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Type")
    })
    public String type;

    // The price is formatted with SIMPLE_DECIMAL_FORMAT through LetterData.safeBigDecimal, and the
    // type passes through LetterData.safeString, so the getters return these stored strings.
    public ActivityPaymentTypeLetterData(BigDecimal price, String type) {
        this.price = LetterData.safeBigDecimal(price, SIMPLE_DECIMAL_FORMAT);
        this.type = LetterData.safeString(type);
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}
