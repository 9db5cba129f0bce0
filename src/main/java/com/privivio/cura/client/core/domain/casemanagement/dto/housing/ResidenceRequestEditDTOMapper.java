/*
 * Maps a CuraResidenceRequest to the edit-form DTO and writes edited values back onto a resource.
 * Two extra steps enrich a DTO afterwards: mapCaseInformation adds flags, dates and the case type
 * from the owning CuraCase, and mapCohabitant adds the cohabitant together with the citizen. The
 * write-back copies every editable field, so a null in the DTO clears the matching value on the
 * resource rather than keeping it. Both mapCaseInformation and map(resource) set citizenId, so
 * whichever of them runs last decides its value.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

public class ResidenceRequestEditDTOMapper extends DTOMapper<ResidenceRequestEditDTO, CuraResidenceRequest> {

    /**
     * A null resource yields a DTO with all defaults: null references, and false for the primitive
     * flags.
     */
    @Override
    public ResidenceRequestEditDTO map(CuraResidenceRequest curaResidenceRequest) {
        ResidenceRequestEditDTO dto = new ResidenceRequestEditDTO();

        if(curaResidenceRequest!=null){
            dto.id = new FHIRId(curaResidenceRequest.getId());
            // The citizen reference must be present; it is dereferenced without a check.
            dto.citizenId = new FHIRId(curaResidenceRequest.getCitizen().getId());
            dto.startDate = curaResidenceRequest.getStayStartDate();
            dto.endDate = curaResidenceRequest.getStayEndDate();
            dto.units = ReferenceDTO.mapReferences(curaResidenceRequest.getUnits());

            // profiledNursingHome is a primitive boolean, so a null on the resource simply leaves
            // it false.
            if(curaResidenceRequest.getProfiledNursingHome() != null){
                dto.profiledNursingHome =  curaResidenceRequest.getProfiledNursingHome();
            }

            dto.partOfMunicipality = CodeDTO.listOf(curaResidenceRequest.getPartOfMunicipalities());
            dto.municipality = CodeDTO.mapDTO(curaResidenceRequest.getMunicipality());
            dto.quarters = CodeDTO.listOf(curaResidenceRequest.getQuarters());
            dto.pets = CodeDTO.listOf(curaResidenceRequest.getPetsAlloweds());
            dto.typeOfPlaces = CodeDTO.listOf(curaResidenceRequest.getTypeOfPlaces());
            dto.targetGroups = CodeDTO.listOf(curaResidenceRequest.getTargetGroups());
            dto.elevator = CodeDTO.mapDTO(curaResidenceRequest.getElevator());

            dto.nRoomsMax = curaResidenceRequest.getNumberOfRoomsMax();
            dto.nRoomsMin = curaResidenceRequest.getNumberOfRoomsMin();
            dto.daycareNumberOfDaysPerWeek = curaResidenceRequest.getDaycareNumberOfDaysPerWeek();

            // An empty DecimalDt becomes null; otherwise the number is converted to a double, so a
            // stored 45.5 yields 45.5. The getter itself must return a non-null object, because
            // isEmpty() is called on it directly.
            dto.areaGrossMin = curaResidenceRequest.getMinAreaGross().isEmpty() ? null : curaResidenceRequest.getMinAreaGross().getValueAsNumber().doubleValue();
            dto.areaGrossMax = curaResidenceRequest.getMaxAreaGross().isEmpty() ? null : curaResidenceRequest.getMaxAreaGross().getValueAsNumber().doubleValue();
            // maxRent reads getValue(), a BigDecimal, instead of getValueAsNumber(); both are
            // converted with doubleValue(), so a value of 7500.00 yields 7500.0.
            dto.maxRent = !curaResidenceRequest.getMaxRent().isEmpty() ? curaResidenceRequest.getMaxRent().getValue().doubleValue() : null;

            dto.accompanyingChildren = curaResidenceRequest.getAccompanyingChildren();
            dto.minFloor = curaResidenceRequest.getMinFloor();

            // The Boolean and Integer fields are copied as wrappers, so a value that is unset on
            // the resource stays null in the DTO rather than becoming false or zero.
            dto.guaranteeOfWaitingTimeIndication = curaResidenceRequest.getGuaranteeOfWaitingTimeIndication();
            dto.freeChoice = curaResidenceRequest.getFreeChoice();
            dto.additionalInformation = curaResidenceRequest.getAdditionalInformation();
            dto.doubleHousing = curaResidenceRequest.getDoubleHousing();
            dto.xlHousing = curaResidenceRequest.getXlHousing();
            dto.suitableForWheelchair = curaResidenceRequest.getSuitableForWheelchair();
            dto.roomForExtraBed = curaResidenceRequest.getRoomforExtraBed();
            dto.balcony = curaResidenceRequest.getBalcony();
            dto.terrace = curaResidenceRequest.getTerrace();
            dto.ownGarden = curaResidenceRequest.getOwnGarden();
            dto.ownKitchen = curaResidenceRequest.getOwnKitchen();
            dto.lift = curaResidenceRequest.getLiftPossible();
            dto.corridorFlat = curaResidenceRequest.getCorridorFlat();
            dto.positiveCorridor = curaResidenceRequest.getCorridorFlat();
        }

        return dto;
    }

    /**
     * Writes onto the passed resource in place and returns that same object. Every field listed
     * below is overwritten, including with null, so any DTO field the form left null clears the
     * stored value. The id, citizenId, caseId, waiting-list dates and case flags are not written.
     */
    @Override
    public CuraResidenceRequest map(ResidenceRequestEditDTO dto, CuraResidenceRequest curaResidenceRequest) {
        curaResidenceRequest.setStayStartDate(dto.startDate);
        curaResidenceRequest.setStayEndDate(dto.endDate);
        curaResidenceRequest.setProfiledNursingHome(dto.profiledNursingHome);

        curaResidenceRequest.setPartOfMunicipalities(CodeDTO.mapToCodingsOrNull(dto.partOfMunicipality));
        curaResidenceRequest.setUnits(ReferenceDTO.mapReferencesDTO(dto.units));
        curaResidenceRequest.setMunicipality(CodeDTO.mapCodingOrNull(dto.municipality));
        curaResidenceRequest.setElevator(CodeDTO.mapCodingOrNull(dto.elevator));
        curaResidenceRequest.setQuarters(CodeDTO.mapToCodingsOrNull(dto.quarters));
        curaResidenceRequest.setPetsAlloweds(CodeDTO.mapToCodingsOrNull(dto.pets));
        curaResidenceRequest.setTypeOfPlaces(CodeDTO.mapToCodingsOrNull(dto.typeOfPlaces));
        curaResidenceRequest.setTargetGroups(CodeDTO.mapToCodingsOrNull(dto.targetGroups));

        curaResidenceRequest.setNumberOfRoomsMax(dto.nRoomsMax);
        curaResidenceRequest.setNumberOfRoomsMin(dto.nRoomsMin);
        curaResidenceRequest.setDaycareNumberOfDaysPerWeek(dto.daycareNumberOfDaysPerWeek);
        // A null cohabitant removes any existing cohabitant from the resource.
        if(dto.cohabitant != null){
            curaResidenceRequest.setCohabitant(CohabitantDTO.mapDTO(dto.cohabitant));
        }else{
            curaResidenceRequest.setCohabitant(null);
        }

        // Each numeric bound is wrapped in a DecimalDt when it is present, and is explicitly
        // cleared when it is null.
        if(dto.areaGrossMin != null){
            curaResidenceRequest.setMinAreaGross(new DecimalDt(dto.areaGrossMin));
        }else{
            curaResidenceRequest.setMinAreaGross(null);
        }
        if(dto.areaGrossMax != null){

            curaResidenceRequest.setMaxAreaGross(new DecimalDt(dto.areaGrossMax));
        }else {
            curaResidenceRequest.setMaxAreaGross(null);
        }
        if(dto.maxRent != null){
            curaResidenceRequest.setMaxRent(new DecimalDt(dto.maxRent));
        }else{
            curaResidenceRequest.setMaxRent(null);
        }
        // Only an explicit FALSE clears the waiting weeks. TRUE or null leaves the stored weeks
        // untouched; for example, FALSE removes a stored weeks code, while null keeps it.
        if(Boolean.FALSE.equals(dto.guaranteeOfWaitingTimeIndication)){
            curaResidenceRequest.setGuaranteeOfWaitingTimeWeeks(null);
        }

        curaResidenceRequest.setAccompanyingChildren(dto.accompanyingChildren);
        curaResidenceRequest.setMinFloor(dto.minFloor);
        // The indication itself is always copied, including a null value.
        curaResidenceRequest.setGuaranteeOfWaitingTimeIndication(dto.guaranteeOfWaitingTimeIndication);
        curaResidenceRequest.setFreeChoice(dto.freeChoice);
        curaResidenceRequest.setAdditionalInformation(dto.additionalInformation);
        curaResidenceRequest.setDoubleHousing(dto.doubleHousing);
        curaResidenceRequest.setXlHousing(dto.xlHousing);
        curaResidenceRequest.setSuitableForWheelchair(dto.suitableForWheelchair);
        curaResidenceRequest.setRoomforExtraBed(dto.roomForExtraBed);
        curaResidenceRequest.setBalcony(dto.balcony);
        curaResidenceRequest.setTerrace(dto.terrace);
        curaResidenceRequest.setOwnGarden(dto.ownGarden);
        curaResidenceRequest.setOwnKitchen(dto.ownKitchen);
        curaResidenceRequest.setLiftPossible(dto.lift);
        curaResidenceRequest.setCorridorFlat(dto.corridorFlat);

        return curaResidenceRequest;
    }

    /**
     * Fills case-level information into an existing DTO and returns that same DTO. The citizenId
     * is taken from the case and overwrites any value set earlier by map(resource). The case's
     * waiting-list information must be non-null, because its dates are read without a check.
     */
    public ResidenceRequestEditDTO mapCaseInformation(ResidenceRequestEditDTO residenceRequestEditDTO, CuraCase curaCase, HousingCasesConfiguration housingCasesConfiguration) {
        CaseModel model = new CaseModel(curaCase);
        residenceRequestEditDTO.caseId = new FHIRId(curaCase.getId());
        residenceRequestEditDTO.citizenId = new FHIRId(curaCase.getCitizen().getId());
        residenceRequestEditDTO.isResidenceCase = model.isHousingResidenceCase(housingCasesConfiguration);
        residenceRequestEditDTO.isDaycareCase = model.isHousingDaycareCase(housingCasesConfiguration);
        residenceRequestEditDTO.isPermanentCase = model.isHousingPermanentCase(housingCasesConfiguration);

        // Any other status counts as active.
        residenceRequestEditDTO.inactive = curaCase.getStatus() == EpisodeOfCareStatusEnum.FINISHED ||
                curaCase.getStatus() == EpisodeOfCareStatusEnum.CANCELLED;

        // Traced: an active case gives true; a FINISHED case with status WAITING gives true; a
        // CANCELLED case with any status other than INITIAL or WAITING gives false. The
        // waiting-list status is read only when the case is inactive.
        residenceRequestEditDTO.canEditWaitingInformation = !residenceRequestEditDTO.inactive ||
                (curaCase.getWaitingListInformation().getWaitingListStatus() == WaitingListStatusEnum.INITIAL ||
                        curaCase.getWaitingListInformation().getWaitingListStatus() == WaitingListStatusEnum.WAITING) ;

        residenceRequestEditDTO.waitingFromDate = curaCase.getWaitingListInformation().getWaitingFromDate();
        residenceRequestEditDTO.approvalDate = curaCase.getWaitingListInformation().getApprovalDate();
        residenceRequestEditDTO.caseType = CodeDTO.mapDTO(curaCase.getType());

        return residenceRequestEditDTO;
    }

    /**
     * Sets cohabitant to null when the resource's cohabitant is empty; otherwise it builds a
     * CohabitantDTO from the resource's cohabitant and the citizen's CuraCitizen. The citizen is
     * dereferenced only in that second case, while getCohabitant() must always return a non-null
     * object.
     */
    public ResidenceRequestEditDTO mapCohabitant(ResidenceRequestEditDTO dto, CuraResidenceRequest curaResidenceRequest, Citizen citizen) {

        dto.cohabitant = curaResidenceRequest.getCohabitant().isEmpty() ? null :
                new CohabitantDTO(curaResidenceRequest.getCohabitant(),citizen.getCuraCitizen());
        return dto;
    }
}
