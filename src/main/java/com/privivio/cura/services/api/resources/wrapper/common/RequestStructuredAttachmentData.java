/*
 * Wraps a RequestStructuredAttachmentDataDt that holds a URL and a category code. The URL is read
 * and written as a plain string stored in a UriDt. The category is exchanged as a Coding wrapper
 * around the stored element. Setters return this, and search-parameter lookups go to the wrapped
 * value.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.RequestStructuredAttachmentDataDt;

import java.util.List;

public class RequestStructuredAttachmentData extends DtWrapper<RequestStructuredAttachmentDataDt> {

    final public static String FIELD_URL = "url";
    final public static String FIELD_CATEGORYCODE = "categoryCode";
    
    public RequestStructuredAttachmentData() {
        this(null);
    }

    public RequestStructuredAttachmentData(RequestStructuredAttachmentDataDt dt) {
        // A missing data type is replaced with an empty one, so the accessors can use fhir
        // directly.
        super(dt == null ? new RequestStructuredAttachmentDataDt() : dt);
    }

     public String getUrl() {
        return fhir._getUrl().getValue();
    }

    public RequestStructuredAttachmentData setUrl(String url) {
        // A non-null string is wrapped in a UriDt. Null is forwarded unchanged.
        fhir._setUrl(url == null ? null : new UriDt(url));
        return this;
    }
    public Coding getCategoryCode() {
        // A new Coding wrapper is created on every call around the stored category element.
        return new Coding(fhir._getCategoryCode());
    }

    public RequestStructuredAttachmentData setCategoryCode(Coding categoryCode) {
        // The Coding's base data type is what gets stored, and a null Coding becomes null.
        fhir._setCategoryCode(categoryCode == null ? null : categoryCode.getBaseDt());
        return this;
    }
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
   
}
