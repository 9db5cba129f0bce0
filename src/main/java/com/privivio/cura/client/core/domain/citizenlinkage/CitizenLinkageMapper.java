/*
 * Turns a stored linkage and its two citizens into a flat CitizenLinkageDTO. The identifier values
 * and names come from the citizens passed in, while the resource ids come from the linkage's own
 * entries.
 */
package com.privivio.cura.client.core.domain.citizenlinkage;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenLinkage;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageResource;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;

public class CitizenLinkageMapper {

  /**
   * Fields stay null for any side with no matching entry, so a linkage without a SOURCE entry
   * yields a DTO with empty source fields.
   */
  public static CitizenLinkageDTO map(CuraCitizenLinkage citizenLinkage, CuraCitizen sourceCitizen, CuraCitizen historicalCitizen){
    CitizenLinkageDTO citizenLinkageDTO = new CitizenLinkageDTO();
    citizenLinkageDTO.id = new FHIRId(citizenLinkage.getId());

    // The loop checks every entry, so a later entry of the same type overwrites what an earlier
    // one set.
    for(CuraLinkageResource curaLinkageResource: citizenLinkage.getLinkageResources()){
      if(curaLinkageResource.getType().equals(LinkageTypeValueSet.SOURCE)){
        citizenLinkageDTO.cprSource = sourceCitizen.getIdentifier().getValue();
        citizenLinkageDTO.idSource = curaLinkageResource.getCitizen().getId().getIdPart();
        citizenLinkageDTO.firstNameSource = sourceCitizen.getName().getGiven();
        citizenLinkageDTO.lastNameSource = sourceCitizen.getName().getFamily();
      }

      if(curaLinkageResource.getType().equals(LinkageTypeValueSet.HISTORICAL)){
        citizenLinkageDTO.cprHistorical = historicalCitizen.getIdentifier().getValue();
        citizenLinkageDTO.idHistorical = curaLinkageResource.getCitizen().getId().getIdPart();
        citizenLinkageDTO.firstNameHistorical = historicalCitizen.getName().getGiven();
        citizenLinkageDTO.lastNameHistorical = historicalCitizen.getName().getFamily();
      }
    }

    return citizenLinkageDTO;
  }

}
