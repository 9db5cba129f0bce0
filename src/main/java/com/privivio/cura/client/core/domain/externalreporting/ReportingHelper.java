package com.privivio.cura.client.core.domain.externalreporting;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.privivio.cura.client.core.domain.externalreporting.nab.QuestionnaireAnswer;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * |---------------------------------------------------------------------------------------------------|
 * | EXAMPLE OF HOW QUESTIONNAIRE QUESTIONS ARE DISPLAYED (DEALING WITH BACKEND LOGIC)                 |
 * |---------------------------------------------------------------------------------------------------|
 * |                                                                                                   |
 * | { "pages": [                                                                                      |
 * |        { "elements": [                                                                            |
 * |            { "type": "panel",                                                                     |
 * |              "elements": [                                                                        |
 * |                  questionnaire object, e.g.                                                       |
 * |                  { "type": "matrixdropdown",                                                      |
 * |                   "name":  "ExecuterByRole",                                           (key stored in database)      |
 * |                   "title": "Hvilke roller forekommer i perioden ved udførelsen af dagens opgaver når denne gennemføres?", (value)              | 
 * |                   ...                                                                                                      | 
 * |                  },                                                                                                        | 
 * |                 ...                                                                                                        |
 * |              ] },                                                                                 |
 * |            ...                                                                                    |
 * |        ] },                                                                                       |
 * |       ...                                                                                         |
 * |   ] }                                                                                             |
 * |                                                                                                   |    
 *                                                                                                 
 */
public class ReportingHelper {

    public static final String WILL_NOT_DISCLOSE = "Vil ikke oplyse";

    /**
     * Updates the birthdate in the questionnaire answers based on the citizen's birthdate.
     * 
     * @param citizen the CuraCitizen object containing the citizen's information
     * @param questionnaireAnswers the ObjectNode representing the questionnaire answers to be updated
     */
    public void updateBirthdate(CuraCitizen citizen, ObjectNode questionnaireAnswers) {
        // The year is read in a fixed time zone, so a birth instant near midnight on New Year's
        // Eve gives the same year wherever the code runs.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        cal.setTime(citizen.getBirthDate());
        questionnaireAnswers.put("birthYear", cal.get(Calendar.YEAR));
    }

    /**
     * Updates the nationality in the questionnaire answers based on the citizen's nationality.
     * <p>
     * If the citizen's nationality is null, sets the "nationality" property in the questionnaire answers to an empty string.
     * If the citizen's nationality is "Dansk", sets the "nationality" property to "5100".
     * Otherwise, retrieves the nationality code from the citizen's nationality and sets the "nationality" property accordingly.
     * </p>
     *
     * @param citizen the CuraCitizen object containing the citizen's information
     * @param questionnaireAnswers the ObjectNode where the questionnaire answers are stored
     */
    public void updateNationality(CuraCitizen citizen, ObjectNode questionnaireAnswers) {
        if (citizen.getNationality() == null) {
            // An empty string is stored rather than leaving the field out, so the answer key is
            // always present.
            questionnaireAnswers.put("nationality", "");
            return;
        }

        String nationality = citizen.getNationality().getDisplay();
        // "Dansk" maps directly to code 5100. Other nationalities use their own code, or "" when
        // the code is missing.
        if (nationality != null && nationality.equals("Dansk")) {
            questionnaireAnswers.put("nationality", "5100");
            return;
        }
        questionnaireAnswers.put("nationality", getProperty(citizen.getNationality().getCode()));
    }

    /**
     * Adds address-related properties to the provided questionnaire answers JSON object.
     * <p>
     * This method extracts address information from the given {@link CuraCitizen} object and adds it to the
     * {@link ObjectNode} representing the questionnaire answers. If the citizen's address is present, the following
     * properties are added:
     * <ul>
     *   <li>"residenceMunicipality": The municipality display and code in the format "Display (Code)", if municipality
     *       code is available.</li>
     *   <li>"city": The city name.</li>
     *   <li>"zipCode": The postal code.</li>
     *   <li>"streetName": The street name extracted from the address line, if present.</li>
     *   <li>"streetNum": The street number extracted from the address line, if present.</li>
     * </ul>
     *
     * @param citizen           the {@link CuraCitizen} object containing the citizen's information
     * @param questionnaireAnswers the {@link ObjectNode} to which the address properties will be added
     */
    protected void addAddressProperties(CuraCitizen citizen, ObjectNode questionnaireAnswers) {
        CuraAddress citizenAddress = citizen.getAddress();
        if (citizenAddress != null) {
            if (citizenAddress.getMunicipalityCode() != null) {
                // This gives "Display (Code)". A missing part becomes "", for example " (101)".
                questionnaireAnswers.put("residenceMunicipality",
                        getProperty(citizenAddress.getMunicipalityCode().getDisplay()) + " (" +
                        getProperty(citizenAddress.getMunicipalityCode().getCode()) + ")");
            }
            questionnaireAnswers.put("city", getProperty(citizenAddress.getCity()));
            questionnaireAnswers.put("zipCode", getProperty(citizenAddress.getPostalCode()));

            // Street fields are added only for a non-empty address line. Otherwise streetName and
            // streetNum are left out.
            String addressLine = citizenAddress.getLine();
            if (addressLine != null && !addressLine.isEmpty()) {
                addStreet(questionnaireAnswers, addressLine);
                addStreetNumber(questionnaireAnswers, addressLine);
            }
        }
    }

    private void addStreet(ObjectNode questionnaireAnswers, String addressLine) {
        // The first run of non-digits is taken as the street name. For "Vestergade 12B", this
        // gives "Vestergade " with its trailing space, and a line starting with digits gives its
        // first text after the number.
        Pattern pattern = Pattern.compile("\\D+"); // \D+ matches any non-digit character one or more times
        Matcher matcher = pattern.matcher(addressLine);

        if (matcher.find()) {
            String streetName = matcher.group(0);
            questionnaireAnswers.put("streetName", streetName);
        }
    }

    private void addStreetNumber(ObjectNode questionnaireAnswers, String addressLine) {
        // The first run of digits is taken as the number. For "Vestergade 12B", this gives "12",
        // and letters after the number are dropped.
        Pattern pattern = Pattern.compile("\\d+"); // \d+ matches any numeric digit character one or more times
        Matcher matcher = pattern.matcher(addressLine);

        if (matcher.find()) {
            String streetName = matcher.group(0);
            questionnaireAnswers.put("streetNum", streetName);
        }
    }

    /**
     * Retrieves the value of the specified property.
     * If the property is null, returns an empty string.
     *
     * @param property the name of the property to retrieve
     * @return the value of the property, or an empty string if the property is null
     */

    public String getProperty(String property) {
        if (property == null) {
            return "";
        } else {
            return property;
        }
    }

    /**
     * Maps the "name" and "title" or "html" values from a questionnaire JSON element (defining questionnaires in database)
     * to a provided map for a given element.
     * If title/html and description is present both are added to a 
     * single where description is added to the second line of that element.
     * The method handles both JSON objects and arrays.
     *
     * @param nameTitleOrHTMLMap the map to which the name and title/html values are mapped
     * @param element the JSON element containing the name and title/html values
     */
    public void mapNameAndTitleForJsonElement(
            Map<String, String> nameTitleOrHTMLMap,
            JsonNode element) {

        // Both objects and arrays are walked, so titles are collected from every nesting level of
        // the template.
        if (element.isObject()) {
            ObjectNode objectNode = (ObjectNode) element;
            mapNameAndTitleOrHtmlForJsonObject(nameTitleOrHTMLMap, objectNode);

            objectNode.fields().forEachRemaining(entry -> {
                JsonNode field = entry.getValue();
                // Value nodes cannot hold names, so the recursion skips them.
                if (!field.isValueNode())
                    mapNameAndTitleForJsonElement(nameTitleOrHTMLMap, field);
            });
        } else if (element.isArray()) {
            Iterator<JsonNode> elements = element.iterator();
            while (elements.hasNext()) {
                JsonNode arrayElement = elements.next();
                mapNameAndTitleForJsonElement(nameTitleOrHTMLMap, arrayElement);
            }
        }
    }

    /**
     * Extracts the name of the element if it is a dropdown or radiogroup and not in the list of keys to exclude.
     *
     * @param element the JSON element to extract the name from
     * @param removeKeys the list of keys to exclude
     * @return the name of the element if it is a dropdown or radiogroup and not in the list of keys to exclude, otherwise an empty string
     */
    public String returnNameForDropdownOrRadiogroup(
            ObjectNode element,
            List<String> removeKeys) {

        // The name is read only after type and choices are checked. An element that is neither a
        // dropdown nor a radiogroup, or has no choices, gives "".
        if (element.has("type") && (element.get("type").asText().equals("dropdown")
                || element.get("type").asText().equals("radiogroup")) && element.has("choices")
                && !removeKeys.contains(element.get("name").asText())) {
            return element.get("name").asText();
        } else {
            return "";
        }
    }

    /**
     * Extracts the name of the element if it is a dropdown or radiogroup.
     *
     * @param element the JSON element to extract the name from
     * @return the name of the element if it is a dropdown or radiogroup, otherwise an empty string
     */
    public String returnNameForDropdownOrRadiogroup(ObjectNode element) {
        if (element.has("type") && (element.get("type").asText().equals("dropdown")
                || element.get("type").asText().equals("radiogroup")) && element.has("choices")) {
            return element.get("name").asText();
        } else {
            return "";
        }
    }

    /**
     * Recursively updates the JSON answers based on the provided JSON element and keys to update.
     * The method traverses the JSON structure, updating the answers for specified keys.
     * If the current JSON element contains columns and the element is an object,
     * it updates the JSON answers for matrix dropdowns.
     * 
     * @param answers the JSON object containing the answers to be updated
     * @param json the current JSON element being processed
     * @param keysToUpdate the list of keys for which answers should be updated
     */
    public void updateJSONAnswers(
            ObjectNode answers,
            JsonNode json,
            List<String> keysToUpdate) {

        if (json.isObject()) {
            ObjectNode currentJson = (ObjectNode) json;

            // Elements with columns are handled as matrix dropdowns, and their children are not
            // searched further.
            if (currentJson.has("columns")) {
                updateJSONAnswersForMatrixdropdown(answers, currentJson);
            } else {
                // Scalar values whose text equals one of the keys mark the element that declares
                // that key. Its choices are then used to turn the stored answer into its display
                // text.
                currentJson.fields().forEachRemaining(entry -> {
                    JsonNode value = entry.getValue();
                    if (!value.isValueNode()) {
                        updateJSONAnswers(answers, value, keysToUpdate);
                    } else {

                        if (keysToUpdate.contains(value.asText()) && answers.get(value.asText()) != null) {
                            String updatedValue = getUpdatedChoiceValueByOldValue(
                                    answers.get(value.asText()).asText(), currentJson.get("choices"));
                            if (updatedValue != null)
                                answers.put(value.asText(), updatedValue);
                            else
                                answers.remove(value.asText());
                        }
                    }

                });
            }
        } else if (json.isArray()) {
            Iterator<JsonNode> elements = json.iterator();
            while (elements.hasNext()) {
                JsonNode arrayElement = elements.next();
                updateJSONAnswers(answers, arrayElement, keysToUpdate);
            }
        }
    }

    /**
     * Updates the JSON answers for matrix dropdowns based on the provided questionnaiire JSON element.
     * The method traverses the JSON structure, updating the answers for matrix dropdowns
     * that have columns with specific cell types (dropdown or checkBox).
     * 
     * @param answers the JSON object containing the answers to be updated
     * @param questionnaireJsonElement the current JSON element being processed
     */
    public void updateJSONAnswersForMatrixdropdown(ObjectNode answers, JsonNode questionnaireJsonElement) {
        Iterator<JsonNode> columnsIterator = questionnaireJsonElement.get("columns").iterator();
        while (columnsIterator.hasNext()) {
            JsonNode node = columnsIterator.next();
            if (node.isObject()) {
                ObjectNode column = (ObjectNode) node;
                // Only dropdown and checkBox columns are mapped. Every non-scalar answer is
                // rewritten with the choices of each such column.
                if (column.has("cellType") && (column.get("cellType").asText().equals("dropdown") ||
                        column.get("cellType").asText().equals("checkBox"))) {

                    // A column without its own choices uses the choices of the matrix.
                    JsonNode choices = column.has("choices") ? column.get("choices")
                            : questionnaireJsonElement.get("choices");
                    answers.fields().forEachRemaining(entry -> {
                        JsonNode answer = entry.getValue();
                        if (!answer.isValueNode()) {
                            if (answer instanceof ArrayNode) {
                                updateMatrixdropdownValue((ArrayNode) answer, column.get("name").asText(),
                                        choices);
                            }

                            if (answer instanceof ObjectNode) {
                                updateMatrixdropdownValue((ObjectNode) answer, column.get("name").asText(),
                                        choices);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Updates the value of a specific column in a JSON object based on the provided choices.
     * The method iterates through the fields of the JSON object, finds the choice text that matches the value
     * of the column, and updates the column value with the corresponding choice text.
     * 
     * @param jsonObject the JSON object containing the data
     * @param columnName the name of the column to update
     * @param choices the JSON array containing the choices
     */

    public void updateMatrixdropdownValue(ObjectNode jsonObject, String columnName, JsonNode choices) {
        List<String> fieldNames = IteratorUtils.toList(jsonObject.fieldNames());
        for (String fieldName : fieldNames) {
            // with() adds an empty object when the field is missing or null.
            ObjectNode node = jsonObject.with(fieldName);
            node.fields().forEachRemaining(entry -> {
                // Only the named column's own scalar cell is mapped, and its text is replaced by
                // the matching choice text.
                if (entry.getKey().equals(columnName) && entry.getValue().isValueNode()) {
                    String choiceText = findChoiceText(choices, entry.getValue().asText());
                    if (choiceText != null) {
                        node.put(columnName, choiceText);
                    }
                }
            });
        }
    }

    /**
     * Updates the value of a specific column in a JSON array based on the provided choices.
     * The method iterates through the elements of the JSON array, finds the choice text that matches the value
     * of the column, and updates the column value with the corresponding choice text.
     * 
     * @param jsonObject the JSON array containing the data
     * @param columnName the name of the column to update
     * @param choices the JSON array containing the choices
     */

    public void updateMatrixdropdownValue(ArrayNode jsonObject, String columnName, JsonNode choices) {
        Iterator<JsonNode> iterator = jsonObject.elements();
        while (iterator.hasNext()) {
            JsonNode node = iterator.next();
            if (node instanceof ObjectNode) {
                ObjectNode objectNode = (ObjectNode) node;
                objectNode.fields().forEachRemaining(entry -> {
                    if (entry.getKey().equals(columnName) && entry.getValue().isValueNode()) {
                        String choiceText = findChoiceText(choices, entry.getValue().asText());
                        if (choiceText != null) {
                            objectNode.put(columnName, choiceText);
                        }
                    }
                });
            }
        }
    }

    /**
     * Finds the text corresponding to a given value in a JSON array of choices.
     * The method iterates through the choices array, checks if the value matches the "value" field of each choice,
     * and returns the corresponding "text" field if a match is found.
     * 
     * @param choices the JSON array containing the choices
     * @param valueToFind the value to search for in the choices array
     * @return the text corresponding to the given value, or null if no match is found
     */

    public String findChoiceText(JsonNode choices, String valueToFind) {
        if (choices == null) {
            return null;
        }
        Iterator<JsonNode> iterator = choices.iterator();

        while (iterator.hasNext()) {
            JsonNode choice = iterator.next();
            if (choice.isObject()) {
                ObjectNode objectNode = (ObjectNode) choice;
                if (objectNode.has("value") && objectNode.has("text")) {
                    String value = objectNode.get("value").asText();
                    String text = objectNode.get("text").asText();
                    // The match is on text, so the numeric value 5100 matches the string "5100".
                    if (value.equals(valueToFind)) {
                        return text;
                    }
                }
            }
        }
        return null; // Return null if no match is found
    }

    /**
     * Hides invisible fields in a JSON object based on a provided list of keys to remove.
     * The method iterates through the list of keys and removes any fields from the JSON object that match the keys.
     * 
     * @param answers the JSON object containing the fields to be hidden
     * @param removeKeys the list of keys to remove
     */

    public void hideInvisibleFields(ObjectNode answers, List<String> removeKeys) {
        removeKeys.forEach(key -> {
            // Keys that are not present are skipped, so the list may name fields that were never
            // answered.
            if (answers.has(key))
                answers.remove(key);
        });
    }

    /**
     * Maps the "name" and "title/html" value based on the content of a JSON object
     * to a map.
     * The method checks for the presence of "name", "title", "html", and "description" fields,
     * and prioritizes adding "title" and "description" to the map. 
     * If title and description is present both are added to a single line, 
     * where description is added to the line below title/html.
     * If title/html is not present, it checks for "html" and finally uses the "name" if neither is present.
     * 
     * @param nameTitleOrHTMLMap the map to which the name and title/html values are mapped
     * @param currentJson the JSON object containing the "name", "title", "html", and "description" fields
     */

    public void mapNameAndTitleOrHtmlForJsonObject(
            Map<String, String> nameTitleOrHTMLMap,
            ObjectNode currentJson) {

        Optional<String> name = getName(currentJson);
        Optional<String> title = getTitle(currentJson);
        Optional<String> htmlVal = getHtml(currentJson);
        Optional<String> description = getDescription(currentJson);

        name.ifPresent(nameVal -> {
            String value = nameVal;

            if (title.isPresent()) {
                // The description goes on its own line after the title, for example "Alder \nI
                // hele år".
                value = title.get() + (description.isPresent() ? " \n" + description.get() : "");
            } else if (htmlVal.isPresent()) {
                value = htmlVal.get();
            }
            nameTitleOrHTMLMap.put(nameVal, value);
        });

        Optional<String> value = getValue(currentJson);
        Optional<String> text = getText(currentJson);

        // this is to display choice as key value pair for radiogroup and dropdown
        // example of key value pairs choices for dropdown or radiogroup
        // "choices": [
        // "female",
        // "male"
        // ],
        // or choices with values
        // "choices": [
        // {
        // "value": "5100",
        // "text": "Dansk"
        // },
        if (value.isPresent()) {
            // This covers choice objects with a value. A value without text is mapped to an empty
            // string.
            nameTitleOrHTMLMap.put(value.get(), text.isPresent() ? text.get() : "");

        }
        // maps the comment field of an "other" choice to its text
        if (currentJson.has("hasOther") && currentJson.get("hasOther").asBoolean()) {
            // The "name-Comment" key holds the free-text answer for the "other" choice, and it is
            // shown with otherText as its label, or an empty label when none is set.
            nameTitleOrHTMLMap.put(name.get().concat("-").concat("Comment"), currentJson.path("otherText").asText());
        }

    }

    private Optional<String> getName(ObjectNode currentJson) {
        if (currentJson.has("name")) {
            return Optional.of(currentJson.get("name").asText());
        }
        return Optional.empty();
    }

    private Optional<String> getTitle(ObjectNode currentJson) {
        if (currentJson.has("title")) {
            return Optional.of(currentJson.get("title").asText());
        }
        return Optional.empty();
    }

    private Optional<String> getHtml(ObjectNode currentJson) {
        if (currentJson.has("html")) {
            return Optional.of(currentJson.get("html").asText());
        }
        return Optional.empty();
    }

    private Optional<String> getDescription(ObjectNode currentJson) {
        if (currentJson.has("description")) {
            return Optional.of(currentJson.get("description").asText());
        }
        return Optional.empty();
    }

    private Optional<String> getValue(ObjectNode currentJson) {
        if (currentJson.has("value")) {
            return Optional.of(currentJson.get("value").asText());
        }
        return Optional.empty();
    }

    private Optional<String> getText(ObjectNode currentJson) {
        if (currentJson.has("text")) {
            return Optional.of(currentJson.get("text").asText());
        }
        return Optional.empty();
    }

    private String getUpdatedChoiceValueByOldValue(String key, JsonNode choices) {
        Iterator<JsonNode> choicesIterator = choices.iterator();
        String updatedChoice = null;
        while (choicesIterator.hasNext()) {
            JsonNode jsonNode = choicesIterator.next();
            // A choice is either a plain value, used as its own text, or an object with "value"
            // and "text". The first choice that matches is used.
            String choiceValue = jsonNode.isValueNode() ? jsonNode.asText() : jsonNode.get("value").asText();
            if (key.equals(choiceValue)) {
                updatedChoice = jsonNode.isValueNode() ? choiceValue : jsonNode.get("text").asText();
                break;
            }
        }
        return updatedChoice;
    }

    /**
     * Extracts and formats the questionnaire answers for forceRecordAccess (Magtanvendelsesregister).
     * The method processes the entry set of questionnaire answers,
     * applying translations and formatting logic specific to forceRecordAccess
     * 
     * @param responsesEntrySet the entry set of questionnaire responses to process
     * @param questionTitleMap  a map containing the default translations for the questionnaire questions
     * @return an ObjectNode containing the formatted questionnaire answers
     */
    public ObjectNode getQuestionnaireAnswersForUseOfForceRecordAccess(
            Collection<Map.Entry<String, JsonNode>> responsesEntrySet,
            Map<String, String> questionTitleMap) {

        ObjectNode questionnaireAnswers = JacksonParser.getObjectMapper().createObjectNode();
        responsesEntrySet.forEach(responseEntry -> {

            // Column, usage-date and monthly keys get no group header object.
            if (!ignoreSection(responseEntry.getKey())) {
                // The group header is the part of the key before the first "-", for example
                // "section2" from "section2-field4".
                String column = StringUtils.substringBefore(responseEntry.getKey(), "-");
                String columnTitle = getTitle(column, questionTitleMap);
                questionnaireAnswers.set(columnTitle,
                        JacksonParser.getObjectMapper().createObjectNode());
            }

            // APPLY translation
            String key = getTitle(responseEntry.getKey(), questionTitleMap);

            if (responseEntry.getValue().isArray()) {
                questionnaireAnswers.set(key, getComplexQuestionForRecordAccess(responseEntry, questionTitleMap));
            } else if (responseEntry.getValue().isObject()) {

                // Use-of-force forms are nested two levels. The dated form is keyed by date and
                // then incidence, and other forms are keyed by incidence and then "days".
                if (responseEntry.getKey().endsWith("formForUseOfForce")) {
                    if (responseEntry.getKey().startsWith("section1-field2-formForUseOfForce")) {
                        ObjectNode objectsByDate = JacksonParser.getObjectMapper().createObjectNode();

                        responseEntry.getValue().fields().forEachRemaining(usageDateEntry -> {
                            ObjectNode objectsByIncidence = JacksonParser.getObjectMapper().createObjectNode();
                            usageDateEntry.getValue().fields().forEachRemaining(usageDate -> {
                                objectsByIncidence.set(usageDate.getKey(),
                                        getComplexQuestionForRecordAccess(usageDate, questionTitleMap));
                            });
                            objectsByDate.set(getTitle(usageDateEntry.getKey(), questionTitleMap), objectsByIncidence);
                        });

                        questionnaireAnswers.set(getTitle(responseEntry.getKey(), questionTitleMap), objectsByDate);

                    } else {
                        ObjectNode objectsByUseOfForceIncidence = JacksonParser.getObjectMapper().createObjectNode();
                        responseEntry.getValue().fields().forEachRemaining(useOfForceIncidence -> {
                            ObjectNode objectsByDays = JacksonParser.getObjectMapper().createObjectNode();
                            // with("days") adds an empty "days" object when it is missing, so an
                            // incidence without days yields an empty object.
                            useOfForceIncidence.getValue().with("days").fields().forEachRemaining(day -> {
                                objectsByDays.set(day.getKey(),
                                        getQuestionnaireAnswersForUseOfForceRecordAccess(
                                                IteratorUtils.toList(
                                                        day.getValue().fields()),
                                                questionTitleMap));
                            });
                            objectsByUseOfForceIncidence.set(getTitle(useOfForceIncidence.getKey(), questionTitleMap), objectsByDays);
                        });

                        // This key is stored untranslated, unlike the dated form above.
                        questionnaireAnswers.set(responseEntry.getKey(), objectsByUseOfForceIncidence);
                    }

                } else {
                    List<Map.Entry<String, JsonNode>> complexQuestions = IteratorUtils
                            .toList(responseEntry.getValue().fields())
                            .stream()
                            .collect(Collectors.toList());

                    // Sub-questions are sorted by key so the output order does not depend on the
                    // order of the responses.
                    Collections.sort(complexQuestions, Comparator.comparing(Map.Entry::getKey));
                    // An empty placeholder is set under the parent title. The sub-questions
                    // themselves are set at the top level under their own titles.
                    questionnaireAnswers.set(key, JacksonParser.getObjectMapper().createObjectNode());
                    complexQuestions
                            .forEach(complexQuestion -> {

                                questionnaireAnswers.set(
                                        getTitle(complexQuestion.getKey(), questionTitleMap),
                                        getQuestionnaireAnswersForUseOfForceRecordAccess(
                                                IteratorUtils.toList(
                                                        complexQuestion.getValue().fields()),
                                                questionTitleMap));
                            });
                }
            } else {
                // Scalar answers are translated as well, so choice values show their display text.
                TextNode textValue = new TextNode(getTitle(responseEntry.getValue().asText(), questionTitleMap));
                questionnaireAnswers.set(key, textValue);
            }
        });
        return questionnaireAnswers;
    }

    /**
     * Processes the responses at an entry point
     * and adds them to an ObjectNode containing the questionnaire answers.
     * 
     * @param responses       the ObjectNode containing the responses
     * @param questionTitleMap a map containing the default translations for the
     *                        questionnaire questions
     * @return an ObjectNode containing the formatted questionnaire answers
     */

    public ObjectNode getQuestionnaireAnswersForRecordAccess(
            ObjectNode responses,
            Map<String, String> questionTitleMap) {

        ObjectNode questionnaireAnswers = JacksonParser.getObjectMapper().createObjectNode();

        responses.fields().forEachRemaining(responseEntry -> {
            String key = getTitle(responseEntry.getKey(), questionTitleMap);
            questionnaireAnswers.set(
                    key,
                    isComplexQuestion(responseEntry)
                            ? getComplexQuestionForRecordAccess(responseEntry, questionTitleMap)
                            : responseEntry.getValue());
        });
        return questionnaireAnswers;
    }

    /**
     * Extracts and formats the questionnaire answers for record access.
     * 
     * <p>This method handles various question types including:
     * <ul>
     *   <li>Simple text/value questions</li>
     *   <li>Single-choice questions (radio buttons, dropdowns)</li>
     *   <li>Multiple-choice questions (checkboxes)</li>
     *   <li>"Will not disclose" questions</li>
     *   <li>ND field mapping for accompanying text</li>
     * </ul>
     * 
     * <p>For multi-choice questions where multiple (title, choice) pairs exist,
     * uses HTML descriptions to differentiate identical titles.
     * 
     * @param responses         the ObjectNode containing the questionnaire responses
     * @param questionTitleMap  mapping of field names to question titles
     * @param questionnaireTemplate the ObjectNode containing the questionnaire template
     * @return List of QuestionnaireAnswer objects containing formatted question-answer pairs
     */
    public List<QuestionnaireAnswer> getQuestionnaireAnswersListForRecordAccess(
            final ObjectNode responses,
            final Map<String, String> questionTitleMap,
            final ObjectNode questionnaireTemplate) {

        // doing this to check duplicates later
        Map<String, Integer> titleCounts = countTitles(responses, questionTitleMap);
        
        // fields which have same title (needs this description)
        Set<String> fieldsNeedingDesc = findFieldsNeedingDesc(responses, questionTitleMap, titleCounts);
        // Only fields that share a title are looked up, and the template walk stops once all of
        // them are found.
        Map<String, String> fieldDescriptions = findDescriptionsForFields(questionnaireTemplate, fieldsNeedingDesc);

        // ND (empty) fields that accompany choice questions
        Set<String> allNDFieldNames = getNDFields(responses);
        
        // Build mapping from choice field names to their associated ND field names
        // using 'requiredIf' constraints in the questionnaire template
        Map<String, String> choiceFieldToNdFieldMap = buildFieldToNdMapping(questionnaireTemplate, responses, allNDFieldNames);
        
        // Get the values of all ND fields for quick lookup
        Map<String, JsonNode> ndFieldValues = getNDFieldValues(responses, allNDFieldNames);

        List<QuestionnaireAnswer> questionnaireAnswerList = new ArrayList<>();
        
        // Process each question-answer pair in the JSON object
        responses
                .fields()
                .forEachRemaining(question -> {
                    
                    String fieldName = question.getKey();
                    String title = getTitle(fieldName, questionTitleMap);
                    
                    // Skip ND fields as they are processed separately
                    if (allNDFieldNames.contains(fieldName)) {
                        return;
                    }
                    
                    // Get description for fields
                    // which has duplicate title
                    String description = null;
                    // Every title met in the responses was counted, so this lookup always finds a
                    // value. Only titles shared by two or more fields get a description, for
                    // example two fields both titled "Dato" with counts of 2.
                    if (titleCounts.get(title) > 1) {
                        description = fieldDescriptions.get(question.getKey());
                        if (description != null && !description.trim().isEmpty()) {
                            // The description may come from template HTML. Tags are stripped so
                            // only readable text remains, for example "<p>Om natten</p>" becomes
                            // "Om natten".
                            description = description.replaceAll("<[^>]+>", "").trim();
                        } else {
                            // A blank description is stored as null so the answer carries no
                            // description at all rather than an empty one.
                            description = null;
                        }
                    }

                    // Process the question-answer pair
                    processQuestionAnswer(question, title, description, questionTitleMap, questionnaireAnswerList, 
                                        choiceFieldToNdFieldMap, ndFieldValues);
                });

        return questionnaireAnswerList;
    }

    private Map<String, Integer> countTitles(
            final ObjectNode responses,
            final Map<String, String> questionTitleMap) {

        Map<String, Integer> titleCounts = new HashMap<>();
        responses.fields().forEachRemaining(entry -> {
            String title = getTitle(entry.getKey(), questionTitleMap);
            titleCounts.put(title, titleCounts.getOrDefault(title, 0) + 1);
        });
        // This overwrites any real count, so fields titled with the "will not disclose" text are
        // always treated as unique and never get a description, however many of them occur.
        titleCounts.put(WILL_NOT_DISCLOSE, 1);
        return titleCounts;
    }

    private Set<String> findFieldsNeedingDesc(
            final ObjectNode responses,
            final Map<String, String> questionTitleMap,
            final Map<String, Integer> titleCounts) {

        Set<String> fields = new HashSet<>();
        responses.fields().forEachRemaining(entry -> {
            String title = getTitle(entry.getKey(), questionTitleMap);
            if (titleCounts.get(title) > 1) {
                fields.add(entry.getKey());
            }
        });
        return fields;
    }

    private Set<String> getNDFields(final ObjectNode responses) {
        Set<String> fields = new HashSet<>();
        responses.fields().forEachRemaining(entry -> {
            String key = entry.getKey();
            // Any response key ending in ND or NDNew counts as an ND field, whether or not a
            // choice field is paired with it.
            if (key.endsWith("ND") || key.endsWith("NDNew")) {
                fields.add(key);
            }
        });
        return fields;
    }

    private Map<String, JsonNode> getNDFieldValues(final ObjectNode responses, final Set<String> ndFieldNames) {
        Map<String, JsonNode> values = new HashMap<>();
        responses.fields().forEachRemaining(entry -> {
            if (ndFieldNames.contains(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        });
        return values;
    }

    /**
     * Builds a mapping between choice fields and their corresponding ND fields.
     * Matches ND fields to their parent choice questions by looking for
     * 'requiredIf' expressions in the template.
     * 
     * @param template        the questionnaire template
     * @param responses       the actual responses
     * @param allNDFieldNames all ND field names
     * @return Map of choice field names to ND field names
     */
    private Map<String, String> buildFieldToNdMapping(
            final ObjectNode template,
            final ObjectNode responses,
            final Set<String> allNDFieldNames) {

        Map<String, String> choiceFieldToNdFieldMap = new HashMap<>();

        // First, find ND fields from the responses that have matching choice fields
        responses
                .fields()
                .forEachRemaining(entry -> {
                    String currentField = entry.getKey();
                    if (!allNDFieldNames.contains(currentField)) {
                        // Check if this field has a corresponding ND field
                        if (allNDFieldNames.contains(currentField + "ND")) {
                            choiceFieldToNdFieldMap.put(currentField, currentField + "ND");
                        } else if (allNDFieldNames.contains(currentField + "NDNew")) {
                            choiceFieldToNdFieldMap.put(currentField, currentField + "NDNew");
                        }
                    }
                });

        // Then check the template for explicit requiredIf relationships
        Queue<JsonNode> queue = new LinkedList<>();
        queue.add(template);

        while (!queue.isEmpty()) {
            JsonNode currentNode = queue.poll();

            if (currentNode.isObject()) {
                ObjectNode currentObject = (ObjectNode) currentNode;

                if (currentObject.has("name") && currentObject.has("requiredIf")) {
                    String currentFieldName = currentObject.get("name").asText();

                    // Skip if we already found a mapping from responses
                    if (choiceFieldToNdFieldMap.containsKey(currentFieldName)) {
                        continue;
                    }

                    // Look for ND fields in the requiredIf expressions
                    String ndField = extractNdFieldFromCondition(currentObject.get("requiredIf").asText());

                    if (ndField != null) {
                        choiceFieldToNdFieldMap.put(currentFieldName, ndField);
                    }
                }

                // Every non-value child is queued, so requiredIf is found at any depth of the
                // template.
                currentObject.fields().forEachRemaining(field -> {
                    if (!field.getValue().isValueNode()) {
                        queue.add(field.getValue());
                    }
                });
            } else if (currentNode.isArray()) {
                currentNode.forEach(queue::add);
            }
        }
        return choiceFieldToNdFieldMap;
    }

    /**
     * Extracts an ND field name from a requiredIf condition.
     * 
     * @param condition the requiredIf condition text
     * @return extracted ND field name or null if not found
     */
    private String extractNdFieldFromCondition(final String condition) {
        // An empty condition has no placeholder, so it is answered at once with null.
        if (condition.isEmpty()) {
            return null;
        }

        // Simple extraction logic - looks for field names in the condition
        int start = condition.indexOf("{");
        int end = condition.indexOf("}");

        // The condition must contain a "{" that comes before the first "}". Otherwise no name is
        // extracted.
        if (start != -1 && end != -1 && end > start) {
            String fieldName = condition.substring(start + 1, end);
            // Return the field if it contains ND or NDNew
            if (fieldName.endsWith("ND") || fieldName.endsWith("NDNew")) {
                return fieldName;
            }
        }
        return null;
    }

    private void processQuestionAnswer(
            final Map.Entry<String, JsonNode> question,
            final String title,
            final String description,
            final Map<String, String> questionTitleMap,
            final List<QuestionnaireAnswer> questionnaireAnswerList,
            final Map<String, String> choiceFieldToNdFieldMap,
            final Map<String, JsonNode> ndFieldValues) {

        // Process the main question based on its type
        if (isComplexQuestion(question)) {
            ArrayNode complexAnswer = getComplexQuestionForRecordAccess(question, questionTitleMap);

            // Check if the array contains choices (textual elements)
            if (isChoicesArray(complexAnswer)) {
                // Join array elements with comma
                String joinedAnswers = StreamSupport.stream(complexAnswer.spliterator(), false)
                        .map(JsonNode::asText)
                        .collect(Collectors.joining(", "));
                questionnaireAnswerList.add(new QuestionnaireAnswer(title, joinedAnswers, description));
            } else {
                // Add a parent entry with empty value
                questionnaireAnswerList.add(new QuestionnaireAnswer(title, "", description));

                // Add child entries for each nested element
                complexAnswer.forEach(element -> {
                    if (element.isObject()) {
                        ((ObjectNode) element).fields().forEachRemaining(childEntry -> {
                            String childTitle = childEntry.getKey();
                            JsonNode childValue = childEntry.getValue();

                            // Handle arrays within nested objects (e.g., multiple choices)
                            if (childValue.isArray()) {
                                String joinedValues = StreamSupport.stream(childValue.spliterator(), false)
                                        .map(JsonNode::asText)
                                        .collect(Collectors.joining(", "));
                                // Array values inside a group are joined with ", " as well.
                                questionnaireAnswerList.add(new QuestionnaireAnswer(childTitle, joinedValues, null));
                            } else {
                                questionnaireAnswerList.add(
                                        new QuestionnaireAnswer(childTitle, childValue.asText(), null));
                            }
                        });
                    } else {
                        // Handle non-object array elements
                        questionnaireAnswerList.add(
                                new QuestionnaireAnswer(title, element.asText(), null));
                    }
                });
            }
        } else {
            // Handle simple (non-complex) question
            questionnaireAnswerList.add(
                    new QuestionnaireAnswer(title, question.getValue().asText(), description));
        }

        // The ND entry is always appended after the main answer rows of its question.
        addNDFieldIfNeeded(question, questionTitleMap, questionnaireAnswerList, choiceFieldToNdFieldMap, ndFieldValues);
    }

    private boolean isChoicesArray(final ArrayNode array) {
        // An empty array would pass allMatch, so it is rejected here first.
        if (array.isEmpty()) {
            return false;
        }
        return StreamSupport.stream(array.spliterator(), false)
                .allMatch(JsonNode::isTextual);
    }

    private void addNDFieldIfNeeded(
            final Map.Entry<String, JsonNode> question,
            final Map<String, String> questionTitleMap,
            final List<QuestionnaireAnswer> questionnaireAnswerList,
            final Map<String, String> choiceFieldToNdFieldMap,
            final Map<String, JsonNode> ndFieldValues) {

        // Check if this question has an associated ND field (empty) with extra text
        // that should be in a separate field
        String ndQuestionname = choiceFieldToNdFieldMap.get(question.getKey());

        // If there is an associated ND field with a value, create a separate entry
        if (ndQuestionname != null) {
            JsonNode ndValue = ndFieldValues.get(ndQuestionname);
            // An ND field named in a template condition but absent from the responses adds
            // nothing.
            if (ndValue != null) {
                String ndTitle = getTitle(ndQuestionname, questionTitleMap);
                questionnaireAnswerList.add(new QuestionnaireAnswer(ndTitle, ndValue.asText(), null));
            }
        }
    }

    /**
     * This method is to get questionnaire description for fields which has duplicates
     * Helpful to identify different purpose for fields having same title
     * @param questionnaireTemplate template ObjectNode
     * @param targetFieldNames field names to find in template
     * @return Map of field names to descriptions
     */
    private Map<String, String> findDescriptionsForFields(
            final ObjectNode questionnaireTemplate,
            final Set<String> targetFieldNames) {

        HashMap<String, String> descriptions = new HashMap<>();

        Set<String> remainingFields = new HashSet<>(targetFieldNames);
            
        Queue<JsonNode> queue = new LinkedList<>();
        // Identity-based tracking marks each node instance once. Value-equal but distinct JsonNode
        // subtrees are still visited separately.
        Set<JsonNode> processed = Collections.newSetFromMap(new IdentityHashMap<>());
        
        queue.add(questionnaireTemplate);
        processed.add(questionnaireTemplate);
        
        // The walk ends early once every field needing a description has one.
        while (!queue.isEmpty() && !remainingFields.isEmpty()) {
            JsonNode currentNode = queue.poll();
            
            if (currentNode.isObject()) {
                ObjectNode currentObject = (ObjectNode) currentNode;
                
                processObjectNodeForDescriptions(currentObject, remainingFields, descriptions, queue, processed);

            } else if (currentNode.isArray()) {
                for (JsonNode child : currentNode) {
                    if (!processed.contains(child)) {
                        processed.add(child);
                        queue.add(child);
                    }
                }
            }
        }
        
        return descriptions;
    }

    private void processObjectNodeForDescriptions(
            final ObjectNode currentObject,
            final Set<String> remainingFields,
            final Map<String, String> descriptions,
            final Queue<JsonNode> queue,
            final Set<JsonNode> processed) {
        
        String title = currentObject.has("title") ? currentObject.get("title").asText() : null;
        
        // A root object with "pages" is read through its pages. Any other object is read through
        // its "elements". An object that has both is read only through "pages".
        String elementsKey = currentObject.has("pages") ? "pages" : "elements";
        JsonNode elementsOrPages = currentObject.has(elementsKey) ? currentObject.get(elementsKey) : null;
        
        // The elements array is marked as processed here so the array branch of the main loop does
        // not queue it a second time.
        if (elementsOrPages != null && elementsOrPages.isArray() && !processed.contains(elementsOrPages)) {
            processed.add(elementsOrPages);
            processElementsArray(elementsOrPages, title, remainingFields, descriptions, queue, processed);
        }
    }

    private void processElementsArray(
            final JsonNode elementsOrPages,
            final String title,
            final Set<String> remainingFields,
            final Map<String, String> descriptions,
            final Queue<JsonNode> queue,
            final Set<JsonNode> processed) {
        
        // The html value carries forward through the loop, so an html element describes every
        // named element that follows it until the next html element.
        String html = null;
        for (JsonNode page : elementsOrPages) {
            if (page.has("type")) {
                if ("html".equals(page.get("type").asText()) && page.has("html")) {
                    html = page.get("html").asText();
                }
                
                if (page.has("name")) {
                    String name = page.get("name").asText();
                    if (remainingFields.contains(name)) {
                        // The most recent html element seen earlier in the same elements array
                        // wins. If there is none, the lowercased title of the owning panel or page
                        // is used. It can stay null if neither exists.
                        descriptions.put(name, html != null ? html : title != null ? title.toLowerCase() : null);
                        // Each field is removed once it is found, so the first occurrence in
                        // breadth-first order is kept and later duplicates in the template are
                        // ignored.
                        remainingFields.remove(name);
                    }
                }
            }
            
            // Children are queued so nested panels are searched with their own title and elements.
            if (!processed.contains(page)) {
                processed.add(page);
                queue.add(page);
            }
        }
    }

    private String getTitle(String key, Map<String, String> questionTitleMap) {
        String title = questionTitleMap.get(key);
        // A missing or blank translation falls back to the raw key, so the result is never null or
        // empty when the key itself is not.
        if (title == null || title.trim().isEmpty()) {
            return key;
        }
        return title;
    }

    /**
     * Checks if a question is a complex question (i.e., its value is an array).
     *
     * @param question the JSON entry representing the question
     * @return true if the question is complex, false otherwise
     */

    public boolean isComplexQuestion(Map.Entry<String, JsonNode> question) {
        return question.getValue().isArray();

    }

    /**
     * Extracts and formats the answers for a complex question for record access.
     * The method processes the JSON answers, translating question groups and
     * textual answers by the provided title map.
     * 
     * @param question        the JSON entry representing the question
     * @param questionTitleMap a map containing the default translations for the questionnaire questions
     * @return an ArrayNode containing the formatted answers
     */

    public ArrayNode getComplexQuestionForRecordAccess(
            Map.Entry<String, JsonNode> question,
            Map<String, String> questionTitleMap) {

        JsonNode responses = question.getValue();
        ArrayNode complexQuestionAnswer = JacksonParser.getObjectMapper().createArrayNode();

        // APPLY translation
        responses.forEach(jsonElement -> {
            if (jsonElement.isObject()) {
                ObjectNode jsonObject = (ObjectNode) jsonElement;
                complexQuestionAnswer.add(getQuestionGroupForRecordAccess(jsonObject, questionTitleMap));
            } else if (jsonElement instanceof TextNode) {
                // Textual choices are translated through the title map. Elements that are neither
                // objects nor text, such as numbers, are dropped.
                String text = getTitle(jsonElement.asText(), questionTitleMap);
                complexQuestionAnswer.add(text);
            }
        });
        return complexQuestionAnswer;
    }

    private ObjectNode getQuestionGroupForRecordAccess(
            ObjectNode jsonObject,
            Map<String, String> questionTitleMap) {

        ObjectNode questionGroup = JacksonParser.getObjectMapper().createObjectNode();
        jsonObject.fields().forEachRemaining(jsonEntry -> {
            // APPLY translation
            String key = getTitle(jsonEntry.getKey(), questionTitleMap);

            if (jsonEntry.getValue() instanceof ArrayNode) {
                // APPLY HTML translation
                ArrayNode titlesValues = JacksonParser.getObjectMapper().createArrayNode();
                jsonEntry.getValue().forEach(jsonElement -> {
                    // Each array item is translated by its text. Items that are not text are
                    // converted to text before the lookup.
                    titlesValues.add(getTitle(jsonElement.asText(), questionTitleMap));
                });
                questionGroup.set(key, titlesValues);
            } else {
                // Scalar and object values are kept as they are, without translation.
                questionGroup.set(key, jsonEntry.getValue());
            }

        });
        return questionGroup;
    }

    private boolean ignoreSection(String section) {
        // Keys are matched by substring, so any key containing one of these markers is skipped.
        return section.contains("-column") || section.contains("section1-field2-formForUseOfForce")
                || section.contains("section1-field1-forceUsedInMonth");
    }

}
