package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CoreFieldInfoMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Builds the field-info tables for the SMDB questionnaire response, status note, use-of-force
// questionnaire and bundle resources, and looks up field info by type and search parameter,
// falling back to the core map when nothing matches.
class CuraFieldInfoMap : FieldInfoMapProvider {

    /**
     * The lookup is two-level: first by resource type, then by the exact dotted search path such
     * as "group.group.question.answer.value". Both keys are matched as-is, so case and dots must
     * agree with the table. A miss at either level falls through to a new CoreFieldInfoMap, which
     * is built on every miss. A match here always wins over the core map, so an entry in these
     * tables overrides a core entry with the same type and path. The result can still be null when
     * the core map has no entry either.
     */
    override fun fieldInfo(type: String, searchParam: String): FieldInfoMapProvider.FieldInfo? =
        map[type]?.get(searchParam) ?: CoreFieldInfoMap().fieldInfo(type, searchParam)

    private fun smdbQuestionnaireResponseMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            0,
            1,
            0,
            1,
            false,
            null,
            true
        ),
        "author" to FieldInfoMapProvider.FieldInfo(
            "author",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "authored" to FieldInfoMapProvider.FieldInfo("authored", listOf("dateTime"), 0, 1, 0, 1, false, null),
        "group.linkId" to FieldInfoMapProvider.FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.linkId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.text" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.text",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.value",
            listOf("integer", "boolean", "string"),
            0,
            1,
            0,
            1,
            true,
            null
        ),
        "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.group",
            listOf("Group"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question.answer" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer",
            listOf("GroupQuestionAnswer"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question" to FieldInfoMapProvider.FieldInfo(
            "group.group.question",
            listOf("GroupQuestion"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group" to FieldInfoMapProvider.FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.question" to FieldInfoMapProvider.FieldInfo(
            "group.question",
            listOf("GroupQuestion"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group" to FieldInfoMapProvider.FieldInfo("group", listOf("Group"), 0, 1, 0, 1, false, null),

        "type" to FieldInfoMapProvider.FieldInfo(
            "type",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/type"
        ),
        "previous" to FieldInfoMapProvider.FieldInfo(
            "previous",
            listOf("Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous"
        ),
        "initial" to FieldInfoMapProvider.FieldInfo(
            "initial",
            listOf("Reference(http://curafhir.dk/p/SmdbQuestionnaireResponse)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial"
        )
    )

    private fun statusNoteMap() = mapOf(
        "patient" to FieldInfoMapProvider.FieldInfo(
            "patient",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,
            1,
            1,
            1,
            false,
            null,
            true
        ),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "description" to FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null),
        "trigger" to FieldInfoMapProvider.FieldInfo(
            "trigger",
            listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)"),
            1,
            1,
            0,
            1,
            true,
            null
        ),

        "investigations.code" to FieldInfoMapProvider.FieldInfo("investigations.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null),
        "investigations.item" to FieldInfoMapProvider.FieldInfo("investigations.item", listOf("Reference(http://curafhir.dk/p/GoalStatus)"), 1, 1, 0, -1, false, null),
        "investigations" to FieldInfoMapProvider.FieldInfo("investigations", listOf("Investigations"), 0, -1, 0, -1, false, null),

        "newCircumstancesOnCitizenSituation" to FieldInfoMapProvider.FieldInfo(
            "newCircumstancesOnCitizenSituation",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/newCircumstancesOnCitizenSituation"
        ),
        "creationDate" to FieldInfoMapProvider.FieldInfo(
            "creationDate",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/creationDate"
        ),
        "subTheme" to FieldInfoMapProvider.FieldInfo(
            "subTheme",
            listOf("CodeableConcept"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/subTheme"
        ),
        "startDateOfInitiative" to FieldInfoMapProvider.FieldInfo(
            "startDateOfInitiative",
            listOf("date"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/StatusNote/startDateOfInitiative"
        ),
        "unfinished.practitioner" to FieldInfoMapProvider.FieldInfo(
            "unfinished.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished/practitioner"
        ),
        "unfinished.date" to FieldInfoMapProvider.FieldInfo(
            "unfinished.date",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished/date"
        ),
        "unfinished" to FieldInfoMapProvider.FieldInfo(
            "unfinished",
            emptyList(),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/unfinished"
        )
    )

    private fun useOfForceQuestionnaireMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null),
        "subject" to FieldInfoMapProvider.FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            0,
            1,
            0,
            1,
            false,
            null,
            true
        ),
        "author" to FieldInfoMapProvider.FieldInfo(
            "author",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            null
        ),
        "group.linkId" to FieldInfoMapProvider.FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null),
        "group.group.question.linkId" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.linkId",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.text" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.text",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "group.group.question.answer.value" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.value",
            listOf("integer", "boolean", "string"),
            0,
            1,
            0,
            1,
            true,
            null
        ),
        "group.group.question.answer.group" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer.group",
            listOf("Group"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question.answer" to FieldInfoMapProvider.FieldInfo(
            "group.group.question.answer",
            listOf("GroupQuestionAnswer"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group.question" to FieldInfoMapProvider.FieldInfo(
            "group.group.question",
            listOf("GroupQuestion"),
            0,
            -1,
            0,
            -1,
            false,
            null
        ),
        "group.group" to FieldInfoMapProvider.FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null),
        "group.question" to FieldInfoMapProvider.FieldInfo("group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null),
        "group" to FieldInfoMapProvider.FieldInfo("group", listOf("Group"), 0, 1, 0, 1, false, null),

        "lastUpdater" to FieldInfoMapProvider.FieldInfo(
            "lastUpdater",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater"
        ),
        "startDate" to FieldInfoMapProvider.FieldInfo(
            "startDate",
            listOf("dateTime"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate"
        ),
        "endDate" to FieldInfoMapProvider.FieldInfo(
            "endDate",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate"
        ),
        "useOfForceStatus" to FieldInfoMapProvider.FieldInfo(
            "useOfForceStatus",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus"
        ),
        "statusComment" to FieldInfoMapProvider.FieldInfo(
            "statusComment",
            listOf("string"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment"
        ),
        "organization" to FieldInfoMapProvider.FieldInfo(
            "organization",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/organization"
        ),
        "type" to FieldInfoMapProvider.FieldInfo(
            "type",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/type"
        ),
        "previous" to FieldInfoMapProvider.FieldInfo(
            "previous",
            listOf("Reference(http://curafhir.dk/p/UseOfForceQuestionnaire)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/previous"
        ),
        "attachment" to FieldInfoMapProvider.FieldInfo(
            "attachment",
            listOf("Attachment"),
            0,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment"
        ),
        "historyOfStatusChanges.status" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges.status",
            listOf("code"),
            1,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/status"
        ),
        "historyOfStatusChanges.author" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges.author",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/author"
        ),
        "historyOfStatusChanges.authored" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges.authored",
            listOf("dateTime"),
            0,
            1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges/authored"
        ),
        "historyOfStatusChanges" to FieldInfoMapProvider.FieldInfo(
            "historyOfStatusChanges",
            emptyList(),
            1,
            -1,
            0,
            1,
            false,
            "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges"
        )
    )

    /**
     * No entry in this map has a URL or a ninth argument, and all entries pass false as the
     * seventh argument. Container paths ("link", "entry", "entry.link") use -1 in the second and
     * fourth positions. Sub-objects that appear at most once ("entry.search", "entry.request",
     * "entry.response") use 1. The required leaves "type", "link.relation", "link.url",
     * "entry.request.method", "entry.request.url" and "entry.response.status" have 1 in all four
     * numeric positions. This holds even though their parents have 0 in the first position, so the
     * values apply per path and do not carry over from the parent entry.
     */
    private fun bundleMap() = mapOf(
        "type" to FieldInfoMapProvider.FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null),
        "total" to FieldInfoMapProvider.FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null),
        "link.relation" to FieldInfoMapProvider.FieldInfo("link.relation", listOf("string"), 1, 1, 1, 1, false, null),
        "link.url" to FieldInfoMapProvider.FieldInfo("link.url", listOf("uri"), 1, 1, 1, 1, false, null),
        "link" to FieldInfoMapProvider.FieldInfo("link", listOf("Link"), 0, -1, 0, -1, false, null),
        "entry.link" to FieldInfoMapProvider.FieldInfo("entry.link", listOf("Link"), 0, -1, 0, -1, false, null),
        "entry.fullUrl" to FieldInfoMapProvider.FieldInfo("entry.fullUrl", listOf("uri"), 0, 1, 0, 1, false, null),
        "entry.resource" to FieldInfoMapProvider.FieldInfo(
            "entry.resource",
            listOf("Resource"),
            0,
            1,
            0,
            1,
            false,
            null
        ),
        "entry.search.mode" to FieldInfoMapProvider.FieldInfo("entry.search.mode", listOf("code"), 0, 1, 0, 1, false, null),
        "entry.search.score" to FieldInfoMapProvider.FieldInfo("entry.search.score", listOf("decimal"), 0, 1, 0, 1, false, null),
        "entry.search" to FieldInfoMapProvider.FieldInfo("entry.search", listOf("EntrySearch"), 0, 1, 0, 1, false, null),
        "entry.request.method" to FieldInfoMapProvider.FieldInfo("entry.request.method", listOf("code"), 1, 1, 1, 1, false, null),
        "entry.request.url" to FieldInfoMapProvider.FieldInfo("entry.request.url", listOf("uri"), 1, 1, 1, 1, false, null),
        "entry.request.ifNoneMatch" to FieldInfoMapProvider.FieldInfo("entry.request.ifNoneMatch", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.request.ifModifiedSince" to FieldInfoMapProvider.FieldInfo("entry.request.ifModifiedSince", listOf("instant"), 0, 1, 0, 1, false, null),
        "entry.request.ifMatch" to FieldInfoMapProvider.FieldInfo("entry.request.ifMatch", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.request.ifNoneExist" to FieldInfoMapProvider.FieldInfo("entry.request.ifNoneExist", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.request" to FieldInfoMapProvider.FieldInfo("entry.request", listOf("EntryRequest"), 0, 1, 0, 1, false, null),
        "entry.response.status" to FieldInfoMapProvider.FieldInfo("entry.response.status", listOf("string"), 1, 1, 1, 1, false, null),
        "entry.response.location" to FieldInfoMapProvider.FieldInfo("entry.response.location", listOf("uri"), 0, 1, 0, 1, false, null),
        "entry.response.etag" to FieldInfoMapProvider.FieldInfo("entry.response.etag", listOf("string"), 0, 1, 0, 1, false, null),
        "entry.response.lastModified" to FieldInfoMapProvider.FieldInfo("entry.response.lastModified", listOf("instant"), 0, 1, 0, 1, false, null),
        "entry.response" to FieldInfoMapProvider.FieldInfo("entry.response", listOf("EntryResponse"), 0, 1, 0, 1, false, null),
        "entry" to FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null),
        "signature" to FieldInfoMapProvider.FieldInfo("signature", listOf("Signature"), 0, 1, 0, 1, false, null)
    )
}
