package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Builds the field-info maps for several Cura resource types, keyed by field path.
class CuraFieldInfoMap : FieldInfoMapProvider {
    /**
     * The draft section repeats many top-level fields under the "CuraPlannedDraftValues." prefix,
     * each with its own extension URL under ".../CuraPlannedDraftValues/". The exception is
     * "CuraPlannedDraftValues.subservice", which reuses the same SubService URL as the top-level
     * "subservice". A change to one of these copies does not update its twin, so both must be
     * edited together. The "CuraPlannedDraftValues" parent entry has an empty type list and is
     * listed after its children. Within the draft section, only "draftApproved" passes 1 as its
     * first count, and "notes" differs from the top-level "notes": its fourth count is 1, not -1.
     * "subject" alone passes the trailing true flag. The entries from "code" through "orderedOn"
     * have a null URL, while every later entry has a non-null one. Entries whose URL is shared
     * across types, such as "serviceVariant" and "subservice", use a URL without the resource name
     * in the path.
     */
    private fun curaPlannedProcedureRequestMap() = mapOf(
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 1, 1,
            false,
            null,
            true,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "performer" to FieldInfo(
            "performer",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 0, 1,
            false,
            null,
        ),
        "notes" to FieldInfo(
            "notes",
            listOf("Annotation"),
            0, 1, 0, -1,
            false,
            null,
        ),
        "orderedOn" to FieldInfo(
            "orderedOn",
            listOf("dateTime"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "serviceVariant" to FieldInfo(
            "serviceVariant",
            listOf("CodeableConcept"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/ServiceVariant",
        ),
        "subservice" to FieldInfo(
            "subservice",
            listOf("CodeableConcept"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/SubService",
        ),
        "timing" to FieldInfo(
            "timing",
            listOf("Timing"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing",
        ),
        "grant" to FieldInfo(
            "grant",
            listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant",
        ),
        "previousPlannedVersions" to FieldInfo(
            "previousPlannedVersions",
            listOf("integer"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions",
        ),
        "period" to FieldInfo(
            "period",
            listOf("Period"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/period",
        ),
        "internalPlanning" to FieldInfo(
            "internalPlanning",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning",
        ),
        "internalPlanningStart" to FieldInfo(
            "internalPlanningStart",
            listOf("date"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart",
        ),
        "delegated" to FieldInfo(
            "delegated",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated",
        ),
        "minimumCompetency" to FieldInfo(
            "minimumCompetency",
            listOf("code"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency",
        ),
        "competency" to FieldInfo(
            "competency",
            listOf("code"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency",
        ),
        "topSupplier" to FieldInfo(
            "topSupplier",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier",
        ),
        "distributionId" to FieldInfo(
            "distributionId",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId",
        ),
        "alternativeName" to FieldInfo(
            "alternativeName",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName",
        ),
        "CuraPlannedDraftValues.draftApproved" to FieldInfo(
            "CuraPlannedDraftValues.draftApproved",
            listOf("boolean"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved",
        ),
        "CuraPlannedDraftValues.subservice" to FieldInfo(
            "CuraPlannedDraftValues.subservice",
            listOf("CodeableConcept"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/SubService",
        ),
        "CuraPlannedDraftValues.timing" to FieldInfo(
            "CuraPlannedDraftValues.timing",
            listOf("Timing"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/timing",
        ),
        "CuraPlannedDraftValues.period" to FieldInfo(
            "CuraPlannedDraftValues.period",
            listOf("Period"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/period",
        ),
        "CuraPlannedDraftValues.internalPlanning" to FieldInfo(
            "CuraPlannedDraftValues.internalPlanning",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning",
        ),
        "CuraPlannedDraftValues.internalPlanningStart" to FieldInfo(
            "CuraPlannedDraftValues.internalPlanningStart",
            listOf("date"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart",
        ),
        "CuraPlannedDraftValues.delegated" to FieldInfo(
            "CuraPlannedDraftValues.delegated",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/delegated",
        ),
        "CuraPlannedDraftValues.performer" to FieldInfo(
            "CuraPlannedDraftValues.performer",
            listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/performer",
        ),
        "CuraPlannedDraftValues.distributionId" to FieldInfo(
            "CuraPlannedDraftValues.distributionId",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId",
        ),
        "CuraPlannedDraftValues.notes" to FieldInfo(
            "CuraPlannedDraftValues.notes",
            listOf("Annotation"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues/notes",
        ),
        "CuraPlannedDraftValues" to FieldInfo(
            "CuraPlannedDraftValues",
            listOf(),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPlannedDraftValues",
        ),
    )

    /**
     * There is no "subject" entry, so none of these entries passes the trailing true flag. "code"
     * is the only entry with a null URL and with 1 in all four count positions. "practitioner",
     * "status" and "workload" are extension fields. Here "status" is typed as "string" rather than
     * "code", unlike every other map in this class, so copying a "status" entry between maps
     * changes its type.
     */
    private fun curaPractitionerWorkloadStatusMap() = mapOf(
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "practitioner" to FieldInfo(
            "practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/practitioner",
        ),
        "status" to FieldInfo(
            "status",
            listOf("string"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/status",
        ),
        "workload" to FieldInfo(
            "workload",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPractitionerWorkloadStatus/workload",
        ),
    )

    /**
     * "subject" is the only entry here that passes the trailing true flag, matching the same
     * citizen reference entry in the procedure and planned-request maps. "status", "period",
     * "subject" and "code" have a null URL. "comment" and "nextActionDate" carry URLs ending in
     * "/CuraPreventiveVisitDeclinedFlag/<key>", following the pattern used by the other maps for
     * resource-specific extensions.
     */
    private fun curaPreventiveVisitDeclinedFlagMap() = mapOf(
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "period" to FieldInfo(
            "period",
            listOf("Period"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 1, 1,
            false,
            null,
            true,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "comment" to FieldInfo(
            "comment",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/comment",
        ),
        "nextActionDate" to FieldInfo(
            "nextActionDate",
            listOf("dateTime"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraPreventiveVisitDeclinedFlag/nextActionDate",
        ),
    )

    /**
     * Only "subject" passes the trailing true argument; all other entries take the constructor's
     * default for that position. "performed" is the only entry in these maps with true in the
     * boolean position after the four counts, and "request" is the only entry that lists two
     * allowed reference types. Both types must be kept in the list to allow either. The dotted key
     * "performer.actor" is paired with a "performer" entry whose type is "Performer", not an empty
     * list as with extension parents, because neither carries an extension URL.
     * "reasonNotPerformed" and "performer" pass -1 as the fourth count, while "reportCode" passes
     * -1 as the second count. Keep these positions as they are when copying entries, because the
     * four integers are positional and swapping them changes which limit is open. mapOf keeps
     * insertion order, so a child key listed before its parent key is iterated first.
     */
    private fun curaProcedureMap() = mapOf(
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 1, 1,
            false,
            null,
            true,
        ),
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "notPerformed" to FieldInfo(
            "notPerformed",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "reasonNotPerformed" to FieldInfo(
            "reasonNotPerformed",
            listOf("CodeableConcept"),
            0, 1, 0, -1,
            false,
            null,
        ),
        "performer.actor" to FieldInfo(
            "performer.actor",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1,
            false,
            null,
        ),
        "performer" to FieldInfo(
            "performer",
            listOf("Performer"),
            1, 1, 0, -1,
            false,
            null,
        ),
        "performed" to FieldInfo(
            "performed",
            listOf("dateTime"),
            1, 1, 0, 1,
            true,
            null,
        ),
        "encounter" to FieldInfo(
            "encounter",
            listOf("Reference(http://curafhir.dk/p/CuraEncounter)"),
            1, 1, 0, 1,
            false,
            null,
        ),
        "request" to FieldInfo(
            "request",
            listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
            0, 1, 0, 1,
            false,
            null,
        ),
        "delivered" to FieldInfo(
            "delivered",
            listOf("dateTime"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProcedure/delivered",
        ),
        "reportCode" to FieldInfo(
            "reportCode",
            listOf("Coding"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProcedure/reportCode",
        ),
    )

    /**
     * Keys are field paths, and each key repeats the FieldInfo's first argument exactly, so
     * renaming a field means changing both strings. The "unfinished.practitioner" and
     * "unfinished.date" entries are children of the "unfinished" entry further down. That parent
     * has an empty type list and its own extension URL, and each child's URL extends the parent's
     * URL with a "/name" segment. A new child of "unfinished" should follow the same pattern, so
     * its path and URL stay in step with the parent entry. Unlike the other maps, "subject" here
     * passes 0 as its third count argument instead of 1, while still carrying the trailing true
     * flag. Check this on purpose before aligning it with the other maps. Everything from "case"
     * onward is an extension field whose URL ends in "/CuraProfessionalAssessment/<key>".
     * "citizensOtherTargetGroups" is the only entry whose second count argument is -1, while its
     * singular sibling "citizensTargetGroup" uses 1.
     */
    private fun curaProfessionalAssessmentMap() = mapOf(
        "status" to FieldInfo(
            "status",
            listOf("code"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "code" to FieldInfo(
            "code",
            listOf("CodeableConcept"),
            1, 1, 1, 1,
            false,
            null,
        ),
        "subject" to FieldInfo(
            "subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 0, 1,
            false,
            null,
            true,
        ),
        "unfinished.practitioner" to FieldInfo(
            "unfinished.practitioner",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/unfinished/practitioner",
        ),
        "unfinished.date" to FieldInfo(
            "unfinished.date",
            listOf("dateTime"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/unfinished/date",
        ),
        "unfinished" to FieldInfo(
            "unfinished",
            listOf(),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/unfinished",
        ),
        "case" to FieldInfo(
            "case",
            listOf("Reference(http://curafhir.dk/p/CuraCase)"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/case",
        ),
        "evaluationDate" to FieldInfo(
            "evaluationDate",
            listOf("dateTime"),
            1, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/evaluationDate",
        ),
        "description" to FieldInfo(
            "description",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/description",
        ),
        "partialAnalysisBodyFunctionsStructures" to FieldInfo(
            "partialAnalysisBodyFunctionsStructures",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisBodyFunctionsStructures",
        ),
        "partialAnalysisEnvironmentalFactors" to FieldInfo(
            "partialAnalysisEnvironmentalFactors",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisEnvironmentalFactors",
        ),
        "partialAnalysisActivitiesParticipation" to FieldInfo(
            "partialAnalysisActivitiesParticipation",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/partialAnalysisActivitiesParticipation",
        ),
        "reason" to FieldInfo(
            "reason",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/reason",
        ),
        "assessmentOfCitizensSupportNeedsAndActivities" to FieldInfo(
            "assessmentOfCitizensSupportNeedsAndActivities",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/assessmentOfCitizensSupportNeedsAndActivities",
        ),
        "reasonForDecision" to FieldInfo(
            "reasonForDecision",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/reasonForDecision",
        ),
        "activitiesInCivilSociety" to FieldInfo(
            "activitiesInCivilSociety",
            listOf("boolean"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSociety",
        ),
        "activitiesInCivilSocietyDescription" to FieldInfo(
            "activitiesInCivilSocietyDescription",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/activitiesInCivilSocietyDescription",
        ),
        "citizensPerspectiveOnActivity" to FieldInfo(
            "citizensPerspectiveOnActivity",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensPerspectiveOnActivity",
        ),
        "citizensResourcesInRelationToActivity" to FieldInfo(
            "citizensResourcesInRelationToActivity",
            listOf("string"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensResourcesInRelationToActivity",
        ),
        "citizensTargetGroup" to FieldInfo(
            "citizensTargetGroup",
            listOf("Coding"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensTargetGroup",
        ),
        "citizensOtherTargetGroups" to FieldInfo(
            "citizensOtherTargetGroups",
            listOf("Coding"),
            0, -1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensOtherTargetGroups",
        ),
        "citizensCurrentSupportNeeds" to FieldInfo(
            "citizensCurrentSupportNeeds",
            listOf("Coding"),
            0, 1, 0, 1,
            false,
            "http://curafhir.dk/x/CuraProfessionalAssessment/citizensCurrentSupportNeeds",
        ),
    )

}
