/*
 * Holds one guardian's data as public fields: name, CPR number, address, contacts, relationship
 * code, guardianship period and type, attachments and the citizen the guardian belongs to.
 * GuardianInfoDTOMapper fills it from a Guardian resource and writes it back.
 */
package com.privivio.cura.client.core.domain.guardian;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.RelatedPersonRelationship;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GuardianInfoDTO implements Serializable {

	public FHIRId id;
	public String givenName;
	public String familyName;
	/**
	 * Holds the number in CprUtil.format form; fromDTO normalises it again before storing it.
	 */
	public String cprNumber;
	public PersonAddressDTO address;
	public String note;
	public List<ContactPointDTO> contactPoints;
	public CodeDTO<RelatedPersonRelationship> relationship;
	public Date guardianStartDate;
	public Date guardianEndDate;
	public GuardianTypeValueSet guardianship;
	public String subjectOfGuardianship;
	public List<AttachmentReferenceDTO> attachments;
	public FHIRId citizenId;



}
