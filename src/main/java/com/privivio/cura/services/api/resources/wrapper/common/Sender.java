/*
 * Wraps a SenderDt, exposing its certificate file name and display text as plain strings converted
 * through StringDt. Setters pass null through and return this for chaining. Search lookups are
 * left to the dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.SenderDt;

import java.util.List;

public class Sender extends DtWrapper<SenderDt> {
    public static final String FIELD_CERTIFICATEFILENAME = "certificateFileName";
    public static final String FIELD_DISPLAY = "display";

    public Sender() { this(null); }

    /**
     * Null input is replaced by a new empty SenderDt.
     */
    public Sender (SenderDt fhir) {
        super(fhir == null ? new SenderDt(): fhir);
    }

    /**
     * Returns only the stored file name text; nothing here opens or checks the file.
     */
    public String getCertificateFileName() {
        return ((SenderDt)fhir)._getCertificateFileName().getValue();
    }

    public Sender setCertificateFileName(String theValue) {
        ((SenderDt)fhir)._setCertificateFileName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDisplay() {
        return ((SenderDt)fhir)._getDisplay().getValue();
    }

    public Sender setDisplay(String theValue) {
        ((SenderDt)fhir)._setDisplay(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((SenderDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
