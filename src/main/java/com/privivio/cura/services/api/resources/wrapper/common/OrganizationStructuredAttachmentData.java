/*
 * Wraps an OrganizationStructuredAttachmentDataDt that pairs a URL with a category code. The URL
 * converts to and from UriDt, and the category is exposed as a Coding built fresh around the
 * stored element on each read.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.OrganizationStructuredAttachmentDataDt;

import java.util.List;

public class OrganizationStructuredAttachmentData extends DtWrapper<OrganizationStructuredAttachmentDataDt> {
    public static final String FIELD_CATEGORYCODE = "categoryCode";
    public static final String FIELD_URL = "url";

    public OrganizationStructuredAttachmentData() {
        this(null);
    }

    public OrganizationStructuredAttachmentData(OrganizationStructuredAttachmentDataDt organizationStructuredAttachmentData) {
        super(organizationStructuredAttachmentData == null ? new OrganizationStructuredAttachmentDataDt() : organizationStructuredAttachmentData);
    }


    public String getUrl() {
            return fhir._getUrl().getValue();
    }

    public OrganizationStructuredAttachmentData setUrl(String theValue) {
        // UriDt is used rather than StringDt so the value is typed as a URI in the HAPI model;
        // null clears it.
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }


    public Coding getCategoryCode() {
            return new Coding<>(fhir._getCategoryCode());
    }

    public OrganizationStructuredAttachmentData setCategoryCode(Coding theValue) {
        // Passing null clears the category; otherwise only the base element of the Coding is
        // stored.
        fhir._setCategoryCode(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
