/*
 * Wraps a CuraAttachmentDt element holding an attachment's content type, URL, size, title and
 * creation time. The content type is stored as a CodeDt, the URL as a UriDt, the title as a
 * StringDt and the creation time as a DateTimeDt. The size is exposed as the raw UnsignedIntDt.
 * Setters pass null on as null and return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraAttachmentDt;

import java.util.Date;
import java.util.List;

public class CuraAttachment extends DtWrapper<CuraAttachmentDt> {

    public static final String FIELD_CONTENTTYPE = "contentType";
    public static final String FIELD_URL = "url";
    public static final String FIELD_SIZE = "size";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_CREATION = "creation";

    public CuraAttachment() {
        this(null);
    }

    /**
     * A null element becomes a new empty CuraAttachmentDt, so the superclass never wraps null.
     */
    public CuraAttachment(CuraAttachmentDt curaAttachmentDt) {
        super(curaAttachmentDt == null ? new CuraAttachmentDt() : curaAttachmentDt);
    }

    public String getContentType() {
        return fhir._getContentType().getValue();
    }

    public CuraAttachment setContentType(String theValue) {
        // The content type is wrapped as a CodeDt, not a StringDt.
        fhir._setContentType(theValue == null ? null : new CodeDt(theValue));
        return this;
    }

    public String getUrl() {
        return fhir._getUrl().getValue();
    }

    public CuraAttachment setUrl(String theValue) {
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    /**
     * Unlike the other getters, this returns the element's UnsignedIntDt itself instead of
     * unwrapping it to a plain number.
     */
    public UnsignedIntDt getSize() {
        return fhir._getSize();
    }

    public CuraAttachment setSize(UnsignedIntDt theValue) {
        // The given UnsignedIntDt, or null, is handed over as is, with no conversion.
        fhir._setSize(theValue);
        return this;
    }

    public String getTitle() {
        return fhir._getTitle().getValue();
    }

    public CuraAttachment setTitle(String theValue) {
        fhir._setTitle(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Date getCreation() {
        // The creation time comes back as a java.util.Date taken from the stored DateTimeDt.
        return fhir._getCreation().getValue();
    }

    public CuraAttachment setCreation(Date theValue) {
        fhir._setCreation(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Delegates to the wrapped element's search parameter lookup.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
