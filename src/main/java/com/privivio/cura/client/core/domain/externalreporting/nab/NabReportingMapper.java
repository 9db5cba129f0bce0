/*
 * Converts between questionnaire response resources, whose answers are nested groups of questions,
 * and a DTO that holds the answers as one JSON object. Reading a resource turns top-level
 * questions into properties, and turns groups that share a linkId into one array of objects.
 * Writing goes the other way: value fields and arrays of values become questions, and each object
 * in an array of objects becomes a nested group. So an array of objects comes back as an array
 * after a round trip. The list mapping also adds each response's communication status and client
 * timestamps to its DTO.
 */
package com.privivio.cura.client.core.domain.externalreporting.nab;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.NabCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

public class NabReportingMapper extends DTOMapper<QuestionnaireResponseDTO, CuraQuestionnaireResponse> {

    /**
     * JSON keys read by mapNameAndTitleForJsonObject.
     */
    private static final String NAME = "name";
    private static final String TITLE = "title";

    public NabReportingMapper() {
    }

    @Override
    public QuestionnaireResponseDTO map(CuraQuestionnaireResponse resource) {
        var dto = new QuestionnaireResponseDTO();
        dto.id = new FHIRId(resource.getId());
        dto.resource = resource;
        dto.citizenId = new FHIRId(resource.getCitizen().getId());
        dto.author = resource.getAuthor();
        dto.authoredDate = resource.getAuthored();
        dto.questionnaireStatus = resource.getStatus();
        dto.questionnaireAnswers = JacksonParser.getObjectMapper().createObjectNode();
        dto.questionnaireAnswerList = new ArrayList<>();
        mapGroupToJson(dto.questionnaireAnswers, resource.getGroup());
        // Set after the answers are filled, so this flag overwrites any question of the same
        // linkId. It is true when the resource's group is not empty. Because the flag is a plain
        // value, mapping the DTO back stores it as a boolean question in the group.
        dto.questionnaireAnswers.put("initializedFromFhir", !resource.getGroup().isEmpty());
        return dto;
    }

    @Override
    public CuraQuestionnaireResponse map(QuestionnaireResponseDTO dto, CuraQuestionnaireResponse resource) {
        resource.setCitizen(dto.citizenId.getReference(CuraCitizen.class));
        resource.setAuthor(dto.author);
        resource.setAuthored(dto.authoredDate);
        resource.setStatus(dto.questionnaireStatus);
        resource.setGroup(getGroupFromJsonObjectAnswers(dto.questionnaireAnswers));
        return resource;
    }

    /**
     * Keeps the input order. communicationList must hold an entry, possibly an empty Optional, for
     * every response id. The timestamp lookup must likewise return an entry for every response.
     */
    public List<QuestionnaireResponseDTO> mapQuestionnaireReponseListToDtoList(List<CuraQuestionnaireResponse> dateSortedQuestionnaireReponse, Map<IdDt, Optional<NabCommunication>> communicationList, TimestampService timestampService) throws ServiceException {
        List<QuestionnaireResponseDTO> dtoList = new ArrayList<>();
        var timestampsDTOList = timestampService.getClientTimestamps(dateSortedQuestionnaireReponse);

        for (CuraQuestionnaireResponse questionnaireResponse : dateSortedQuestionnaireReponse) {
            var dto = map(questionnaireResponse);
            var nabComm = communicationList.get(questionnaireResponse.getId());
            addNabCommunicationToDto(dto, nabComm);

            ClientTimestampsDTO timestampsDTO = timestampsDTOList.get(questionnaireResponse);
            dto.updatedTimestamp = timestampsDTO.clientUpdatedTimestamp;
            dto.createdTimestamp = timestampsDTO.clientCreatedTimestamp;
            dtoList.add(dto);
        }

        return dtoList;
    }

    /**
     * With no communication the status defaults to IN_PROGRESS. Otherwise the status is copied,
     * and a non-blank reason is copied with a line break put before each "[Fejl]" marker, so
     * "A[Fejl]B" becomes "A\n[Fejl]B". A blank reason leaves communicationReason unset.
     */
    void addNabCommunicationToDto(QuestionnaireResponseDTO dto, Optional<NabCommunication> nabComm) {
        if (nabComm.isPresent()) {
            NabCommunication nabCommunication = nabComm.get();

            dto.communicationStatus = nabCommunication.getStatus();

            if (nabCommunication.getStatusReason() != null && !StringUtils.isBlank(nabCommunication.getStatusReason().getText())) {
                dto.communicationReason = nabCommunication.getStatusReason().getText().replace("[Fejl]", "\n[Fejl]");
            }

        } else {
            dto.communicationStatus = CommunicationStatusEnum.IN_PROGRESS;
        }
    }

    /**
     * Only an array's first element decides how the array is read: an object makes it nested
     * groups, a plain value makes it one question with several answers. Empty arrays and
     * object-valued fields produce nothing. Simple questions are collected and set once after the
     * loop, while nested groups are added as they are found.
     */
    CuraQuestionnaireResponse.Group getGroupFromJsonObjectAnswers(ObjectNode objectNode) {
        CuraQuestionnaireResponse.Group group = new CuraQuestionnaireResponse.Group();
        List<CuraQuestionnaireResponse.GroupQuestion> simpleQuestions = new ArrayList<>();

        var fieldsIt = objectNode.fields();

        while (fieldsIt.hasNext()) {
            var fieldEntry = fieldsIt.next();
            var fieldValue = fieldEntry.getValue();

            // isValueNode is also true for JSON null, so a null field becomes a question whose
            // single answer carries no value.
            if (fieldValue.isValueNode()) {
                simpleQuestions.add(getSimpleQuestion(fieldEntry.getKey(), fieldValue));
                continue;
            }

            if (fieldValue.isArray() && !fieldValue.isEmpty()) {
                if (fieldValue.get(0).isObject()) {
                    var jsonArray = getComplexQuestions(fieldEntry.getKey(), fieldValue);
                    for (CuraQuestionnaireResponse.Group nestedGroup: jsonArray) {
                        group.addGroup(nestedGroup);
                    }
                } else if (fieldValue.get(0).isValueNode()) {
                    simpleQuestions.add(getSimpleQuestionWithMultipleAnswers(fieldEntry.getKey(), fieldValue));
                }
            }
        }
        group.setQuestions(simpleQuestions);
        return group;
    }

    private CuraQuestionnaireResponse.GroupQuestion getSimpleQuestion(String questionLinkId, JsonNode answerJsonNode) {
        CuraQuestionnaireResponse.GroupQuestion questionGroup = new CuraQuestionnaireResponse.GroupQuestion();
        questionGroup.setLinkId(questionLinkId);
        questionGroup.setAnswers(List.of(createAnswer(answerJsonNode)));
        return questionGroup;
    }

    private CuraQuestionnaireResponse.GroupQuestion getSimpleQuestionWithMultipleAnswers(String questionLinkId, JsonNode jsonNodeArray) {
        CuraQuestionnaireResponse.GroupQuestion questionGroup = new CuraQuestionnaireResponse.GroupQuestion();
        questionGroup.setLinkId(questionLinkId);
        jsonNodeArray.elements().forEachRemaining(jsonNode -> questionGroup.addAnswer(createAnswer(jsonNode)));
        return questionGroup;
    }

    /**
     * Numbers go through asInt, so a decimal is truncated, with 2.7 stored as 2. Node types other
     * than number, boolean and text give an answer with no value.
     */
    private CuraQuestionnaireResponse.GroupQuestionAnswer createAnswer(JsonNode answerJsonNode) {
        var answer = new CuraQuestionnaireResponse.GroupQuestionAnswer();

        if (answerJsonNode.isNumber()) {
            answer.setValue(new IntegerDt(answerJsonNode.asInt()));
        } else if (answerJsonNode.isBoolean()) {
            answer.setValue(new BooleanDt(answerJsonNode.asBoolean()));
        } else if (answerJsonNode.isTextual()) {
            answer.setValue(new StringDt(answerJsonNode.asText()));
        }

        return answer;
    }

    /**
     * Each non-empty object becomes one group, and all of them take the array's field name as
     * linkId. Empty objects are skipped, so [{}, {"a":1}] yields a single group.
     */
    private List<CuraQuestionnaireResponse.Group> getComplexQuestions(String groupLinkId, JsonNode jsonNodeArray) {
        List<CuraQuestionnaireResponse.Group> groupNodes = new ArrayList<>();

        for (var jsonNode : jsonNodeArray) {
            if (jsonNode.isEmpty()) {
                continue;
            }

            var it = jsonNode.fields();
            var group = new CuraQuestionnaireResponse.Group();
            group.setLinkId(groupLinkId);
            while (it.hasNext()) {
                var fieldEntry = it.next();

                if (fieldEntry.getValue().isValueNode()) {
                    group.addQuestion(getSimpleQuestion(fieldEntry.getKey(), fieldEntry.getValue()));
                } else if (!fieldEntry.getValue().isEmpty() && fieldEntry.getValue().get(0).isValueNode()) {
                    group.addQuestion(getSimpleQuestionWithMultipleAnswers(fieldEntry.getKey(), fieldEntry.getValue()));
                }
            }
            groupNodes.add(group);
        }

        return groupNodes;
    }

    private void mapGroupToJson(ObjectNode jsonObject, CuraQuestionnaireResponse.Group group) {
        // Add questions
        addGroupQuestionsToJsonObject(jsonObject, group.getQuestions());

        // Add groups
        addGroupsToJsonObject(jsonObject, group.getGroups());
    }

    /**
     * Questions with null or no answers write no property, so they vanish from the JSON.
     */
    private void addGroupQuestionsToJsonObject(ObjectNode jsonObject, List<CuraQuestionnaireResponse.GroupQuestion> questions) {
        questions.stream()
                .filter(question -> question.getAnswers() != null && !question.getAnswers().isEmpty())
                .forEach(question -> addAnswerProperty(jsonObject, question.getLinkId(), question.getAnswers()));
    }

    /**
     * One answer becomes a plain property and several become a JSON array; callers filter out zero
     * answers first. Answer values of other types are left out of the array.
     */
    private void addAnswerProperty(ObjectNode questionJson, String questionId, List<CuraQuestionnaireResponse.GroupQuestionAnswer> answers) {
        if (answers.size() == 1) {
            addAnswerProperty(questionJson, questionId, answers.get(0));
        } else if (answers.size() > 1) {
            var jsonArrayNode = questionJson.putArray(questionId);
            answers.forEach(answer -> {
                if (answer.getValue() instanceof IntegerDt) {
                    jsonArrayNode.add(((IntegerDt) answer.getValue()).getValue());
                } else if (answer.getValue() instanceof BooleanDt) {
                    jsonArrayNode.add(((BooleanDt) answer.getValue()).getValue());
                } else if (answer.getValue() instanceof StringDt) {
                    jsonArrayNode.add(((StringDt) answer.getValue()).getValue());
                }
            });
        }
    }

    /**
     * put overwrites an existing key, so when two questions share a linkId the later one wins.
     */
    private void addAnswerProperty(ObjectNode questionJson, String questionId, CuraQuestionnaireResponse.GroupQuestionAnswer answer) {
        if (answer != null) {
            if (answer.getValue() instanceof IntegerDt) {
                questionJson.put(questionId, ((IntegerDt) answer.getValue()).getValue());
            } else if (answer.getValue() instanceof BooleanDt) {
                questionJson.put(questionId, ((BooleanDt) answer.getValue()).getValue());
            } else if (answer.getValue() instanceof StringDt) {
                questionJson.put(questionId, ((StringDt) answer.getValue()).getValue());
            }
        }
    }

    /**
     * set replaces existing properties, and groups are added after questions. So a group whose
     * linkId matches a question's replaces that question's value.
     */
    private void addGroupsToJsonObject(ObjectNode jsonObject, List<CuraQuestionnaireResponse.Group> groups) {
        Map<String, ArrayNode> groupNodes = createGroupMap(groups);

        if (!groupNodes.isEmpty()) {
            for(Map.Entry<String, ArrayNode> entry: groupNodes.entrySet()) {
                jsonObject.set(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Groups sharing a linkId are merged into one array in list order, so two "treatmentsPanel"
     * groups give an array of two objects. Only each group's own questions are read; groups nested
     * inside a group are not carried into the JSON.
     */
    private Map<String, ArrayNode> createGroupMap(List<CuraQuestionnaireResponse.Group> groups) {
        Map<String, ArrayNode> mergedGroups = new HashMap<>();

        if (groups == null || groups.isEmpty()) {
            return mergedGroups;
        }

        for (CuraQuestionnaireResponse.Group group : groups) {
            var linkId = group.getLinkId();
            var groupQuestions = getGroupQuestionsAsJsonArray(group.getQuestions());
            var mergedGroup = mergedGroups.get(linkId);
            if (mergedGroup != null) {
                for (var groupQuestion : groupQuestions) {
                    mergedGroup.add(groupQuestion);
                }
                mergedGroups.put(linkId, mergedGroup);
            } else {
                mergedGroups.put(linkId, groupQuestions);
            }
        }

        return mergedGroups;
    }

    /**
     * A group without questions returns an empty array, so it adds nothing when merged, though a
     * lone such group still creates its key.
     */
    private ArrayNode getGroupQuestionsAsJsonArray(List<CuraQuestionnaireResponse.GroupQuestion> questions) {
        // All questions of one group go into a single object
        ArrayNode jsonArray = JacksonParser.getObjectMapper().createArrayNode();

        if (questions != null && !questions.isEmpty()) {
            var questionsJsonObject = JacksonParser.getObjectMapper().createObjectNode();
            for (var groupQuestion : questions) {
                addGroupQuestionToJsonObject(questionsJsonObject, groupQuestion);
            }
            jsonArray.add(questionsJsonObject);
        }

        return jsonArray;
    }

    private void addGroupQuestionToJsonObject(ObjectNode questionJson, CuraQuestionnaireResponse.GroupQuestion question) {
        if (question.getAnswers() != null && !question.getAnswers().isEmpty()) {
            addAnswerProperty(questionJson, question.getLinkId(), question.getAnswers());
        }
    }

    /**
     * Records name to title, falling back to the name itself. {"name":"a","title":"b"} adds a→b
     * and {"name":"a"} adds a→a; without a name the map is unchanged. An existing entry for the
     * same name is overwritten.
     */
    void mapNameAndTitleForJsonObject(Map<String, String> typeValuesMap, ObjectNode jsonObject) {
        var nameOptional = getName(jsonObject);
        var titleOptional = getTitle(jsonObject);

        if (nameOptional.isPresent()) {
            typeValuesMap.put(nameOptional.get(), titleOptional.isPresent() ? titleOptional.get() : nameOptional.get());
        }
    }

    /**
     * asText returns non-text values in text form, so a numeric name 5 yields "5".
     */
    private Optional<String> getName(ObjectNode jsonObject) {
        if (jsonObject.has(NAME)) {
            return Optional.of(jsonObject.get(NAME).asText());
        }

        return Optional.empty();
    }

    private Optional<String> getTitle(ObjectNode jsonObject) {
        if (jsonObject.has(TITLE)) {
            return Optional.of(jsonObject.get(TITLE).asText());
        }

        return Optional.empty();
    }
}
