/*
 * Pairs a citizen's id with that citizen's sorted professional contacts, as filled by
 * ProfessionalContactDTOMapper.toParentDTO.
 */
package com.privivio.cura.client.core.domain.professionalcontact;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.List;

public class ProfessionalContactParentDTO {

    public FHIRId citizenID;

    public List<ProfessionalContactDTO> professionalContacts;

}
