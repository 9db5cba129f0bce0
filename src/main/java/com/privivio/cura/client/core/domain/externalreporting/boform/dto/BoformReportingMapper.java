/*
 * Converts BOFORM questionnaire response resources to DTOs and back. Reading flattens the response
 * group into a JSON object of link id to first answer, and uses a default stay type when the
 * resource has none. Writing rebuilds the group from that JSON and parses the enrollment and
 * printing dates out of the same answers. The batch method fetches client timestamps for a whole
 * list in one call before mapping each item. Every use of the shared static date formatter locks
 * on it.
 */
package com.privivio.cura.client.core.domain.externalreporting.boform.dto;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.realvaluesets.BoformQuestionnaireType;
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse.Group;
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse.GroupQuestion;
import com.privivio.cura.services.api.resources.wrapper.BoformQuestionnaireResponse.GroupQuestionAnswer;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class BoformReportingMapper extends DTOMapper<BoformQuestionnaireResponseDTO, BoformQuestionnaireResponse> {
    private static final String STAY_BOFORM_QUESTIONNAIRE_TYPE_DISPLAY = "BOFORM - ophold §110";
    /**
     * Coding used when a response carries no BOFORM type, so every mapped DTO gets a type. It is
     * built from the STAY enum code and the display text above.
     */
    public static final Coding<BoformQuestionnaireType> STAY_QUESTIONNAIRE_TYPE = new Coding<BoformQuestionnaireType>("http://curafhir.dk/cs/BoformQuestionnaireType",
            BoformQuestionnaireTypeEnum.STAY.code()).setDisplay(STAY_BOFORM_QUESTIONNAIRE_TYPE_DISPLAY);
    /**
     * Parses day-month-year dates joined by dashes. It is shared by all instances, and
     * SimpleDateFormat keeps mutable parse state, so each use must lock on it.
     */
    public static final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Answer keys that become group questions like any other key and are also parsed into the
     * resource's date fields on write.
     */
    public static final String ENROLLMENT_DATE = "enrollmentDate";
    public static final String PRINTING_DATE = "printingDate";
    /**
     * Builds a DTO from a resource. The citizen id stays null when there is no citizen, and
     * timestamps are not set here.
     */
    @Override
    public BoformQuestionnaireResponseDTO map(BoformQuestionnaireResponse questionnaireResponse) {
        BoformQuestionnaireResponseDTO dto = new BoformQuestionnaireResponseDTO();
        dto.id = new FHIRId(questionnaireResponse.getId());
        dto.resource = questionnaireResponse;

        if (questionnaireResponse.getCitizen() != null) {
            dto.citizenId = new FHIRId(questionnaireResponse.getCitizen().getId());
        }

        dto.enrollmentDate = questionnaireResponse.getEnrollmentDate();
        dto.printingDate = questionnaireResponse.getPrintingDate();
        dto.questionnaireStatus = questionnaireResponse.getStatus();
        dto.questionnaireAnswers = mapResponseGroupToJsonAnswers(questionnaireResponse.getGroup());
        // Responses saved without a type are reported as the stay type.
        dto.questionnaireType = CodeDTO.mapDTO(questionnaireResponse.getBoformType().isEmpty() ? STAY_QUESTIONNAIRE_TYPE : questionnaireResponse.getBoformType());
        return dto;
    }

    /**
     * Copies DTO fields onto an existing resource and returns it. The citizen is overwritten only
     * when present, while status is written even when null.
     */
    @Override
    public BoformQuestionnaireResponse map(BoformQuestionnaireResponseDTO dto, BoformQuestionnaireResponse questionnaireResponse) throws ServiceException {
        if (dto.citizenId != null) {
            questionnaireResponse.setCitizen(dto.citizenId.getReference());
        }

        questionnaireResponse.setStatus(dto.questionnaireStatus);

        // Without answers, the group and both dates keep their current values. With answers, the
        // group is replaced entirely.
        if (dto.questionnaireAnswers != null) {
            questionnaireResponse.setGroup(mapJsonAnswersToResponseGroup(dto.questionnaireAnswers));
            setFieldsFromAnswers(dto.questionnaireAnswers, questionnaireResponse);
        }

        questionnaireResponse.setBoformType(CodeDTO.mapCoding(dto.questionnaireType));
        return questionnaireResponse;
    }

    /**
     * A missing or JSON-null key clears that date. A value not in dd-MM-yyyy form throws a
     * ParseException, which is wrapped as a ServiceException. The enrollment date is set before
     * the printing date is parsed, so a bad printing date leaves the new enrollment date already
     * applied.
     */
    private void setFieldsFromAnswers(ObjectNode questionnaireAnswers, BoformQuestionnaireResponse questionnaireResponse) throws ServiceException {
        JsonNode enrollmentDateJsonNode = questionnaireAnswers.get(ENROLLMENT_DATE);
        JsonNode printDateJsonNode = questionnaireAnswers.get(PRINTING_DATE);
        try {
            // Locks the shared formatter so concurrent mappers do not corrupt its parse state.
            synchronized (formatter) {
                questionnaireResponse.setEnrollmentDate(enrollmentDateJsonNode != null && !enrollmentDateJsonNode.isNull() ? formatter.parse(enrollmentDateJsonNode.asText()) : null);
                questionnaireResponse.setPrintingDate(printDateJsonNode != null && !printDateJsonNode.isNull() ? formatter.parse(printDateJsonNode.asText()) : null);
            }
        } catch (ParseException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Fetches timestamps for all responses in one service call, then appends one DTO per response
     * to the caller's list in input order. Each response must have an entry in the returned map.
     */
    public void mapBoformQuestionnaireDtosWithTimestamp(List<BoformQuestionnaireResponse> boformQuestionnaireResponses, List<BoformQuestionnaireResponseDTO> boformQuestionnaireResponseDTOS, TimestampService timestampService) throws ServiceException {
        Map<BoformQuestionnaireResponse, ClientTimestampsDTO> clientTimestamps = timestampService.getClientTimestamps(boformQuestionnaireResponses);
        for(BoformQuestionnaireResponse questionnaireResponse : boformQuestionnaireResponses) {
            BoformQuestionnaireResponseDTO dto = map(questionnaireResponse);
            ClientTimestampsDTO timestamps = clientTimestamps.get(questionnaireResponse);
            dto.updatedTimestamp = timestamps.clientUpdatedTimestamp;
            dto.createdTimestamp = timestamps.clientCreatedTimestamp;
            boformQuestionnaireResponseDTOS.add(dto);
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
     * Questions with no answers are skipped and only the first answer of each counts. A later
     * question with the same link id overwrites an earlier one.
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
     * Only integer, boolean and string values are written. A null value or any other type leaves
     * the key absent.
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

    /**
     * Each top-level field becomes one question in a new group, in the node's field order. Object
     * and array values are dropped.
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
     * Numbers are stored as integers via asInt, so 2.7 becomes 2. A JSON null gives an answer with
     * no value, which addAnswerProperty then skips when it is read back.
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

}
