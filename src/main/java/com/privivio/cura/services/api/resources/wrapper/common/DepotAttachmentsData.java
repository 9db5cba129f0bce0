/*
 * Wraps an attachment entry of a depot record: the attachment as a CuraAttachment, a
 * citizen-access flag, and the attachment type as a HAPI FHIR CodeableConceptDt. Setters unwrap or
 * convert their arguments onto the element, and getters build the plain values or wrappers from
 * it.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.BooleanDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAttachmentsDataDt;

import java.util.List;

public class DepotAttachmentsData extends DtWrapper<DepotAttachmentsDataDt> {
    public static final String FIELD_CITIZENACCESS = "citizenAccess";
    public static final String FIELD_ATTACHMENT = "attachment";
    public static final String FIELD_ATTACHMENTTYPE = "attachmentType";

    public DepotAttachmentsData() {
	this(null);
    }

    public DepotAttachmentsData(DepotAttachmentsDataDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DepotAttachmentsDataDt());
    }

    
    /**
     * A new CuraAttachment is built around the element's attachment on each call.
     */
    public CuraAttachment getAttachment() {
	return new CuraAttachment(fhir._getAttachment());
    }

    public DepotAttachmentsData setAttachment(CuraAttachment theValue) {
	fhir._setAttachment(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    public Boolean getCitizenAccess() {
	return fhir._getCitizenAccess().getValue();
    }

    public DepotAttachmentsData setCitizenAccess(Boolean theValue) {
	// The null branch avoids calling booleanValue() on null, which would throw.
	fhir._setCitizenAccess(theValue == null ? null : new BooleanDt(theValue.booleanValue()));
	return this;
    }
    
    

    /**
     * The type is exchanged as the CodeableConceptDt itself, with no wrapper.
     */
    public CodeableConceptDt getAttachmentType() {
	return fhir._getAttachmentType();
    }

    public DepotAttachmentsData setAttachmentType(CodeableConceptDt theValue) {
	fhir._setAttachmentType(theValue);
	return this;
    }
    
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
