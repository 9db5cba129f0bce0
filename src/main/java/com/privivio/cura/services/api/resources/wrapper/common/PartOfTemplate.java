/*
 * Wraps a PartOfTemplateDt holding a reference to an OrganizationalTaskTemplate and two date-times
 * named original start and original end. The template link is exposed as a Reference rebuilt
 * around the stored element on every read. The two date-times convert to and from DateTimeDt, and
 * setters clear an element on null and return the wrapper.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.PartOfTemplateDt;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalTaskTemplate;

import java.util.Date;
import java.util.List;

public class PartOfTemplate extends DtWrapper<PartOfTemplateDt> {
    public static final String FIELD_ORIGINALENDDATETIME = "originalEndDateTime";
    public static final String FIELD_ORIGINALSTARTDATETIME = "originalStartDateTime";
    public static final String FIELD_TEMPLATEREFERENCE = "templateReference";

    public PartOfTemplate() {
        this(null);
    }

    public PartOfTemplate(PartOfTemplateDt partOfTemplate) {
        super(partOfTemplate == null ? new PartOfTemplateDt() : partOfTemplate);
    }


    public Reference<OrganizationalTaskTemplate> getTemplateReference() {
            return new Reference<OrganizationalTaskTemplate>(fhir._getTemplateReference());
    }

    public PartOfTemplate setTemplateReference(Reference<OrganizationalTaskTemplate> theValue) {
        // Null clears the reference; otherwise only the element from getBaseDt is stored, not the
        // Reference wrapper.
        fhir._setTemplateReference(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    public Date getOriginalStartDateTime() {
            return fhir._getOriginalStartDateTime().getValue();
    }

    public PartOfTemplate setOriginalStartDateTime(Date theValue) {
        // Start and end are stored independently; nothing here checks that the start falls before
        // the end.
        fhir._setOriginalStartDateTime(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }


    public Date getOriginalEndDateTime() {
            return fhir._getOriginalEndDateTime().getValue();
    }

    public PartOfTemplate setOriginalEndDateTime(Date theValue) {
        fhir._setOriginalEndDateTime(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
