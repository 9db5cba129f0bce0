/*
 * Wraps a PlacerDt holding two references, one to an external appointment organization and one to
 * an external appointment practitioner. Each getter returns a new Reference built around the
 * stored element. Each setter stores the base element of the given Reference, or clears the field
 * on null, and returns the wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.PlacerDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;

import java.util.List;

public class Placer extends DtWrapper<PlacerDt> {
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_PRACTITIONER = "practitioner";

    public Placer() {
        this(null);
    }

    public Placer(PlacerDt placer) {
        // The null fallback gives the no-argument constructor a fresh empty PlacerDt to wrap.
        super(placer == null ? new PlacerDt() : placer);
    }


    public Reference<CuraExternalAppointmentOrganization> getOrganization() {
            return new Reference<CuraExternalAppointmentOrganization>(fhir._getOrganization());
    }

    public Placer setOrganization(Reference<CuraExternalAppointmentOrganization> theValue) {
        fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    public Reference<CuraExternalAppointmentPractitioner> getPractitioner() {
            return new Reference<CuraExternalAppointmentPractitioner>(fhir._getPractitioner());
    }

    public Placer setPractitioner(Reference<CuraExternalAppointmentPractitioner> theValue) {
        fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search-parameter values come straight from the PlacerDt.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
