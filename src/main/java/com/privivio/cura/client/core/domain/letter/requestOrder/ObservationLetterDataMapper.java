/*
 * Turns a DynamicObservation into ObservationLetterData. It walks each component, takes a label in
 * the JVM default locale as the field name, and renders the component's value as text. Field order
 * follows the order of the components. Date values use one shared day-month-year formatter.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationLabelHelper;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.time.FastDateFormat;

public class ObservationLetterDataMapper
{

    /**
     * FastDateFormat is thread-safe, so one static instance serves all calls. The pattern gives a
     * two-digit day, a two-digit month and a four-digit year, separated by hyphens.
     */
    private final static FastDateFormat dateFormat = FastDateFormat.getInstance("dd-MM-yyyy");


    /**
     * An observation with no components yields an empty list, not a null one.
     */
    public static ObservationLetterData map(DynamicObservation observation)
    {
        // Only the id part of the observation's id is kept.
        ObservationLetterData result = new ObservationLetterData(new FHIRId(observation.getId().getIdPart()));

        List<ObservationFieldLetterData> observationFields = new ArrayList<>();

        for (CuraDynamicObservation.Component comp : observation.getComponents())
        {
            // The label comes from the component code's codings and uses Locale.getDefault(), so
            // the field names depend on the JVM's locale.
            String fieldName = new DynamicObservationLabelHelper(comp.getCode().getCoding())
                    .getLabel(Locale.getDefault());

            String fieldValue = getValue(comp.getValue());

            observationFields.add(new ObservationFieldLetterData(fieldName, fieldValue));
        }

        result.setObservationFields(observationFields);

        return result;
    }

    // Renders a component value as text; unsupported value types give an empty string
    private static String getValue(Object value)
    {
        if (value instanceof StringDt)
        {
            return ((StringDt) value).getValue();
        }
        else if (value instanceof CodeableConceptDt)
        {
            // Only the first coding's display is used, and any further codings are ignored.
            return ((CodeableConceptDt) value).getCodingFirstRep().getDisplay();
        }
        else if (value instanceof AttachmentDt)
        {
            return ((AttachmentDt) value).getTitle();
        }
        else if (value instanceof DateTimeDt)
        {
            // Date-time values lose their time part and are rendered with the shared
            // day-month-year pattern.
            return dateFormat.format(((DateTimeDt) value).getValue());
        }
        else if (value instanceof QuantityDt)
        {
            // The quantity's numeric value is rendered with String.valueOf, and its unit is not
            // included.
            return String.valueOf(((QuantityDt) value).getValue());
        }

        return "";
    }
}
