/*
 * Converts a letter template's fill-in fields into editor field DTOs, each with name, current
 * value, placeholder, label, mandatory flag, type and dropdown choices. One public map works from
 * the template alone for a fresh letter and preselects a default dropdown option; the other pairs
 * template fields with a stored letter's replacement values by key. Placeholder and label text
 * come from LetterFieldUtil, and the placeholder is hidden once a field has a non-empty stored
 * value.
 */
package com.privivio.cura.client.core.domain.letter;

import com.privivio.cura.services.api.resources.wrapper.common.CuraDropdownFieldValue;
import com.privivio.cura.services.api.resources.wrapper.common.CuraReplacementField;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTemplateField;
import com.privivio.cura.services.api.valuesets.LetterTemplateFieldType;
import com.privivio.cura.services.shared.letter.LetterFieldUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class LetterFieldDTO implements Serializable {

    /**
     * Dropdown option that a fresh field preselects, matched against option keys while ignoring
     * case.
     */
    private static String DEFAULT_DROPDOWN_OPTION_NAME = "standardværdi";

    public String name;
    public String value;
    public String placeholderValue;
    public String label;
    public boolean mandatory;
    public LetterTemplateFieldType fieldType;
    /**
     * Dropdown option keys in template order; left null for fields without dropdown values.
     */
    public List<String> possibleValues;

    /**
     * Template fields without a matching replacement are dropped, so the result can be shorter
     * than the template but keeps its order. For example, template keys a, b, c with stored values
     * for c and a give fields a then c.
     */
    public static List<LetterFieldDTO> map(List<CuraTemplateField> templateFields, List<CuraReplacementField> replacementFields) {
        List<LetterFieldDTO> fields = new ArrayList<>();

        Map<CuraTemplateField, CuraReplacementField> templateFieldToReplacementFieldMap = getTemplateFieldToReplacementFieldMap(templateFields, replacementFields);

        for(CuraTemplateField templateField : templateFields){
            CuraReplacementField replacementField = templateFieldToReplacementFieldMap.get(templateField);

            if(replacementField != null){
                fields.add(map(templateField, replacementField));
            }

        }
        return fields;
    }

    public static List<LetterFieldDTO> map(List<CuraTemplateField> templateFields) {
        List<LetterFieldDTO> fields = new ArrayList<>();
        for(CuraTemplateField field : templateFields){
            fields.add(map(field));
        }
        return fields;
    }



    /**
     * The value comes only from the stored replacement, even when it is empty, and dropdown fields
     * get no default on this path.
     */
    private static LetterFieldDTO map(CuraTemplateField templateField, CuraReplacementField replacementField) {
        LetterFieldDTO letterField = new LetterFieldDTO();

        letterField.name = templateField.getKey();
        letterField.value = replacementField.getValue();

        letterField.placeholderValue = LetterFieldUtil.getPlaceholderValue(hidePlaceholder(replacementField), templateField.getKey());
        letterField.label = LetterFieldUtil.getLabel(templateField.getKey());

        letterField.mandatory = templateField.getMandatory();
        letterField.fieldType = templateField.getType();

        if(templateField.getDropdownFieldValues() != null && !templateField.getDropdownFieldValues().isEmpty()) {
            letterField.possibleValues = getPossibleValues(templateField.getDropdownFieldValues());
        }

        return letterField;
    }

    /**
     * The value stays null except for dropdowns, where it is the default option if one exists; the
     * placeholder is always requested as visible.
     */
    private static LetterFieldDTO map(CuraTemplateField templateField) {
        LetterFieldDTO letterField = new LetterFieldDTO();

        letterField.name = templateField.getKey();
        letterField.placeholderValue = LetterFieldUtil.getPlaceholderValue(false, templateField.getKey());
        letterField.label = LetterFieldUtil.getLabel(templateField.getKey());
        letterField.mandatory = templateField.getMandatory();
        letterField.fieldType = templateField.getType();

        if(templateField.getDropdownFieldValues() != null && !templateField.getDropdownFieldValues().isEmpty()) {
            letterField.possibleValues = getPossibleValues(templateField.getDropdownFieldValues());

            String defaultValue = getDefaultDropdownValue(letterField.possibleValues);
            letterField.value = defaultValue;
        }

        return letterField;
    }

    /**
     * True for a value such as "x"; null or "" keep the placeholder visible.
     */
    private static boolean hidePlaceholder(CuraReplacementField curaReplacementField) {
        return curaReplacementField.getValue() != null && !curaReplacementField.getValue().isEmpty();
    }

    private static List<String> getPossibleValues(List<CuraDropdownFieldValue> dropdownFieldValues) {
        List<String> curatedDropdownPossibleValues = new ArrayList<>();

        for(CuraDropdownFieldValue fieldValue : dropdownFieldValues){
            curatedDropdownPossibleValues.add(fieldValue.getKey());
        }

        return curatedDropdownPossibleValues;
    }

    /**
     * Returns the option with its own casing, so options "A" and "STANDARDVÆRDI" give
     * "STANDARDVÆRDI"; with no match the result is null.
     */
    private static String getDefaultDropdownValue(List<String> possibleValues) {
        String defaultValue = null;

        Optional<String> optional = possibleValues
            .stream()
            .filter(s -> s.equalsIgnoreCase(DEFAULT_DROPDOWN_OPTION_NAME))
            .findFirst();

        if(optional.isPresent()){
            defaultValue = optional.get();
        }
        return defaultValue;
    }

    /**
     * Compares every template key with every replacement key, so cost grows with the product of
     * both list sizes. When several replacements share a key, the last one in the list wins
     * because put overwrites, and lookups rely on CuraTemplateField's equals and hashCode.
     */
    private static Map<CuraTemplateField, CuraReplacementField> getTemplateFieldToReplacementFieldMap(List<CuraTemplateField> templateFields, List<CuraReplacementField> replacementFields) {
        Map<CuraTemplateField, CuraReplacementField> result = new HashMap<>();

        for(CuraTemplateField templateField : templateFields){
            for(CuraReplacementField replacementField : replacementFields){
                if(templateField.getKey().equals(replacementField.getKey())){
                    result.put(templateField, replacementField);
                }
            }
        }

        return result;
    }
}
