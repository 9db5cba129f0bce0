/*
 * Converts citizen master data between the CuraCitizen wrapper and CitizenMasterdataDTO in both
 * directions. The write paths set names, rebuild the primary, historic and temporary addresses
 * through mapAllAddressesOnCuraCitizen, and then finish with fromDTO for municipality, home type,
 * periods, SMS consent, pharmacy and language. toDTO reads a citizen into a fresh DTO, and
 * mapWithAdmission adds admission state on top of it. Expensive case and income are copied only by
 * their own method pairs, so callers must invoke those separately.
 */
package com.privivio.cura.client.core.domain.citizenmasterdata;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.masterdata.MunicipalityPeriodDTOMapper;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTOMapper;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.citizen.CitizenIdentifierSystem;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

public class CitizenMasterdataDTOMapper {


    public static CuraCitizen mapForCreate(CitizenMasterdataDTO citizenMasterdataDTO) {
        CuraCitizen citizen = new CuraCitizen();

        citizen.setBirthDate(citizenMasterdataDTO.birthDate);
        citizen.setName(new Name(citizenMasterdataDTO.given, citizenMasterdataDTO.family));
        citizen.setUsualName(new Name(citizenMasterdataDTO.usualName, ""));
        // Must come before the next line, because gender is derived from this identifier.
        citizen.getIdentifier().setValueAsCPR(citizenMasterdataDTO.identification);
        citizen.setGender(Citizen.getGender(citizen.getIdentifier()));
        // Together with the defaults below, these values are set only on create;
        // mapForUpdateWithRPN leaves them as they are.
        citizen.setHasRPN(true); // Default to true when creating

        // Add defaults when creating a new citizen
        citizen.setMaritalStatus(MaritalStatusCodesEnum.UNK);
        citizen.setMaritalStatusExtended(MaritalStatusValueSet.NO_PARTNERSHIP);

        //Addresses
        mapAllAddressesOnCuraCitizen(citizenMasterdataDTO, citizen);

        // Runs after the addresses are mapped, so the municipality code lands on the newly set
        // primary address.
        return fromDTO(citizenMasterdataDTO, citizen);
    }

    /**
     * Update the citizen with the information found in the DTO
     */
    public static CuraCitizen mapForUpdateWithRPN(CitizenMasterdataDTO citizenMasterdataDTO, CuraCitizen citizen) {
        // Birth date, identifier, gender, RPN flag and marital status of the existing citizen are
        // not touched.
        citizen.setName(new Name(citizenMasterdataDTO.given, citizenMasterdataDTO.family));
        citizen.setUsualName(new Name(citizenMasterdataDTO.usualName, ""));

        mapAllAddressesOnCuraCitizen(citizenMasterdataDTO, citizen);

        return fromDTO(citizenMasterdataDTO, citizen);
    }

    /**
     * Update citizen with value set in dto
     */
    public static CuraCitizen fromDTO(CitizenMasterdataDTO dto, CuraCitizen citizen) {

        // Address on municipality code
        if (dto.municipalityCode != null) {
            // Skipped when null, so the address keeps whatever municipality code it already has.
            citizen.getAddress().setMunicipalityCode(dto.municipalityCode.getCoding());
        }

        // Home type
        citizen.setHomeType(dto.homeType);

        // Periods are replaced first so that the current municipalities below are derived from
        // these new lists, not the old ones.
        citizen.setPaymentMunicipalityPeriods(MunicipalityPeriodDTOMapper.mapAndMaintain(dto.paymentMunicipalityPeriods));
        citizen.setExecutiveMunicipalityPeriods(MunicipalityPeriodDTOMapper.mapAndMaintain(dto.executiveMunicipalityPeriods));

        // update the current municipality setting on citizen
        citizen.setPaymentMunicipality(MunicipalityPeriodDTOMapper.maintainMunicipality(citizen.getPaymentMunicipalityPeriods()));
        citizen.setExecutiveMunicipality(MunicipalityPeriodDTOMapper.maintainMunicipality(citizen.getExecutiveMunicipalityPeriods()));

        citizen.setSmsConsent(dto.smsConsent);

        // A null pharmacy removes the reference.
        citizen.setPreferredPharmacy(dto.preferredPharmacy != null ?
                new Reference<>(dto.preferredPharmacy.getIdDt()) : null);

        // A null or empty language clears all communications; otherwise they are replaced by
        // exactly one preferred entry carrying the language as text.
        if (!StringUtils.isEmpty(dto.translationLanguage)) {
            citizen.setCommunications(Collections.singletonList(
                    new CuraCitizen.Communication()
                            .setLanguage(new CodeableConceptDt()
                                    .setText(dto.translationLanguage))
                            .setPreferred(true)));
        } else {
            citizen.setCommunications(null);
        }

        return citizen;
    }

    public static void mapExpensiveCaseFromDTO(CitizenMasterdataDTO dto, CuraCitizen citizen) {
        citizen.setHasExpensiveCase(dto.hasExpensiveCase);
    }

    public static void mapExpensiveCaseToDTO(CitizenMasterdataDTO dto, CuraCitizen citizen) {
        // BooleanUtils.toBoolean turns a null Boolean into false.
        dto.hasExpensiveCase = BooleanUtils.toBoolean(citizen.getHasExpensiveCase());
    }

    public static void mapIncomeFromDTO(CitizenMasterdataDTO dto, CuraCitizen citizen) {
        citizen.setSourceOfIncome(dto.sourceOfIncome);
        citizen.setHasPension(dto.hasPension);
    }

    public static void mapIncomeToDTO(CitizenMasterdataDTO dto, CuraCitizen citizen) {
        dto.sourceOfIncome = citizen.getSourceOfIncome();
        dto.hasPension = BooleanUtils.toBoolean(citizen.getHasPension());
        // subventionMunicipality is filled only here, not by toDTO.
        dto.subventionMunicipality = citizen.getSubventionMunicipality().getDisplay();
    }

    public static CitizenMasterdataDTO mapWithAdmission(CuraCitizen citizen,
                                                        CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        CitizenMasterdataDTO dto = toDTO(citizen);

        dto.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(citizenAdmissionFlagModel);
        // The && skips the model call when the state is not admitted, so the flag stays false
        // then.
        dto.isMostRecentAdmission = CitizenLocationState.isAdmitted(dto.citizenLocationState) &&
                citizenAdmissionFlagModel.isMostRecentAdmission();

        return dto;
    }

    public static CitizenMasterdataDTO toDTO(CuraCitizen citizen) {
        // Leaves dto.timestamps null.
        return toDTO(citizen, null);
    }

    public static List<CitizenMasterdataDTO> toDTOs(List<CuraCitizen> citizens) {
        // Each citizen goes through toDTO without timestamps, keeping list order.
        return citizens.stream().map(CitizenMasterdataDTOMapper::toDTO).collect(Collectors.toList());
    }

    public static CitizenMasterdataDTO toDTO(CuraCitizen citizen, ClientTimestampsDTO clientTimestamps) {
        CitizenMasterdataDTO dto = new CitizenMasterdataDTO();

        dto.id = new FHIRId(citizen.getFhirResource().getId());

        final Identifier identifier = citizen.getIdentifier();
        dto.identification = identifier.getValue();
        dto.identificationSystem = identifier.getSystem();
        dto.identificationType = CitizenIdentifierSystem.getIdentifierTypeBySystem(identifier.getSystem());


        dto.nationality = citizen.getNationality().getDisplay();
        dto.sequenceId = citizen.getSequenceId();

        final Name name = citizen.getName();

        if (name != null) {
            dto.given = name.getGiven();
            dto.family = name.getFamily();
        }

        // Example: given "Anna" and family "Berg" give "Anna Berg".
        dto.officialName = dto.given + " " + dto.family;
        dto.gender = citizen.getGender();

        if (citizen.getBirthDate() != null) {
            dto.birthDate = citizen.getBirthDate();
            // Age is measured against the current time when the mapping runs, so the same citizen
            // can map to a different age later.
            dto.age = String.valueOf(DateUtil.yearsBetween(citizen.getBirthDate(), new Date()));
        }

        if (!citizen.getBirthplace().isEmpty()) {
            dto.birthplace = citizen.getBirthplace().getDisplay();
        }

        dto.municipalityMoveInDate = citizen.getMunicipalityMoveInDate();
        dto.usualName = CitizenHelper.getUsualNameDisplay(citizen);

        final CuraAddress address = citizen.getAddress();

        // Both parts are required; a display "X" with code "101" gives "X (101)" and also sets
        // municipalityCode, which otherwise stays null.
        if (address.getMunicipalityCode().getDisplay() != null && address.getMunicipalityCode().getCode() != null) {
            dto.countyCode = address.getMunicipalityCode().getDisplay() + " (" +
                    address.getMunicipalityCode().getCode() + ")";

            dto.municipalityCode = CodeDTO.mapDTO(address.getMunicipalityCode().codingDt);

        } else {
            dto.countyCode = "";
        }
        dto.addressMoveInDate = citizen.getAddressMoveInDate();

        dto.startProtectedAddressDate = citizen.getAddressProtection().getStart();
        dto.endProtectedAddressDate = citizen.getAddressProtection().getEnd();

        // Decease date and note are copied whenever a decease entry exists, independently of the
        // isDeceased test below.
        if (!citizen.getDecease().isEmpty()) {
            dto.deceaseDate = citizen.getDecease().getDateTime();
            dto.deceaseNote = citizen.getDecease().getNote();
        }

        dto.isDeceased = CitizenHelper.isDeceased(citizen);

        if (citizen.getInsuranceGroup() != null) {
            dto.insuranceGroup = String.valueOf(citizen.getInsuranceGroup());
        }
        dto.maritalStatusKey = CitizenModelUtil.getMaritalStatusKey(citizen.getMaritalStatus(), citizen.getMaritalStatusExtended());
        dto.separationDate = citizen.getSeparationDate();

        // The official deceased date is taken only together with the identifier status, when that
        // status has a display.
        if (citizen.getIdentifierStatus().getDisplay() != null) {
            dto.identifierStatus = CodeDTO.mapDTO(citizen.getIdentifierStatus().codingDt);
            dto.officialDeceasedDate = citizen.getDeceased();
        }

        dto.homeType = citizen.getHomeType();

        dto.address = PersonAddressDTOMapper.toDTO(address);
        dto.temporaryAddresses = PersonAddressDTOMapper.toDTOs(citizen.getTemporaryAddress());
        // Evaluated at the current time; the helper returns an empty CuraAddress rather than null,
        // so the address mapper always gets an object.
        dto.currentTemporaryAddress = PersonAddressDTOMapper.toDTO(
                getCurrentOrFutureTemporaryAddress(citizen, new Date()));
        dto.historyAddresses = PersonAddressDTOMapper.mapHistoricalAddresses(
                citizen.getAddresses()
        );

        if (citizen.getCommunications()!=null && !citizen.getCommunications().isEmpty()) {
            // Only the first communication is read, matching the single entry that fromDTO writes.
            CuraCitizen.Communication communication = (CuraCitizen.Communication) citizen.getCommunications().get(0);

            if (communication!=null && communication.getLanguage()!=null) {
                dto.translationLanguage = communication.getLanguage().getText();
            }
        }

        dto.contactPoints = ContactPointDTOMapper.toDTOs(citizen.getTelecoms());
        dto.professionalContacts = ProfessionalContactDTOMapper.toDTOs(citizen.getContacts());

        // Unlike fromDTO, this overload also receives the current municipality along with its
        // periods.
        dto.paymentMunicipalityPeriods = MunicipalityPeriodDTOMapper.mapAndMaintain(
            citizen.getPaymentMunicipality(), citizen.getPaymentMunicipalityPeriods());
        dto.executiveMunicipalityPeriods = MunicipalityPeriodDTOMapper.mapAndMaintain(
            citizen.getExecutiveMunicipality(), citizen.getExecutiveMunicipalityPeriods());

        if (citizen.getHasRPN() != null) {
            dto.hasRPN = citizen.getHasRPN();
        }

        if (citizen.getSmsConsent() != null) {
            dto.smsConsent = citizen.getSmsConsent();
        }

        // An FHIRId is created even when the citizen has no preferred pharmacy.
        dto.preferredPharmacy = new FHIRId(citizen.getPreferredPharmacy());

        dto.timestamps = clientTimestamps;

        dto.isAddressProtected = CitizenModelUtil.isAddressProtected(citizen.getAddressProtection());

        return dto;

    }

    /**
     * Merges the DTO history with the existing addresses, drops every TEMPORARY-use entry from
     * that result, then appends addresses mapped from dto.temporaryAddresses. For example, history
     * [home, temp A] with temporaries [temp B] gives [home, temp B], so temporaries come only from
     * the temporary list.
     */
    private static List<CuraAddress> getHistoricAndTemporaryAddresses(CitizenMasterdataDTO citizenMasterdataDTO, List<CuraAddress> existingHistoricAndTempAddresses) {
        List<CuraAddress> mappedAddresses = PersonAddressDTOMapper.fromDTOs(citizenMasterdataDTO.historyAddresses, existingHistoricAndTempAddresses);

        List<CuraAddress> allAddresses = new ArrayList<>();
        allAddresses.addAll(mappedAddresses.stream().filter(address -> address.getUse() != AddressUseEnum.TEMPORARY).collect(Collectors.toList())); //remove all with use=temp and then add the temp addresses again
        allAddresses.addAll(PersonAddressDTOMapper.fromDTOs(citizenMasterdataDTO.temporaryAddresses, existingHistoricAndTempAddresses));

        return allAddresses;
    }

    private static void mapAllAddressesOnCuraCitizen(CitizenMasterdataDTO citizenMasterdataDTO, CuraCitizen curaCitizen) {
        // The existing primary address is passed in so the mapper can update it rather than start
        // empty.
        CuraAddress curaAddress = PersonAddressDTOMapper.fromDTO(citizenMasterdataDTO.address, curaCitizen.getAddress()); // Update the primary address

        curaCitizen.setAddress(curaAddress);

        mapHistoricAndTempAddressesOnCuraCitizen(citizenMasterdataDTO, curaCitizen);
    }

    /**
     * Replaces the whole address list with the primary address first, followed by the historic and
     * temporary ones. getAddresses is read before setAddresses, so the merge still sees the old
     * list.
     */
    private static void mapHistoricAndTempAddressesOnCuraCitizen(CitizenMasterdataDTO citizenMasterdataDTO, CuraCitizen curaCitizen) {
        //Get addresses from citizen
        final List<CuraAddress> addresses = new ArrayList<>();

        final CuraAddress primaryAddress = curaCitizen.getAddress();
        addresses.add(primaryAddress);

        //Get non-primary addresses
        final List<CuraAddress> newTempAddresses = getHistoricAndTemporaryAddresses(citizenMasterdataDTO, curaCitizen.getAddresses());
        addresses.addAll(newTempAddresses);

        //Set on Citizen object
        curaCitizen.setAddresses(addresses);
    }

    /**
     * Picks the temporary address valid at validAt, or else a fallback that is not yet ended, in
     * two passes over getTemporaryAddress; it returns an empty CuraAddress instead of null.
     */
    public static CuraAddress getCurrentOrFutureTemporaryAddress(final CuraCitizen citizen, final Date validAt) {

        final List<CuraAddress> tempAddresses = citizen.getTemporaryAddress();

        //Find a temp address that is valid now
        CuraAddress tempAddressNow = null;
        for (CuraAddress address : tempAddresses) {
            // True when there is no end, or the end falls on or after the day of validAt. For
            // validAt on the 10th, an end on the 10th passes and an end on the 9th fails.
            final boolean validEnd = ((address.getPeriod().getEnd() != null)
                    && !DateUtil.isAfterOrEqualDay(address.getPeriod().getEnd(), validAt)) ? false : true;
            // The start must be strictly before validAt as an instant, not by day, and a null
            // start never counts as current.
            if (address.getPeriod().getStart() != null
                    && address.getPeriod().getStart().before(validAt) //Valid start
                    && validEnd) { //Valid end

                //Keep the one with the latest start day
                if (tempAddressNow == null ||
                        tempAddressNow.getPeriod().getStart().before(address.getPeriod().getStart())) {
                    // The latest start wins; on equal starts the earlier entry in the list is
                    // kept.
                    tempAddressNow = address;
                }
            }
        }

        //No address valid now found
        if (tempAddressNow == null) {
            // Fallback: takes the first entry in list order that has no end or ends on or after
            // the validAt day, which covers future and null-start addresses but is not necessarily
            // the soonest one.
            for (CuraAddress address : tempAddresses) {
                if (address.getPeriod().getEnd() == null || DateUtil.isAfterOrEqualDay(address.getPeriod().getEnd(), validAt)) {
                    tempAddressNow = address;
                    break;
                }
            }
        }

        return tempAddressNow != null ? tempAddressNow : new CuraAddress();
    }

}
