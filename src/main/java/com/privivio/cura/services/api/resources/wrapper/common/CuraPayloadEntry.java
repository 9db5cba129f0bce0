package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPayloadEntryDt;

/**
 * CURA FHIR extended type 'PayloadEntry': one resource of a payload, as its class name and JSON.
 */
public class CuraPayloadEntry extends DtWrapper<CuraPayloadEntryDt> {

    public CuraPayloadEntry() {
        this(null);
    }

    public CuraPayloadEntry(CuraPayloadEntryDt theValue) {
        super(theValue != null ? theValue : new CuraPayloadEntryDt());
    }

    /**
     * The resource is carried as JSON text with its class name beside it. This wrapper only reads
     * the two strings and parses nothing.
     */
    public String getResourceJson() {
        return fhir._getResourceJson().getValue();
    }

    public String getResourceClass() {
        return fhir._getResourceClass().getValue();
    }
}
