/*
 * Loads, creates, saves, switches the type of and deletes child assessments held as FHIR
 * ChildAssessment resources, converting them to and from ChildAssessmentDTO through one
 * ChildAssessmentMapper. Reads go through the inherited fhirServiceWrapper, and TimestampService
 * supplies client timestamps, which are attached before mapping. New assessments are built in
 * memory and may be prefilled from the citizen's ICS condition areas; they reach storage only
 * through the save or pin methods. Foundation lookups use the inherited baselineService or the
 * wrapper's baseline history.
 */
package com.privivio.cura.client.core.domain.childassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.CommonAssessmentService;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.realvaluesets.ICSConditionValueSetLevel1;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ChildAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;
import com.privivio.cura.services.api.resources.wrapper.ICSConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.ChildAssessmentType;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

public class ChildAssessmentService extends CommonAssessmentService<ChildAssessment> {

    private final DTOService dtoService;
    private final TimestampService timestampService;
    private final ValueSetService valueSetService;
    private final UserAuthorizer userAuthorizer;

    private final ChildAssessmentMapper childAssessmentMapper;

    @Inject
    public ChildAssessmentService(DTOService dtoService, TimestampService timestampService, FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService,
                                  BaselineService baselineService, UserAuthorizer userAuthorizer) {
        super(fhirServiceWrapper, baselineService);
        this.dtoService = dtoService;
        this.timestampService = timestampService;
        this.valueSetService = valueSetService;
        this.userAuthorizer = userAuthorizer;
        this.childAssessmentMapper = new ChildAssessmentMapper();
    }

    /**
     * Reads the current version with its case and unfinished practitioner included, then attaches
     * that resource's client timestamps.
     */
    public ChildAssessmentDTO getChildAssessmentDTO(FHIRId id) throws ServiceException {
        ChildAssessment childAssessment = fhirServiceWrapper.readWithId(ChildAssessment.class, id.getIdDt(), List.of(
                ChildAssessment.INCLUDE_CASE,
                ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER));
        ClientTimestampsDTO clientTimestampsDTO = timestampService.getClientTimestamps(childAssessment);
        return childAssessmentMapper.map(childAssessment, clientTimestampsDTO);
    }

    /**
     * Searches all the cases in one query and fetches timestamps for the whole result in one call
     * before mapping, instead of one timestamp lookup per assessment.
     */
    public List<ChildAssessmentDTO> getChildAssessmentDTOs(List<String> caseIds) throws ServiceException {
        List<ChildAssessment> allChildAssessments = getChildAssessmentsByCaseIds(caseIds);
        Map<IdDt, ClientTimestampsDTO> clientTimestampMap = timestampService.getClientTimestampMap(allChildAssessments);
        return childAssessmentMapper.map(allChildAssessments, clientTimestampMap);
    }

    /**
     * Returns the first match in search order, or null when the case has none; unlike
     * getChildAssessmentForCase, it does not pick the latest.
     */
    public ChildAssessmentDTO getChildAssessmentDTOByCaseId(String caseId) throws ServiceException {
        return getChildAssessmentDTOs(List.of(caseId)).stream().findFirst().orElse(null);
    }

    public List<ChildAssessment> getChildAssessmentsByCaseIds(List<String> caseIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(ChildAssessment.class, Collections.singletonList(
                        ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER), ChildAssessment.CASE.hasAnyOfIds(caseIds)
        );
    }

	public ChildAssessment getChildAssessmentForCase(String caseId) throws ServiceException {
        // Keeps the assessment whose getClientUpdateOrServerUpdatedTimestamp instant is latest:
        // for instants t1 < t2, the t2 one wins. A tie keeps the earlier stream element, and no
        // match gives null.
        return getChildAssessmentsByCaseIds(Collections.singletonList(caseId)).stream()
                .max(Comparator.comparing(
                        childAssessment ->
                                childAssessment.getClientUpdateOrServerUpdatedTimestamp().getInstant()))
                .orElse(null);
    }

    /**
     * Builds an unsaved DTO; nothing is stored until it is passed to saveChildAssessment or
     * pinChildAssessment.
     */
    public ChildAssessmentDTO createChildAssessment(FHIRId citizenId, FHIRId caseId, ChildAssessmentType childAssessmentType) throws ServiceException {
        ChildAssessmentDTO childAssessmentDTO = childAssessmentMapper.map(citizenId, caseId, childAssessmentType);
        // Prefill from ICS condition areas runs only for users holding the ICS writer or reader
        // permission; other users get empty collection fields.
        if (userAuthorizer.hasAnyPermission(CuraPermissions.ICSConditionsWriter, CuraPermissions.ICSConditionsReader)) {
            List<Coding<ICSConditionValueSetLevel1>> icsCodings = valueSetService.getValueSetByDefinition(ICSConditionValueSetLevel1.class).getCodings();
            List<ICSConditionArea> areas = fhirServiceWrapper.searchForType(ICSConditionArea.class,
                    ICSConditionArea.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()));
            for (ICSConditionArea area : areas) {
                String code = area.getCode().getCodingFirstRep().getCode();
                // Each area is matched by its first coding against the first, second and third
                // codings of the level-1 value set, which fill family and network, child
                // development and parental skills respectively.
                if (code.equals(icsCodings.get(0).getCode())) {
                    // The text is the resources, a blank line, then the problems; for example,
                    // resources A and problems B give "A\n\nB". A later area with the same code
                    // overwrites an earlier one.
                    childAssessmentDTO.collectionFamilyAndNetwork = area.getResources() + "\n\n" + area.getProblems();
                } else if (code.equals(icsCodings.get(1).getCode())) {
                    childAssessmentDTO.collectionChildDevelopment = area.getResources() + "\n\n" + area.getProblems();
                } else if (code.equals(icsCodings.get(2).getCode())) {
                    // Parental skills belong only to CHILD_ASSESSMENT, and
                    // changeChildAssessmentType clears this field when switching to the tool type.
                    if (childAssessmentType == ChildAssessmentType.CHILD_ASSESSMENT) {
                        childAssessmentDTO.collectionParentalSkills = area.getResources() + "\n\n" + area.getProblems();
                    }
                }
            }
        }
        return childAssessmentDTO;
    }

    /**
     * Both save paths call DTOService.save with this mapper and differ only in the flag, which is
     * true here and false in saveChildAssessment.
     */
    public FHIRId pinChildAssessment(ChildAssessmentDTO existingObject) throws ServiceException {
        return dtoService.save(existingObject, ChildAssessment.class, childAssessmentMapper, true);
    }

    public FHIRId saveChildAssessment(ChildAssessmentDTO existingObject) throws ServiceException {
        return dtoService.save(existingObject, ChildAssessment.class, childAssessmentMapper, false);
    }

    public ChildAssessmentDTO getHistoricVersion(FHIRId childAssessmentId) throws ServiceException {
        ChildAssessment childAssessment = fhirServiceWrapper.vReadWithId(ChildAssessment.class, childAssessmentId.getIdDt(),
                List.of(ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER));
        ClientTimestampsDTO clientTimestampsDTO = timestampService.getClientTimestamps(childAssessment);
        return childAssessmentMapper.map(childAssessment, clientTimestampsDTO);
    }

    public ChildAssessment getVersionedChildAssessment(FHIRId id) throws ServiceException {
        return fhirServiceWrapper.vReadWithId(ChildAssessment.class, id.getIdDt(), Collections.singletonList(ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER));
    }

    public String getChildAssessmentFoundation(ChildAssessmentDTO childAssessmentDTO) throws ServiceException {
        // Without a decision date, no baseline lookup is made and the result is null.
        if (childAssessmentDTO.dateOfDecision == null) {
            return null;
        }
        // Asks for the baseline at the decision date by assessment id and citizen id; its note is
        // the foundation text, or null when no baseline comes back.
        CuraBaseline curaBaseline = baselineService.getBaselineAtDate(childAssessmentDTO.id, childAssessmentDTO.citizenId, childAssessmentDTO.dateOfDecision);
        if (curaBaseline != null) {
            return curaBaseline.getNote();
        }
        return null;
    }

    public ChildAssessmentDTO getBaselineChildAssessmentDTOForCase(String caseId, Date baselineDate) throws ServiceException {
        // Starts from the latest assessment for the case, so older assessments of the same case
        // are never consulted.
        ChildAssessment initialChildAssessment = getChildAssessmentForCase(caseId);
        if (initialChildAssessment == null) {
            return null;
        }
        String childAssessmentId = initialChildAssessment.getId().getIdPart();
        Optional<? extends FhirWrapper> any = fhirServiceWrapper.getBaselineHistoryOnline(List.of(childAssessmentId), baselineDate, ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER)
                .stream()
                .findAny();
        // When the history holds several entries, findAny may return any of them; the match is
        // cast to ChildAssessment and mapped without client timestamps.
        return any.map(fhirWrapper -> childAssessmentMapper.map((ChildAssessment) fhirWrapper)).orElse(null);
    }

    /**
     * Flips between the two types, clears the fields owned only by the old type, saves without
     * pinning and rereads the result. The DTO needs an id for the reread and a non-null type,
     * since a switch on a null enum throws NullPointerException. For example, a tool assessment
     * becomes CHILD_ASSESSMENT with targetGroup, overallAssessment and existingInitiatives null.
     */
    public ChildAssessmentDTO changeChildAssessmentType(ChildAssessmentDTO childAssessmentDTO) throws ServiceException {
    	switch (childAssessmentDTO.childAssessmentType) {
			case CHILD_ASSESSMENT:
				childAssessmentDTO.childAssessmentType = ChildAssessmentType.CHILD_ASSESSMENT_TOOL;
				childAssessmentDTO.assessmentCompleted = null;
				childAssessmentDTO.assessmentOfOthers = null;
				childAssessmentDTO.preventiveSupport = null;
				childAssessmentDTO.collectionParentalSkills = null;
				childAssessmentDTO.networkContribution = null;
				break;
			case CHILD_ASSESSMENT_TOOL:
				childAssessmentDTO.childAssessmentType = ChildAssessmentType.CHILD_ASSESSMENT;
				childAssessmentDTO.existingInitiatives = null;
				childAssessmentDTO.overallAssessment = null;
				childAssessmentDTO.targetGroup = null;
				break;
			default:
				throw new IllegalArgumentException("Not supported child assessment type - " + childAssessmentDTO.childAssessmentType);
		}
		saveChildAssessment(childAssessmentDTO);
    	// Rereading returns what was stored, with fresh client timestamps, rather than the edited
    	// DTO.
    	return getChildAssessmentDTO(childAssessmentDTO.id);
	}

    public void deleteChildAssessment(FHIRId childAssessmentID) throws ServiceException {
        // Reads the current resource so that the inherited deleteAssessment receives both the
        // resource and the bare id of its case.
        ChildAssessment childAssessment = fhirServiceWrapper.readWithId(ChildAssessment.class, childAssessmentID.getIdDt());
        deleteAssessment(childAssessment, childAssessment.getCase().getId().getIdPart());
    }
}
