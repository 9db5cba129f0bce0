/*
 * Builds a flat citizen view from a CuraCitizen or a Citizen model: identifier, names, age,
 * deceased and replacement-id flags, one address and contact points. When an admission flag model
 * is given, it also adds the location state. Every map overload ends in map(Citizen, boolean), and
 * the admission forms then add the location fields through mapAdmission. The address used is the
 * current temporary address if one exists, otherwise the regular address.
 */
package com.privivio.cura.client.core.domain.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CitizenDTO implements Serializable {

  /** fhir resource id */
  public FHIRId id;
  /** The identification of the citizen. */
  public String identification;
  /**The streetName  (line) */
  public String streetName;
  /**The postalCode */
  public String postalCode;
  /**The city */
  public String city;
  /**The given name */
  public String given;
  /**The family name */
  public String family;
  public String officialName;
  /** The age of the citizen. */
  public String age;
    /** True if {@link Citizen#isDeceased()} is true */
  public boolean isDeceased;
  /** Whether the address is protected */
  public boolean isAddressProtected;
  public boolean isAddressTemporary;
  /** Tells whether the citizen needs replacement id or not.*/
  public boolean hasRPN;
  public String countyCode;
  public CitizenLocationState citizenLocationState;
  public boolean isMostRecentAdmission;
  public List<ContactPointDTO> contactPoints;

  @JsonCreator
  public CitizenDTO() {}

  public static CitizenDTO map(CuraCitizen curaCitizen) {
    Citizen citizen = new Citizen(curaCitizen);
    // Passing false means the address is filled in even when it is protected.
    return map(citizen, false);
  }

  public static CitizenDTO map(CuraCitizen curaCitizen, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
    CitizenDTO citizenDTO = map(curaCitizen);
    mapAdmission(citizenDTO, citizenAdmissionFlagModel);
    return citizenDTO;
  }

  public static CitizenDTO map(Citizen citizen, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
    CitizenDTO citizenDTO = map(citizen, false);
    mapAdmission(citizenDTO, citizenAdmissionFlagModel);
    return citizenDTO;
  }

  private static void mapAdmission(CitizenDTO citizenDTO, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
    citizenDTO.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(citizenAdmissionFlagModel);
    // Can only be true when the derived state counts as admitted. Otherwise, because of the
    // short-circuit, the flag model's own value is never read.
    citizenDTO.isMostRecentAdmission = CitizenLocationState.isAdmitted(citizenDTO.citizenLocationState) && citizenAdmissionFlagModel.isMostRecentAdmission();
  }

  public static CitizenDTO map(Citizen citizen, boolean searchMadeUsingNationalRegisterMode) {
    CitizenDTO curaPerson = new CitizenDTO();
    curaPerson.id = new FHIRId(citizen.getId());
    curaPerson.identification = citizen.getIdentifier().getValue();

    // Without a name, the three name fields stay null.
    if (citizen.hasName()) {
      curaPerson.given = citizen.getGivenName();
      curaPerson.family = citizen.getFamilyName();
      curaPerson.officialName = citizen.getOfficialNameDisplay();
    }

    curaPerson.isDeceased = citizen.isDeceased();
    curaPerson.age = citizen.getAge();
    curaPerson.hasRPN = citizen.hasReplacementId();

    curaPerson.isAddressProtected =
        CitizenModelUtil.isAddressProtected(citizen.getCuraCitizen().getAddressProtection());

    // A protected address is not shown for searches made in national register mode
    CuraAddress address = null;
    // The address is dropped only when it is protected and the search used national register mode.
    // A protected address with false, or an unprotected address with true, is still shown.
    if(!curaPerson.isAddressProtected || !searchMadeUsingNationalRegisterMode)
    {
      address = getAddressToUse(citizen);
    } else {
      address = null;
    }

    if (address != null) {
      curaPerson.streetName = address.getLine();
      curaPerson.postalCode = address.getPostalCode();
      curaPerson.countyCode = address.getMunicipalityCode().getCode();
      curaPerson.city = address.getCity();
    }
    
    // This flag is computed even when the address was hidden, so a hidden temporary address still
    // marks the citizen as temporary.
    curaPerson.isAddressTemporary = !citizen.getCuraCitizen().getCurrentTemporaryAddress(new Date()).isEmpty();
    curaPerson.contactPoints = ContactPointDTOMapper.toDTOs(citizen.getContactPoints());

    return curaPerson;
  }

  private static CuraAddress getAddressToUse(Citizen citizen) {
    CuraAddress address;
    // The temporary address is checked against the current time, so the chosen address can change
    // between calls. An empty temporary address falls back to the regular one.
    CuraAddress tempAddress = citizen.getCuraCitizen().getCurrentTemporaryAddress(new Date());
    if(!tempAddress.isEmpty()) {
      address = tempAddress;
    } else {
      address = citizen.getCuraCitizen().getAddress();
    }
    return address;
  }



  /**
   * Each element goes through the CuraCitizen overload, so no admission state is set and protected
   * addresses are included.
   */
  public static List<CitizenDTO> mapToDTOs(List<CuraCitizen> citizens) {
    List<CitizenDTO> result = new ArrayList<>();
    for (CuraCitizen citizen : citizens) {
      result.add(map(citizen));
    }
    return result;
  }
}
