/*
 * Loads, saves, pins and deletes professional assessments of a citizen's case through the FHIR
 * service wrapper, converting between CuraProfessionalAssessment resources and
 * ProfessionalAssessmentDTO with a mapper that this service owns. Most reads pair the resource
 * with client timestamps from TimestampService before mapping, while the versioned and baseline
 * reads fetch a historical state of the resource. When the VUM-2 flag is live and the user holds
 * an FFB conditions permission, a new DTO is prefilled with notes from the citizen's FFBCategory
 * resources, matched by their position in the FFBConditionLevel1 value set. The fhirServiceWrapper
 * and baselineService used here are passed to the CommonAssessmentService constructor and used as
 * inherited members, and deletion goes through that superclass.
 */
package com.privivio.cura.client.core.domain.professionalassessment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.CommonAssessmentService;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProfessionalAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ProfessionalAssessmentService extends CommonAssessmentService<CuraProfessionalAssessment> {

    /**
     * The constructor receives a raw DTOService, so assigning it to this parameterized field is an
     * unchecked conversion.
     */
    private final DTOService<ProfessionalAssessmentDTO, CuraProfessionalAssessment> dtoService;
    private final ProfessionalAssessmentMapper professionalAssessmentMapper;
    private final TimestampService timestampService;
    private final UserAuthorizer userAuthorizer;
    private final ResourceManager resourceManager;
    private final FeatureConfigurationService featureConfigurationService;
    private final ValueSetService valueSetService;

    @Inject
    public ProfessionalAssessmentService(final DTOService dtoService,
                                         final TimestampService timestampService,
                                         final FhirServiceWrapper fhirServiceWrapper,
                                         final FeatureConfigurationService featureConfigurationService,
                                         final ValueSetService valueSetService,
                                         final UserAuthorizer userAuthorizer,
                                         final ResourceManager resourceManager,
                                         final BaselineService baselineService) {
        super(fhirServiceWrapper, baselineService);
        this.dtoService = dtoService;
        this.timestampService = timestampService;
        this.userAuthorizer = userAuthorizer;
        this.resourceManager = resourceManager;
        // The mapper is created here rather than injected, so each service instance has its own
        // mapper.
        this.professionalAssessmentMapper = new ProfessionalAssessmentMapper();
        this.featureConfigurationService = featureConfigurationService;
        this.valueSetService = valueSetService;
    }

    /**
     * Builds an unsaved DTO for the citizen and case, with null as the third constructor argument.
     * Prefilling happens only when the flag is live and the user holds either permission;
     * otherwise the three partial analysis fields keep the DTO's defaults.
     */
    public ProfessionalAssessmentDTO createNewProfessionalAssessmentDTO(FHIRId citizenId, FHIRId caseId) throws ServiceException {

        ProfessionalAssessmentDTO professionalAssessmentDTO = new ProfessionalAssessmentDTO(citizenId, caseId, null);

        // VUM-2 support
        if(featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration().isVum2Live()) {

            if(userAuthorizer.hasAnyPermission(CuraPermissions.FFBConditionsReader, CuraPermissions.FFBConditionsWriter )) {
                // The first three codings, in value set order, pair with body functions and
                // structures, environmental factors, and activities and participation. A list with
                // fewer than three codings makes get(1) or get(2) throw IndexOutOfBoundsException
                // once a category reaches that comparison.
                List<Coding<FFBConditionLevel1>> codings = valueSetService.getValueSetByDefinition(FFBConditionLevel1.class).getCodings();

                List<FFBCategory> ffbCategories = fhirServiceWrapper.searchForType(FFBCategory.class, List.of(FFBCategory.PATIENT.hasId(citizenId.getIdPart())));

                // When several categories share a code, the last one in search order wins, because
                // each match overwrites the field. A category that matches none of the first three
                // codes aborts the whole creation with IllegalArgumentException.
                for (FFBCategory ffbCategory : ffbCategories) {
                    if(ffbCategory.getCode().getCodingFirstRep().getCode().equals(codings.get(0).getCode())) {
                        professionalAssessmentDTO.partialAnalysisBodyFunctionsStructures = ffbCategory.getNotes();
                    } else if(ffbCategory.getCode().getCodingFirstRep().getCode().equals(codings.get(1).getCode())) {
                        professionalAssessmentDTO.partialAnalysisEnvironmentalFactors = ffbCategory.getNotes();
                    } else if(ffbCategory.getCode().getCodingFirstRep().getCode().equals(codings.get(2).getCode())) {
                        professionalAssessmentDTO.partialAnalysisActivitiesParticipation = ffbCategory.getNotes();
                    } else {
                        throw new IllegalArgumentException("Unknown FFBCondition code: " + ffbCategory.getCode().getCodingFirstRep().getCode());
                    }
                }
            }
        }
        return professionalAssessmentDTO;
    }

    /**
     * The three getters pass fixed indexes 0, 1 and 2, the same positions
     * createNewProfessionalAssessmentDTO maps to these three fields.
     */
    public String getPartialAnalysisBodyFunctionsStructuresConditionNotes(FHIRId citizenId) throws ServiceException {
        return getAssessmentConditionNotes(citizenId, 0);
    }

    public String getPartialAnalysisEnvironmentalFactorsConditionNotes(FHIRId citizenId) throws ServiceException {
        return getAssessmentConditionNotes(citizenId, 1);
    }

    public String getPartialAnalysisActivitiesParticipationConditionNotes(FHIRId citizenId) throws ServiceException {
        return getAssessmentConditionNotes(citizenId, 2);
    }

    /**
     * Unlike createNewProfessionalAssessmentDTO, this method checks no flag or permission and
     * skips unknown codes instead of rejecting them. It returns the notes of the first category in
     * search order whose code equals the coding at codeIndex, or null when none match. codings.get
     * is evaluated inside the loop, so an out-of-range index throws only if the citizen has at
     * least one category.
     */
    public String getAssessmentConditionNotes(FHIRId citizenId, int codeIndex) throws ServiceException {
        List<Coding<FFBConditionLevel1>> codings = valueSetService.getValueSetByDefinition(FFBConditionLevel1.class).getCodings();

        List<FFBCategory> ffbCategories = fhirServiceWrapper.searchForType(FFBCategory.class, List.of(FFBCategory.PATIENT.hasId(citizenId.getIdPart())));

        for (FFBCategory ffbCategory : ffbCategories) {
            if(ffbCategory.getCode().getCodingFirstRep().getCode().equals(codings.get(codeIndex).getCode())) {
                return ffbCategory.getNotes();
            }
        }
        return null;
    }

    /**
     * The last argument to DTOService.save, false here and true in pinProfessionalAssessment, is
     * the only difference between saving and pinning.
     */
    public FHIRId saveProfessionalAssessment(ProfessionalAssessmentDTO professionalAssessmentDTO) throws ServiceException {
        return dtoService.save(professionalAssessmentDTO, CuraProfessionalAssessment.class, professionalAssessmentMapper, false);
    }

    public FHIRId pinProfessionalAssessment(ProfessionalAssessmentDTO professionalAssessmentDTO) throws ServiceException {
        return dtoService.save(professionalAssessmentDTO, CuraProfessionalAssessment.class, professionalAssessmentMapper, true);
    }

    public ProfessionalAssessmentDTO getProfessionalAssessment(FHIRId professionalAssessmentId) throws ServiceException {
        // Reads the current version with the case and unfinished practitioner included, then maps
        // it with that resource's client timestamps.
        CuraProfessionalAssessment professionalAssessment = fhirServiceWrapper.readWithId(CuraProfessionalAssessment.class, professionalAssessmentId.getIdDt(),
                Arrays.asList(CuraProfessionalAssessment.INCLUDE_CASE, CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER));
        ClientTimestampsDTO timestamps = timestampService.getClientTimestamps(professionalAssessment);
        return professionalAssessmentMapper.mapWithTimeStamps(professionalAssessment, timestamps);
    }

    public List<ProfessionalAssessmentDTO> getProfessionalAssessmentForCitizen(FHIRId citizenId) throws ServiceException {
        List<CuraProfessionalAssessment> curaProfessionalAssessments = fhirServiceWrapper.searchForType(CuraProfessionalAssessment.class,
                Collections.singletonList(CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER), CuraProfessionalAssessment.SUBJECT.hasId(citizenId.getIdPart()));
        return getProfessionalAssessmentDTOS(curaProfessionalAssessments);
    }

    /**
     * Fetches timestamps for all assessments in one call, keyed by IdDt, and the mapper pairs each
     * resource with its entry.
     */
    private List<ProfessionalAssessmentDTO> getProfessionalAssessmentDTOS(List<CuraProfessionalAssessment> curaProfessionalAssessments) throws ServiceException {
        Map<IdDt, ClientTimestampsDTO> clientTimestampMap = timestampService.getClientTimestampMap(curaProfessionalAssessments);
        return professionalAssessmentMapper.mapWithTimeStamps(curaProfessionalAssessments, clientTimestampMap);
    }

    /**
     * Returns raw resources, not DTOs, for every assessment that references any of the given case
     * ids.
     */
    public List<CuraProfessionalAssessment> getProfessionalAssessmentsForCases(List<String> caseIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraProfessionalAssessment.class, Collections.singletonList(CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER),
                CuraProfessionalAssessment.CASE.hasAnyOfIds(caseIds));
    }

    public List<ProfessionalAssessmentDTO> getProfessionalAssessmentDTOsForCases(List<String> caseIds) throws ServiceException {
        return getProfessionalAssessmentDTOS(getProfessionalAssessmentsForCases(caseIds));
    }

    /**
     * Picks the assessment with the latest client update or server updated instant. For example,
     * with assessments updated at 10:00 and 11:30, the 11:30 one is returned. If the case has no
     * assessment, the result is null.
     */
    public CuraProfessionalAssessment getProfessionalAssessmentForCase(String caseId) throws ServiceException {
        return getProfessionalAssessmentsForCases(Collections.singletonList(caseId)).stream()
                .max(Comparator.comparing(professionalAssessment -> professionalAssessment.getClientUpdateOrServerUpdatedTimestamp().getInstant())).orElse(null);
    }

    /**
     * Returns null when the case has no assessment, and otherwise maps the latest one with its
     * client timestamps.
     */
    public ProfessionalAssessmentDTO getProfessionalAssessmentDTOForCase(String caseId) throws ServiceException {
        CuraProfessionalAssessment professionalAssessment = getProfessionalAssessmentForCase(caseId);
        if (professionalAssessment != null) {
            return professionalAssessmentMapper.mapWithTimeStamps(professionalAssessment, timestampService.getClientTimestamps(professionalAssessment));
        }
        return null;
    }

    /**
     * This method will return a VERSIONED version of CuraProfessionalAssessment.
     * Versioned means that a version id has been provided.
     *
     * @return Versioned professional assessment
     */
    public ProfessionalAssessmentDTO getVersionedProfessionalAssessmentDTO(FHIRId professionalAssessmentHistoryId) throws ServiceException {
        // Uses vRead on the history id so the DTO shows that exact version, with timestamps taken
        // from the versioned resource.
        CuraProfessionalAssessment assessment = getVersionedProfessionalAssessment(professionalAssessmentHistoryId);
        ClientTimestampsDTO clientTimestamps = timestampService.getClientTimestamps(assessment);
        return professionalAssessmentMapper.mapWithTimeStamps(assessment, clientTimestamps);
    }

    /**
     * Gets the professional assessment of the case as it was at the baseline date.
     */
    public ProfessionalAssessmentDTO getBaselineProfessionalAssessmentDTOForCase(String caseId, Date baselineDate) throws ServiceException {
        // Reads the latest current assessment only to learn its id, then asks for its history as
        // of baselineDate. The result is null if the case has no assessment or no historical
        // version comes back.
        CuraProfessionalAssessment professionalAssessment = getProfessionalAssessmentForCase(caseId);
        if(professionalAssessment == null) {
            return null;
        }

        String professionalAssessmentId = professionalAssessment.getId().getIdPart();
        // One id is queried, so findAny takes the single expected entry. The cast below relies on
        // that entry being a CuraProfessionalAssessment.
        FhirWrapper<?> result = fhirServiceWrapper.getBaselineHistoryOnline(List.of(professionalAssessmentId), baselineDate, CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER)
                .stream()
                .findAny()
                .orElse(null);

        if(result != null) {
            // Uses the plain map, so this DTO carries no client timestamps, unlike the other
            // getters.
            return professionalAssessmentMapper.map((CuraProfessionalAssessment) result);
        }

        return null;
    }

    public CuraProfessionalAssessment getVersionedProfessionalAssessment(FHIRId professionalAssessmentHistoryId) throws ServiceException {
        return fhirServiceWrapper.vReadWithId(CuraProfessionalAssessment.class, professionalAssessmentHistoryId.getIdDt(),
                Collections.singletonList(CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER));
    }

    /**
     * Lists the assessments marked unfinished for this practitioner. The subject is included so
     * that each item can carry the citizen resource along with the case id, assessment id,
     * unfinished date and a label loaded from the resource key.
     */
    public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitioner) throws ServiceException {
        List<CuraProfessionalAssessment> professionalAssessments = fhirServiceWrapper.searchForType(CuraProfessionalAssessment.class,
                Collections.singletonList(CuraProfessionalAssessment.INCLUDE_SUBJECT), CuraRequestDecision.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()));

        return professionalAssessments.stream()
                .map(professionalAssessment -> new UnfinishedDocumentationItem(
                        professionalAssessment.getCitizen().getResource(CuraCitizen.class), UnfinishedDocumentationType.PROFESSIONAL_ASSESSMENT,
                        new FHIRId(professionalAssessment.getCase().getId()), professionalAssessment.getId(),
                        professionalAssessment.getUnfinished().getDate(), resourceManager.getResource("request.case.professionalassessment")))
                .collect(Collectors.toList());
    }

    /**
     * Returns the note of the baseline in effect at the assessment's evaluation date, looked up by
     * assessment id and citizen. The result is null when evaluationDate is unset or no baseline
     * exists at that date.
     */
    public String getAssessmentFoundation(ProfessionalAssessmentDTO professionalAssessmentDTO) throws ServiceException {
        if (professionalAssessmentDTO.evaluationDate == null) {
            return null;
        }

        CuraBaseline baseline = baselineService.getBaselineAtDate(professionalAssessmentDTO.id, professionalAssessmentDTO.citizenId, professionalAssessmentDTO.evaluationDate);
        if (baseline != null) {
            return baseline.getNote();
        }
        return null;
    }

    public void deleteProfessionalAssessment(FHIRId professionalAssessmentId) throws ServiceException {
        // Reads the current assessment first because deleteAssessment needs the case id taken from
        // it.
        CuraProfessionalAssessment professionalAssessment = fhirServiceWrapper.readWithId(CuraProfessionalAssessment.class, professionalAssessmentId.getIdDt());
        deleteAssessment(professionalAssessment, professionalAssessment.getCase().getId().getIdPart());
    }
}
