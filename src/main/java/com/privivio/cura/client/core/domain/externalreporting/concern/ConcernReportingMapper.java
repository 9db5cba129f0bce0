/*
 * Converts concern questionnaire responses to DTOs and back. Reading copies the ids, author,
 * authored date and status, and flattens the response group into a JSON object of link id to first
 * answer. Writing sets those fields back and rebuilds the group from the JSON. The list method
 * adds per-response client timestamps, fetched in one call, and a communication status looked up
 * by response id. The JSON and group conversions work the same way as in BoformReportingMapper.
 */
package com.privivio.cura.client.core.domain.externalreporting.concern;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.wrapper.ConcernCommunication;
import com.privivio.cura.services.api.resources.wrapper.ConcernQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.ConcernQuestionnaireResponse.Group;
import com.privivio.cura.services.api.resources.wrapper.ConcernQuestionnaireResponse.GroupQuestion;
import com.privivio.cura.services.api.resources.wrapper.ConcernQuestionnaireResponse.GroupQuestionAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ConcernReportingMapper extends DTOMapper<ConcernQuestionnaireResponseDTO, ConcernQuestionnaireResponse> {

    /**
     * Citizen and author references must be present on the resource, because their ids are read
     * without a check. Timestamps and communication status are left for the list method.
     */
    @Override
    public ConcernQuestionnaireResponseDTO map(ConcernQuestionnaireResponse questionnaireResponse) {
        ConcernQuestionnaireResponseDTO dto = new ConcernQuestionnaireResponseDTO();
        dto.id = new FHIRId(questionnaireResponse.getId());
        dto.reportId = questionnaireResponse.getReportId();
        dto.resource = questionnaireResponse;
        dto.citizenId = new FHIRId(questionnaireResponse.getCitizen().getId());
        dto.author = new FHIRId(questionnaireResponse.getAuthor().getId());
        dto.authoredDate = questionnaireResponse.getAuthored();
        dto.questionnaireStatus = questionnaireResponse.getStatus();
        dto.questionnaireAnswers = mapResponseGroupToJsonAnswers(questionnaireResponse.getGroup());
        return dto;
    }

    /**
     * Citizen and author must be set on the DTO. Status, authored date and report id are copied
     * even when null, and the group is replaced only when answers are present.
     */
    @Override
    public ConcernQuestionnaireResponse map(ConcernQuestionnaireResponseDTO dto, ConcernQuestionnaireResponse questionnaireResponse) {
        questionnaireResponse.setCitizen(dto.citizenId.getReference());
        questionnaireResponse.setAuthor(dto.author.getReference());
        questionnaireResponse.setAuthored(dto.authoredDate);
        questionnaireResponse.setStatus(dto.questionnaireStatus);
        questionnaireResponse.setReportId(dto.reportId);

        if (dto.questionnaireAnswers != null) {
            questionnaireResponse.setGroup(mapJsonAnswersToResponseGroup(dto.questionnaireAnswers));
        }

        return questionnaireResponse;
    }

    /**
     * Returns a new list with one DTO per input response, in input order. The timestamp map is
     * fetched once for the whole list.
     */
    public List<ConcernQuestionnaireResponseDTO> mapQuestionnaireListToDtoList(List<ConcernQuestionnaireResponse> questionnaireList, Map<IdDt, Optional<ConcernCommunication>> mapOfIdtAndConcernCommunication, TimestampService timestampService) throws ServiceException {
        List<ConcernQuestionnaireResponseDTO> concernQuestionnaire = new ArrayList<>();

        Map<ConcernQuestionnaireResponse, ClientTimestampsDTO> clientTimestamps = timestampService.getClientTimestamps(questionnaireList);
        questionnaireList.forEach(questionnaireResponse -> {
            ConcernQuestionnaireResponseDTO dto = map(questionnaireResponse);
            // The communication map must hold an entry, possibly an empty Optional, for each
            // response id.
            addConcernCommunicationToDto(dto, mapOfIdtAndConcernCommunication.get(questionnaireResponse.getId()));
            ClientTimestampsDTO timestamps = clientTimestamps.get(questionnaireResponse);
            dto.updatedTimestamp = timestamps.clientUpdatedTimestamp;
            dto.createdTimestamp = timestamps.clientCreatedTimestamp;
            concernQuestionnaire.add(dto);
        });

        return concernQuestionnaire;
    }

    /**
     * A present communication supplies its own status; an empty Optional is reported as
     * IN_PROGRESS.
     */
    void addConcernCommunicationToDto(ConcernQuestionnaireResponseDTO dto, Optional<ConcernCommunication> concernCommunication) {
        if (concernCommunication.isPresent()) {
            dto.communicationStatus = concernCommunication.get().getStatus();
        } else {
            dto.communicationStatus = CommunicationStatusEnum.IN_PROGRESS;
        }
    }

    /**
     * Returns a fresh object node, which is empty when no question has an answer.
     */
    ObjectNode mapResponseGroupToJsonAnswers(Group group) {
        ObjectNode questionsJson = JacksonParser.getObjectMapper().createObjectNode();
        addGroupQuestionsToJsonObject(questionsJson, group.getQuestions());
        return questionsJson;
    }

    /**
     * Each top-level value field becomes one question in a new group, in field order. Objects and
     * arrays are skipped.
     */
    Group mapJsonAnswersToResponseGroup(ObjectNode questionnaireAnswers) {
        Group group = new Group();
        questionnaireAnswers.fields()
                .forEachRemaining(answer -> addToQuestionnaireResponseGroup(group, answer));

        return group;
    }

    private void addToQuestionnaireResponseGroup(Group group, Map.Entry<String, JsonNode> answer) {
        String key = answer.getKey();
        JsonNode value = answer.getValue();
        if (value.isValueNode()) {
            GroupQuestion question = getSimpleQuestionWithAnswer(key, value);
            group.addQuestion(question);
        }
    }

    /**
     * Numbers are truncated to int by asInt, so 4.9 becomes 4. A JSON null yields an answer
     * without a value.
     */
    private GroupQuestion getSimpleQuestionWithAnswer(String questionName, JsonNode answerContent) {
        GroupQuestion question = new GroupQuestion();
        question.setLinkId(questionName);
        GroupQuestionAnswer answer = new GroupQuestionAnswer();
        if (answerContent.isNumber()) {
            answer.setValue(new IntegerDt(answerContent.asInt()));
        } else if (answerContent.isBoolean()) {
            answer.setValue(new BooleanDt(answerContent.asBoolean()));
        } else if (answerContent.isTextual()) {
            answer.setValue(new StringDt(answerContent.asText()));
        }
        question.addAnswer(answer);
        return question;
    }

    /**
     * Unanswered questions are skipped and only the first answer is used. A repeated link id
     * overwrites the earlier entry.
     */
    private void addGroupQuestionsToJsonObject(ObjectNode questionsJson, List<GroupQuestion> groupQuestions) {
        groupQuestions.stream()
                .filter(question -> question.getAnswers() != null && !question.getAnswers().isEmpty())
                .forEach(question -> {
                    String questionId = question.getLinkId();
                    GroupQuestionAnswer groupQuestionAnswer = question.getAnswers().get(0);
                    addAnswerProperty(questionsJson, questionId, groupQuestionAnswer.getValue());
                });
    }

    /**
     * Values that are null or are not integer, boolean or string are left out, so those questions
     * vanish from the JSON.
     */
    private void addAnswerProperty(ObjectNode questionJson, String questionId, IDatatype answerValue) {
        if (answerValue != null) {
            if (answerValue instanceof IntegerDt) {
                questionJson.put(questionId, ((IntegerDt) answerValue).getValue());
            } else if (answerValue instanceof BooleanDt) {
                questionJson.put(questionId, ((BooleanDt) answerValue).getValue());
            } else if (answerValue instanceof StringDt) {
                questionJson.put(questionId, ((StringDt) answerValue).getValue());
            }
        }
    }
}
