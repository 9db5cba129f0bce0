/*
 * Converts questionnaire answers between a Jackson JSON object and a
 * UseOfForceQuestionnaire.Group, in both directions, using group and question linkIds as the JSON
 * keys. Going to a group, mapJsonAnswersToResponseGroup sends each top-level field to
 * addToQuestionnaireResponseGroup. A scalar becomes a question, an array of strings becomes one
 * question with several answers, any other array becomes a dynamic grid, and an object becomes a
 * static grid built recursively by getQuestionsFromGrid. Going back, mapResponseGroupToJsonAnswers
 * writes the questions first, then chooses per child group between a day-row grid, a dynamic
 * array, or nested objects built by createGridData and addGridDataToJsonObject. The class keeps no
 * state.
 */
package com.privivio.cura.client.core.domain.useofforce;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.wrapper.UseOfForceQuestionnaire;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Helper class for mapping questionnaire json data to/from corresponding QuestionnaireResponse group
 */
public class QuestionnaireJsonHelper {

    /**
     * Prefix of a grid's first child linkId that marks a static grid laid out as day rows.
     */
    private static final String DAY_ROW_STATIC_GRID = "day-row";
    /**
     * Suffix of a group linkId that marks a grid whose rows are written as a JSON array instead of
     * an object.
     */
    private static final String DYNAMIC_GRID = "dynamic";

    private QuestionnaireJsonHelper() {
    }

    /**
     * Transforms the json answers from the questionnaire into an instance of UseOfForceQuestionnaire.Group that can be included in a QuestionnaireResponse.
     *
     * @param answers The answer data from the questionnaire
     * @return The questionnaire response group representing the questionnaire
     */
    public static UseOfForceQuestionnaire.Group mapJsonAnswersToResponseGroup(ObjectNode answers) {
        final UseOfForceQuestionnaire.Group result = new UseOfForceQuestionnaire.Group();
        // Fields are appended in JSON field order; for example {"a":1,"b":["x","y"]} yields
        // question a with IntegerDt 1 and question b with two StringDt answers.
        answers.fields().forEachRemaining(answer -> addToQuestionnaireResponseGroup(result, answer));

        return result;
    }

    /**
     * Transform a repeater questionnaire response group (with 0..*) grouped into separate rows to json format that can be used to mapped to a questionnaire ObjectNode.
     *
     * @param questionnaireResponseGroup questionnaire response
     * @return json format of the questionnaire response repeater
     */
    public static ObjectNode mapResponseGroupToJsonAnswers(UseOfForceQuestionnaire.Group questionnaireResponseGroup) {
        ObjectNode questionnaireJson = JacksonParser.getObjectMapper().createObjectNode();
        // Questions go in before grid groups, and ObjectNode.set replaces an existing key, so a
        // group whose linkId matches a question's linkId overwrites that question's value.
        addGroupQuestionsToJsonObject(questionnaireJson, questionnaireResponseGroup.getQuestions());
        addGridGroupsToJsonObject(questionnaireJson, questionnaireResponseGroup.getGroups());

        return questionnaireJson;
    }

    private static void addGroupQuestionsToJsonObject(ObjectNode questionnaireJson, List<UseOfForceQuestionnaire.GroupQuestion> questions) {
        // Questions with no answers are skipped; a question with several answers is written as an
        // array.
        questions.stream()
                .filter(groupQuestion -> CollectionUtils.isNotEmpty(groupQuestion.getAnswers()))
                .forEach(groupQuestion -> addGroupQuestionToJsonObject(questionnaireJson, groupQuestion));
    }

    private static void addGridGroupsToJsonObject(ObjectNode questionnaireJson, List<UseOfForceQuestionnaire.Group> gridGroups) {
        gridGroups.forEach(parentGroup -> {
            List<UseOfForceQuestionnaire.Group> parentGroupGroups = parentGroup.getGroups();

            // Only the first child's linkId decides the layout; a first child named "day-row-1"
            // makes the whole group a day grid, whatever the later children are named.
            if (!parentGroupGroups.isEmpty() && parentGroupGroups.get(0).getLinkId() != null && parentGroupGroups.get(0).getLinkId().startsWith(DAY_ROW_STATIC_GRID)) {
                // static grid (has day-row grid with rows)
                ObjectNode rows = JacksonParser.getObjectMapper().createObjectNode();
                parentGroupGroups.forEach(row -> {
                    ObjectNode rowData = JacksonParser.getObjectMapper().createObjectNode();
                    // rows.set runs once per cell, so a row with no cell groups adds no key to
                    // rows.
                    row.getGroups().forEach(cell -> {
                        // Each cell goes through the dynamic-or-static choice, so a dynamic cell
                        // becomes an array inside the row object.
                        extractGroupToJsonObject(rowData, cell, cell.getGroups());
                        // All cells of a row are written into one rowData under the row linkId.
                        rows.set(row.getLinkId(), rowData);
                    });
                });
                // The result has the shape {parentLinkId: {rowLinkId: {cellLinkId: ...}}}.
                questionnaireJson.set(parentGroup.getLinkId(), rows);
            } else {
                // grid without day rows
                extractGroupToJsonObject(questionnaireJson, parentGroup, parentGroupGroups);
            }
        });
    }

    private static void extractGroupToJsonObject(ObjectNode questionnaireJson, UseOfForceQuestionnaire.Group parentGroup, List<UseOfForceQuestionnaire.Group> parentGroupGroups) {
        // The parent linkId must be non-null here, because endsWith is called on it directly.
        if (parentGroup.getLinkId().endsWith(DYNAMIC_GRID)) {
            ArrayNode dynamicGridRows = JacksonParser.getObjectMapper().createArrayNode();
            parentGroupGroups.iterator().forEachRemaining(dynamicGridRow -> {
                ObjectNode dynamicGridRowObjectNode = JacksonParser.getObjectMapper().createObjectNode();
                // Only the first answer of each row question is read, so every question in a
                // dynamic row needs at least one answer, or get(0) throws.
                dynamicGridRow.getQuestions().forEach(rowQuestion -> addAnswerProperty(dynamicGridRowObjectNode, rowQuestion.getLinkId(), rowQuestion.getAnswers().get(0).getValue()));
                dynamicGridRows.add(dynamicGridRowObjectNode);
            });

            // A dynamic grid becomes an array with one object per row, e.g. [{"q1":3,"q2":true}].
            questionnaireJson.set(parentGroup.getLinkId(), dynamicGridRows);
        } else {
            //static grid
            addGridDataToJsonObject(questionnaireJson, parentGroup, parentGroupGroups);
        }
    }

    /**
     * Maps each child group's linkId to its JSON. A child with questions gives an object of its
     * answers, into which its own subgroups' data is merged. A child with only subgroups gives a
     * nested object. A child with neither is left out.
     */
    private static Map<String, JsonNode> createGridData(UseOfForceQuestionnaire.Group parentGroup, List<UseOfForceQuestionnaire.Group> groups) {
        Map<String, JsonNode> gridData = new HashMap<>();
        // A null list gives an empty map, so the caller writes nothing for this grid.
        if (groups == null) {
            return gridData;
        }

        groups.forEach(group -> {
            //questions directly in group
            if (!group.getQuestions().isEmpty()) {
                ObjectNode jsonObject = JacksonParser.getObjectMapper().createObjectNode();

                group.getQuestions().forEach(question -> addGroupQuestionToJsonObject(jsonObject, question));
                // Subgroup data is merged into the same object after the questions, so a subgroup
                // linkId equal to a question linkId replaces that answer.
                createGridData(group, group.getGroups()).forEach(jsonObject::set);
                gridData.put(group.getLinkId(), jsonObject);
                // Inside the lambda this return skips to the next group, so the subgroup-only
                // branch below runs only for groups without direct questions.
                return;
            }
            //no direct question in group, add group with children
            if (!group.getGroups().isEmpty()) {
                ObjectNode jsonObject = JacksonParser.getObjectMapper().createObjectNode();
                // The returned value is the inner object holding the children. The wrapper layer
                // that was set on the temporary object is dropped, and the children sit directly
                // under group.getLinkId().
                jsonObject = addGridDataToJsonObject(jsonObject, group, group.getGroups());
                gridData.put(group.getLinkId(), jsonObject);
            }
        });
        return gridData;
    }

    private static ObjectNode addGridDataToJsonObject(ObjectNode questionsJsonObject, UseOfForceQuestionnaire.Group parentGroup, List<UseOfForceQuestionnaire.Group> groups) {
        // The data comes from a HashMap, so the JSON property order of grid children does not
        // follow the order of the groups.
        Map<String, JsonNode> gridData = createGridData(parentGroup, groups);

        ObjectNode jsonObject = JacksonParser.getObjectMapper().createObjectNode();
        gridData.forEach(jsonObject::set);
        // An empty grid adds no key at all, so grids without answers vanish from the JSON. The
        // object is still returned to createGridData.
        if (!jsonObject.isEmpty()) {
            questionsJsonObject.set(parentGroup.getLinkId(), jsonObject);
        }

        return jsonObject;
    }

    private static void addGroupQuestionToJsonObject(ObjectNode jsonObject, UseOfForceQuestionnaire.GroupQuestion question) {
        // When a question has several answers, they are written as an array of their text values.
        if (question.getAnswers().size() > 1) {
            ArrayNode values = jsonObject.putArray(question.getLinkId());
            question.getAnswers().forEach(groupQuestionAnswer -> {
                if (groupQuestionAnswer.getValue() instanceof StringDt) {
                    values.add(((StringDt) groupQuestionAnswer.getValue()).getValue());
                }
            });
            return;
        }
        question.getAnswers().forEach(groupQuestionAnswer ->
                addAnswerProperty(jsonObject, question.getLinkId(), groupQuestionAnswer.getValue()));
    }

    /**
     * Integer, boolean and string datatypes become JSON number, boolean and string. A null value
     * or any other datatype writes nothing.
     */
    private static void addAnswerProperty(ObjectNode questionJson, String groupQuestionLinkId, IDatatype answerValue) {
        Objects.isNull(answerValue);
        if (answerValue != null) {
            if (answerValue instanceof IntegerDt) {
                questionJson.put(groupQuestionLinkId, ((IntegerDt) answerValue).getValue());
            } else if (answerValue instanceof BooleanDt) {
                questionJson.put(groupQuestionLinkId, ((BooleanDt) answerValue).getValue());
            } else if (answerValue instanceof StringDt) {
                questionJson.put(groupQuestionLinkId, ((StringDt) answerValue).getValue());
            }
        }
    }

    private static void addToQuestionnaireResponseGroup(UseOfForceQuestionnaire.Group result, Map.Entry<String, JsonNode> answer) {
        String questionName = answer.getKey();
        JsonNode answerContent = answer.getValue();

        // Jackson counts a JSON null as a value node, so a null answer yields a question whose
        // single answer has no value set.
        if (answerContent.isValueNode()) { //simple value node
            result.addQuestion(getSimpleQuestionWithAnswer(questionName, answerContent));
        } else if (isListOfTextualAnswers(answerContent)) { //multiple answers in 1 object (array of string)
            UseOfForceQuestionnaire.GroupQuestion question = new UseOfForceQuestionnaire.GroupQuestion();
            question.setLinkId(questionName);
            answerContent.forEach(textualNode -> {
                UseOfForceQuestionnaire.GroupQuestionAnswer questionAnswer = new UseOfForceQuestionnaire.GroupQuestionAnswer();
                questionAnswer.setValue(new StringDt(textualNode.asText()));
                question.addAnswer(questionAnswer);
            });
            result.addQuestion(question);
        } else if (answerContent.isArray()) { //multiple objects in array with dynamic grid
            UseOfForceQuestionnaire.Group dynamicGroup = new UseOfForceQuestionnaire.Group();
            dynamicGroup.setLinkId(questionName);
            answerContent.forEach(arrayContent -> {
                UseOfForceQuestionnaire.Group group = new UseOfForceQuestionnaire.Group();
                arrayContent.fields().forEachRemaining(fieldNode -> group.addQuestion(getSimpleQuestionWithAnswer(fieldNode.getKey(), fieldNode.getValue())));

                dynamicGroup.addGroup(group);
            });
            result.addGroup(dynamicGroup);
        } else if (answerContent.isObject()) { // static grid
            UseOfForceQuestionnaire.Group staticGroup = new UseOfForceQuestionnaire.Group();
            staticGroup.setLinkId(questionName);
            getQuestionsFromGrid(answerContent.fields()).forEach(staticGroup::addGroup);
            result.addGroup(staticGroup);
        }
    }

    /**
     * Returns true only if every element is text, so a mixed array like ["a",1] returns false and
     * is handled as a dynamic grid.
     */
    private static boolean isListOfTextualAnswers(JsonNode answerContent) {
        if (!answerContent.isArray()) {
            return false;
        }
        for (JsonNode arrayContentItem : answerContent) {
            if (!arrayContentItem.isTextual()) {
                return false;
            }
        }
        return true;
    }

    private static List<UseOfForceQuestionnaire.Group> getQuestionsFromGrid(Iterator<Map.Entry<String, JsonNode>> gridDataRows) {
        List<UseOfForceQuestionnaire.Group> result = new ArrayList<>();
        // Each field becomes a row group named by its key. Scalar members become questions, object
        // members become child groups through recursion, and array members are handed back to
        // addToQuestionnaireResponseGroup.
        gridDataRows.forEachRemaining(dataRow -> {
            UseOfForceQuestionnaire.Group rowGroup = new UseOfForceQuestionnaire.Group();
            rowGroup.setLinkId(dataRow.getKey());

            dataRow.getValue().fields().forEachRemaining(dataInRow -> {
                if (dataInRow.getValue().isValueNode()) {
                    rowGroup.addQuestion(getSimpleQuestionWithAnswer(dataInRow.getKey(), dataInRow.getValue()));
                } else if (dataInRow.getValue().isObject()) {
                    UseOfForceQuestionnaire.Group child = new UseOfForceQuestionnaire.Group();
                    getQuestionsFromGrid(dataInRow.getValue().fields()).forEach(grandchild -> {
                        child.setLinkId(dataInRow.getKey());
                        child.addGroup(grandchild);
                    });
                    rowGroup.addGroup(child);
                } else if (dataInRow.getValue().isArray()) {
                    addToQuestionnaireResponseGroup(rowGroup, dataInRow);
                }
            });
            result.add(rowGroup);
        });
        return result;
    }

    private static UseOfForceQuestionnaire.GroupQuestion getSimpleQuestionWithAnswer(String questionName, JsonNode answerContent) {
        UseOfForceQuestionnaire.GroupQuestion question = new UseOfForceQuestionnaire.GroupQuestion();
        question.setLinkId(questionName);
        UseOfForceQuestionnaire.GroupQuestionAnswer answer = new UseOfForceQuestionnaire.GroupQuestionAnswer();

        // asInt truncates fractions, so 2.7 is stored as IntegerDt 2. Values that are not number,
        // boolean or text leave the answer without a value, but the answer is still added.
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
