package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

/**
 * An extension that holds all fields of ValueSet
 */
public class AppointmentCancelationValueSet extends ValueSet {

    /**
     * The unique uri for the valueset
     */
    public static String url = "http://curafhir.dk/vs/appointment-cancelation-reason";

    /**
     * Instantiates a new AppointmentCancelationValueSet object.
     *
     * @param valueset a ValueSet resource.
     */
    public AppointmentCancelationValueSet(CuraValueSet valueset) {
        super(valueset);
    }

    /**
     * Returns the codings of the cancellation reason value set the wrapper was built on.
     */
    public List<Coding> getValues() {
        return getCodings();
    }


}
