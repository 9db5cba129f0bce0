/*
 * Flattens a page of use-of-force questionnaire resources into overview rows. Each row wraps the
 * full questionnaire DTO built by UseOfForceQuestionnaireDTOMapper. It adds display values read
 * from resources included in the search result: citizen name and CPR, author, last updater and
 * sender organization. The page wrapper records the current page number and whether the search
 * reports a further page.
 */
package com.privivio.cura.client.core.domain.useofforce.overview;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceHelper;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTO;
import com.privivio.cura.client.core.domain.useofforce.dto.UseOfForceQuestionnaireDTOMapper;
import com.privivio.cura.client.core.service.fhir.PageResult;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.realvaluesets.UseOfForceParagraphType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class UseOfForceOverviewDTOMapper {

    private UseOfForceOverviewDTOMapper() {}

    /**
     * Maps a list of UseOfForcequestionnaires to a UseOfForceOverviewDTO
     */
    public static UseOfForceOverviewDTO toOverviewDTO(PageResult<UseOfForceQuestionnaire> questionnairesPageResult, int currentPage, ValueSet<UseOfForceParagraphType> valueSet) {
        UseOfForceOverviewDTO dto = new UseOfForceOverviewDTO();
        for (UseOfForceQuestionnaire questionnaire : questionnairesPageResult.getResources()) {
            dto.rows.add(toOverviewRowDTO(questionnaire, valueSet));
        }
        // showingEverything is true only when the search reports no further page.
        dto.showingEverything = !questionnairesPageResult.isThereANextPage();
        dto.page = currentPage;
        return dto;
    }

    /**
     * Maps a UseOfForcequestionnaire to UseOfForceOverviewRowDTO
     */
    public static UseOfForceOverviewRowDTO toOverviewRowDTO(UseOfForceQuestionnaire wrapper, ValueSet<UseOfForceParagraphType> valueSet) {
        UseOfForceOverviewRowDTO dto = new UseOfForceOverviewRowDTO();
        dto.questionnaire = UseOfForceQuestionnaireDTOMapper.toDTO(wrapper, valueSet);
        // Type and status become ordinals through their codes, taken from the questionnaire DTO
        // built just above.
        dto.typeOrdinal = UseOfForceTypeEnum.getUseOfForceTypeOrdinal(dto.questionnaire.type.getCode());
        dto.useOfForceStatusOrdinal = UseOfForceStatusEnum.getUseOfForceStatusOrdinal(dto.questionnaire.useOfForceStatus.getCode());

        // getResource returns the included citizen; when it is null, the citizen name and CPR stay
        // null. The CPR is the value of the citizen's identifier.
        if (Objects.nonNull((CuraCitizen) wrapper.getCitizen().getResource(CuraCitizen.class))) {
            dto.citizenName = UseOfForceHelper.getName(((CuraCitizen) wrapper.getCitizen().getResource(CuraCitizen.class)).getName());
            dto.citizenCPR = ((CuraCitizen) wrapper.getCitizen().getResource(CuraCitizen.class)).getIdentifier().getValue();
        }

        FHIRId dtoAuthorId = new FHIRId(wrapper.getAuthor().getId());
        // A practitioner that was not included in the result gives an empty name while its
        // reference id is still kept, so the row always has author and last-updater references.
        String dtoAuthorName = Objects.nonNull((CuraPractitioner) wrapper.getAuthor().getResource(CuraPractitioner.class)) ? UseOfForceHelper
                .getName(((CuraPractitioner) wrapper.getAuthor().getResource(CuraPractitioner.class)).getName()) : "";
        ReferenceDTO dtoAuthor = new ReferenceDTO(dtoAuthorId, dtoAuthorName);

        FHIRId dtoLastUpdaterId = new FHIRId(wrapper.getLastUpdater().getId());
        String dtoLastUpdaterName = Objects.nonNull((CuraPractitioner) wrapper.getLastUpdater().getResource(CuraPractitioner.class)) ? UseOfForceHelper
                .getName(((CuraPractitioner) wrapper.getLastUpdater().getResource(CuraPractitioner.class)).getName()) : "";
        ReferenceDTO dtoLastUpdater = new ReferenceDTO(dtoLastUpdaterId, dtoLastUpdaterName);

        dto.author = dtoAuthor;
        dto.lastUpdater = dtoLastUpdater;

        CuraOrganization sourceOrg = (CuraOrganization) wrapper.getOrganization().getResource(CuraOrganization.class);

        // A missing organization resource shows "-" as its name.
        String organizationName = sourceOrg != null ? OrganizationUtil.getNameWithParentIfIncluded(sourceOrg) : "-";
        // Without the included organization resource, fall back to the id of the reference
        FHIRId organizationId = sourceOrg != null ? new FHIRId(sourceOrg.getId()) : new FHIRId(wrapper.getOrganization().getId());
        dto.senderOrganization = new ReferenceDTO(organizationId, organizationName);

        return dto;
    }

    /**
     * Maps each wrapper to a flat questionnaire DTO in list order, without children and without
     * sorting.
     */
    public static List<UseOfForceQuestionnaireDTO> toDTOList(List<UseOfForceQuestionnaire> wrappers, ValueSet<UseOfForceParagraphType> valueSet) {
        return wrappers.stream().map(questionnaire -> UseOfForceQuestionnaireDTOMapper.toDTO(questionnaire, valueSet)).collect(Collectors.toList());
    }

}
