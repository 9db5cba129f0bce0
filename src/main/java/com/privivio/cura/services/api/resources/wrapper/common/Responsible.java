/*
 * Wraps a ResponsibleDt that points to an external appointment organization and an external
 * appointment practitioner. Both are exchanged as typed Reference wrappers around the stored
 * ResourceReferenceDt elements. Setters store the reference's base data type and return this.
 * Search-parameter lookups are forwarded.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.ResponsibleDt;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;

import java.util.List;

public class Responsible extends DtWrapper<ResponsibleDt> {

    final public static String FIELD_ORGANIZATION = "organization";
    final public static String FIELD_PRACTITIONER = "practitioner";
    
    public Responsible() {
        this(null);
    }

    public Responsible(ResponsibleDt dt) {
        // A null argument is replaced by an empty ResponsibleDt so later calls can dereference
        // fhir.
        super(dt == null ? new ResponsibleDt() : dt);
    }

     public Reference<CuraExternalAppointmentOrganization> getOrganization() {
        // Builds a Reference around the stored element on each call. That constructor throws if
        // the element is null and strips any base URL from the stored reference, so reading can
        // rewrite the stored value.
        return new Reference(fhir._getOrganization());
    }

    public Responsible setOrganization(Reference<CuraExternalAppointmentOrganization> organization) {
        // The reference's own ResourceReferenceDt is stored, not a copy. A null reference is
        // forwarded as null.
        fhir._setOrganization(organization == null ? null : organization.getBaseDt());
        return this;
    }
    public Reference<CuraExternalAppointmentPractitioner> getPractitioner() {
        // Works like getOrganization: the stored practitioner element is wrapped, and any base URL
        // in it is removed in place.
        return new Reference(fhir._getPractitioner());
    }

    public Responsible setPractitioner(Reference<CuraExternalAppointmentPractitioner> practitioner) {
        // Stores the practitioner reference's base data type, or null when no reference is given.
        fhir._setPractitioner(practitioner == null ? null : practitioner.getBaseDt());
        return this;
    }
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
