package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraOwnerDt;

/**
 * CURA FHIR extended type 'Owner': the owner of a housing unit.
 */
public class CuraOwner extends DtWrapper<CuraOwnerDt> {

    public CuraOwner() {
        this(null);
    }

    /**
     * A null value is replaced by a new empty CuraOwnerDt.
     */
    public CuraOwner(CuraOwnerDt theValue) {
        super(theValue != null ? theValue : new CuraOwnerDt());
    }
}
