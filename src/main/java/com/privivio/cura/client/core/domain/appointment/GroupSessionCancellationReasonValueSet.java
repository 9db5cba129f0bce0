/*
 * Wraps a CuraValueSet as the value set for group-session cancellation reasons and exposes its
 * codings as the values.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class GroupSessionCancellationReasonValueSet extends ValueSet {
    /**
     * Identifier of the value set; it is static but not final, so any code can reassign it.
     */
    public static String url = "http://curafhir.dk/vs/groupsession-cancellation-reason";

    public GroupSessionCancellationReasonValueSet(CuraValueSet valueSet) {
        super(valueSet);
    }

    public List<Coding> getValues() {
        return getCodings();
    }
}
