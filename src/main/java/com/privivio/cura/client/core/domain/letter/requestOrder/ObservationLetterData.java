/*
 * Wraps the ordered list of field pairs for one observation so that a letter template can iterate
 * them under a list merge field. ObservationLetterDataMapper builds it and sets the list once.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.List;

@MergeFieldObjects(
        { @MergeFieldObject("Observationer"),
                @MergeFieldObject(value = "Observation", language = MergeFieldLanguage.ENGLISH) }
)
public class ObservationLetterData implements LetterData
{

    // Null until setObservationFields is called. The setter keeps the caller's list rather than
    // copying it, so later changes to that list show up here.
    @MergeFields(
            { @MergeField("ObservationFeltListe"),
                    @MergeField(value = "ObservationFieldList", language = MergeFieldLanguage.ENGLISH) }
    )
    private List<ObservationFieldLetterData> observationFields;

    // Fixed at construction from the observation's id part.
    public final FHIRId id;

    public ObservationLetterData(FHIRId id)
    {
        this.id = id;
    }

    public List<ObservationFieldLetterData> getObservationFields()
    {
        return observationFields;
    }

    public void setObservationFields(List<ObservationFieldLetterData> observationFields)
    {
        this.observationFields = observationFields;
    }
}
