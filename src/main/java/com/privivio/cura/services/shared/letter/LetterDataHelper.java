package com.privivio.cura.services.shared.letter;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.apache.commons.text.StringEscapeUtils;

public class LetterDataHelper {

    public static Map<String, Object> buildMap(List<LetterData> letterData) {
        Map<String, Object> map = new HashMap<>();

        for (LetterData letterElement : letterData) {
            map.putAll(buildMap(letterElement));
        }

        return map;
    }

    public static Map<String, Serializable> buildMap(LetterData letterData, boolean dottedFieldNotation) {
        return buildMap(letterData.getClass(), letterData, dottedFieldNotation);
    }

    public static List<String> getMergeFields(Class<? extends LetterData> letterData) {
        return buildMap(letterData, null, true).entrySet().stream().map(Map.Entry::getKey).collect(Collectors.toList());
    }

    public static String stripInvalidUnicodeCharacter(String targetString) {
        return targetString.replace("\u0001", "").replace("\u0002", "");
    }

    public static LetterDataPractitioner getLetterDataPractitioner(Reference<CuraPractitioner> practitionerReference) {
        if (practitionerReference.getResource() != null) {

            CuraPractitioner curaPractitioner = (CuraPractitioner) practitionerReference.getResource();
            return new LetterDataPractitioner(
                    curaPractitioner.getName().getGiven(),
                    curaPractitioner.getName().getFamily(),
                    getEmail(curaPractitioner.getTelecoms()),
                    getPhone(curaPractitioner.getTelecoms()));
        } else {
            return new LetterDataPractitioner("", "", "", "");
        }

    }

    private static Map<String, Serializable> buildMap(LetterData letterData) {
        return buildMap(letterData.getClass(), letterData, false);
    }

    private static MergeFieldObject[] getMergeObjectNames(Class<? extends LetterData> clazz) {
        MergeFieldObject[] mergeObjects = clazz.getAnnotationsByType(MergeFieldObject.class);
        if (mergeObjects.length <= 0) {
            throw new RuntimeException("Merge fields object name not set on class: " + clazz);
        }
        return mergeObjects;
    }

    private static Map<String, Serializable> buildMap(Class<? extends LetterData> clazz, LetterData letterData, boolean dottedFieldNotation) {
        Map<String, Serializable> map = new HashMap<>();
        for (MergeFieldObject mergeFieldObject : getMergeObjectNames(clazz)) {

            if (dottedFieldNotation) {
                Map<String, Serializable> subMap = buildSubMapWithDottedKey(clazz, letterData, mergeFieldObject.isTransient() ? List.of() : List.of(mergeFieldObject.value()), mergeFieldObject.language());
                map.putAll(subMap);
            } else {

                HashMap<String, Serializable> subMap = new HashMap<>();
                if (!mergeFieldObject.isTransient()) {

                    map.put(mergeFieldObject.value(), subMap);
                }
                // Transient objects put their fields directly on the top level
                buildSubMapWithHashPath(clazz, letterData, mergeFieldObject.language(), mergeFieldObject.isTransient() ? map : subMap);
            }
        }
        return map;
    }

    private static Map<String, Serializable> buildSubMapWithHashPath(Class<? extends LetterData> clazz, LetterData letterData, MergeFieldLanguage mergeFieldLanguage, Map<String, Serializable> subMap) {
        try {
            for (Field field : getFields(clazz)) {
                field.setAccessible(true);
                Object o = letterData != null ? field.get(letterData) : null;
                List<String> mergeFieldNames = getMergeFieldKeys(field, mergeFieldLanguage);
                HashMap<String, Serializable> map = new HashMap<>();
                if (LetterData.class.isAssignableFrom(field.getType())) {
                    mergeFieldNames.forEach(name -> subMap.put(name, map));
                    buildSubMapWithHashPath((Class<? extends LetterData>) field.getType(), (LetterData) o, mergeFieldLanguage, map);
                } else if (List.class.isAssignableFrom(field.getType())) {
                    List<Map<String, Serializable>> localList = new ArrayList<>();
                    if (o != null) {
                        List<LetterData> list = (List<LetterData>) o;

                        for (LetterData letterDataListElement : list) {
                            if (LetterData.class.isAssignableFrom(letterDataListElement.getClass())) {
                                localList.add(buildSubMapWithHashPath(letterDataListElement.getClass(), letterDataListElement, mergeFieldLanguage, new HashMap<>()));
                            } else {
                                throw new RuntimeException("Lists inside letter data should only contain objects implementing letter data");
                            }
                        }
                    }
                    mergeFieldNames.forEach(name -> subMap.put(name, (Serializable) localList));
                } else {
                    mergeFieldNames.forEach(name -> subMap.put(name, (Serializable) o));
                }

            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return subMap;
    }


    private static Map<String, Serializable> buildSubMapWithDottedKey(Class<? extends LetterData> clazz,
                                                                      LetterData letterData,
                                                                      List<String> prefixMergeFieldNames,
                                                                      MergeFieldLanguage mergeFieldLanguage) {
        try {
            Map<String, Serializable> map = new HashMap<>();
            for (Field field : getFields(clazz)) {
                field.setAccessible(true);
                Object o = letterData != null ? field.get(letterData) : null;
                List<String> mergeFieldNames = new ArrayList<>();
                if (!prefixMergeFieldNames.isEmpty()) {
                    List<String> fieldMergeFieldKeys = getMergeFieldKeys(field, mergeFieldLanguage);
                    for (String fieldMergeFieldKey : fieldMergeFieldKeys) {
                        prefixMergeFieldNames.forEach(s -> mergeFieldNames.add(s + "." + fieldMergeFieldKey));
                    }
                } else {
                    mergeFieldNames.addAll(getMergeFieldKeys(field, mergeFieldLanguage));
                }

                if (LetterData.class.isAssignableFrom(field.getType())) {
                    Map<String, Serializable> subMap = buildSubMapWithDottedKey((Class<? extends LetterData>) field.getType(), (LetterData) o, mergeFieldNames, mergeFieldLanguage);
                    map.putAll(subMap);
                } else if (List.class.isAssignableFrom(field.getType())) {
                    List<Map<String, Serializable>> localList = new ArrayList<>();
                    if (o != null) {
                        List<LetterData> list = (List<LetterData>) o;
                        for (LetterData listElement : list) {
                            if (LetterData.class.isAssignableFrom(listElement.getClass())) {
                                localList.add(buildSubMapWithDottedKey(listElement.getClass(), listElement, List.of(), mergeFieldLanguage));
                            } else {
                                throw new RuntimeException("Lists inside letter data should only contain objects implementing letter data");
                            }
                        }
                    }
                    mergeFieldNames.forEach((name) -> map.put(name, (Serializable) localList));
                } else {
                    mergeFieldNames.forEach((name) -> map.put(name, (Serializable) o));
                }

            }
            return map;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<String> getMergeFieldKeys(Field field, MergeFieldLanguage mergeFieldLanguage) {

        List<String> mergeFieldKeys = Arrays.stream(field.getAnnotationsByType(MergeField.class))
                .filter(mergeField -> mergeField.language() == mergeFieldLanguage)
                .map(MergeField::value)
                .collect(Collectors.toList());
        // Without an annotation for the language the field name is used as key
        if (mergeFieldKeys.isEmpty()) mergeFieldKeys.add(field.getName());
        return mergeFieldKeys;
    }

    private static List<Field> getFields(Class clazz) {
        List<Field> fields = new ArrayList<>();
        while (clazz != Object.class) {
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
            clazz = clazz.getSuperclass();
        }
        return fields;
    }

    public static Object escapeXMLSpecialCharacters(Object o) {
        if (o != null && String.class.isAssignableFrom(o.getClass())) {
            return StringEscapeUtils.escapeXml11((String) o);
        }
        return o;
    }

    public static String getEmail(List<CuraContactPoint> telecoms) {
        return getContactPointsOfType(telecoms, ContactPointSystemEnum.EMAIL);
    }

    public static String getPhone(List<CuraContactPoint> telecoms) {
        return getContactPointsOfType(telecoms, ContactPointSystemEnum.PHONE);
    }

    private static String getContactPointsOfType(List<CuraContactPoint> telecoms, ContactPointSystemEnum type) {
        if (telecoms != null && telecoms.size() > 0) {
            StringJoiner stringJoiner = new StringJoiner(", ");
            for (CuraContactPoint contactPoint : telecoms) {
                if (type.equals(contactPoint.getSystem())) {
                    stringJoiner.add(contactPoint.getValue());
                }
            }
            return LetterData.safeString(stringJoiner.toString());
        }
        return "";
    }

    public static Set<String> debugDumpValues(Map<String, Serializable> map) {
        Set<String> lines = new HashSet<>();
        dump(map, "", lines);
        return lines;
    }

    private static void dump(Map<String, Serializable> o, String basePath, Set<String> lines) {
        for (Map.Entry<String, Serializable> entry : o.entrySet()) {
            dumpEntry(basePath, lines, entry.getKey(), entry.getValue());
        }
    }

    private static void dumpEntry(String basePath, Set<String> lines, String entryKey, Object value) {
        if (value instanceof Map) {
            dump((Map<String, Serializable>) value, basePath + (entryKey + "."), lines);
        } else if (value instanceof Collection) {
            int counter = 0;
            for (Object object : (Collection<?>) value) {
                dumpEntry(basePath, lines, entryKey + "[" + counter + "]", object);
                counter++;
            }
        } else {
            lines.add(basePath + entryKey + "=" + value);
        }
    }
}
