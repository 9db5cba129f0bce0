package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each return a map of field descriptions for one resource type,
// keyed by field path.
class CuraFieldInfoMap: FieldInfoMapProvider {

    /**
     * Builds the field descriptions for the goal status resource. A new map is built on every
     * call, so callers never share one instance.
     */
    private fun goalStatusMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // linkedMapOf keeps insertion order, so iterating the map returns fields in the order
        // written below. Nested paths are added before the parent they sit under
        // (unfinished.practitioner and unfinished.date before unfinished), and reordering these
        // lines changes that iteration order.
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // Each key repeats the FieldInfo's first argument. Keep the two identical when renaming,
        // or a lookup by path returns a description carrying a different path.
        map["status"] = FieldInfoMapProvider.FieldInfo("status",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        // Only references to the citizen profile pass a ninth argument, always true, here and in
        // every other builder. All other entries rely on the constructor's default for that slot.
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true)
        // Fields with a URL in the eighth argument are carried by that extension rather than by a
        // base field. Entries with null there use no extension URL.
        map["notesFromSupplier"] = FieldInfoMapProvider.FieldInfo("notesFromSupplier",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/GoalStatus/notesFromSupplier")
        map["notesFromCitizen"] = FieldInfoMapProvider.FieldInfo("notesFromCitizen",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/GoalStatus/notesFromCitizen")
        map["relatedGoal"] = FieldInfoMapProvider.FieldInfo("relatedGoal",
                listOf("Reference(http://curafhir.dk/p/CuraInitiativeGoal)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/GoalStatus/relatedGoal")
        // The paths under unfinished each have their own extension URL below the parent's URL. The
        // same three unfinished entries appear unchanged in the condition builder.
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/date")
        // Parent entries like this one have an empty type list, because their data lives in the
        // child paths listed above them.
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished")
        return map
    }
    /**
     * Builds the field descriptions for the group session booking schedule resource. All entry.*
     * paths describe members of the entry element declared last.
     */
    private fun groupSessionBookingScheduleMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["type"] = FieldInfoMapProvider.FieldInfo("type",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        // This child has no extension URL, unlike its siblings, so it is the one entry field
        // without its own extension.
        map["entry.resource"] = FieldInfoMapProvider.FieldInfo("entry.resource",
                listOf("Resource"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["entry.hasBookedAppointments"] = FieldInfoMapProvider.FieldInfo("entry.hasBookedAppointments",
                listOf("boolean"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/hasBookedAppointments")
        map["entry.numberOfParticipants"] = FieldInfoMapProvider.FieldInfo("entry.numberOfParticipants",
                listOf("integer"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/numberOfParticipants")
        map["entry.numberOfOccurrences"] = FieldInfoMapProvider.FieldInfo("entry.numberOfOccurrences",
                listOf("integer"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/numberOfOccurrences")
        map["entry.nextDate"] = FieldInfoMapProvider.FieldInfo("entry.nextDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/nextDate")
        map["entry.lastAppointmentDate"] = FieldInfoMapProvider.FieldInfo("entry.lastAppointmentDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/lastAppointmentDate")
        map["entry.providedByOrganizationName"] = FieldInfoMapProvider.FieldInfo("entry.providedByOrganizationName",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Entry/providedByOrganizationName")
        // This entry uses -1 in the second and fourth numeric slots. Elsewhere those slots hold 1,
        // so -1 is the only value here that differs from a single bound.
        map["entry"] = FieldInfoMapProvider.FieldInfo("entry",
                listOf("Entry"),
                0,
                -1,
                0,
                -1,
                false,
                null)
        return map
    }
    /**
     * Builds the field descriptions for the condition resource. It shares patient, code and
     * verificationStatus with the area builder below, plus the unfinished group and the note
     * fields.
     */
    private fun iCSConditionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // This is a citizen reference keyed as patient rather than subject, and it still carries
        // the trailing true.
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                false,
                null,
                true)
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["severity"] = FieldInfoMapProvider.FieldInfo("severity",
                listOf("CodeableConcept"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["unfinished.practitioner"] = FieldInfoMapProvider.FieldInfo("unfinished.practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/practitioner")
        map["unfinished.date"] = FieldInfoMapProvider.FieldInfo("unfinished.date",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished/date")
        map["unfinished"] = FieldInfoMapProvider.FieldInfo("unfinished",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/unfinished")
        map["lastAssertedDate"] = FieldInfoMapProvider.FieldInfo("lastAssertedDate",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/lastAssertedDate")
        map["area"] = FieldInfoMapProvider.FieldInfo("area",
                listOf("Coding"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/area")
        map["noteFromChild"] = FieldInfoMapProvider.FieldInfo("noteFromChild",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromChild")
        map["noteFromParents"] = FieldInfoMapProvider.FieldInfo("noteFromParents",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromParents")
        map["noteFromOthers"] = FieldInfoMapProvider.FieldInfo("noteFromOthers",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromOthers")
        map["noteFromProfessional"] = FieldInfoMapProvider.FieldInfo("noteFromProfessional",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSCondition/noteFromProfessional")
        return map
    }
    /**
     * Builds the field descriptions for the condition area resource. The first three entries match
     * the condition builder exactly, so any change to them likely needs mirroring there.
     */
    private fun iCSConditionAreaMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["patient"] = FieldInfoMapProvider.FieldInfo("patient",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                1,
                1,
                false,
                null,
                true)
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["verificationStatus"] = FieldInfoMapProvider.FieldInfo("verificationStatus",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["resources"] = FieldInfoMapProvider.FieldInfo("resources",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSConditionArea/resources")
        map["problems"] = FieldInfoMapProvider.FieldInfo("problems",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/ICSConditionArea/problems")
        return map
    }
    /**
     * Builds the field descriptions for the plan schedule resource. Its extension URLs all share
     * the IntCuraPlanSchedule prefix.
     */
    private fun intCuraPlanScheduleMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["actor"] = FieldInfoMapProvider.FieldInfo("actor",
                listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["supplier"] = FieldInfoMapProvider.FieldInfo("supplier",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanSchedule/supplier")
        // The second numeric slot is -1 while the fourth is 1, so the two slots differ for this
        // field.
        map["practitioner"] = FieldInfoMapProvider.FieldInfo("practitioner",
                listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanSchedule/practitioner")
        map["location"] = FieldInfoMapProvider.FieldInfo("location",
                listOf("Reference(http://curafhir.dk/p/CuraLocation)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanSchedule/location")
        return map
    }
    /**
     * Builds the field descriptions for the plan timeslot resource. The schedule entry references
     * the profile described by the builder above.
     */
    private fun intCuraPlanTimeslotMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["schedule"] = FieldInfoMapProvider.FieldInfo("schedule",
                listOf("Reference(http://curafhir.dk/p/IntCuraPlanSchedule)"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["freeBusyType"] = FieldInfoMapProvider.FieldInfo("freeBusyType",
                listOf("code"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["start"] = FieldInfoMapProvider.FieldInfo("start",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["end"] = FieldInfoMapProvider.FieldInfo("end",
                listOf("instant"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["comment"] = FieldInfoMapProvider.FieldInfo("comment",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["timeslotId"] = FieldInfoMapProvider.FieldInfo("timeslotId",
                listOf("string"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId")
        return map
    }
    /**
     * Builds the field descriptions for the invoice resource. lineItem has two levels of nesting,
     * and its children appear before their parents as in the other builders.
     */
    private fun invoiceMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["code"] = FieldInfoMapProvider.FieldInfo("code",
                listOf("CodeableConcept"),
                1,
                1,
                1,
                1,
                false,
                null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true)
        map["status"] = FieldInfoMapProvider.FieldInfo("status",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/status")
        map["date"] = FieldInfoMapProvider.FieldInfo("date",
                listOf("date"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/date")
        map["issuer"] = FieldInfoMapProvider.FieldInfo("issuer",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/issuer")
        // This path has two segments, lineItem and chargeItem, and its extension URL follows it
        // segment for segment: .../Invoice/lineItem/chargeItem.
        map["lineItem.chargeItem"] = FieldInfoMapProvider.FieldInfo("lineItem.chargeItem",
                listOf("Reference(http://curafhir.dk/p/ChargeItem)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/chargeItem")
        map["lineItem.priceComponent.type"] = FieldInfoMapProvider.FieldInfo("lineItem.priceComponent.type",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type")
        map["lineItem.priceComponent.amount"] = FieldInfoMapProvider.FieldInfo("lineItem.priceComponent.amount",
                listOf("decimal"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount")
        // This is an intermediate parent: it has an empty type list but a 1 in its first slot,
        // unlike the outer lineItem below, which has 0 there.
        map["lineItem.priceComponent"] = FieldInfoMapProvider.FieldInfo("lineItem.priceComponent",
                emptyList(),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem/priceComponent")
        map["lineItem"] = FieldInfoMapProvider.FieldInfo("lineItem",
                emptyList(),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/lineItem")
        // credits references the Invoice profile itself, so one invoice can point at another.
        map["credits"] = FieldInfoMapProvider.FieldInfo("credits",
                listOf("Reference(http://curafhir.dk/p/Invoice)"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/credits")
        map["activity"] = FieldInfoMapProvider.FieldInfo("activity",
                listOf("Reference(http://curafhir.dk/p/CuraGrantedProcedureRequest)"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/activity")
        // Like the plan schedule practitioner entry, the second slot is -1 while the fourth is 1.
        map["recipientIdentifiers"] = FieldInfoMapProvider.FieldInfo("recipientIdentifiers",
                listOf("Identifier"),
                0,
                -1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/recipientIdentifiers")
        map["invoiceMonth"] = FieldInfoMapProvider.FieldInfo("invoiceMonth",
                listOf("date"),
                1,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/invoiceMonth")
        map["invoiceBatchFileId"] = FieldInfoMapProvider.FieldInfo("invoiceBatchFileId",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/Invoice/invoiceBatchFileId")
        return map
    }
    /**
     * Builds the field descriptions for the emergency municipality letter resource. Most of its
     * entries have a null URL, unlike the other builders.
     */
    private fun medComEmergencyMunicipalityLetterMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val map = linkedMapOf<String, FieldInfoMapProvider.FieldInfo>()
        map["identifier"] = FieldInfoMapProvider.FieldInfo("identifier",
                listOf("Identifier"),
                1,
                -1,
                0,
                -1,
                false,
                null)
        map["sender"] = FieldInfoMapProvider.FieldInfo("sender",
                listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["recipient"] = FieldInfoMapProvider.FieldInfo("recipient",
                listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
                1,
                1,
                0,
                -1,
                false,
                null)
        // This is the only entry in the class whose seventh argument is true. Every other entry
        // passes false there.
        map["payload.content"] = FieldInfoMapProvider.FieldInfo("payload.content",
                listOf("string"),
                1,
                1,
                1,
                1,
                true,
                null)
        // Like recipient above, payload has -1 in the fourth slot but 1 in the second.
        map["payload"] = FieldInfoMapProvider.FieldInfo("payload",
                listOf("Payload"),
                1,
                1,
                0,
                -1,
                false,
                null)
        map["status"] = FieldInfoMapProvider.FieldInfo("status",
                listOf("code"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["sent"] = FieldInfoMapProvider.FieldInfo("sent",
                listOf("dateTime"),
                1,
                1,
                0,
                1,
                false,
                null)
        map["received"] = FieldInfoMapProvider.FieldInfo("received",
                listOf("dateTime"),
                0,
                1,
                0,
                1,
                false,
                null)
        map["subject"] = FieldInfoMapProvider.FieldInfo("subject",
                listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
                1,
                1,
                0,
                1,
                false,
                null,
                true)
        // This is the only field with two allowed types. The list order puts the letter request
        // profile before the general communication request profile.
        map["requestDetail"] = FieldInfoMapProvider.FieldInfo("requestDetail",
                listOf("Reference(http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq)", "Reference(http://curafhir.dk/p/CuraCommunicationRequest)"),
                1,
                1,
                0,
                1,
                false,
                null)
        // statusDetails is the only field of this resource that is carried by an extension URL.
        map["statusDetails"] = FieldInfoMapProvider.FieldInfo("statusDetails",
                listOf("string"),
                0,
                1,
                0,
                1,
                false,
                "http://curafhir.dk/x/MedComEmergencyMunicipalityLetter/statusDetails")
        return map
    }
}
