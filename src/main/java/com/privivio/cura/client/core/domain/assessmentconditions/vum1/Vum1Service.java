/*
 * Loads a citizen's social assessment data through the FHIR service and turns it into Vum1ThemeDTO
 * and Vum1TotalScoreDTO objects. Three condition kinds become themes, and a fourth resource kind
 * becomes total scores. Each kind can be searched by citizen, read at its latest version, or
 * version-read through FhirServiceOnlineWrapper. TimestampService returns client timestamps as a
 * map keyed by the fetched resource objects. Each private map method looks up its own resource in
 * that map, so the map must be built from the same instances that are then mapped. Comparators
 * from ValueSetService set the order of themes and of their sub-themes.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentActivitiesAndParticipation;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentBodySocial;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentEnvironmentalFactors;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.inject.Inject;

import static com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO.fromUnfinishedResource;
import static com.privivio.cura.client.core.domain.valueset.CodeDTO.mapDTO;
import static java.util.stream.Collectors.toList;

/**
 * Keeps no state besides the three injected collaborators, so the same instance serves requests
 * for any citizen or resource.
 */
public class Vum1Service {

    /**
     * Performs every search, read and version-read of the four resource types used here.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    /**
     * Supplies client-side timestamps as a map from each resource wrapper to its
     * ClientTimestampsDTO.
     */
    private final TimestampService timestampService;
    /**
     * Provides the value sets whose code comparators order themes and sub-themes.
     */
    private final ValueSetService valueSetService;


    /**
     * Called by Vum1Service_Factory.newInstance, which passes in the provider-supplied
     * dependencies.
     */
    @Inject
    public Vum1Service(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TimestampService timestampService,
                       ValueSetService valueSetService) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.timestampService = timestampService;
        this.valueSetService = valueSetService;
    }

    /**
     * Builds a citizen's full history from four server searches and one timestamp lookup. The
     * returned themes list holds body-social themes first, then activities-and-participation, then
     * environmental factors. Each block is sorted on its own, and total scores keep the order the
     * search returned them in.
     */
    public Vum1HistoryDTO getHistoryForCitizen(FHIRId citizenId) throws ServiceException {
        // Each search filters on the citizen's id and passes the type's own
        // INCLUDE_UNFINISHED_PRACTITIONER constant as the include list.
        List<CuraBodySocialCondition> bodySocialConditions =
                fhirServiceOnlineWrapper.searchForType(CuraBodySocialCondition.class,
                        Collections.singletonList(CuraBodySocialCondition.INCLUDE_UNFINISHED_PRACTITIONER),
                        CuraBodySocialCondition.PATIENT.hasId(citizenId.getIdDt()));

        List<CuraEnvironmentalFactorsCondition> environmentalFactorsConditions =
                fhirServiceOnlineWrapper.searchForType(CuraEnvironmentalFactorsCondition.class,
                        Collections.singletonList(CuraEnvironmentalFactorsCondition.INCLUDE_UNFINISHED_PRACTITIONER),
                        CuraEnvironmentalFactorsCondition.PATIENT.hasId(citizenId.getIdDt()));

        List<CuraActivitiesParticipationCondition> activitiesConditions =
                fhirServiceOnlineWrapper.searchForType(CuraActivitiesParticipationCondition.class,
                        Collections.singletonList(CuraActivitiesParticipationCondition.INCLUDE_UNFINISHED_PRACTITIONER),
                        CuraActivitiesParticipationCondition.PATIENT.hasId(citizenId.getIdDt()));
        // Total scores are filtered on SUBJECT, unlike the three condition searches, which filter
        // on PATIENT.
        List<CuraSocialAssessmentTotalScore> totalScores =
                fhirServiceOnlineWrapper.searchForType(CuraSocialAssessmentTotalScore.class,
                        Collections.singletonList(CuraSocialAssessmentTotalScore.INCLUDE_UNFINISHED_PRACTITIONER),
                        CuraSocialAssessmentTotalScore.SUBJECT.hasId(citizenId.getIdDt()));


        // All four lists are merged so that TimestampService is called once for the whole history.
        // Every map call below then finds its own resource in the shared map by key. For example,
        // 2 body-social, 1 environmental, 3 activities and 1 score resource give one lookup over 7
        // resources.
        List<FhirWrapper<?>> allResources =
                Stream.of(bodySocialConditions, environmentalFactorsConditions, activitiesConditions, totalScores).flatMap(Collection::stream).collect(toList());
        Map<FhirWrapper<?>, ClientTimestampsDTO> clientTimestamps = timestampService.getClientTimestamps(allResources);

        // The comparator is used twice: inside map to order each condition's sub-themes, and here
        // to order the mapped themes by their theme code.
        Comparator<CodeDTO<SocialAssessmentBodySocial>> bodySocialComparator =
                valueSetService.getValueSetByDefinition(SocialAssessmentBodySocial.class).getCodeDTOComparator();
        // The activities and environmental blocks are later added to this list with addAll, so it
        // has to be a list that accepts additions.
        List<Vum1ThemeDTO<?>> themes =
                bodySocialConditions.stream().map(condition -> map(condition, clientTimestamps, bodySocialComparator))
                        .sorted((dto1, dto2) -> bodySocialComparator.compare(dto1.theme, dto2.theme)).collect(toList());

        Comparator<CodeDTO<SocialAssessmentActivitiesAndParticipation>> activitiesComparator =
                valueSetService.getValueSetByDefinition(SocialAssessmentActivitiesAndParticipation.class)
                        .getCodeDTOComparator();
        // Each block is sorted before it is appended, so themes from different blocks are never
        // interleaved, even where the comparators would rank them differently.
        themes.addAll(activitiesConditions.stream()
                .map(condition -> map(condition, clientTimestamps, activitiesComparator))
                .sorted((dto1, dto2) -> activitiesComparator.compare(dto1.theme, dto2.theme)).collect(toList()));

        Comparator<CodeDTO<SocialAssessmentEnvironmentalFactors>> environmentalComparator =
                valueSetService.getValueSetByDefinition(SocialAssessmentEnvironmentalFactors.class)
                        .getCodeDTOComparator();
        // Environmental-factor themes go last, even though they were searched second.
        themes.addAll(environmentalFactorsConditions.stream()
                .map(condition -> map(condition, clientTimestamps, environmentalComparator))
                .sorted((dto1, dto2) -> environmentalComparator.compare(dto1.theme, dto2.theme)).collect(toList()));

        // No sorting is applied, so score order is whatever searchForType returned.
        List<Vum1TotalScoreDTO> totalScoreDtos =
                totalScores.stream().map(score -> map(score, clientTimestamps)).collect(toList());

        // Only themes and totalScores are set on the history DTO.
        Vum1HistoryDTO dto = new Vum1HistoryDTO();
        dto.themes = themes;
        dto.totalScores = totalScoreDtos;
        return dto;
    }

    /**
     * Reads the current version of one total score by id. The timestamp map is built from that
     * single resource, so the lookup in map finds it.
     */
    public Vum1TotalScoreDTO getLatestScore(FHIRId id) throws ServiceException {
        CuraSocialAssessmentTotalScore score =
                fhirServiceOnlineWrapper.readWithId(CuraSocialAssessmentTotalScore.class, id.getIdDt(),
                        Collections.singletonList(CuraSocialAssessmentTotalScore.INCLUDE_UNFINISHED_PRACTITIONER));
        return map(score, timestampService.getClientTimestamps(Collections.singleton(score)));
    }

    /**
     * Same as getLatestScore but uses a version-read, so the id must carry the version to fetch.
     */
    public Vum1TotalScoreDTO getScoreWithVersion(FHIRId versionedIdToRead) throws ServiceException {
        CuraSocialAssessmentTotalScore score =
                fhirServiceOnlineWrapper.vReadWithId(CuraSocialAssessmentTotalScore.class, versionedIdToRead.getIdDt(),
                        Collections.singletonList(CuraSocialAssessmentTotalScore.INCLUDE_UNFINISHED_PRACTITIONER));
        return map(score, timestampService.getClientTimestamps(Collections.singleton(score)));
    }

    /**
     * Reads the current version of one theme. The data type picks the resource class to read and
     * the value set whose comparator orders the theme's sub-themes.
     */
    public Vum1ThemeDTO<?> getLatestTheme(FHIRId id, Vum1ThemeDTO.Vum1DataTypeEnum dataType) throws ServiceException {
        // Switching on a null dataType throws NullPointerException before any case or the default
        // runs.
        switch (dataType) {
            case BODY_SOCIAL:
                Comparator<CodeDTO<SocialAssessmentBodySocial>> bodySocialComparator =
                        valueSetService.getValueSetByDefinition(SocialAssessmentBodySocial.class).getCodeDTOComparator();
                CuraBodySocialCondition condition =
                        fhirServiceOnlineWrapper.readWithId(CuraBodySocialCondition.class, id.getIdDt(),
                                Collections.singletonList(CuraBodySocialCondition.INCLUDE_UNFINISHED_PRACTITIONER));
                return map(condition, timestampService.getClientTimestamps(Collections.singleton(condition)),
                        bodySocialComparator);
            case ENVIRONMENTAL_FACTORS:
                Comparator<CodeDTO<SocialAssessmentEnvironmentalFactors>> envComparator =
                        valueSetService.getValueSetByDefinition(SocialAssessmentEnvironmentalFactors.class).getCodeDTOComparator();
                CuraEnvironmentalFactorsCondition envCondition =
                        fhirServiceOnlineWrapper.readWithId(CuraEnvironmentalFactorsCondition.class, id.getIdDt(),
                                Collections.singletonList(CuraEnvironmentalFactorsCondition.INCLUDE_UNFINISHED_PRACTITIONER));
                return map(envCondition, timestampService.getClientTimestamps(Collections.singleton(envCondition)),
                        envComparator);
            case ACTIVITIES_PARTICIPATION:
                Comparator<CodeDTO<SocialAssessmentActivitiesAndParticipation>> apComparator =
                        valueSetService.getValueSetByDefinition(SocialAssessmentActivitiesAndParticipation.class).getCodeDTOComparator();
                CuraActivitiesParticipationCondition apCondition =
                        fhirServiceOnlineWrapper.readWithId(CuraActivitiesParticipationCondition.class, id.getIdDt(),
                                Collections.singletonList(CuraActivitiesParticipationCondition.INCLUDE_UNFINISHED_PRACTITIONER));
                return map(apCondition, timestampService.getClientTimestamps(Collections.singleton(apCondition)),
                        apComparator);
            // Reached only by an enum constant that has no case above; each of the three current
            // constants has one.
            default:
                throw new IllegalArgumentException("Unsupported type : " + dataType);
        }
    }

    /**
     * Mirrors getLatestTheme but uses vReadWithId, so versionedIdToRead must name a specific
     * version, such as the id Vum1ThemeService builds from a model id and a version number.
     */
    public Vum1ThemeDTO<?> getThemeWithVersion(FHIRId versionedIdToRead, Vum1ThemeDTO.Vum1DataTypeEnum dataType) throws ServiceException {
        switch (dataType) {
            case BODY_SOCIAL:
                Comparator<CodeDTO<SocialAssessmentBodySocial>> bodySocialComparator =
                        valueSetService.getValueSetByDefinition(SocialAssessmentBodySocial.class).getCodeDTOComparator();
                CuraBodySocialCondition condition =
                        fhirServiceOnlineWrapper.vReadWithId(CuraBodySocialCondition.class, versionedIdToRead.getIdDt(),
                                Collections.singletonList(CuraBodySocialCondition.INCLUDE_UNFINISHED_PRACTITIONER));
                return map(condition, timestampService.getClientTimestamps(Collections.singleton(condition)),
                        bodySocialComparator);
            case ENVIRONMENTAL_FACTORS:
                Comparator<CodeDTO<SocialAssessmentEnvironmentalFactors>> envComparator =
                        valueSetService.getValueSetByDefinition(SocialAssessmentEnvironmentalFactors.class).getCodeDTOComparator();
                CuraEnvironmentalFactorsCondition envCondition =
                        fhirServiceOnlineWrapper.vReadWithId(CuraEnvironmentalFactorsCondition.class, versionedIdToRead.getIdDt(),
                                Collections.singletonList(CuraEnvironmentalFactorsCondition.INCLUDE_UNFINISHED_PRACTITIONER));
                return map(envCondition, timestampService.getClientTimestamps(Collections.singleton(envCondition)),
                        envComparator);
            case ACTIVITIES_PARTICIPATION:
                Comparator<CodeDTO<SocialAssessmentActivitiesAndParticipation>> apComparator =
                        valueSetService.getValueSetByDefinition(SocialAssessmentActivitiesAndParticipation.class).getCodeDTOComparator();
                CuraActivitiesParticipationCondition apCondition =
                        fhirServiceOnlineWrapper.vReadWithId(CuraActivitiesParticipationCondition.class, versionedIdToRead.getIdDt(),
                                Collections.singletonList(CuraActivitiesParticipationCondition.INCLUDE_UNFINISHED_PRACTITIONER));
                return map(apCondition, timestampService.getClientTimestamps(Collections.singleton(apCondition)),
                        apComparator);
            // As in getLatestTheme, only a constant without a case reaches this branch.
            default:
                throw new IllegalArgumentException("Unsupported type : " + dataType);
        }
    }

    /**
     * Copies a body-social condition into a new theme DTO tagged BODY_SOCIAL. Category, theme,
     * severity, target severity and sub-theme codes pass through CodeDTO.mapDTO, and the asserted
     * date becomes lastAssessed. Any field added to Vum1ThemeDTO has to be set here and in the
     * other two theme mappings.
     */
    private Vum1ThemeDTO<SocialAssessmentBodySocial> map(CuraBodySocialCondition socialCondition,
                                                         Map<FhirWrapper<?>, ClientTimestampsDTO> timestamps,
                                                         Comparator<CodeDTO<SocialAssessmentBodySocial>> comparator) {
        Vum1ThemeDTO<SocialAssessmentBodySocial> dto = new Vum1ThemeDTO<SocialAssessmentBodySocial>();
        dto.type = Vum1ThemeDTO.Vum1DataTypeEnum.BODY_SOCIAL;
        dto.id = new FHIRId(socialCondition.getId());
        dto.category = mapDTO(socialCondition.getAssessmentCategory());
        dto.theme = mapDTO(socialCondition.getCode());
        dto.noteFromCitizen = socialCondition.getNoteFromCitizen();
        dto.noteFromOther = socialCondition.getNoteFromOthers();
        dto.noteFromProfessional = socialCondition.getNoteFromProfessional();
        dto.severity = mapDTO(socialCondition.getSeverity());
        dto.targetSeverity = mapDTO(socialCondition.getTargetSeverity());
        dto.lastAssessed = socialCondition.getAssertedDate();
        // The key is this exact resource object, so the timestamps map must come from the instance
        // passed in here; otherwise the DTO gets whatever the map returns for a missing key.
        dto.timestamps = timestamps.get(socialCondition);
        dto.unfinished = fromUnfinishedResource(socialCondition);
        // Sub-themes are sorted with the same value-set comparator used for themes, so their order
        // does not depend on the order stored in the resource.
        dto.subThemes = socialCondition.getSubThemes().stream().<CodeDTO<SocialAssessmentBodySocial>>map(CodeDTO::mapDTO).sorted(comparator).collect(toList());
        return dto;
    }

    /**
     * Same mapping as the body-social variant, differing only in the ENVIRONMENTAL_FACTORS tag and
     * the value set type parameter.
     */
    private Vum1ThemeDTO<SocialAssessmentEnvironmentalFactors> map(CuraEnvironmentalFactorsCondition socialCondition,
                                                                   Map<FhirWrapper<?>, ClientTimestampsDTO> timestamps,
                                                                   Comparator<CodeDTO<SocialAssessmentEnvironmentalFactors>> comparator) {
        Vum1ThemeDTO<SocialAssessmentEnvironmentalFactors> dto =
                new Vum1ThemeDTO<SocialAssessmentEnvironmentalFactors>();
        dto.type = Vum1ThemeDTO.Vum1DataTypeEnum.ENVIRONMENTAL_FACTORS;
        dto.id = new FHIRId(socialCondition.getId());
        dto.category = mapDTO(socialCondition.getAssessmentCategory());
        dto.theme = mapDTO(socialCondition.getCode());
        dto.noteFromCitizen = socialCondition.getNoteFromCitizen();
        dto.noteFromOther = socialCondition.getNoteFromOthers();
        dto.noteFromProfessional = socialCondition.getNoteFromProfessional();
        dto.severity = mapDTO(socialCondition.getSeverity());
        dto.targetSeverity = mapDTO(socialCondition.getTargetSeverity());
        dto.lastAssessed = socialCondition.getAssertedDate();
        dto.timestamps = timestamps.get(socialCondition);
        dto.unfinished = fromUnfinishedResource(socialCondition);
        dto.subThemes = socialCondition.getSubThemes().stream().<CodeDTO<SocialAssessmentEnvironmentalFactors>>map(CodeDTO::mapDTO).sorted(comparator).collect(toList());
        return dto;
    }

    /**
     * Same mapping again, tagged ACTIVITIES_PARTICIPATION and typed by the
     * activities-and-participation value set.
     */
    private Vum1ThemeDTO<SocialAssessmentActivitiesAndParticipation> map(CuraActivitiesParticipationCondition socialCondition,
                                                                         Map<FhirWrapper<?>, ClientTimestampsDTO> timestamps,
                                                                         Comparator<CodeDTO<SocialAssessmentActivitiesAndParticipation>> comparator) {
        Vum1ThemeDTO<SocialAssessmentActivitiesAndParticipation> dto =
                new Vum1ThemeDTO<SocialAssessmentActivitiesAndParticipation>();
        dto.type = Vum1ThemeDTO.Vum1DataTypeEnum.ACTIVITIES_PARTICIPATION;
        dto.id = new FHIRId(socialCondition.getId());
        dto.category = mapDTO(socialCondition.getAssessmentCategory());
        dto.theme = mapDTO(socialCondition.getCode());
        dto.noteFromCitizen = socialCondition.getNoteFromCitizen();
        dto.noteFromOther = socialCondition.getNoteFromOthers();
        dto.noteFromProfessional = socialCondition.getNoteFromProfessional();
        dto.severity = mapDTO(socialCondition.getSeverity());
        dto.targetSeverity = mapDTO(socialCondition.getTargetSeverity());
        dto.lastAssessed = socialCondition.getAssertedDate();
        dto.timestamps = timestamps.get(socialCondition);
        dto.unfinished = fromUnfinishedResource(socialCondition);
        dto.subThemes = socialCondition.getSubThemes().stream().<CodeDTO<SocialAssessmentActivitiesAndParticipation>>map(CodeDTO::mapDTO).sorted(comparator).collect(toList());
        return dto;
    }

    /**
     * A total score carries only its id, score code, asserted date, timestamps and unfinished
     * information; it has no type tag, notes or sub-themes.
     */
    private Vum1TotalScoreDTO map(CuraSocialAssessmentTotalScore score,
                                  Map<FhirWrapper<?>, ClientTimestampsDTO> timestamps) {
        Vum1TotalScoreDTO dto = new Vum1TotalScoreDTO();
        dto.id = new FHIRId(score.getId());
        dto.score = mapDTO(score.getScore());
        dto.lastAssessed = score.getAssertedDate();
        dto.timestamps = timestamps.get(score);
        dto.unfinished = fromUnfinishedResource(score);
        return dto;
    }
}
