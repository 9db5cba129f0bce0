/*
 * Converts between use-of-force questionnaire wrapper resources and their DTOs, in both
 * directions. The flat toDTO copies ids, dates, statuses, status history and attachments. It turns
 * the response group into a JSON answers string and, when a paragraph value set is given, derives
 * the paragraph from those answers. The list and parent/child overloads build a tree of DTOs by
 * looking up children in a multimap keyed by the parent's id part, sorted with the latest start
 * date first. fromDTO writes DTO values back into a wrapper supplied by the caller and converts
 * the JSON answers back into a response group.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.useofforce.QuestionnaireJsonHelper;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceHelper;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.realvaluesets.UseOfForceParagraphType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.UseOfForceStatusEnum;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class UseOfForceQuestionnaireDTOMapper {

    private UseOfForceQuestionnaireDTOMapper() {}

    /**
     * Maps UseOfForceQuestionnaire to UseOfforceQuestionnaireDTO
     */
    public static UseOfForceQuestionnaireDTO toDTO(UseOfForceQuestionnaire wrapper, ValueSet<UseOfForceParagraphType> valueSet) {
        // Builds a DTO without child questionnaires; the parent/child overload adds those on top
        // of this result.
        UseOfForceQuestionnaireDTO dto = new UseOfForceQuestionnaireDTO();

        dto.id = new FHIRId(wrapper.getId());
        dto.citizenId = new FHIRId(wrapper.getCitizen().getId());
        dto.organizationId = new FHIRId(wrapper.getOrganization().getId());
        dto.startDate = wrapper.getStartDate();
        dto.endDate = wrapper.getEndDate();

        // The type is found by comparing each enum constant's code with the stored type code. A
        // code that no constant has leaves type null, and the deprecation check below then runs
        // with null.
        dto.type = Arrays.stream(UseOfForceTypeEnum.values())
                .filter(uofte -> Objects.equals(uofte.getCode(), wrapper.getType()))
                .findFirst()
                .orElse(null);
        dto.status = wrapper.getStatus();
        dto.useOfForceStatus = UseOfForceStatusEnum.getByCode(wrapper.getUseOfForceStatus());
        dto.previousId = new FHIRId(wrapper.getPrevious().getId());
        dto.statusComment = wrapper.getStatusComment();
        // Answers are kept as a JSON string: getAnswers converts the response group to an
        // ObjectNode and serializes it, and fromDTO parses the string back.
        dto.answers = getAnswers(wrapper);
        dto.statusChanges = HistoryOfStatusChangesDTOMapper.toDTO(wrapper);
        dto.attachments = AttachmentReferenceMapper.mapAll(wrapper.getAttachments());
        // The paragraph is derived only when a value set is given, by parsing the answers string
        // back into an ObjectNode; otherwise paragraph stays unset.
        if (valueSet != null) {
            dto.paragraph = UseOfForceHelper.getUseOfForceParagraph(JacksonParser.fromJson(dto.answers, ObjectNode.class), valueSet);
        }
        dto.isDeprecated = UseOfForceDeprecatedSchemas.isSchemaDeprecated(dto.type);
        return dto;
    }

    public static String getAnswers(UseOfForceQuestionnaire wrapper) {
        return JacksonParser.toJson(getAnswersAsJson(wrapper));
    }

    public static ObjectNode getAnswersAsJson(UseOfForceQuestionnaire wrapper) {
        return QuestionnaireJsonHelper.mapResponseGroupToJsonAnswers(wrapper.getGroup());
    }

    public static List<UseOfForceQuestionnaireDTO> toDTO(List<UseOfForceQuestionnaire> parentQuestionnaires, HashMultiMap<String, UseOfForceQuestionnaire> childQuestionnaires,
            ValueSet<UseOfForceParagraphType> valueSet) {
        // Maps each parent together with its subtree, then orders the parents by start date
        // descending, so the latest start comes first.
        return parentQuestionnaires.stream()
                .map(questionnaire -> toDTO(questionnaire, childQuestionnaires, valueSet))
                .sorted(Comparator.comparing((UseOfForceQuestionnaireDTO dto) -> dto.startDate).reversed())
                .collect(Collectors.toList());
    }

    /**
     * Builds the DTO tree recursively. Children are fetched from the multimap by the parent's id
     * part, and each child is mapped through this same method, so grandchildren nest under it. A
     * parent with no entry gets an empty child list rather than null.
     */
    public static UseOfForceQuestionnaireDTO toDTO(UseOfForceQuestionnaire parentQuestionnaire, HashMultiMap<String, UseOfForceQuestionnaire> childQuestionnaires, ValueSet<UseOfForceParagraphType> valueSet) {
        UseOfForceQuestionnaireDTO dto = toDTO(parentQuestionnaire, valueSet);

        List<UseOfForceQuestionnaireDTO> childDtos = new ArrayList<>();
        Set<UseOfForceQuestionnaire> children = childQuestionnaires.get(parentQuestionnaire.getId().getIdPart());

        if (CollectionUtils.isNotEmpty(children)) {
            childDtos.addAll(
                children.stream()
                    .map(questionnaire -> toDTO(questionnaire, childQuestionnaires, valueSet))
                    .sorted(Comparator.comparing((UseOfForceQuestionnaireDTO childDto) -> childDto.startDate).reversed())
                    .collect(Collectors.toList())
            );
        }

        // Sets the paragraph again from the answers, replacing the value that the flat toDTO
        // produced.
        dto.paragraph = UseOfForceHelper.getUseOfForceParagraph(JacksonParser.fromJson(dto.answers, ObjectNode.class), valueSet);
        dto.childQuestionnaires = childDtos;
        return dto;
    }

    /**
     * Maps a useofforceQuestionnaireDTO to UseOfForceQuestionnaireWrapper
     */
    public static UseOfForceQuestionnaire fromDTO(UseOfForceQuestionnaireDTO dto, UseOfForceQuestionnaire wrapper) {

        // References are written only when the DTO carries an id, so a null id keeps the wrapper's
        // existing citizen, organization or previous reference. Dates, type, statuses and the
        // status comment are always overwritten, even with null.
        if (Objects.nonNull(dto.citizenId)) {
            wrapper.setCitizen(dto.citizenId.getReference(CuraCitizen.class));
        }
        if (Objects.nonNull(dto.organizationId)) {
            wrapper.setOrganization(dto.organizationId.getReference(CuraOrganization.class));
        }
        wrapper.setStartDate(DateUtil.createAlignedDate(dto.startDate));
        wrapper.setEndDate(DateUtil.createAlignedDate(dto.endDate));
        wrapper.setType(dto.type != null ? dto.type.getCode() : null);
        wrapper.setStatus(dto.status);
        wrapper.setUseOfForceStatus(dto.useOfForceStatus != null ? dto.useOfForceStatus.getCode() : null);

        if (Objects.nonNull(dto.previousId)) {
            wrapper.setPrevious(dto.previousId.getReference(UseOfForceQuestionnaire.class));
        }
        wrapper.setStatusComment(dto.statusComment);
        // Null answers leave the wrapper's response group as it was; otherwise the JSON is parsed
        // and rebuilt into a group.
        if (Objects.nonNull(dto.answers)) {
            wrapper.setGroup(QuestionnaireJsonHelper.mapJsonAnswersToResponseGroup(JacksonParser.fromJson(dto.answers, ObjectNode.class)));
        }
        return wrapper;
    }
}
