/*
 * Translates between the SmdbQuestionnaireResponse resource and its DTO, turning the resource's
 * nested Group of questions into one flat JSON answers object and back. When reading a resource,
 * top-level questions become properties, with a single answer as a scalar and several as an array,
 * and each subgroup becomes an object of its own questions nested under the grid key. When
 * writing, each JSON property is routed by node kind: scalars and arrays become questions, and
 * every object-valued property is unpacked into subgroups. Communication status and reason are not
 * part of either map call; addSmdbCommunicationToDto fills them in afterwards.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb.dto;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.wrapper.SmdbCommunication;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse.Group;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse.GroupQuestion;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse.GroupQuestionAnswer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class SmdbReportingMapper extends DTOMapper<SmdbQuestionnaireResponseDTO, SmdbQuestionnaireResponse> {

    /**
     * Only addGroupsToJsonObject writes this key; on the way back the key's name is not checked,
     * so any object-valued answer property is read as a grid.
     */
    static final String GRID_ELEMENT_KEY = "grid";


    /**
     * Timestamps and communication fields stay unset, and the citizen id is filled only when the
     * resource has a citizen.
     */
    @Override
    public SmdbQuestionnaireResponseDTO map(SmdbQuestionnaireResponse resource) {

        SmdbQuestionnaireResponseDTO dto = new SmdbQuestionnaireResponseDTO();

        dto.id = new FHIRId(resource.getId());
        dto.resource = resource;
        dto.identifier = resource.getIdentifier();
        if(resource.getCitizen() != null){
            dto.citizenId = new FHIRId(resource.getCitizen().getId());
        }
        dto.questionnaireStatus = resource.getStatus();
        dto.smdbQuestionnaireType = resource.getType();
        dto.initial = new ReferenceDTO(resource.getInitial());
        dto.previous = new ReferenceDTO(resource.getPrevious());
        
        // For example, question q1 with IntegerDt 3 and group row1 holding c1 = true give
        // {"q1":3,"grid":{"row1":{"c1":true}}}.
        dto.questionnaireAnswers = mapResponseGroupToJsonAnswers(resource.getGroup());

        return dto;
    }

    /**
     * Updates the passed resource in place and returns it. Identifier, status and type are always
     * overwritten, even with null, while citizen, initial, previous and answers are written only
     * when the DTO holds them, so a null keeps the resource's current value.
     */
    @Override
    public SmdbQuestionnaireResponse map(SmdbQuestionnaireResponseDTO dto, SmdbQuestionnaireResponse resource) {

        resource.setIdentifier(dto.identifier);

        if(dto.citizenId != null){
            resource.setCitizen(dto.citizenId.getReference());
        }

        resource.setStatus(dto.questionnaireStatus);
        resource.setType(dto.smdbQuestionnaireType);

        if(dto.initial != null){
            resource.setInitial(dto.initial.getReference());
        }

        if(dto.previous != null){
            resource.setPrevious(dto.previous.getReference());
        }

        if(dto.questionnaireAnswers != null){
            // The whole group is replaced, so questions missing from the JSON are dropped from the
            // resource.
            resource.setGroup(mapJsonAnswersToResponseGroup(dto.questionnaireAnswers));
        }

        return resource;
    }

    /**
     * With no communication the status falls back to IN_PROGRESS and communicationReason is left
     * as it was.
     */
    public void addSmdbCommunicationToDto(SmdbQuestionnaireResponseDTO dto, Optional<SmdbCommunication> smdbCommunicationOptional) {

        if(smdbCommunicationOptional.isPresent()){

            SmdbCommunication smdbCommunication = smdbCommunicationOptional.get();

            dto.communicationStatus = smdbCommunication.getStatus();
            dto.communicationReason = getCommunicationReason(smdbCommunication);
        }else{

            //The communication does not exist for this questionnaire response
            dto.communicationStatus = CommunicationStatusEnum.IN_PROGRESS;
        }
    }

    /**
     * Joins the display text of every coding, one per line, so two codings shown as A and B give
     * "A\nB"; with no status reason or no codings the result is an empty string.
     */
    private String getCommunicationReason(SmdbCommunication smdbCommunication){

        CodeableConceptDt statusReason = smdbCommunication.getStatusReason();

        if(statusReason != null && statusReason.getCoding() != null && !statusReason.getCoding().isEmpty()){

            return statusReason.getCoding().stream()
                                                .map(codingDt -> codingDt.getDisplay())
                                                .collect(Collectors.joining("\n"));
        }

        return "";
    }

    /**
     * Each top-level property becomes one question or one or more subgroups, added in the object's
     * field order.
     */
    Group mapJsonAnswersToResponseGroup(ObjectNode questionnaireAnswers) {

        Group group = new Group();

        questionnaireAnswers.fields().forEachRemaining( questionnaireResponse -> addToQuestionnaireResponseGroup(group, questionnaireResponse));

        return group;
    }

    private void addToQuestionnaireResponseGroup(Group group, Map.Entry<String, JsonNode> questionnaireResponse) {

        String questionName = questionnaireResponse.getKey();
        JsonNode answer = questionnaireResponse.getValue();

        // Value nodes include JSON null, which gives a question with one answer whose value
        // createAnswer never sets.
        if(answer.isValueNode()){
            group.addQuestion(getSimpleQuestionWithAnswer(questionName, answer));
        }else if(answer.isArray()){
            group.addQuestion(getSimpleQuestionWithMultipleAnswers(questionName, answer));
        }else if(answer.isObject()){
            // The property's own key is not used; each field of the object becomes a subgroup, and
            // subgroups with no rows are left out, so {"grid":{"r1":{}}} adds nothing.
            getQuestionsFromGrid(answer.fields()).stream().filter(reportGroup -> !reportGroup.getQuestions().isEmpty())
                                                        .forEach(reportGroup -> group.addGroup(reportGroup));
        }

    }

    private GroupQuestion getSimpleQuestionWithAnswer(String questionId, JsonNode answerValue) {

        GroupQuestion question = new GroupQuestion();

        question.setLinkId(questionId);
        question.addAnswer(createAnswer(answerValue));

        return question;
    }

    private GroupQuestion getSimpleQuestionWithMultipleAnswers(String questionId, JsonNode answerValues) {

        GroupQuestion question = new GroupQuestion();

        question.setLinkId(questionId);

        answerValues.elements().forEachRemaining(answerNode -> question.addAnswer(createAnswer(answerNode)));

        return question;
    }

    /**
     * Only numbers, booleans and text get a value; numbers go through asInt, so 2.7 is stored as
     * 2.
     */
    private GroupQuestionAnswer createAnswer(JsonNode answerValue){

        GroupQuestionAnswer answer = new GroupQuestionAnswer();

        if(answerValue.isNumber()){
            answer.setValue(new IntegerDt(answerValue.asInt()));
        }else if(answerValue.isBoolean()){
            answer.setValue(new BooleanDt(answerValue.asBoolean()));
        }else if(answerValue.isTextual()){
            answer.setValue(new StringDt(answerValue.asText()));
        }

        return answer;
    }

    /**
     * Each field is one grid row: its key becomes the group link id and each of its fields becomes
     * a single-answer question, so {"r1":{"a":1,"b":"x"}} gives group r1 with questions a and b. A
     * row whose value is not an object yields an empty group.
     */
    private List<Group> getQuestionsFromGrid(Iterator<Map.Entry<String, JsonNode>> jsonElements) {

        List<Group> questions = new ArrayList<>();

        jsonElements.forEachRemaining(jsonElement -> {

            Group group = new Group();

            group.setLinkId(jsonElement.getKey());
            jsonElement.getValue().fields().forEachRemaining(gridRow -> {
                group.addQuestion(getSimpleQuestionWithAnswer(gridRow.getKey(), gridRow.getValue()));
            });

            questions.add(group);
        });

        return questions;
    }

    /**
     * Inverse of mapJsonAnswersToResponseGroup: direct questions are written first, then subgroups
     * under the grid key.
     */
    public ObjectNode mapResponseGroupToJsonAnswers(Group group) {

        ObjectNode questionsJson = JacksonParser.getObjectMapper().createObjectNode();

        addGroupQuestionsToJsonObject(questionsJson, group.getQuestions());

        addGroupsToJsonObject(questionsJson, group.getGroups());

        return questionsJson;
    }

    private void addGroupQuestionsToJsonObject(ObjectNode jsonObject, List<GroupQuestion> questions) {

        // Questions without answers are skipped and produce no property at all.
        questions.stream().filter(question -> question.getAnswers() != null && !question.getAnswers().isEmpty())
                        .forEach(question -> addAnswerProperty(jsonObject, question.getLinkId(), question.getAnswers()));
    }

    /**
     * One answer becomes a scalar property and several become an array; answers whose value is not
     * an IntegerDt, BooleanDt or StringDt are left out of the array.
     */
    private void addAnswerProperty(ObjectNode jsonObject, String questionId, List<GroupQuestionAnswer> answers) {

        if(answers.size() == 1){
            addAnswerProperty(jsonObject, questionId, answers.get(0).getValue());
        }else if(answers.size() > 1){

            ArrayNode answerArray = jsonObject.putArray(questionId);

            answers.forEach(answerValue -> {
                if(answerValue.getValue() instanceof IntegerDt){
                    answerArray.add(((IntegerDt) answerValue.getValue()).getValue());
                }else if(answerValue.getValue() instanceof BooleanDt){
                    answerArray.add(((BooleanDt) answerValue.getValue()).getValue());
                }else if(answerValue.getValue() instanceof StringDt) {
                    answerArray.add(((StringDt) answerValue.getValue()).getValue());
                }
            });
        }
    }

    /**
     * Grid rows pass through a HashMap, so their order in the JSON need not follow the group
     * order.
     */
    private void addGroupsToJsonObject(ObjectNode jsonObject, List<Group> groups) {
        Map<String, JsonNode> gridData = createGridData(groups);

        ObjectNode gridObjectNode = JacksonParser.getObjectMapper().createObjectNode();
        gridData.forEach((key, value) -> gridObjectNode.set(key, value));

        // The grid key appears only when at least one subgroup exists.
        if(!gridObjectNode.isEmpty()) {
            jsonObject.set(GRID_ELEMENT_KEY, gridObjectNode);
        }
    }

    /*
    Groups hold the grid-questions; each group's questions become the properties of the grid entry keyed by its link id.
     */
    private Map<String, JsonNode> createGridData(List<Group> groups) {

        Map <String, JsonNode> gridDataMap = new HashMap<>();

        if(groups == null){
            return gridDataMap;
        }

        // Subgroups sharing a link id overwrite each other, so only the last one's questions
        // survive.
        groups.forEach(group -> {
            gridDataMap.put(group.getLinkId(), getGroupQuestionsAsJson(group.getQuestions()));
        });

        return gridDataMap;
    }

    private ObjectNode getGroupQuestionsAsJson(List<GroupQuestion> questions){

        ObjectNode questionsJson = JacksonParser.getObjectMapper().createObjectNode();

        // A row with no questions still becomes an empty object, so its link id is kept in the
        // grid.
        if(questions == null || questions.isEmpty()){
            return JacksonParser.getObjectMapper().createObjectNode();
        }

        questions.forEach(question -> addGroupQuestionToJsonObject(questionsJson, question));

        return questionsJson;
    }

    /**
     * Every answer is written to the same property name, so when a grid question holds several
     * answers only the last value remains.
     */
    private void addGroupQuestionToJsonObject(ObjectNode jsonObject, GroupQuestion question){

        question.getAnswers().forEach(answer -> addAnswerProperty(jsonObject, question.getLinkId(), answer.getValue()));
    }


    /**
     * A null value, or a type other than IntegerDt, BooleanDt or StringDt, leaves the property
     * unset.
     */
    private void addAnswerProperty(ObjectNode questionJson, String propertyName, IDatatype propertyValue){

        if(propertyValue == null){
            return;
        }

        if(propertyValue instanceof IntegerDt){
            questionJson.put(propertyName, ((IntegerDt) propertyValue).getValue());
        }else if(propertyValue instanceof BooleanDt){
            questionJson.put(propertyName, ((BooleanDt) propertyValue).getValue());
        }else if(propertyValue instanceof StringDt){
            questionJson.put(propertyName, ((StringDt) propertyValue).getValue());
        }
    }


}
