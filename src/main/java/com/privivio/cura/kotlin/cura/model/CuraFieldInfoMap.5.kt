package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Builds the field information tables for several Cura resources: each private function
// returns a map from field path to its FieldInfo.
class CuraFieldInfoMap: FieldInfoMapProvider {
    /**
     * Returns a new mutable map on each call, so callers never share state. mutableMapOf keeps
     * insertion order, so iteration follows the order of the assignments below.
     */
    private fun curaAppointmentSeriesMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        // Each key repeats the first constructor argument. Keep the two identical, because a
        // lookup by key hands back a FieldInfo that names the same path. Assigning a key twice
        // silently keeps only the later entry.
        result["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null )
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null )
        result["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null )
        result["comment"] = FieldInfoMapProvider.FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, null )
        // A field may list several allowed types. Here the actor can reference any of four
        // profiles, and the list order is kept as written.
        result["participant.actor"] = FieldInfoMapProvider.FieldInfo("participant.actor", listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraDevice)", "Reference(http://curafhir.dk/p/CuraLocation)"), 0, 1, 0, 1, false, null )
        result["participant.status"] = FieldInfoMapProvider.FieldInfo("participant.status", listOf("code"), 1, 1, 1, 1, false, null )
        result["participant.otherPlace"] = FieldInfoMapProvider.FieldInfo("participant.otherPlace", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/otherPlace" )
        result["participant.reasonCancelled"] = FieldInfoMapProvider.FieldInfo("participant.reasonCancelled", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/reasonCancelled" )
        result["participant.grant"] = FieldInfoMapProvider.FieldInfo("participant.grant", listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/grant" )
        result["participant.start"] = FieldInfoMapProvider.FieldInfo("participant.start", listOf("instant"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/start" )
        result["participant.end"] = FieldInfoMapProvider.FieldInfo("participant.end", listOf("instant"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/end" )
        result["participant.comment"] = FieldInfoMapProvider.FieldInfo("participant.comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/Participant/comment" )
        // The three translation children use the pattern 1, 1, 0, 1, which differs from most
        // top-level fields. Their last argument is a path under the shared translation URL, not
        // one scoped to CuraAppointmentSeries.
        result["participant.translation.translationLanguage"] = FieldInfoMapProvider.FieldInfo("participant.translation.translationLanguage", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationLanguage" )
        result["participant.translation.translationApproved"] = FieldInfoMapProvider.FieldInfo("participant.translation.translationApproved", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationApproved" )
        result["participant.translation.translationArranged"] = FieldInfoMapProvider.FieldInfo("participant.translation.translationArranged", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/translation/translationArranged" )
        // Grouping entries such as this one pass an empty type list and carry only the URL. Their
        // children are inserted before them, so in iteration order a parent comes after its dotted
        // sub-paths.
        result["participant.translation"] = FieldInfoMapProvider.FieldInfo("participant.translation", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/translation" )
        // The participant entry has null as its last argument, while its dotted children mostly
        // carry URLs. A null here is the case for entries with no URL, not an omission.
        result["participant"] = FieldInfoMapProvider.FieldInfo("participant", listOf("Participant"), 1, -1, 1, -1, false, null )
        result["reasonCancelled"] = FieldInfoMapProvider.FieldInfo("reasonCancelled", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/reasonCancelled" )
        result["statusChangeDate"] = FieldInfoMapProvider.FieldInfo("statusChangeDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/statusChangeDate" )
        result["singleVisitType"] = FieldInfoMapProvider.FieldInfo("singleVisitType", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/singleVisitType" )
        // The order entry differs between its two number pairs: the first pair is 0, -1 and the
        // second is 0, 1. Changing either pair independently alters how the two are read apart.
        result["order"] = FieldInfoMapProvider.FieldInfo("order", listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/order" )
        result["appointmentType"] = FieldInfoMapProvider.FieldInfo("appointmentType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/appointmentType" )
        result["deliveryStatus"] = FieldInfoMapProvider.FieldInfo("deliveryStatus", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/deliveryStatus" )
        result["activities"] = FieldInfoMapProvider.FieldInfo("activities", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/activities" )
        result["meetingForm"] = FieldInfoMapProvider.FieldInfo("meetingForm", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/meetingForm" )
        result["videoMeetingLink"] = FieldInfoMapProvider.FieldInfo("videoMeetingLink", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraAppointmentSeries/videoMeetingLink" )
        result["timeScheduleDef.startDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate" )
        result["timeScheduleDef.endDate"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate" )
        result["timeScheduleDef.useHolidays"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.useHolidays", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays" )
        result["timeScheduleDef.timeFrequencyDef.initialOffset"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset" )
        result["timeScheduleDef.timeFrequencyDef.frequency"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency" )
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime" )
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime" )
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek" )
        // The block sits three levels down under timeScheduleDef. Its path key joins each ancestor
        // with a dot, and its URL mirrors the same nesting with slashes.
        result["timeScheduleDef.timeFrequencyDef.timeBlockDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", listOf(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef" )
        result["timeScheduleDef.timeFrequencyDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef.timeFrequencyDef", listOf(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef" )
        // The top-level schedule group is added last, after every nested timeScheduleDef entry,
        // which keeps the children-before-parent order used throughout this map.
        result["timeScheduleDef"] = FieldInfoMapProvider.FieldInfo("timeScheduleDef", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef" )
        return result
    }

    /**
     * The table for CuraBand follows the same layout as the appointment series table: plain fields
     * first, then URL-carrying fields, then the noteUpdated group after its children.
     */
    private fun curaBandMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        result["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null )
        // The subject entry passes a ninth argument, true, which the other entries omit and so
        // leave at the constructor default. The same extra flag appears on subject in
        // curaBaselineMap.
        result["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true )
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null )
        result["mode"] = FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null )
        result["note"] = FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null )
        result["startTime"] = FieldInfoMapProvider.FieldInfo("startTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/startTime" )
        result["endTime"] = FieldInfoMapProvider.FieldInfo("endTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/endTime" )
        result["procedureRequest"] = FieldInfoMapProvider.FieldInfo("procedureRequest", listOf("Reference(http://curafhir.dk/p/CuraPlannedProcedureRequest)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraBand/procedureRequest" )
        // The four noteUpdated children all use 1, 1, 0, 1, while the group entry below them uses
        // 0, 1, 0, 1. The group differs from its children only in the first number.
        result["noteUpdated.instant"] = FieldInfoMapProvider.FieldInfo("noteUpdated.instant", listOf("instant"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/instant" )
        result["noteUpdated.user"] = FieldInfoMapProvider.FieldInfo("noteUpdated.user", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/user" )
        result["noteUpdated.practitionerRole"] = FieldInfoMapProvider.FieldInfo("noteUpdated.practitionerRole", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/practitionerRole" )
        result["noteUpdated.organization"] = FieldInfoMapProvider.FieldInfo("noteUpdated.organization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated/organization" )
        // The group entry has an empty type list, like the other grouping entries, and is inserted
        // after its children.
        result["noteUpdated"] = FieldInfoMapProvider.FieldInfo("noteUpdated", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBand/noteUpdated" )
        return result
    }

    /**
     * The table for CuraBaseline mixes entries with null as the last argument and one URL-carrying
     * field, context.
     */
    private fun curaBaselineMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        result["subject"] = FieldInfoMapProvider.FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true )
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null )
        result["date"] = FieldInfoMapProvider.FieldInfo("date", listOf("dateTime"), 1, 1, 0, 1, false, null )
        result["mode"] = FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null )
        result["note"] = FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, null )
        // The entry.item field accepts any of the listed reference profiles. To add a permitted
        // target, append a string to this list; it is not derived elsewhere in this file.
        result["entry.item"] = FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/ChildAssessment)", "Reference(http://curafhir.dk/p/CuraActivitiesParticipationCondition)", "Reference(http://curafhir.dk/p/CuraActivityPayments)", "Reference(http://curafhir.dk/p/CuraActivityRate)", "Reference(http://curafhir.dk/p/CuraBodySocialCondition)", "Reference(http://curafhir.dk/p/CuraDiagnosisCondition)", "Reference(http://curafhir.dk/p/CuraDynamicObservation)", "Reference(http://curafhir.dk/p/CuraEnvironmentalFactorsCondition)", "Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)", "Reference(http://curafhir.dk/p/CuraInitiativeGoal)", "Reference(http://curafhir.dk/p/CuraInitiativePurpose)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraOtherAllergyIntolerance)", "Reference(http://curafhir.dk/p/CuraPeriodRate)", "Reference(http://curafhir.dk/p/CuraProfessionalAssessment)", "Reference(http://curafhir.dk/p/CuraRequest)", "Reference(http://curafhir.dk/p/CuraSocialAssessmentTotalScore)", "Reference(http://curafhir.dk/p/FFBCategory)", "Reference(http://curafhir.dk/p/FFBTheme)", "Reference(http://curafhir.dk/p/ICSCondition)", "Reference(http://curafhir.dk/p/ICSConditionArea)"), 1, 1, 1, 1, false, null )
        // The entry field has the declared type Entry, and its child entry.item is inserted before
        // it, matching the children-first order.
        result["entry"] = FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null )
        result["context"] = FieldInfoMapProvider.FieldInfo("context", listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)", "Reference(http://curafhir.dk/p/CuraProfessionalAssessment)", "Reference(http://curafhir.dk/p/ChildAssessment)", "Reference(http://curafhir.dk/p/CuraRequest)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraBaseline/context" )
        return result
    }

    /**
     * The smallest table here has two fields. Only payload carries a URL; code passes null.
     */
    private fun curaBasicPayloadMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result: MutableMap<String, FieldInfoMapProvider.FieldInfo> = mutableMapOf()
        result["code"] = FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null )
        // The payload field pairs the numbers 1, 1 with 0, 1, the same pattern the nested
        // extension children use elsewhere in this file.
        result["payload"] = FieldInfoMapProvider.FieldInfo("payload", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraBasicPayload/payload" )
        return result
    }
}
