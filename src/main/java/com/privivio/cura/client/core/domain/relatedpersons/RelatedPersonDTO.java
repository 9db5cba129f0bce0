/*
 * Mutable carrier for a related person as the client works with it. RelatedPersonDTOMapper fills
 * it from a CuraRelatedPerson and writes it back.
 */
package com.privivio.cura.client.core.domain.relatedpersons;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;
import java.util.List;

public class RelatedPersonDTO implements Serializable {

    public String givenName;
    public String familyName;
    public boolean isPrimary;
    /**
     * Holds the form produced by CprUtil.format. The mapper normalises it again before storing it
     * on the wrapper.
     */
    public String cprNumber;
    public String note;
    public PersonAddressDTO address;
    public CodeDTO<?> relationship;
    public List<ContactPointDTO> contactPoints;
    public FHIRId id;
    public FHIRId citizenId;
}
