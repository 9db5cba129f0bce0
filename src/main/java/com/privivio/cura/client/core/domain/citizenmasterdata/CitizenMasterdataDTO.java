/*
 * Serializable, mutable carrier of a citizen's full master data between CuraCitizen and the
 * client. CitizenMasterdataDTOMapper.toDTO fills it, and fromDTO, mapForCreate and
 * mapForUpdateWithRPN write it back. Some fields are filled only by separate calls. Location state
 * and isMostRecentAdmission come from mapWithAdmission, expensive case and income fields from
 * their own map*ToDTO methods, and timestamps from the caller of toDTO.
 */
package com.privivio.cura.client.core.domain.citizenmasterdata;

import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.masterdata.MunicipalityPeriodDTO;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CitizenMasterdataDTO implements Serializable {

    public FHIRId id;

    public CodeDTO<?> identifierStatus;
    public String identification;
    public String identificationSystem;
    public String identificationType;
    public String nationality;
    public String sequenceId;
    public String given;
    public String family;
    public String birthplace;

    /**
     * toDTO builds it as given and family joined by one space.
     */
    public String officialName;
    public String usualName;
    public AdministrativeGenderEnum gender;
    public CodeDTO<?> partOfMunicipality;
    public Date birthDate;
    public boolean isDeceased;
    public Date deceaseDate;
    public String deceaseNote;
    /**
     * Copied by toDTO only when the identifier status has a display.
     */
    public Date officialDeceasedDate;
    public String insuranceGroup;
    public String maritalStatusKey;
    public Date separationDate;
    /**
     * Whole years as text, set only when a birth date exists; otherwise null.
     */
    public String age;
    /**
     * Kept false by toDTO when the citizen's value is null.
     */
    public boolean hasRPN = false;
    public boolean smsConsent;
    public boolean hasExpensiveCase;
    public boolean hasPension;
    public String sourceOfIncome;
    public String affiliation;
    public String subventionMunicipality;
    public boolean isAddressProtected;
    public Date startProtectedAddressDate;
    public Date endProtectedAddressDate;
    public String translationLanguage;

    public CitizenLocationState citizenLocationState;
    /**
     * True only when the location state counts as admitted and the admission model reports the
     * most recent admission.
     */
    public boolean isMostRecentAdmission;
    /**
     * Whether the citizen has an active guardian; false unless the guardian lookup ran.
     */
    public boolean hasActiveGuardian;

    public CitizenHomeTypeValueSet homeType;
    public PersonAddressDTO address;
    public Date municipalityMoveInDate;
    /**
     * Formatted as "display (code)", or "" when either part is missing.
     */
    public String countyCode;
    public CodeDTO<?> municipalityCode;
    public Date addressMoveInDate;
    public List<ContactPointDTO> contactPoints;
    public List<MunicipalityPeriodDTO> paymentMunicipalityPeriods;
    public List<MunicipalityPeriodDTO> executiveMunicipalityPeriods;
    public List<ProfessionalContactDTO> professionalContacts;
    /**
     * toDTO always creates an FHIRId here; fromDTO turns a null into no pharmacy reference.
     */
    public FHIRId preferredPharmacy;

    public List<PersonAddressDTO> temporaryAddresses;
    public List<PersonAddressDTO> historyAddresses;
    public PersonAddressDTO currentTemporaryAddress; // not empty if a current or future temp address exists

    public ClientTimestampsDTO timestamps;
}
