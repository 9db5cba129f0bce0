package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Each map below is keyed by field path, and every key repeats the first FieldInfo argument, so a
 * renamed path has to change in both places or lookups by key and by FieldInfo name will disagree.
 */
class CoreFieldInfoMap : FieldInfoMapProvider {

    /**
     * A fresh map is built on every call, so callers never share an instance, and a caller that
     * changes one copy leaves later calls unaffected.
     */
    private fun serviceAccountMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so iterating the result yields fields in the order
        // written here; moving a Pair changes that order for any caller that walks the map.
        return mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null)),
            Pair("type", FieldInfo("type", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)),
            Pair("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null)),
            Pair("displayName", FieldInfo("displayName", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccount/displayName")),
            Pair("securityCompartment", FieldInfo("securityCompartment", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/ServiceAccount/securityCompartment")),
            Pair("securityRole", FieldInfo("securityRole", listOf("Reference(http://curafhir.dk/p/CuraSecurityRole)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/ServiceAccount/securityRole")),
            Pair("external", FieldInfo("external", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccount/external")))
    }

    /**
     * Only fields listed here have an entry, so any other path looked up in this map returns null
     * rather than a default FieldInfo.
     */
    private fun serviceAccountPublicKeyMap(): Map<String, FieldInfo> {
        return mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null)),
            Pair("displayName", FieldInfo("displayName", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/displayName")),
            Pair("publicKey", FieldInfo("publicKey", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/publicKey")),
            Pair("realmId", FieldInfo("realmId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/realmId")))
    }

    /**
     * Nested fields use dot-separated paths, such as "participant.userId", and the parent path is
     * listed after its children; keep that order when adding sub-fields so iteration still reaches
     * children before their parent.
     */
    private fun userActionAuditEventMap(): Map<String, FieldInfo> {
        // If a key appeared twice in this call, mutableMapOf would keep only the last Pair for it
        // while the key stays in its first position, so a duplicate would silently replace the
        // earlier FieldInfo.
        return mutableMapOf(
            Pair("event.type", FieldInfo("event.type", listOf("Coding"), 1, 1, 1, 1, false, null)),
            Pair("event.subtype", FieldInfo("event.subtype", listOf("Coding"), 0, -1, 0, -1, false, null)),
            Pair("event.action", FieldInfo("event.action", listOf("code"), 0, 1, 0, 1, false, null)),
            Pair("event.dateTime", FieldInfo("event.dateTime", listOf("instant"), 1, 1, 1, 1, false, null)),
            Pair("event.outcome", FieldInfo("event.outcome", listOf("code"), 0, 1, 0, 1, false, null)),
            Pair("event.outcomeDesc", FieldInfo("event.outcomeDesc", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("event", FieldInfo("event", listOf("Event"), 1, 1, 1, 1, false, null)),
            Pair("participant.role", FieldInfo("participant.role", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)),
            Pair("participant.reference", FieldInfo("participant.reference", listOf("Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"), 1, 1, 0, 1, false, null)),
            Pair("participant.userId", FieldInfo("participant.userId", listOf("Identifier"), 1, 1, 0, 1, false, null)),
            Pair("participant.name", FieldInfo("participant.name", listOf("string"), 1, 1, 0, 1, false, null)),
            Pair("participant.requestor", FieldInfo("participant.requestor", listOf("boolean"), 1, 1, 1, 1, false, null)),
            Pair("participant.practitionerRole", FieldInfo("participant.practitionerRole", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Participant/practitionerRole")),
            Pair("participant.practitionerLoginOrganization", FieldInfo("participant.practitionerLoginOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Participant/practitionerLoginOrganization")),
            Pair("participant", FieldInfo("participant", listOf("Participant"), 1, 1, 1, -1, false, null)),
            Pair("source.identifier", FieldInfo("source.identifier", listOf("Identifier"), 1, 1, 1, 1, false, null)),
            Pair("source.type", FieldInfo("source.type", listOf("Coding"), 1, 1, 0, -1, false, null)),
            Pair("source.autoConverted", FieldInfo("source.autoConverted", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Source/autoConverted")),
            Pair("source", FieldInfo("source", listOf("Source"), 1, 1, 1, 1, false, null)),
            Pair("object.identifier", FieldInfo("object.identifier", listOf("Identifier"), 0, 1, 0, 1, false, null)),
            Pair("object.reference", FieldInfo("object.reference", listOf("Reference(Resource)"), 0, 1, 0, 1, false, null)),
            Pair("object.type", FieldInfo("object.type", listOf("Coding"), 0, 1, 0, 1, false, null)),
            Pair("object.role", FieldInfo("object.role", listOf("Coding"), 0, 1, 0, 1, false, null)),
            Pair("object.lifecycle", FieldInfo("object.lifecycle", listOf("Coding"), 0, 1, 0, 1, false, null)),
            Pair("object", FieldInfo("object", listOf("ObjectElement"), 0, -1, 0, -1, false, null))
        )
    }

    /**
     * Paths nest up to three levels here, for example "entry.search.mode" under "entry.search"
     * under "entry"; each level has its own entry, so removing a parent key leaves its children
     * without a matching parent.
     */
    private fun bundleMap(): Map<String, FieldInfo> {
        return mutableMapOf(
            Pair("type", FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("total", FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null)),
            Pair("link.relation", FieldInfo("link.relation", listOf("string"), 1, 1, 1, 1, false, null)),
            Pair("link.url", FieldInfo("link.url", listOf("uri"), 1, 1, 1, 1, false, null)),
            Pair("link", FieldInfo("link", listOf("Link"), 0, -1, 0, -1, false, null)),
            Pair("entry.link", FieldInfo("entry.link", listOf("Link"), 0, -1, 0, -1, false, null)),
            Pair("entry.fullUrl", FieldInfo("entry.fullUrl", listOf("uri"), 0, 1, 0, 1, false, null)),
            Pair("entry.resource", FieldInfo("entry.resource", listOf("Resource"), 0, 1, 0, 1, false, null)),
            Pair("entry.search.mode", FieldInfo("entry.search.mode", listOf("code"), 0, 1, 0, 1, false, null)),
            Pair("entry.search.score", FieldInfo("entry.search.score", listOf("decimal"), 0, 1, 0, 1, false, null)),
            Pair("entry.search", FieldInfo("entry.search", listOf("EntrySearch"), 0, 1, 0, 1, false, null)),
            Pair("entry.request.method", FieldInfo("entry.request.method", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("entry.request.url", FieldInfo("entry.request.url", listOf("uri"), 1, 1, 1, 1, false, null)),
            Pair("entry.request.ifNoneMatch", FieldInfo("entry.request.ifNoneMatch", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("entry.request.ifModifiedSince", FieldInfo("entry.request.ifModifiedSince", listOf("instant"), 0, 1, 0, 1, false, null)),
            Pair("entry.request.ifMatch", FieldInfo("entry.request.ifMatch", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("entry.request.ifNoneExist", FieldInfo("entry.request.ifNoneExist", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("entry.request", FieldInfo("entry.request", listOf("EntryRequest"), 0, 1, 0, 1, false, null)),
            Pair("entry.response.status", FieldInfo("entry.response.status", listOf("string"), 1, 1, 1, 1, false, null)),
            Pair("entry.response.location", FieldInfo("entry.response.location", listOf("uri"), 0, 1, 0, 1, false, null)),
            Pair("entry.response.etag", FieldInfo("entry.response.etag", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("entry.response.lastModified", FieldInfo("entry.response.lastModified", listOf("instant"), 0, 1, 0, 1, false, null)),
            Pair("entry.response", FieldInfo("entry.response", listOf("EntryResponse"), 0, 1, 0, 1, false, null)),
            Pair("entry", FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null)),
            Pair("signature", FieldInfo("signature", listOf("Signature"), 0, 1, 0, 1, false, null))
        )
    }


    /**
     * Paths such as "group.group.question.group" refer back to the "Group" type, so a group can
     * hold further groups; the map lists only these fixed paths, not every depth the nesting
     * allows.
     */
    private fun questionnaireMap(): Map<String, FieldInfo> {

        // Both "group.question" and "group.group.question" are listed, and only the deeper one has
        // sub-field entries, so looking up "group.question.linkId" returns null.
        return mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("version", FieldInfo("version", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("status", FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("date", FieldInfo("date", listOf("dateTime"), 0, 1, 0, 1, false, null)),
            Pair("publisher", FieldInfo("publisher", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)),
            Pair("subjectType", FieldInfo("subjectType", listOf("code"), 0, -1, 0, -1, false, null)),
            Pair("group.linkId", FieldInfo("group.linkId", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("group.title", FieldInfo("group.title", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("group.concept", FieldInfo("group.concept", listOf("Coding"), 0, -1, 0, -1, false, null)),
            Pair("group.text", FieldInfo("group.text", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("group.required", FieldInfo("group.required", listOf("boolean"), 0, 1, 0, 1, false, null)),
            Pair("group.repeats", FieldInfo("group.repeats", listOf("boolean"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.linkId", FieldInfo("group.group.question.linkId", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.concept", FieldInfo("group.group.question.concept", listOf("Coding"), 0, -1, 0, -1, false, null)),
            Pair("group.group.question.text", FieldInfo("group.group.question.text", listOf("string"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.type", FieldInfo("group.group.question.type", listOf("code"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.required", FieldInfo("group.group.question.required", listOf("boolean"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.repeats", FieldInfo("group.group.question.repeats", listOf("boolean"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.options", FieldInfo("group.group.question.options", listOf("Reference(http://hl7.org/fhir/StructureDefinition/ValueSet)"), 0, 1, 0, 1, false, null)),
            Pair("group.group.question.option", FieldInfo("group.group.question.option", listOf("Coding"), 0, -1, 0, -1, false, null)),
            Pair("group.group.question.group", FieldInfo("group.group.question.group", listOf("Group"), 0, -1, 0, -1, false, null)),
            Pair("group.group.question", FieldInfo("group.group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null)),
            Pair("group.group", FieldInfo("group.group", listOf("Group"), 0, -1, 0, -1, false, null)),
            Pair("group.question", FieldInfo("group.question", listOf("GroupQuestion"), 0, -1, 0, -1, false, null)),
            Pair("group", FieldInfo("group", listOf("Group"), 1, 1, 1, 1, false, null))
        )

    }
}
