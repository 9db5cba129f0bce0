/*
 * Copies a child assessment field by field between the FHIR ChildAssessment wrapper and
 * ChildAssessmentDTO, in both directions. The DTO-to-resource overload writes into a resource the
 * caller supplies and leaves that resource's id and citizen untouched. The resource-to-DTO
 * overloads build a new DTO and also fill id, citizen, unfinished documentation and client
 * timestamps. A separate overload builds a blank DTO for a new assessment. A field added to the
 * DTO needs a line in both directions, or it is lost on a save-and-reload round trip.
 */
package com.privivio.cura.client.core.domain.childassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.ChildAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.valuesets.ChildAssessmentType;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ChildAssessmentMapper extends DTOMapper<ChildAssessmentDTO, ChildAssessment> {

    @Override
    public ChildAssessmentDTO map(ChildAssessment childAssessment) {
        // Passes null timestamps, so a DTO mapped through this overload has clientTimestamps null.
        return map(childAssessment, null);
    }

    @Override
    public ChildAssessment map(ChildAssessmentDTO childAssessmentDTO, ChildAssessment childAssessment) throws ServiceException {
        // caseId must be set before saving; a null caseId throws NullPointerException here, before
        // any field is copied.
        childAssessment.setCase(childAssessmentDTO.caseId.getReference(CuraCase.class));
        childAssessment.setCode(childAssessmentDTO.childAssessmentType);
        // Status comes from the DTO, which the public constructor sets to FINAL.
        childAssessment.setStatus(childAssessmentDTO.status);

        childAssessment.setDateOfReason(childAssessmentDTO.dateOfReason);
        childAssessment.setDateOfDecision(childAssessmentDTO.dateOfDecision);
        childAssessment.setDateOfEnding(childAssessmentDTO.dateOfEnding);
        childAssessment.setOtherContacts(childAssessmentDTO.otherContacts);
        childAssessment.setProfessionalAssessmentFromDecision(childAssessmentDTO.professionalAssessmentFromDecision);

        childAssessment.setOpinionAndWishes(childAssessmentDTO.opinionAndWishes);

        childAssessment.setReasonForOptingOut(childAssessmentDTO.reasonForOptingOut);
        childAssessment.setParentalOpinionAndWishes(childAssessmentDTO.parentalOpinionAndWishes);
        childAssessment.setPlannedActivities(childAssessmentDTO.plannedActivities);

        childAssessment.setProblemStatement(childAssessmentDTO.problemStatement);

        childAssessment.setCollectionFamilyAndNetwork(childAssessmentDTO.collectionFamilyAndNetwork);
        childAssessment.setCollectionChildDevelopment(childAssessmentDTO.collectionChildDevelopment);
        childAssessment.setAnalysis(childAssessmentDTO.analysis);

        childAssessment.setProfessionalAssessment(childAssessmentDTO.professionalAssessment);
        childAssessment.setChildOpinionTowardsSupport(childAssessmentDTO.childOpinionTowardsSupport);
        childAssessment.setFamilyOpinionTowardsSupport(childAssessmentDTO.familyOpinionTowardsSupport);

        // Coded fields go through CodeDTO.mapCodingOrNull, and every other value is passed to its
        // setter as it stands, nulls included.
        childAssessment.setAssessmentCompleted(CodeDTO.mapCodingOrNull(childAssessmentDTO.assessmentCompleted));
        childAssessment.setAssessmentOfOthers(childAssessmentDTO.assessmentOfOthers);
        childAssessment.setPreventiveSupport(childAssessmentDTO.preventiveSupport);
        // collectionParentalSkills is written here, apart from the other collection fields, and
        // read back at the matching spot in the reverse mapping.
        childAssessment.setCollectionParentalSkills(childAssessmentDTO.collectionParentalSkills);

        childAssessment.setNetworkContribution(childAssessmentDTO.networkContribution);
        childAssessment.setExistingInitiatives(childAssessmentDTO.existingInitiatives);
        childAssessment.setOverallAssessment(CodeDTO.mapCodingOrNull(childAssessmentDTO.overallAssessment));
        childAssessment.setTargetGroup(CodeDTO.mapCodingOrNull(childAssessmentDTO.targetGroup));

        return childAssessment;
    }

    /**
     * Maps each resource in list order and looks up its timestamps by resource id. An id absent
     * from the map yields null timestamps, and an empty list gives an empty list.
     */
    public List<ChildAssessmentDTO> map(List<ChildAssessment> allChildAssessments, Map<IdDt, ClientTimestampsDTO> clientTimestampMap) {
        // clientTimestampMap must not be null, because it is queried once per resource.
        return allChildAssessments.stream().map(childAssessment -> map(childAssessment, clientTimestampMap.get(childAssessment.getId()))).collect(Collectors.toList());
    }

    public ChildAssessmentDTO map(ChildAssessment childAssessment, ClientTimestampsDTO clientTimestampsDTO) {
        // Builds through the public constructor, so status is FINAL whatever the resource holds;
        // the citizen and case ids come from the resource's references.
        ChildAssessmentDTO childAssessmentDTO = new ChildAssessmentDTO(new FHIRId(childAssessment.getCitizen().getId()), new FHIRId(childAssessment.getCase().getId()));
        childAssessmentDTO.id = new FHIRId(childAssessment.getId());
        // Id, unfinished documentation and timestamps are set only on this path; the
        // DTO-to-resource overload does not write them back.
        childAssessmentDTO.unfinishedDocumentation = UnfinishedDocumentationDTO.fromUnfinishedResource(childAssessment);

        childAssessmentDTO.clientTimestamps = clientTimestampsDTO;

        childAssessmentDTO.childAssessmentType = childAssessment.getCode();

        childAssessmentDTO.dateOfReason = childAssessment.getDateOfReason();
        childAssessmentDTO.dateOfDecision = childAssessment.getDateOfDecision();
        childAssessmentDTO.dateOfEnding = childAssessment.getDateOfEnding();
        childAssessmentDTO.otherContacts = childAssessment.getOtherContacts();
        childAssessmentDTO.professionalAssessmentFromDecision = childAssessment.getProfessionalAssessmentFromDecision();

        childAssessmentDTO.opinionAndWishes = childAssessment.getOpinionAndWishes();

        childAssessmentDTO.reasonForOptingOut = childAssessment.getReasonForOptingOut();
        childAssessmentDTO.parentalOpinionAndWishes = childAssessment.getParentalOpinionAndWishes();
        childAssessmentDTO.plannedActivities = childAssessment.getPlannedActivities();

        childAssessmentDTO.problemStatement = childAssessment.getProblemStatement();

        childAssessmentDTO.collectionFamilyAndNetwork = childAssessment.getCollectionFamilyAndNetwork();
        childAssessmentDTO.collectionChildDevelopment = childAssessment.getCollectionChildDevelopment();

        childAssessmentDTO.analysis = childAssessment.getAnalysis();
        childAssessmentDTO.professionalAssessment = childAssessment.getProfessionalAssessment();
        childAssessmentDTO.childOpinionTowardsSupport = childAssessment.getChildOpinionTowardsSupport();
        childAssessmentDTO.familyOpinionTowardsSupport = childAssessment.getFamilyOpinionTowardsSupport();

        // Coded values are wrapped through CodeDTO.mapDTOOrNull, mirroring mapCodingOrNull on the
        // save path.
        childAssessmentDTO.assessmentCompleted = CodeDTO.mapDTOOrNull(childAssessment.getAssessmentCompleted());
        childAssessmentDTO.assessmentOfOthers = childAssessment.getAssessmentOfOthers();
        childAssessmentDTO.preventiveSupport = childAssessment.getPreventiveSupport();
        childAssessmentDTO.collectionParentalSkills = childAssessment.getCollectionParentalSkills();

        childAssessmentDTO.networkContribution = childAssessment.getNetworkContribution();
        childAssessmentDTO.existingInitiatives = childAssessment.getExistingInitiatives();
        childAssessmentDTO.overallAssessment = CodeDTO.mapDTOOrNull(childAssessment.getOverallAssessment());
        childAssessmentDTO.targetGroup = CodeDTO.mapDTOOrNull(childAssessment.getTargetGroup());

        return childAssessmentDTO;
    }

    /**
     * Creates an unsaved DTO with no id, with the decision date set to the current time and every
     * text and coded field null.
     */
    public ChildAssessmentDTO map(FHIRId citizenId, FHIRId caseId, ChildAssessmentType childAssessmentType) {
        ChildAssessmentDTO childAssessmentDTO = new ChildAssessmentDTO(citizenId, caseId);
        // ChildAssessmentService.getChildAssessmentFoundation looks up a baseline at this date and
        // returns null when the date is unset.
        childAssessmentDTO.dateOfDecision = new Date();
        childAssessmentDTO.childAssessmentType = childAssessmentType;
        return childAssessmentDTO;
    }
}
