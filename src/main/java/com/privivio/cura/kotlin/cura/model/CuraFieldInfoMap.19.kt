package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each create a map from field path to field description for one Cura resource.
class CuraFieldInfoMap: FieldInfoMapProvider {

    /**
     * Each key repeats the first argument given to FieldInfo, so a renamed field must be changed
     * in both places. Nested elements use dotted keys such as "owner.ownerType", and each child is
     * listed before its parent entry. The parent entries ("owner", "link", "contactToUnit",
     * "endDate", "residenceRate") pass an empty type list. Of the entries with a null last
     * argument, "identifier", "status", "name", "description" and "address" are here; every other
     * entry passes a curafhir.dk URL. Kotlin's mapOf keeps the last value when a key repeats, so a
     * pasted duplicate would replace the earlier entry without any error. "daycareRate" has no
     * dotted children here, while "residenceRate" has four. The children of "endDate" and the
     * "residenceRate.startDate" entry use 1, 1 as their third and fourth arguments, but their
     * parents use 0. The children under "link" and "contactToUnit" use URLs that do not contain
     * "CuraHousingUnitLocation", so they do not follow the per-resource URL pattern of the direct
     * fields.
     */
    private fun curaHousingUnitLocationMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null),
        "name" to FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null),
        "description" to FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null),
        "address" to FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, 1, 0, 1, false, null),
        "partOf" to FieldInfoMapProvider.FieldInfo("partOf", listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"), 0, 1, 0, 1, false, null),
        "rightToAssignment" to FieldInfoMapProvider.FieldInfo("rightToAssignment", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment"),
        "administrator" to FieldInfoMapProvider.FieldInfo("administrator", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/administrator"),
        "quarter" to FieldInfoMapProvider.FieldInfo("quarter", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/quarter"),
        "owner.ownerType" to FieldInfoMapProvider.FieldInfo("owner.ownerType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerType"),
        "owner.ownerCode" to FieldInfoMapProvider.FieldInfo("owner.ownerCode", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerCode"),
        "owner.ownerString" to FieldInfoMapProvider.FieldInfo("owner.ownerString", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner/ownerString"),
        "owner" to FieldInfoMapProvider.FieldInfo("owner", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/owner"),
        "attachment" to FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/attachment"),
        "link.url" to FieldInfoMapProvider.FieldInfo("link.url", listOf("uri"), 0, 1, 0, 1, false, "http://curafhir.dk/x/link/url"),
        "link.description" to FieldInfoMapProvider.FieldInfo("link.description", listOf("string"), 0, 1, 0, 1, false,"http://curafhir.dk/x/link/description"),
        "link.date" to FieldInfoMapProvider.FieldInfo("link.date", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/link/date"),
        "link" to FieldInfoMapProvider.FieldInfo("link", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/link"),
        "petsAllowed" to FieldInfoMapProvider.FieldInfo("petsAllowed", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed"),
        "IMAccountPlanNumber" to FieldInfoMapProvider.FieldInfo("IMAccountPlanNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber"),
        "municipality" to FieldInfoMapProvider.FieldInfo("municipality", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/municipality"),
        "contactToUnit.name" to FieldInfoMapProvider.FieldInfo("contactToUnit.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name"),
        "contactToUnit.description" to FieldInfoMapProvider.FieldInfo("contactToUnit.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description"),
        "contactToUnit.email" to FieldInfoMapProvider.FieldInfo("contactToUnit.email", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email"),
        "contactToUnit.phoneNumber" to FieldInfoMapProvider.FieldInfo("contactToUnit.phoneNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber"),
        "contactToUnit" to FieldInfoMapProvider.FieldInfo("contactToUnit", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson"),
        "partOfMunicipality" to FieldInfoMapProvider.FieldInfo("partOfMunicipality", listOf("Coding"), 0, 1, 0, 1, false,  "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality"),
        "legalBasis" to FieldInfoMapProvider.FieldInfo("legalBasis", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis"),
        "pNumber" to FieldInfoMapProvider.FieldInfo("pNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber"),
        "endDate.date" to FieldInfoMapProvider.FieldInfo("endDate.date", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date"),
        "endDate.endReason" to FieldInfoMapProvider.FieldInfo("endDate.endReason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason"),
        "endDate" to FieldInfoMapProvider.FieldInfo("endDate", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate"),
        "startDate" to FieldInfoMapProvider.FieldInfo("startDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/startDate"),
        "residenceRate.dailyRate" to FieldInfoMapProvider.FieldInfo("residenceRate.dailyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate"),
        "residenceRate.monthlyRate" to FieldInfoMapProvider.FieldInfo("residenceRate.monthlyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate"),
        "residenceRate.startDate" to FieldInfoMapProvider.FieldInfo("residenceRate.startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate"),
        "residenceRate.endDate" to FieldInfoMapProvider.FieldInfo("residenceRate.endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate"),
        "residenceRate" to FieldInfoMapProvider.FieldInfo("residenceRate", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate"),
        "daycareRate" to FieldInfoMapProvider.FieldInfo("daycareRate", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate"),
        "supplierOrganization" to FieldInfoMapProvider.FieldInfo("supplierOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization"),
        "profiledNursingHome" to FieldInfoMapProvider.FieldInfo("profiledNursingHome", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome"),



    )

    /**
     * The first three entries use a null last argument, and "subject" also passes a ninth argument
     * of true that no other entry here has. "description" and "status" use 1, 1, 1, 1 as their
     * four numbers, while every URL-backed entry has 0, 1 in fifth and sixth position.
     * "initiativePurpose" refers to the resource whose map is built by curaInitiativePurposeMap,
     * and "grantedProcedure" is the only reference here with -1 as its fourth argument. The type
     * strings follow "Reference(<profile url>)" for references and plain names such as "code",
     * "Coding", "string" and "date" otherwise.
     */
    private fun curaInitiativeGoalMap() = mapOf(
        "subject" to FieldInfoMapProvider.FieldInfo(path="subject",  types=listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "description" to FieldInfoMapProvider.FieldInfo(path="description",  types=listOf("string"), 1, 1, 1, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo(path="status",  types=listOf("code"), 1, 1, 1, 1, false, null),

        "initiativePurpose" to FieldInfoMapProvider.FieldInfo(path="initiativePurpose",  types=listOf("Reference(http://curafhir.dk/p/CuraInitiativePurpose)"), 1, 1, 0, 1,false, "http://curafhir.dk/x/CuraInitiativeGoal/initiativePurpose"),
        "comment" to FieldInfoMapProvider.FieldInfo(path="comment", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/comment"),
        "objective" to FieldInfoMapProvider.FieldInfo(path="objective", types=listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/objective"),
        "startDate" to FieldInfoMapProvider.FieldInfo(path="startDate", types=listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/startDate"),
        "endDate" to FieldInfoMapProvider.FieldInfo(path="endDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endDate"),
        "endReason" to FieldInfoMapProvider.FieldInfo(path="endReason", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/endReason"),
        "grantedProcedure" to FieldInfoMapProvider.FieldInfo(path="grantedProcedure", types=listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/grantedProcedure"),
        "citizenDescriptionOfGoal" to FieldInfoMapProvider.FieldInfo(path="citizenDescriptionOfGoal", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/citizenDescriptionOfGoal"),
        "primaryEvaluationTheme" to FieldInfoMapProvider.FieldInfo(path="primaryEvaluationTheme", types=listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/primaryEvaluationTheme"),
        "otherEvaluationThemes" to FieldInfoMapProvider.FieldInfo(path="otherEvaluationThemes", types=listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/otherEvaluationThemes"),
        "followupDate" to FieldInfoMapProvider.FieldInfo(path="followupDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/followupDate"),
        "responsibleFollowupOrganization" to FieldInfoMapProvider.FieldInfo(path="responsibleFollowupOrganization", types=listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/responsibleFollowupOrganization"),
        "expectedScore" to FieldInfoMapProvider.FieldInfo(path="expectedScore", types=listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/expectedScore"),
        "shieldingType" to FieldInfoMapProvider.FieldInfo(path="shieldingType", types=listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeGoal/shieldingType"),



    )
    private fun curaInitiativePurposeMap() = mapOf(
        "subject" to FieldInfoMapProvider.FieldInfo(path="subject",  types=listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "description" to FieldInfoMapProvider.FieldInfo(path="description",  types=listOf("string"), 1, 1, 1, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo(path="status",  types=listOf("code"), 1, 1, 1, 1, false, null),

        "comment" to FieldInfoMapProvider.FieldInfo(path="comment", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/comment"),
        "citizensMotivation" to FieldInfoMapProvider.FieldInfo(path="citizensMotivation", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/citizensMotivation"),
        "startDate" to FieldInfoMapProvider.FieldInfo(path="startDate", types=listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/startDate"),
        "endDate" to FieldInfoMapProvider.FieldInfo(path="endDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/endDate"),
        "shieldingType" to FieldInfoMapProvider.FieldInfo(path="shieldingType", types=listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativePurpose/shieldingType"),



    )


    /**
     * "start" and "target" are the only entries in this file whose seventh argument is true, and
     * both pass a null last argument. The dotted "decisionTimestamp.*" entries come before the
     * parent "decisionTimestamp", and the parent has an empty type list. Their URLs sit under
     * "CuraTimestamp" rather than "CuraInitiativeSubGoal". "decisionTimestamp.user" is the only
     * entry with more than one type, listing five reference profiles as alternatives. Its list
     * keeps a trailing comma, so a sixth profile can be appended as a single line. "goal" points
     * to the resource described by curaInitiativeGoalMap. Both "goal" and "provider" use 1, 1 as
     * their third and fourth arguments, which makes them the only URL-backed references here set
     * this way, apart from "decisionTimestamp.instant".
     */
    private fun curaInitiativeSubGoalMap() = mapOf(
        "subject" to FieldInfoMapProvider.FieldInfo(path="subject",  types=listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true),
        "start" to FieldInfoMapProvider.FieldInfo(path="start",  types=listOf("date"), 0, 1, 0, 1, true, null),
        "target" to FieldInfoMapProvider.FieldInfo(path="target",  types=listOf("date"), 0, 1, 0, 1, true, null),
        "description" to FieldInfoMapProvider.FieldInfo(path="description",  types=listOf("string"), 1, 1, 1, 1, false, null),
        "status" to FieldInfoMapProvider.FieldInfo(path="status",  types=listOf("code"), 1, 1, 1, 1, false, null),

        "goal" to FieldInfoMapProvider.FieldInfo(path="goal", types=listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/goal"),
        "provider" to FieldInfoMapProvider.FieldInfo(path="provider", types=listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/provider"),
        "followupDate" to FieldInfoMapProvider.FieldInfo(path="followupDate", types=listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/followupDate"),
        "decisionTimestamp.instant" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.instant", types=listOf("instant"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant"),
        "decisionTimestamp.practitioner" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.practitioner", types=listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner"),
        "decisionTimestamp.user" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.user", types=listOf(
            "Reference(http://curafhir.dk/p/CuraPractitioner)",
            "Reference(http://curafhir.dk/p/CuraCitizen)",
            "Reference(http://curafhir.dk/p/CuraRelatedPerson)",
            "Reference(http://curafhir.dk/p/ServiceAccount)",
            "Reference(http://curafhir.dk/p/CuraDelegatedPerson)",
        ), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user"),
        "decisionTimestamp.practitionerRole" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.practitionerRole", types=listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole"),
        "decisionTimestamp.organization" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp.organization", types=listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization"),
        "decisionTimestamp" to FieldInfoMapProvider.FieldInfo(path="decisionTimestamp", types=listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp"),
        "conclusion" to FieldInfoMapProvider.FieldInfo(path="conclusion", types=listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraInitiativeSubGoal/conclusion"),



    )


}
