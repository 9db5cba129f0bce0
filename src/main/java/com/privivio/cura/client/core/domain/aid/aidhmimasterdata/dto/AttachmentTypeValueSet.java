/*
 * Typed wrapper over a CuraValueSet of attachment type codings. The constructor hands the set to
 * ValueSet, and getValues returns its codings.
 */
package com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto;

import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.AttachmentsType;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public class AttachmentTypeValueSet extends ValueSet<AttachmentsType> {
	
	public static String url = "http://curafhir.dk/vs/attachments-type";
	
	public AttachmentTypeValueSet(CuraValueSet valueSet) {
		super(valueSet);
	}
	
	public List<Coding<AttachmentsType>> getValues() {
		return getCodings();
	}

}
