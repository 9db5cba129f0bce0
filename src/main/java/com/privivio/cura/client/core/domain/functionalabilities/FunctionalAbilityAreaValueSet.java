/*
 * Wraps a CuraValueSet by passing it to the ValueSet base constructor and exposes the value set's
 * URL as a static string.
 */
package com.privivio.cura.client.core.domain.functionalabilities;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;

public class FunctionalAbilityAreaValueSet extends ValueSet {

    public FunctionalAbilityAreaValueSet(CuraValueSet valueSet) {
        super(valueSet);
    }

    public static String url = "http://curafhir.dk/vs/fsiii-functioning-condition";
}
