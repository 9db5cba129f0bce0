package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the field metadata for the Cura profiles. Each init method registers one profile under its
 * profile URL. Each maps a dot-separated field path to its FieldInfo.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {
  // field infos per profile URL, keyed by field path
  private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

  /**
   * Registers the SerializedObject profile. Every call builds a new inner map, and map.put
   * replaces any entry already held for the same profile URL, so running it twice leaves one
   * entry, not a merge.
   */
  private static void initSerializedObject() {
    // Keys must match the first FieldInfo argument. Lookups by path and the path stored inside the
    // FieldInfo would otherwise disagree. Putting the same key twice silently keeps only the last
    // FieldInfo.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // type = CodeableConcept
    item.put("code",
        new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
    // type = string
    item.put("serializedObjectClass",
        new FieldInfoMap.FieldInfo("serializedObjectClass", new String[]{"string"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/SerializedObject/serializedObjectClass"));
    // type = base64Binary
    item.put("serializedObject",
        new FieldInfoMap.FieldInfo("serializedObject", new String[]{"base64Binary"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/SerializedObject/serializedObject"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/SerializedObject", item);
  }

  /**
   * Registers the SmdbCommunication profile. The statusReason entry is the only one here carrying
   * a profile-specific URL; the other three pass null in that position.
   */
  private static void initSmdbCommunication() {
    // A new HashMap per profile, so entries for the same field name, such as status, stay separate
    // across profiles.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 0, 1, 0, 1, false, null));
    // sent, type = dateTime
    item.put("sent",
        new FieldInfoMap.FieldInfo("sent", new String[]{"dateTime"}, 1, 1, 0, 1, false, null));
    // requestDetail, type = Reference(http://curafhir.dk/p/GenericCommunicationRequest)
    item.put("requestDetail",
        new FieldInfoMap.FieldInfo("requestDetail",
            new String[]{"Reference(http://curafhir.dk/p/GenericCommunicationRequest)"}, 0, 1, 0, 1,
            false, null));
    // statusReason, type = CodeableConcept
    item.put("statusReason",
        new FieldInfoMap.FieldInfo("statusReason", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbCommunication/statusReason"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/SmdbCommunication", item);
  }

  /**
   * Registers the SmdbQuestionnaireResponse profile, including the nested group and question tree.
   * Nested levels are flattened into dotted path keys, so each depth that should be looked up
   * needs its own entry.
   */
  private static void initSmdbQuestionnaireResponse() {
    // HashMap keeps no insertion order, so the order of the puts below has no effect on lookups.
    // Listing child paths before their parents is only layout.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // identifier
    item.put("identifier",
        new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
    // subject, type = Reference(http://curafhir.dk/p/CuraCitizen)
    item.put("subject",
        new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1,
            0, 1, false, null));
    // author, type = Reference(http://curafhir.dk/p/CuraPractitioner)
    item.put("author",
        new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
            0, 1, 0, 1, false, null));
    // authored, type = dateTime
    item.put("authored",
        new FieldInfoMap.FieldInfo("authored", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
    // group, type = Group
    item.put("group.linkId",
        new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // This path skips a group.group.linkId entry. Only the paths listed here can be found, so a
    // lookup for an unlisted intermediate path finds nothing.
    item.put("group.group.question.linkId",
        new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false,
            null));
    // question text
    item.put("group.group.question.text",
        new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // question.answer.value
    item.put("group.group.question.answer.value",
        new FieldInfoMap.FieldInfo("group.group.question.answer.value",
            new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
    // question.answer.group
    item.put("group.group.question.answer.group",
        new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1,
            false, null));
    // question.answer
    item.put("group.group.question.answer",
        new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0,
            -1, false, null));
    // question
    item.put("group.group.question",
        new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false,
            null));
    // question.group
    item.put("group.group",
        new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
    // top-level question
    item.put("group.question",
        new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
    // top-level group
    item.put("group",
        new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
    // type
    item.put("type",
        new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/type"));
    // previous, type = Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)
    item.put("previous",
        new FieldInfoMap.FieldInfo("previous",
            new String[]{"Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous"));
    // initial, type = Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)
    item.put("initial",
        new FieldInfoMap.FieldInfo("initial",
            new String[]{"Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/SmdbQuestionnaireResponse", item);
  }

  /**
   * Registers the StatusNote profile. The investigations and unfinished entries group child fields
   * under a common path prefix, and each child is also listed under its full dotted path.
   */
  private static void initStatusNote() {
    // As in the other init methods, the map stored under the profile URL is new per call, and the
    // earlier one for that URL is replaced.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // patient, type = Reference(http://curafhir.dk/p/CuraCitizen)
    item.put("patient",
        new FieldInfoMap.FieldInfo("patient", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1,
            1, 1, false, null));
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
    // description, type = string
    item.put("description",
        new FieldInfoMap.FieldInfo("description", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // trigger, type = Reference(http://curafhir.dk/p/CuraRequestOrder)
    item.put("trigger",
        new FieldInfoMap.FieldInfo("trigger", new String[]{"Reference(http://curafhir.dk/p/CuraRequestOrder)"},
            1, 1, 0, 1, true, null));
    // Grouper extensions together with parent
    item.put("investigations.code",
        new FieldInfoMap.FieldInfo("investigations.code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false,
            null));
    // investigation, type = Reference(http://curafhir.dk/p/GoalStatus)
    item.put("investigations.item",
        new FieldInfoMap.FieldInfo("investigations.item",
            new String[]{"Reference(http://curafhir.dk/p/GoalStatus)"}, 1, 1, 0, -1, false, null));
    // The investigations parent passes null where its sibling extensions pass a URL. Its code and
    // item children pass null too, unlike unfinished and its children below, which all carry URLs.
    item.put("investigations",
        new FieldInfoMap.FieldInfo("investigations", new String[]{"Investigations"}, 0, -1, 0, -1, false, null));
    // newCircumstancesOnCitizenSituation, type = string
    item.put("newCircumstancesOnCitizenSituation",
        new FieldInfoMap.FieldInfo("newCircumstancesOnCitizenSituation", new String[]{"string"}, 0, 1, 0, 1,
            false, "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation"));
    // creationDate, type = date
    item.put("creationDate",
        new FieldInfoMap.FieldInfo("creationDate", new String[]{"date"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/StatusNote/creationDate"));
    // subTheme, type = CodeableConcept
    item.put("subTheme",
        new FieldInfoMap.FieldInfo("subTheme", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/StatusNote/subTheme"));
    // startDateOfInitiative, type = date
    item.put("startDateOfInitiative",
        new FieldInfoMap.FieldInfo("startDateOfInitiative", new String[]{"date"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/StatusNote/startDateOfInitiative"));
    // user
    item.put("unfinished.practitioner",
        new FieldInfoMap.FieldInfo("unfinished.practitioner",
            new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/unfinished/practitioner"));
    // date
    item.put("unfinished.date",
        new FieldInfoMap.FieldInfo("unfinished.date", new String[]{"dateTime"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/unfinished/date"));
    // unfinished lists no types, given as an empty array rather than null. Its content comes only
    // from the unfinished.practitioner and unfinished.date entries. Its URL is the shared prefix
    // of theirs, for example, the parent ending in /x/unfinished and a child in
    // /x/unfinished/date.
    item.put("unfinished",
        new FieldInfoMap.FieldInfo("unfinished", new String[0], 0, 1, 0, 1, false,
            "http://curafhir.dk/x/unfinished"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/StatusNote", item);
  }

  /**
   * Registers the UseOfForceQuestionnaire profile. Its group and question entries repeat those of
   * SmdbQuestionnaireResponse, but they live in a separate map, so editing one copy does not
   * change the other.
   */
  private static void initUseOfForceQuestionnaire() {
    // historyOfStatusChanges below follows the same pattern as unfinished in StatusNote: an empty
    // type array for the parent, with its children keyed by dotted path and carrying URLs under
    // the parent's URL.
    Map<String, FieldInfoMap.FieldInfo> item = new HashMap<>();
    // identifier, type = Identifier
    item.put("identifier",
        new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, 1, 0, 1, false, null));
    // status, type = code
    item.put("status",
        new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 1, 1, false, null));
    // subject, type = Reference(http://curafhir.dk/p/CuraCitizen)
    item.put("subject",
        new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 0, 1,
            0, 1, false, null));
    // author, type = Reference(http://curafhir.dk/p/CuraPractitioner)
    item.put("author",
        new FieldInfoMap.FieldInfo("author", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"},
            1, 1, 0, 1, false, null));
    // group
    item.put("group.linkId",
        new FieldInfoMap.FieldInfo("group.linkId", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // Kept identical to the matching group.group.question.linkId entry for
    // SmdbQuestionnaireResponse. Any change to the question tree has to be made in both init
    // methods if the two profiles should stay alike.
    item.put("group.group.question.linkId",
        new FieldInfoMap.FieldInfo("group.group.question.linkId", new String[]{"string"}, 0, 1, 0, 1, false,
            null));
    // question text
    item.put("group.group.question.text",
        new FieldInfoMap.FieldInfo("group.group.question.text", new String[]{"string"}, 0, 1, 0, 1, false, null));
    // question.answer.value
    item.put("group.group.question.answer.value",
        new FieldInfoMap.FieldInfo("group.group.question.answer.value",
            new String[]{"integer", "boolean", "string"}, 0, 1, 0, 1, true, null));
    // question.answer.group
    item.put("group.group.question.answer.group",
        new FieldInfoMap.FieldInfo("group.group.question.answer.group", new String[]{"Group"}, 0, -1, 0, -1,
            false, null));
    // question.answer
    item.put("group.group.question.answer",
        new FieldInfoMap.FieldInfo("group.group.question.answer", new String[]{"GroupQuestionAnswer"}, 0, -1, 0,
            -1, false, null));
    // question
    item.put("group.group.question",
        new FieldInfoMap.FieldInfo("group.group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false,
            null));
    // question.group
    item.put("group.group",
        new FieldInfoMap.FieldInfo("group.group", new String[]{"Group"}, 0, -1, 0, -1, false, null));
    // top-level question
    item.put("group.question",
        new FieldInfoMap.FieldInfo("group.question", new String[]{"GroupQuestion"}, 0, -1, 0, -1, false, null));
    // top-level group
    item.put("group",
        new FieldInfoMap.FieldInfo("group", new String[]{"Group"}, 0, 1, 0, 1, false, null));
    // lastUpdater
    item.put("lastUpdater",
        new FieldInfoMap.FieldInfo("lastUpdater",
            new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater"));
    // startDate
    item.put("startDate",
        new FieldInfoMap.FieldInfo("startDate", new String[]{"dateTime"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate"));
    // endDate
    item.put("endDate",
        new FieldInfoMap.FieldInfo("endDate", new String[]{"dateTime"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate"));
    // status
    item.put("useOfForceStatus",
        new FieldInfoMap.FieldInfo("useOfForceStatus", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus"));
    // statusComment
    item.put("statusComment",
        new FieldInfoMap.FieldInfo("statusComment", new String[]{"string"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment"));
    // organization
    item.put("organization",
        new FieldInfoMap.FieldInfo("organization",
            new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/organization"));
    // type
    item.put("type",
        new FieldInfoMap.FieldInfo("type", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/type"));
    // previous, type = Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)
    item.put("previous",
        new FieldInfoMap.FieldInfo("previous",
            new String[]{"Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/previous"));
    // attachment
    item.put("attachment",
        new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, -1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment"));
    // history, status
    item.put("historyOfStatusChanges.status",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges.status", new String[]{"code"}, 1, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status"));
    // author
    item.put("historyOfStatusChanges.author",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges.author",
            new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author"));
    // authored
    item.put("historyOfStatusChanges.authored",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges.authored", new String[]{"dateTime"}, 0, 1, 0, 1,
            false, "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored"));
    // history, backbone
    item.put("historyOfStatusChanges",
        new FieldInfoMap.FieldInfo("historyOfStatusChanges", new String[0], 1, -1, 0, 1, false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges"));
    // StructureDefinition
    map.put("http://curafhir.dk/p/UseOfForceQuestionnaire", item);
  }

}
