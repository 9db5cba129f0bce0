/*
 * Holds one name and value pair from an observation as two merge fields.
 * ObservationLetterDataMapper creates one instance per observation component, and
 * ObservationLetterData lists them.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

@MergeFieldObjects(
        { @MergeFieldObject("ObservationFelt"),
                @MergeFieldObject(value = "ObservationField", language = MergeFieldLanguage.ENGLISH) }
)
public class ObservationFieldLetterData implements LetterData
{

    // The two fields have no default and do not pass through LetterData.safeString. They hold
    // exactly what the constructor or setter receives, which may be null.
    @MergeFields(
            { @MergeField("FeltNavn"),
                    @MergeField(value = "FieldName", language = MergeFieldLanguage.ENGLISH) }
    )
    private String observationFieldName;

    @MergeFields(
            { @MergeField("FeltVaerdi"),
                    @MergeField(value = "FieldValue", language = MergeFieldLanguage.ENGLISH) }
    )
    private String observationFieldValue;


    // The mapper supplies a localized label as the name and text produced by its getValue as the
    // value.
    public ObservationFieldLetterData(String observationFieldName, String observationFieldValue)
    {
        this.observationFieldName = observationFieldName;
        this.observationFieldValue = observationFieldValue;
    }

    public String getObservationFieldName()
    {
        return observationFieldName;
    }

    public void setObservationFieldName(String observationFieldName)
    {
        this.observationFieldName = observationFieldName;
    }

    public String getObservationFieldValue()
    {
        return observationFieldValue;
    }

    public void setObservationFieldValue(String observationFieldValue)
    {
        this.observationFieldValue = observationFieldValue;
    }

}
