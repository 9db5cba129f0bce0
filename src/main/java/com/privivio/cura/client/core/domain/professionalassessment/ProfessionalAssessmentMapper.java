/*
 * Converts between the professional assessment resource and ProfessionalAssessmentDTO in both
 * directions. Reading goes through mapWithTimeStamps, which builds the DTO with its defaults and
 * then overwrites them field by field from the resource. The plain map overload and the list
 * overload both delegate to it, differing only in where the client timestamps come from. Writing
 * copies the DTO's fields onto a resource the caller supplies and returns that same instance,
 * converting coded values back to codings.
 */
package com.privivio.cura.client.core.domain.professionalassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraProfessionalAssessment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProfessionalAssessmentMapper extends DTOMapper<ProfessionalAssessmentDTO, CuraProfessionalAssessment> {

    /**
     * Maps without client timestamps, so the DTO's timestamp field stays null.
     */
    @Override
    public ProfessionalAssessmentDTO map(CuraProfessionalAssessment curaProfessionalAssessment) {
        return mapWithTimeStamps(curaProfessionalAssessment, null);
    }

    /**
     * Each resource's timestamps are looked up by its id, and an id missing from the map gives
     * null timestamps for that item. The map itself must not be null, and the result keeps the
     * input order.
     */
    public List<ProfessionalAssessmentDTO> mapWithTimeStamps(List<CuraProfessionalAssessment> curaProfessionalAssessmentList,
                                                             Map<IdDt, ClientTimestampsDTO> timestampMap) {
        return curaProfessionalAssessmentList.stream()
                .map(cpa -> mapWithTimeStamps(cpa, timestampMap.get(cpa.getId())))
                .collect(Collectors.toList());
    }

    public ProfessionalAssessmentDTO mapWithTimeStamps(CuraProfessionalAssessment curaProfessionalAssessment,
                                                       ClientTimestampsDTO timestampsDTO) {
        // Citizen and case references must be present, as their ids are read without null checks;
        // the constructor defaults set here are replaced just below.
        ProfessionalAssessmentDTO dto = new ProfessionalAssessmentDTO(
                new FHIRId(curaProfessionalAssessment.getCitizen().getId()),
                new FHIRId(curaProfessionalAssessment.getCase().getId()),
                timestampsDTO);

        dto.id = new FHIRId(curaProfessionalAssessment.getId());
        dto.code = curaProfessionalAssessment.getCode();
        dto.status = curaProfessionalAssessment.getStatus();
        // Whatever the resource holds, including null, replaces the constructor's current-time
        // default.
        dto.evaluationDate = curaProfessionalAssessment.getEvaluationDate();
        dto.description = curaProfessionalAssessment.getDescription();

        dto.partialAnalysisActivitiesParticipation = curaProfessionalAssessment.getPartialAnalysisActivitiesParticipation();
        dto.partialAnalysisBodyFunctionsStructures = curaProfessionalAssessment.getPartialAnalysisBodyFunctionsStructures();
        dto.partialAnalysisEnvironmentalFactors = curaProfessionalAssessment.getPartialAnalysisEnvironmentalFactors();
        dto.reason = curaProfessionalAssessment.getReason();

        dto.assessmentOfCitizensSupportNeedsAndActivities = curaProfessionalAssessment.getAssessmentOfCitizensSupportNeedsAndActivities();
        dto.reasonForDecision = curaProfessionalAssessment.getReasonForDecision();
        dto.activitiesInCivilSociety = curaProfessionalAssessment.getActivitiesInCivilSociety();
        dto.activitiesInCivilSocietyDescription = curaProfessionalAssessment.getActivitiesInCivilSocietyDescription();
        dto.citizensPerspectiveOnActivity = curaProfessionalAssessment.getCitizensPerspectiveOnActivity();
        dto.citizensResourcesInRelationToActivity = curaProfessionalAssessment.getCitizensResourcesInRelationToActivity();
        // Single codes use the null-tolerant mapper, so an absent target group or support level
        // stays null in the DTO.
        dto.citizensTargetGroup = CodeDTO.mapDTOOrNull(curaProfessionalAssessment.getCitizensTargetGroup());
        dto.citizensOtherTargetGroups = CodeDTO.mapDTOs((List) curaProfessionalAssessment.getCitizensOtherTargetGroupses());
        dto.citizensCurrentSupportNeeds = CodeDTO.mapDTOOrNull(curaProfessionalAssessment.getCitizensCurrentSupportNeeds());

        // The unfinished-documentation state is derived from the resource itself and is not
        // written back by the reverse map.
        dto.unfinished = UnfinishedDocumentationDTO.fromUnfinishedResource(curaProfessionalAssessment);

        return dto;
    }

    /**
     * Updates the given resource in place. The case reference is set from caseId, which must be
     * non-null; the citizen, id, timestamps and unfinished state are left as they are on the
     * resource.
     */
    @Override
    public CuraProfessionalAssessment map(ProfessionalAssessmentDTO professionalAssessmentDTO, CuraProfessionalAssessment curaProfessionalAssessment) {
        curaProfessionalAssessment.setCode(professionalAssessmentDTO.code);
        curaProfessionalAssessment.setCase(professionalAssessmentDTO.caseId.getReference());
        curaProfessionalAssessment.setStatus(professionalAssessmentDTO.status);
        curaProfessionalAssessment.setEvaluationDate(professionalAssessmentDTO.evaluationDate);
        curaProfessionalAssessment.setDescription(professionalAssessmentDTO.description);

        curaProfessionalAssessment.setPartialAnalysisActivitiesParticipation(professionalAssessmentDTO.partialAnalysisActivitiesParticipation);
        curaProfessionalAssessment.setPartialAnalysisBodyFunctionsStructures(professionalAssessmentDTO.partialAnalysisBodyFunctionsStructures);
        curaProfessionalAssessment.setPartialAnalysisEnvironmentalFactors(professionalAssessmentDTO.partialAnalysisEnvironmentalFactors);
        curaProfessionalAssessment.setReason(professionalAssessmentDTO.reason);

        curaProfessionalAssessment.setAssessmentOfCitizensSupportNeedsAndActivities(professionalAssessmentDTO.assessmentOfCitizensSupportNeedsAndActivities);
        curaProfessionalAssessment.setReasonForDecision(professionalAssessmentDTO.reasonForDecision);
        curaProfessionalAssessment.setActivitiesInCivilSociety(professionalAssessmentDTO.activitiesInCivilSociety);
        curaProfessionalAssessment.setActivitiesInCivilSocietyDescription(professionalAssessmentDTO.activitiesInCivilSocietyDescription);
        curaProfessionalAssessment.setCitizensPerspectiveOnActivity(professionalAssessmentDTO.citizensPerspectiveOnActivity);
        curaProfessionalAssessment.setCitizensResourcesInRelationToActivity(professionalAssessmentDTO.citizensResourcesInRelationToActivity);
        curaProfessionalAssessment.setCitizensTargetGroup(CodeDTO.mapCodingOrNull(professionalAssessmentDTO.citizensTargetGroup));
        // A null list of other target groups stays null on the resource, while an empty list
        // becomes an empty list; each entry is converted with mapCoding.
        curaProfessionalAssessment.setCitizensOtherTargetGroupses(
                professionalAssessmentDTO.citizensOtherTargetGroups == null ? null : professionalAssessmentDTO.citizensOtherTargetGroups.stream().map(CodeDTO::mapCoding).collect(Collectors.toList()));
        curaProfessionalAssessment.setCitizensCurrentSupportNeeds(CodeDTO.mapCodingOrNull(professionalAssessmentDTO.citizensCurrentSupportNeeds));

        return curaProfessionalAssessment;
    }
}
