/*
 * Serializable snapshot of a citizen that keeps only its id part, official name, identifier value,
 * replacement-id and deceased flags, and reference. Every value is copied once from the given
 * Citizen in the constructor and is not synchronized with the citizen afterwards.
 */
package com.privivio.cura.client.core.domain.citizen;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class MinifiedCitizen implements Serializable {
  public String idPart;
  public String officialNameDisplay;
  public String identifierValue;
  public boolean hasReplacementId;
  public boolean isDeceased;

  public Reference<CuraCitizen> reference;

  public MinifiedCitizen(Citizen citizen) {
    this.idPart = citizen.getIdPart();
    this.officialNameDisplay = citizen.getOfficialNameDisplay();
    this.identifierValue = citizen.getIdentifier().getValue();
    this.hasReplacementId = citizen.hasReplacementId();
    this.isDeceased = citizen.isDeceased();
    this.reference = citizen.getReference();
  }
}
