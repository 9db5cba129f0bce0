package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Each builder below returns a new map per call, keyed by the same string as the entry's name, so
 * the key and the name argument must be kept identical when an entry is edited. Dotted keys such
 * as "group.group.question" name nested elements and are separate entries from their parents.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * Entries with a null path sit directly on the resource. Entries with a path carry a
     * curafhir.dk extension URL under the resource name, e.g. enrollmentDate. mutableMapOf keeps
     * insertion order, and assigning a key twice silently keeps only the later entry.
     */
    private fun boformQuestionnaireResponseMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        this["identifier"] = FieldInfo("identifier",type= listOf("Identifier"),min=0,max=1,minInBase = 0, maxInBase =  1, hasChoiceNumber = false, path = null,)
        this["status"] = FieldInfo(name=  "status",    type = listOf("code"),   min = 1,  max = 1,   minInBase = 1,  maxInBase = 1, hasChoiceNumber = false, path = null)
        // min 1 against minInBase 0 means this map requires subject even though the base allows it
        // to be absent. subjectRef = true is set only on subject entries in this file.
        this["subject"] = FieldInfo( name = "subject", type = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1,max = 1,  minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = null,    subjectRef = true)
        this["group.linkId"] = FieldInfo(  name = "group.linkId",   type = listOf("string"),    min = 0,     max = 1,    minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = null)
        this["group.group.question.linkId"] = FieldInfo(    name = "group.group.question.linkId", type = listOf("string"), min = 0,  max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = null)
        this["group.group.question.text"] = FieldInfo(  name = "group.group.question.text",    type = listOf("string"), min = 0,     max = 1,     minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = null)
        // This is the only entry with hasChoiceNumber = true, and the only one listing more than
        // one type: integer, boolean and string.
        this["group.group.question.answer.value"] = FieldInfo(name = "group.group.question.answer.value", type = listOf("integer", "boolean", "string"),  min = 0,   max = 1,    minInBase = 0,   maxInBase = 1,      hasChoiceNumber = true, path = null)

        // max and maxInBase of -1 appear only on the nested group and question entries here.
        // Unlike every other entry they are not capped at 1, so the value must stay negative
        // rather than being read as a count.
        this["group.group.question.answer.group"] = FieldInfo(name = "group.group.question.answer.group", type = listOf("Group"), min = 0, max = -1,  minInBase = 0,     maxInBase = -1, hasChoiceNumber = false, path = null)
        this["group.group.question.answer"] = FieldInfo(name = "group.group.question.answer",  type = listOf("GroupQuestionAnswer"), min = 0, max = -1,  minInBase = 0,     maxInBase = -1, hasChoiceNumber = false, path = null)
        this["group.group.question"] = FieldInfo( name = "group.group.question",  type = listOf("GroupQuestion"), min = 0, max = -1,    minInBase = 0,     maxInBase = -1, hasChoiceNumber = false, path = null)
        this["group.group"] = FieldInfo( name = "group.group",  type = listOf("Group"), min = 0, max = -1,    minInBase = 0,    maxInBase = -1, hasChoiceNumber = false, path = null)
        this["group.question"] = FieldInfo( name = "group.question", type = listOf("GroupQuestion"), min = 0, max = -1,   minInBase = 0,     maxInBase = -1, hasChoiceNumber = false, path = null)
        // The top-level group allows at most one occurrence, while the group.group and
        // group.question entries nested under it use -1.
        this["group"] = FieldInfo( name = "group",    type = listOf("Group"), min = 0,  max = 1,  minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = null)
        // The base allows enrollmentDate to be absent (minInBase 0), but this map requires it (min
        // 1).
        this["enrollmentDate"] = FieldInfo( name = "enrollmentDate",   type = listOf("dateTime"), min = 1,    max = 1,    minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/BoformQuestionnaireResponse/enrollmentDate")
        this["printingDate"] = FieldInfo(   name = "printingDate",  type = listOf("dateTime"),  min = 0,   max = 1,    minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/BoformQuestionnaireResponse/printingDate")
        this["boformType"] = FieldInfo( name = "boformType", type = listOf("Coding"),min = 0,  max = 1,    minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,path  = "http://curafhir.dk/x/BoformQuestionnaireResponse/boformType" )
    }

    private fun chargeItemMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        this["code"] = FieldInfo( name = "code", type = listOf("CodeableConcept"), min = 1,     max = 1,    minInBase = 1,     maxInBase = 1, hasChoiceNumber = false, path = null)
        this["subject"] = FieldInfo( name = "subject", type = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),  min = 1,     max = 1,    minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = null,      subjectRef = true)
        // Here status has an extension path, unlike the status entries in the other maps, which
        // have a null path.
        this["status"] = FieldInfo( name = "status",type = listOf("code"), min = 1,     max = 1, minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChargeItem/status"  )
        this["quantity"] = FieldInfo( name = "quantity", type = listOf("Quantity"), min = 0,    max = 1,     minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChargeItem/quantity")
        // The key and name are spelled "occurence", matching the path, so any lookup must use that
        // exact spelling.
        this["occurence"] = FieldInfo( name = "occurence",  type = listOf("Period"), min = 1,    max = 1, minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,    path = "http://curafhir.dk/x/ChargeItem/occurence" )
        // This entry allows more occurrences (max -1) than its base (maxInBase 1). It is the only
        // ChargeItem entry where max and maxInBase differ.
        this["accountingCodes"] = FieldInfo( name = "accountingCodes", type = listOf("CodeableConcept"), min = 0,  max = -1, minInBase = 0,   maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChargeItem/accountingCodes")
        this["rateUnit"] = FieldInfo( name = "rateUnit", type = listOf("code"), min = 1,  max = 1, minInBase = 0,   maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChargeItem/rateUnit")
        this["rate"] = FieldInfo( name = "rate",type = listOf("decimal"), min = 1, max = 1,   minInBase = 0,   maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChargeItem/rate")
        this["activityPeriod"] = FieldInfo( name = "activityPeriod", type = listOf("Period"), min = 1,   max = 1,   minInBase = 0, maxInBase = 1, hasChoiceNumber = false,    path = "http://curafhir.dk/x/ChargeItem/activityPeriod")
    }

    /**
     * This map and the ones after it qualify FieldInfo as FieldInfoMapProvider.FieldInfo, and fill
     * the same set of fields as the unqualified calls above.
     */
    private fun childAssessmentMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        this["status"] = FieldInfoMapProvider.FieldInfo("status",       type = listOf("code"),    min = 1,      max = 1,  minInBase = 1,   maxInBase = 1, hasChoiceNumber = false, path = null)
        this["code"] = FieldInfoMapProvider.FieldInfo("code",    type = listOf("CodeableConcept"),min = 1,  max = 1,  minInBase = 1,   maxInBase = 1, hasChoiceNumber = false, path = null)
        this["subject"] = FieldInfoMapProvider.FieldInfo("subject",
            type = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1,      max = 1, minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = null,         subjectRef = true)
        // Both children of "unfinished" have min 1, while "unfinished" itself has min 0. The child
        // paths extend the parent path with /practitioner and /date.
        this["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner",
            type = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), min = 1,   max = 1,  minInBase = 0,   maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/unfinished/practitioner" )
        this["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date",      type = listOf("dateTime"), min = 1,     max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,  path = "http://curafhir.dk/x/unfinished/date")
        // The type list is empty here. This entry is only a parent for the two dotted entries
        // above, which carry the types.
        this["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished",      type = listOf(), min = 0,     max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/unfinished" )
        // case is required (min 1) and references the CuraCase profile. In this map, subject and
        // case are the only entries that reference another resource.
        this["case"] = FieldInfoMapProvider.FieldInfo("case", type = listOf("Reference(http://curafhir.dk/p/CuraCase)"), min = 1,   max = 1,  minInBase = 0,   maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/ChildAssessment/case")
        // dateOfReason and dateOfEnding use type date, while dateOfDecision uses dateTime. Values
        // written to these fields must match those types.
        this["dateOfReason"] = FieldInfoMapProvider.FieldInfo("dateOfReason", type = listOf("date"),  min = 0,   max = 1,    minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/ChildAssessment/dateOfReason")
        this["dateOfDecision"] = FieldInfoMapProvider.FieldInfo("dateOfDecision",type = listOf("dateTime"), min = 1,     max = 1,     minInBase = 0,   maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/ChildAssessment/dateOfDecision")
        this["dateOfEnding"] = FieldInfoMapProvider.FieldInfo("dateOfEnding", type = listOf("date"), min = 0,   max = 1,    minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/ChildAssessment/dateOfEnding")
        this["otherContacts"] = FieldInfoMapProvider.FieldInfo("otherContacts", type = listOf("string"), min = 0,   max = 1,    minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,  path = "http://curafhir.dk/x/ChildAssessment/otherContacts" )
        this["professionalAssessmentFromDecision"] = FieldInfoMapProvider.FieldInfo("professionalAssessmentFromDecision", type = listOf("string"),min = 0,  max = 1,    minInBase = 0,   maxInBase = 1, hasChoiceNumber = false,         path = "http://curafhir.dk/x/ChildAssessment/professionalAssessmentFromDecision" )
        this["assessmentCompleted"] = FieldInfoMapProvider.FieldInfo("assessmentCompleted", type = listOf("Coding"),  min = 0,   max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChildAssessment/assessmentCompleted" )
        this["assessmentOfOthers"] = FieldInfoMapProvider.FieldInfo("assessmentOfOthers", type = listOf("boolean"), min = 0,      max = 1,      minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,      path = "http://curafhir.dk/x/ChildAssessment/assessmentOfOthers")
        this["preventiveSupport"] = FieldInfoMapProvider.FieldInfo("preventiveSupport", type = listOf("string"),    min = 0,    max = 1,  minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path =  "http://curafhir.dk/x/ChildAssessment/preventiveSupport")
        this["existingInitiatives"] = FieldInfoMapProvider.FieldInfo("existingInitiatives", type = listOf("string"),min = 0,  max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/ChildAssessment/existingInitiatives")
        this["opinionAndWishes"] = FieldInfoMapProvider.FieldInfo("opinionAndWishes", type = listOf("string"),  min = 0,    max = 1,  minInBase = 0,  maxInBase = 1, hasChoiceNumber = false,   path =   "http://curafhir.dk/x/ChildAssessment/opinionAndWishes")
        this["reasonForOptingOut"] = FieldInfoMapProvider.FieldInfo("reasonForOptingOut", type = listOf("string"),     min = 0,      max = 1,  minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,  path = "http://curafhir.dk/x/ChildAssessment/reasonForOptingOut")
        this["parentalOpinionAndWishes"] = FieldInfoMapProvider.FieldInfo("parentalOpinionAndWishes", type = listOf("string"),      min = 0,      max = 1,       minInBase = 0,      maxInBase = 1, hasChoiceNumber = false,path = "http://curafhir.dk/x/ChildAssessment/parentalOpinionAndWishes")
        this["plannedActivities"] = FieldInfoMapProvider.FieldInfo("plannedActivities",type = listOf("string"),  min = 0,  max = 1,    minInBase = 0, maxInBase = 1, hasChoiceNumber = false,  path = "http://curafhir.dk/x/ChildAssessment/plannedActivities")
        this["problemStatement"] = FieldInfoMapProvider.FieldInfo("problemStatement", type = listOf("string"),   min = 0,   max = 1,  minInBase = 0,  maxInBase = 1, hasChoiceNumber = false,    path = "http://curafhir.dk/x/ChildAssessment/problemStatement")
        this["collectionFamilyAndNetwork"] = FieldInfoMapProvider.FieldInfo("collectionFamilyAndNetwork",type = listOf("string"),  min = 0,  max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChildAssessment/collectionFamilyAndNetwork")
        this["collectionChildDevelopment"] = FieldInfoMapProvider.FieldInfo("collectionChildDevelopment",    type = listOf("string"),    min = 0,    max = 1,   minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,         path = "http://curafhir.dk/x/ChildAssessment/collectionChildDevelopment")
        this["collectionParentalSkills"] = FieldInfoMapProvider.FieldInfo("collectionParentalSkills",type = listOf("string"),    min = 0,     max = 1,  minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,         path = "http://curafhir.dk/x/ChildAssessment/collectionParentalSkills")
        this["networkContribution"] = FieldInfoMapProvider.FieldInfo("networkContribution",type = listOf("string"), min = 0,    max = 1,  minInBase = 0,     maxInBase = 1, hasChoiceNumber = false,          path = "http://curafhir.dk/x/ChildAssessment/networkContribution")
        this["analysis"] = FieldInfoMapProvider.FieldInfo("analysis", type = listOf("string"),min = 0,    max = 1,  minInBase = 0,    maxInBase = 1, hasChoiceNumber = false,   path = "http://curafhir.dk/x/ChildAssessment/analysis")
        this["overallAssessment"] = FieldInfoMapProvider.FieldInfo("overallAssessment", type = listOf("Coding"), min = 0,   max = 1,  minInBase = 0,   maxInBase = 1, hasChoiceNumber = false, path =  "http://curafhir.dk/x/ChildAssessment/overallAssessment")
        this["professionalAssessment"] = FieldInfoMapProvider.FieldInfo("professionalAssessment",  type = listOf("string"), min = 0,  max = 1,     minInBase = 0,  maxInBase = 1, hasChoiceNumber = false,  path = "http://curafhir.dk/x/ChildAssessment/professionalAssessment")
        this["childOpinionTowardsSupport"] = FieldInfoMapProvider.FieldInfo("childOpinionTowardsSupport", type = listOf("string"), min = 0,       max = 1,      minInBase = 0,   maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/ChildAssessment/childOpinionTowardsSupport")
        this["familyOpinionTowardsSupport"] = FieldInfoMapProvider.FieldInfo("familyOpinionTowardsSupport",  type = listOf("string"),     min =0,  max = 1,   minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path =  "http://curafhir.dk/x/ChildAssessment/familyOpinionTowardsSupport")
        this["targetGroup"] = FieldInfoMapProvider.FieldInfo("targetGroup",  type = listOf("Coding"), min = 0,    max = 1,  minInBase = 0,   maxInBase = 1, hasChoiceNumber = false,    path =  "http://curafhir.dk/x/ChildAssessment/targetGroup")
    }

    private fun citizenActiveFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        // The first three entries in this map have minInBase 1 as well as min 1, so status,
        // subject and code are required in both.
        this["status"] = FieldInfoMapProvider.FieldInfo(name = "status", type = listOf("code"),    min = 1,     max = 1,      minInBase= 1,    maxInBase = 1, hasChoiceNumber = false, path = null)
        this["subject"] = FieldInfoMapProvider.FieldInfo(name = "subject",type = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),   min = 1,   max = 1,     minInBase = 1,    maxInBase = 1, hasChoiceNumber = false, path = null,   subjectRef = true)
        this["code"] = FieldInfoMapProvider.FieldInfo(name = "code", type = listOf("CodeableConcept"), min = 1,  max = 1, minInBase = 1,  maxInBase = 1, hasChoiceNumber = false, path = null)
        // All four has-flags are optional booleans, so a missing flag is a separate state from
        // false.
        this["hasActiveRequest"] = FieldInfoMapProvider.FieldInfo(name = "hasActiveRequest",type = listOf("boolean"),min = 0,    max = 1,     minInBase = 0,     maxInBase = 1, hasChoiceNumber = false, path =  "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest")
        this["hasActiveCarePlan"] = FieldInfoMapProvider.FieldInfo(name = "hasActiveCarePlan",type = listOf("boolean"),min = 0, max = 1,  minInBase = 0, maxInBase = 1, hasChoiceNumber = false,  path = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan")
        this["hasActiveProcedureRequest"] = FieldInfoMapProvider.FieldInfo(name = "hasActiveProcedureRequest",type = listOf("boolean"), min = 0,    max = 1,  minInBase = 0,  maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest")
        this["hasActiveAdmissionFlag"] = FieldInfoMapProvider.FieldInfo(name = "hasActiveAdmissionFlag", type = listOf("boolean"), min = 0, max = 1,      minInBase = 0,      maxInBase = 1, hasChoiceNumber = false,          path = "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag")
    }

    private fun citizenFskSynchronizedFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        this["status"] = FieldInfoMapProvider.FieldInfo(name = "status", type = listOf("code"), min = 1,   max = 1,  minInBase = 1,   maxInBase = 1, hasChoiceNumber = false, path = null)
        this["subject"] = FieldInfoMapProvider.FieldInfo(name = "subject",type =  listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), min = 1,   max = 1,  minInBase = 1,  maxInBase = 1, hasChoiceNumber = false, path = null,  subjectRef = true)
        this["code"] = FieldInfoMapProvider.FieldInfo(name = "code", type = listOf("CodeableConcept"), min = 1,  max = 1,  minInBase = 1,  maxInBase = 1, hasChoiceNumber = false, path = null)
        // isMergedWithFsk is the only required field among the extension entries in this map.
        this["isMergedWithFsk"] = FieldInfoMapProvider.FieldInfo(name = "isMergedWithFsk", type = listOf("boolean"), min = 1, max = 1, minInBase = 0, maxInBase = 1, hasChoiceNumber = false,path = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/isMergedWithFsk")
        this["firstMergeTime"] = FieldInfoMapProvider.FieldInfo(name = "firstMergeTime",type =  listOf("dateTime"), min = 0,  max = 1,  minInBase = 0,  maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/firstMergeTime")
        this["lastSynchronization"] = FieldInfoMapProvider.FieldInfo(name = "lastSynchronization", type = listOf("dateTime"),  min = 0, max = 1, minInBase = 0, maxInBase = 1, hasChoiceNumber = false, path =  "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastSynchronization")
        this["lastFskUpdatedTime"] = FieldInfoMapProvider.FieldInfo(name = "lastFskUpdatedTime", type = listOf("dateTime"), min = 0,    max = 1,      minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastFskUpdatedTime")
        // issueType and issueText have min 1 but sit under lastOperationOutcome, which has min 0.
        // Their paths extend the parent path with /issueType and /issueText.
        this["lastOperationOutcome.issueType"] = FieldInfoMapProvider.FieldInfo(name = "lastOperationOutcome.issueType", type = listOf("code"), min = 1,   max = 1, minInBase = 0,    maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueType")
        this["lastOperationOutcome.issueText"] = FieldInfoMapProvider.FieldInfo(name = "lastOperationOutcome.issueText", type = listOf("string"),   min = 1, max = 1, minInBase = 0,  maxInBase = 1, hasChoiceNumber = false,   path= "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome/issueText")
        // The type list is empty because the typed values live in the two dotted child entries.
        // This entry allows max -1 while maxInBase is 1.
        this["lastOperationOutcome"] = FieldInfoMapProvider.FieldInfo(name = "lastOperationOutcome",type = listOf(), min = 0,   max = -1,   minInBase = 0, maxInBase = 1, hasChoiceNumber = false, path = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome")
    }

    private fun concernCommunicationMap(): Map<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>().apply {
        // In this map status is optional (min 0 and minInBase 0), unlike the status entries in the
        // other maps.
        this["status"] = FieldInfoMapProvider.FieldInfo(name = "status", type =  listOf("code"), min = 0, max =  1, minInBase = 0, maxInBase = 1, hasChoiceNumber = false, path = null)
        // sent is required here (min 1) even though minInBase is 0, and it has no extension path.
        this["sent"] = FieldInfoMapProvider.FieldInfo(name = "sent", type = listOf("dateTime"), min = 1, max = 1,  minInBase = 0, maxInBase = 1, hasChoiceNumber = false, path = null)
        // requestDetail references the GenericCommunicationRequest profile and is optional.
        this["requestDetail"] = FieldInfoMapProvider.FieldInfo(name= "requestDetail", type = listOf("Reference(http://curafhir.dk/p/GenericCommunicationRequest)"),  min = 0, max = 1, minInBase = 0, maxInBase =  1, hasChoiceNumber = false, path = null)
        this["statusReason"] = FieldInfoMapProvider.FieldInfo(name= "statusReason", type  = listOf("CodeableConcept"),  min = 0, max =  1, minInBase = 0, maxInBase =  1, hasChoiceNumber = false, path =  "http://curafhir.dk/x/ConcernCommunication/statusReason")
    }

}
