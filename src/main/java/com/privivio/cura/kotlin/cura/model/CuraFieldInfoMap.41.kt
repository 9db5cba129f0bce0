package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Each builder returns the field descriptions of one resource type, keyed by field path.
class CuraFieldInfoMap: FieldInfoMapProvider {


  /**
   * Each call builds a new mutable map, so a caller that edits the result never changes what later
   * calls return.
   */
  private fun fSIIITrainingConditionAreaMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // mutableMapOf keeps insertion order, so code that iterates these entries sees the parent
    // "followUp" after its two dotted children. A repeated key would silently replace the earlier
    // entry, so each path must be unique within one map.
    return mutableMapOf(
        "patient" to FieldInfoMapProvider.FieldInfo("patient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          1,
          1,
          false,
          null,
          true),
        "code" to FieldInfoMapProvider.FieldInfo(
          "code",
          listOf("CodeableConcept"),
          1,
          1,
          1,
          1,
          false,
          null),
        "verificationStatus" to FieldInfoMapProvider.FieldInfo(
          "verificationStatus",
          listOf("code"),
          1,
          1,
          1,
          1,
          false,
          null),
        "abatement" to FieldInfoMapProvider.FieldInfo(
          "abatement",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          true,
          null),
        "notes" to FieldInfoMapProvider.FieldInfo(
          "notes",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          null),
        "isRelevant" to FieldInfoMapProvider.FieldInfo(
          "isRelevant",
          listOf("boolean"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant"),
        "followUp.responsibleFollowupOrganization" to FieldInfoMapProvider.FieldInfo(
          "followUp.responsibleFollowupOrganization",
          listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"),
        "followUp.followupDate" to FieldInfoMapProvider.FieldInfo(
          "followUp.followupDate",
          listOf("date"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/followUp/followupDate"),
        "followUp" to FieldInfoMapProvider.FieldInfo(
          "followUp",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/followUp")
      )
  }

  /**
   * Dotted keys such as "meeting.date" describe fields nested under the undotted entry with the
   * same prefix. That parent entry has an empty type list and follows its children.
   */
  private fun followUpNoteMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // The "unfinished" group here is built the same way, with the same three keys and the same
    // extension strings, as in the communication request and goal follow-up maps. A change to one
    // copy is not carried over to the others.
    return mutableMapOf(
        "patient" to FieldInfoMapProvider.FieldInfo(
          "patient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          1,
          1,
          false,
          null,
          true),
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          1,
          1,
          1,
          1,
          false,
          null),
        "description" to FieldInfoMapProvider.FieldInfo(
          "description",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          null),
        "trigger" to FieldInfoMapProvider.FieldInfo(
          "trigger",
          listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)"),
          1,
          1,
          0,
          1,
          true,
          null),
        "investigations.code" to FieldInfoMapProvider.FieldInfo(
          "investigations.code",
          listOf("CodeableConcept"),
          1,
          1,
          1,
          1,
          false,
          null),
        "investigations.item" to FieldInfoMapProvider.FieldInfo(
          "investigations.item",
          listOf("Reference(http://curafhir.dk/p/GoalFollowUp)"),
          1,
          1,
          0,
          -1,
          false,
          null),
        "investigations" to FieldInfoMapProvider.FieldInfo(
          "investigations",
          listOf("Investigations"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "correspondingStatusNote" to FieldInfoMapProvider.FieldInfo(
          "correspondingStatusNote",
          listOf("Reference(http://curafhir.dk/p/StatusNote)"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/correspondingStatusNote"),
        "commentsFromRelatives" to FieldInfoMapProvider.FieldInfo(
          "commentsFromRelatives",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/commentsFromRelatives"),
        "meeting.date" to FieldInfoMapProvider.FieldInfo(
          "meeting.date",
          listOf("date"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting/date"),
        "meeting.type" to FieldInfoMapProvider.FieldInfo(
          "meeting.type",
          listOf("CodeableConcept"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting/type"),
        "meeting.participantNames" to FieldInfoMapProvider.FieldInfo(
          "meeting.participantNames",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting/participantNames"),
        "meeting" to FieldInfoMapProvider.FieldInfo(
          "meeting",
          listOf(),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/meeting"),
        "nextFollowUpDate" to FieldInfoMapProvider.FieldInfo(
          "nextFollowUpDate",
          listOf("date"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/nextFollowUpDate"),
        "citizenSignificantChangesDescription" to FieldInfoMapProvider.FieldInfo(
          "citizenSignificantChangesDescription",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription"),
        "citizensCurrentSupportNeeds" to FieldInfoMapProvider.FieldInfo(
          "citizensCurrentSupportNeeds",
          listOf("Coding"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds"),
        "outcome" to FieldInfoMapProvider.FieldInfo(
          "outcome",
          listOf("CodeableConcept"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/outcome"),
        "individualAudit.citizenDoingFine" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.citizenDoingFine",
          listOf("boolean"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenDoingFine"),
        "individualAudit.forceUsed" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.forceUsed",
          listOf("boolean"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/forceUsed"),
        "individualAudit.conclusion" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.conclusion",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/conclusion"),
        "individualAudit.citizenWellBeingComment" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.citizenWellBeingComment",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/citizenWellBeingComment"),
        "individualAudit.followUpOnUseOfForce" to FieldInfoMapProvider.FieldInfo(
          "individualAudit.followUpOnUseOfForce",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit/followUpOnUseOfForce"),
        "individualAudit" to FieldInfoMapProvider.FieldInfo(
          "individualAudit",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/FollowUpNote/individualAudit"),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
          "unfinished.practitioner",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
          "unfinished.date",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
          "unfinished",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished"))
  }

  /**
   * "sender" and "reasonReference" list two reference targets, and "payload.content" lists five
   * alternative types. Code reading the type list must therefore handle more than one entry, not
   * only the first.
   */
  private fun genericCommunicationRequestMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // In this map, "reasonReference" is the one entry whose third and fourth numbers (0, -1)
    // differ from its fifth and sixth (0, 1). Every other entry repeats the same pair twice.
    return mutableMapOf(
        "sender" to FieldInfoMapProvider.FieldInfo(
          "sender",
          listOf("Reference(http://curafhir.dk/p/CuraOrganization)",
            "Reference(http://curafhir.dk/p/CuraPractitioner)"),
          0,
          1,
          0,
          1,
          false,
          null),
        "recipient" to FieldInfoMapProvider.FieldInfo(
          "recipient",
          listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
          "payload.content",
          listOf("string",
            "Attachment",
            "Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)",
            "Reference(http://curafhir.dk/p/CuraQuestionnaireResponse)",
            "Reference(http://curafhir.dk/p/ConcernQuestionnaireResponse)"),
          1,
          1,
          1,
          1,
          true,
          null),
        "payload" to FieldInfoMapProvider.FieldInfo(
          "payload",
          listOf("Payload"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "medium" to FieldInfoMapProvider.FieldInfo(
          "medium",
          listOf("CodeableConcept"),
          0,
          -1,
          0,
          -1,
          false,
          null),
        "requester" to FieldInfoMapProvider.FieldInfo(
          "requester",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          0,
          1,
          0,
          1,
          false,
          null),
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          0,
          1,
          0,
          1,
          false,
          null),
        "requestedOn" to FieldInfoMapProvider.FieldInfo(
          "requestedOn",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          false,
          null),
        "subject" to FieldInfoMapProvider.FieldInfo(
          "subject",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          0,
          1,
          0,
          1,
          false,
          null,
          true),
        "messageSubject" to FieldInfoMapProvider.FieldInfo(
          "messageSubject",
          listOf("string"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericCommunicationRequest/messageSubject"),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
          "unfinished.practitioner",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
          "unfinished.date",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
          "unfinished",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished"),
        "reasonCode" to FieldInfoMapProvider.FieldInfo(
          "reasonCode",
          listOf("code"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericCommunicationRequest/reasonCode"),
        "reasonReference" to FieldInfoMapProvider.FieldInfo(
          "reasonReference",
          listOf("Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)",
            "Reference(http://curafhir.dk/p/CuraRequestOrder)"),
          0,
          -1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericCommunicationRequest/reasonReference"))
  }

  /**
   * Only "recipient" passes the ninth argument as true here, as the citizen reference does in
   * every map. Entries that leave it out take the constructor's default.
   */
  private fun genericSimpleTextCommunicationMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // "payload" is keyed separately from "payload.content", and its type "Payload" names a nested
    // element rather than a primitive.
    return mutableMapOf(
        "recipient" to FieldInfoMapProvider.FieldInfo(
          "recipient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          0,
          -1,
          false,
          null,
          true),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
          "payload.content",
          listOf("string"),
          1,
          1,
          1,
          1,
          true,
          null),
        "payload" to FieldInfoMapProvider.FieldInfo(
          "payload",
          listOf("Payload"),
          1,
          1,
          0,
          -1,
          false,
          null),
        "sent" to FieldInfoMapProvider.FieldInfo(
          "sent",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          null),
        "requestDetail" to FieldInfoMapProvider.FieldInfo(
          "requestDetail",
          listOf("Reference(http://curafhir.dk/p/GenericSimpleTextCommunicationRequest)"),
          1,
          1,
          0,
          1,
          false,
          null))
  }

  /**
   * The last four entries carry extension strings under the GenericSimpleTextCommunicationRequest
   * path. The entries above them carry null.
   */
  private fun genericSimpleTextCommunicationRequestMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // "identifier" and "recipient" use 1, 1 followed by 0, -1, so the first pair and the second
    // pair of numbers can differ within one entry.
    return mutableMapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo(
          "identifier",
          listOf("Identifier"),
          1,
          1,
          0,
          -1,
          false,
          null),
        "recipient" to FieldInfoMapProvider.FieldInfo(
          "recipient",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          0,
          -1,
          false,
          null,
          true),
        "payload.content" to FieldInfoMapProvider.FieldInfo(
          "payload.content",
          listOf("string"),
          1,
          1,
          1,
          1,
          true,
          null),
        "payload" to FieldInfoMapProvider.FieldInfo(
          "payload",
          listOf("Payload"),
          0,
          1,
          0,
          -1,
          false,
          null),
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          0,
          1,
          0,
          1,
          false,
          null),
        "scheduled" to FieldInfoMapProvider.FieldInfo(
          "scheduled",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          true,
          null),
        "source" to FieldInfoMapProvider.FieldInfo(
          "source",
          listOf("Reference(http://curafhir.dk/p/CuraChatMessage)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/source"),
        "sourceVersion" to FieldInfoMapProvider.FieldInfo(
          "sourceVersion",
          listOf("integer"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/sourceVersion"),
        "type" to FieldInfoMapProvider.FieldInfo(
          "type",
          listOf("code"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/type"),
        "executed" to FieldInfoMapProvider.FieldInfo(
          "executed",
          listOf("dateTime"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/executed"))
  }

  /**
   * "subject" is the citizen reference here and carries the ninth argument as true. This matches
   * "patient" in the training condition area and follow-up note maps, and "recipient" in the
   * simple text maps.
   */
  private fun goalFollowUpMap(): MutableMap <String, FieldInfoMapProvider.FieldInfo> {
    // The "relatedGoal" and "relatedStatus" references point at other resource types by their
    // profile URL strings. Those strings must match the targets exactly wherever they are
    // compared.
    return mutableMapOf(
        "status" to FieldInfoMapProvider.FieldInfo(
          "status",
          listOf("code"),
          1,
          1,
          1,
          1,
          false,
          null),
        "code" to FieldInfoMapProvider.FieldInfo(
          "code",
          listOf("CodeableConcept"),
          1,
          1,
          1,
          1,
          false,
          null),
        "subject" to FieldInfoMapProvider.FieldInfo(
          "subject",
          listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
          1,
          1,
          0,
          1,
          false,
          null,
          true),
        "textFromCaseWorker" to FieldInfoMapProvider.FieldInfo(
          "textFromCaseWorker",
          listOf("string"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/textFromCaseWorker"),
        "currentScore" to FieldInfoMapProvider.FieldInfo(
          "currentScore",
          listOf("Coding"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/currentScore"),
        "completionAction" to FieldInfoMapProvider.FieldInfo(
          "completionAction",
          listOf("CodeableConcept"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/completionAction"),
        "relatedGoal" to FieldInfoMapProvider.FieldInfo(
          "relatedGoal",
          listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/relatedGoal"),
        "relatedStatus" to FieldInfoMapProvider.FieldInfo(
          "relatedStatus",
          listOf("Reference(http://curafhir.dk/p/GoalStatus)"),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/GoalFollowUp/relatedStatus"),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
          "unfinished.practitioner",
          listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/practitioner"),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
          "unfinished.date",
          listOf("dateTime"),
          1,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished/date"),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
          "unfinished",
          listOf(),
          0,
          1,
          0,
          1,
          false,
          "http://curafhir.dk/x/unfinished"))
  }

}
