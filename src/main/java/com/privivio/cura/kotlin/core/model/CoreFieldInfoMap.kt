/*
 * Holds fixed field metadata for a set of resource profiles and answers lookups against it. When
 * an instance is constructed, the map property calls each private builder once. Each builder
 * returns an ordered table that maps a dotted field path to a FieldInfo. A FieldInfo records the
 * allowed types, the profile's min/max, the base element's baseMin/baseMax, an isBaseMultitype
 * flag, an optional extensionUrl and, on some entries, patientAware. fieldInfo, the only override,
 * looks up first by profile URL and then by field path, and returns null when either key is
 * missing. No code in the class writes to the tables after construction, so every lookup on one
 * instance sees the same entries.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Implements FieldInfoMapProvider with one private map property keyed by profile URL. That
 * property is filled during construction by calling every builder once. If a profile URL appeared
 * twice in that mapOf, only the later table would be kept. The builders read no instance fields,
 * which is why the initializer can call them while construction is still under way. Every builder
 * lists dotted child paths ahead of the parent path they belong to. A parent either names a
 * backbone type such as "Event" in types, or has an empty types list together with its own
 * extensionUrl.
 */
class CoreFieldInfoMap : FieldInfoMapProvider {

    // Field-info maps keyed by resource profile URL.
    private var map: Map<String, Map<String, FieldInfo>> = mapOf(
        "http://curafhir.dk/p/AuthenticationAuditEvent" to authenticationAuditEventMap(),
        "http://curafhir.dk/p/AuthorizationAuditEvent" to authorizationAuditEventMap(),
        "http://curafhir.dk/p/CitizenCareProvider" to citizenCareProviderMap(),
        "http://curafhir.dk/p/CitizenInternalContact" to citizenInternalContactMap(),
        "http://curafhir.dk/p/CrudValidationResource" to crudValidationResourceMap(),
        "http://curafhir.dk/p/CuraAuditEvent" to curaAuditEventMap(),
        "http://curafhir.dk/p/CuraAuthenticatedPerson" to curaAuthenticatedPersonMap(),
        "http://curafhir.dk/p/CuraBulkOperationOutcome" to curaBulkOperationOutcomeMap(),
        "http://curafhir.dk/p/CuraCitizen" to curaCitizenMap(),
        "http://curafhir.dk/sd/cura-code-set" to curaCompactValueSetMap(),
        "http://curafhir.dk/p/CuraConceptMap" to curaConceptMapMap(),
        "http://curafhir.dk/p/CuraDataMigrationLinkage" to curaDataMigrationLinkageMap(),
        "http://curafhir.dk/p/CuraDelegatedPerson" to curaDelegatedPersonMap(),
        "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition" to curaDynamicObservationStructureDefinitionMap(),
        "http://curafhir.dk/p/CuraExternalOrganization" to curaExternalOrganizationMap(),
        "http://curafhir.dk/p/CuraLocation" to curaLocationMap(),
        "http://curafhir.dk/p/CuraOrganization" to curaOrganizationMap(),
        "http://curafhir.dk/p/CuraPractitioner" to curaPractitionerMap(),
        "http://curafhir.dk/p/CuraRelatedPerson" to curaRelatedPersonMap(),
        "http://curafhir.dk/p/CuraSecurityRole" to curaSecurityRoleMap(),
        "http://curafhir.dk/p/CuraSynchronizationList" to curaSynchronizationListMap(),
        "http://curafhir.dk/p/CuraValueSet" to curaValueSetMap(),
        "http://curafhir.dk/p/Guardian" to guardianMap(),
        "http://curafhir.dk/p/PartRepresentative" to partRepresentativeMap(),
        "http://curafhir.dk/p/PendingNotificationsList" to pendingNotificationsListMap(),
        "http://curafhir.dk/p/Revision" to revisionMap(),
        "http://curafhir.dk/p/ServiceAccount" to serviceAccountMap(),
        "http://curafhir.dk/p/ServiceAccountPublicKey" to serviceAccountPublicKeyMap(),
        "http://curafhir.dk/p/UserActionAuditEvent" to userActionAuditEventMap(),
        "http://curafhir.dk/p/Bundle" to bundleMap(),
        "http://curafhir.dk/p/Questionnaire" to questionnaireMap(),
        "http://curafhir.dk/p/ValueSet" to valueSetMap(),
    )

    /**
     * The first three entries (code, subject, organization) match citizenInternalContactMap
     * exactly. Only the extensionUrl URLs differ, and each one is scoped to its own profile name. Change
     * both builders together if the shared shape changes.
     */
    private fun citizenCareProviderMap(): Map<String, FieldInfo> {
        // mutableMapOf yields an insertion-ordered map, so iteration gives code, subject,
        // organization and deleted in the order written below. The builder fills it with indexed
        // assignments and returns it through the read-only Map return type.
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // Every key equals its path. Keep the two strings identical when renaming, because
        // the key is what a lookup by path hits.
        fieldInfoMap["code"] = FieldInfo(
            path = "code",
            types = listOf("CodeableConcept"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // patientAware = true is set only on the entry that points at the citizen. Entries that leave
        // it out rely on the parameter's default. baseMin is 0 here while min is 1, so
        // the profile requires a field that the base resource leaves optional.
        fieldInfoMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
            patientAware = true,
        )
        // A non-null extensionUrl gives a profile-scoped URL for the field. Fields with extensionUrl = null
        // (code, subject) carry no such URL.
        fieldInfoMap["organization"] = FieldInfo(
            path = "organization",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenCareProvider/organization",
        )
        // deleted is optional (min 0) and boolean. Like organization, it carries its own
        // profile-scoped extensionUrl URL.
        fieldInfoMap["deleted"] = FieldInfo(
            path = "deleted",
            types = listOf("boolean"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenCareProvider/deleted",
        )
        // The same mutable instance is returned, not a copy. The map property stores it as is, and
        // no code in this class writes to it afterwards.
        return fieldInfoMap
    }

    /**
     * This extends the citizenCareProviderMap shape with role, practitioner, responsibility and
     * primaryContact. Each added field has its own extensionUrl URL under the CitizenInternalContact
     * name.
     */
    private fun citizenInternalContactMap(): Map<String, FieldInfo> {
        // Every entry here is constructed from scratch and nothing is copied from
        // citizenCareProviderMap. The two profiles therefore hold separate FieldInfo objects for
        // code, subject and organization, even where the values match.
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // code is the one entry in this table whose base range is also 1..1. Both the base
        // resource and this profile therefore need exactly one CodeableConcept.
        fieldInfoMap["code"] = FieldInfo(
            path = "code",
            types = listOf("CodeableConcept"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // subject passes patientAware = true, which marks it as the reference to the citizen. Its
        // types list holds only a CuraCitizen reference, so a reference to any other profile
        // matches no listed type.
        fieldInfoMap["subject"] = FieldInfo(
            path = "subject",
            types = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
            patientAware = true,
        )
        // organization is required here (min 1) over an optional base (baseMin 0). Its
        // extensionUrl sits under the CitizenInternalContact segment, so the same field name
        // resolves to a different URL than in the CitizenCareProvider table.
        fieldInfoMap["organization"] = FieldInfo(
            path = "organization",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenInternalContact/organization",
        )
        // role stays optional at both levels (0..1 over 0..1) and carries a CodeableConcept. A
        // lookup of "role" under the CitizenCareProvider profile returns null, because that table
        // has no such key.
        fieldInfoMap["role"] = FieldInfo(
            path = "role",
            types = listOf("CodeableConcept"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenInternalContact/role",
        )
        // practitioner raises baseMin 0 to min 1. Together with code, subject and organization, it
        // is one of four fields this profile requires, and its reference must point at a
        // CuraPractitioner.
        fieldInfoMap["practitioner"] = FieldInfo(
            path = "practitioner",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenInternalContact/practitioner",
        )
        // responsibility records only the type name "code". FieldInfo carries no list of allowed
        // codes, so nothing in this table limits which code is stored.
        fieldInfoMap["responsibility"] = FieldInfo(
            path = "responsibility",
            types = listOf("code"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenInternalContact/responsibility",
        )
        // primaryContact is an optional boolean. With min 0, a missing value is within limits, and
        // FieldInfo holds no default value for it.
        fieldInfoMap["primaryContact"] = FieldInfo(
            path = "primaryContact",
            types = listOf("boolean"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenInternalContact/primaryContact",
        )
        // deleted appears in both care-team builders with the same 0..1 boolean limits. Only the
        // profile segment in extensionUrl differs, and here it is CitizenInternalContact.
        fieldInfoMap["deleted"] = FieldInfo(
            path = "deleted",
            types = listOf("boolean"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/CitizenInternalContact/deleted",
        )
        // Returns eight entries: code, subject, organization, role, practitioner, responsibility,
        // primaryContact and deleted, in assignment order.
        return fieldInfoMap
    }

    /**
     * This profile lists a single field, code. It is required once (min 1, max 1), in the base
     * resource too.
     */
    private fun crudValidationResourceMap(): Map<String, FieldInfo> {
        // The map holds a single key, so fieldInfo for this profile returns null for every path
        // other than "code".
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // extensionUrl is null here, so the one described field is a base element rather than an
        // extension.
        fieldInfoMap["code"] = FieldInfo(
            path = "code",
            types = listOf("CodeableConcept"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        return fieldInfoMap
    }

    /**
     * Describes the general audit event through three backbone groups: event, participant and
     * source. There is no object group and no event.action entry, so fieldInfo returns null for
     * object paths and for event.action under this profile. participant is 1..-1 here, which makes
     * this the only audit builder in the class that lets several participants appear.
     */
    private fun curaAuditEventMap(): Map<String, FieldInfo> {
        // The map is filled with indexed assignments. A second write to an existing key would
        // replace the earlier FieldInfo while the key keeps its original position in iteration
        // order.
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // event.type is a single Coding required at both levels. Every audit builder in this class
        // gives it the same 1..1 limits.
        fieldInfoMap["event.type"] = FieldInfo(
            path = "event.type",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // -1 is the only negative value in these tables and appears only in max and
        // baseMax, never in a min. Any numeric comparison against these upper limits
        // has to handle -1 separately. Otherwise every count looks too large.
        fieldInfoMap["event.subtype"] = FieldInfo(
            path = "event.subtype",
            types = listOf("Coding"),
            min = 0,
            max = -1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.dateTime is typed instant, not dateTime, so the stored type name for the event
        // time differs from the other date fields in this class.
        fieldInfoMap["event.dateTime"] = FieldInfo(
            path = "event.dateTime",
            types = listOf("instant"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.outcome is an optional code (0..1 at both levels) with no extensionUrl, so it is a
        // base element.
        fieldInfoMap["event.outcome"] = FieldInfo(
            path = "event.outcome",
            types = listOf("code"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.outcomeDesc is optional free text, and with max 1 a second description exceeds the
        // limit.
        fieldInfoMap["event.outcomeDesc"] = FieldInfo(
            path = "event.outcomeDesc",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // The signing limits do not always match the occurrence limits. Here max is 1 but
        // baseMax is -1.
        fieldInfoMap["event.purposeOfEvent"] = FieldInfo(
            path = "event.purposeOfEvent",
            types = listOf("Coding"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // Only these event sub-fields (executionTime, comment, measurement, identifier) carry a
        // extensionUrl URL. They share the "Event" scope rather than the CuraAuditEvent profile name, and
        // the same URLs would apply wherever that scope is reused.
        fieldInfoMap["event.executionTime"] = FieldInfo(
            path = "event.executionTime",
            types = listOf("decimal"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/Event/executionTime",
        )
        // event.comment is an optional string, one at most. Unlike outcomeDesc, which is a base
        // element with extensionUrl null, it is stored as an extension.
        fieldInfoMap["event.comment"] = FieldInfo(
            path = "event.comment",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/Event/comment",
        )
        // Here the limits run the other way: max is -1 but baseMax is 1.
        fieldInfoMap["event.measurement"] = FieldInfo(
            path = "event.measurement",
            types = listOf("Coding"),
            min = 0,
            max = -1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/Event/measurement",
        )
        // event.identifier is optional and single. Although it is named identifier, it is an
        // extension field. It is separate from source.identifier, which is a base element required
        // 1..1.
        fieldInfoMap["event.identifier"] = FieldInfo(
            path = "event.identifier",
            types = listOf("Identifier"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/Event/identifier",
        )
        // The parent entry's types holds a backbone type name ("Event") rather than a data
        // type. The audit event builders use the same pattern for "Participant", "Source",
        // "ParticipantNetwork", "ObjectElement" and "Link".
        fieldInfoMap["event"] = FieldInfo(
            path = "event",
            types = listOf("Event"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.role allows one CodeableConcept over an unbounded base. A participant with
        // two roles fits baseMax -1 but exceeds max 1.
        fieldInfoMap["participant.role"] = FieldInfo(
            path = "participant.role",
            types = listOf("CodeableConcept"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.reference lists three Reference types, yet isBaseMultitype stays false, so
        // that flag is set independently of how many entries types holds. The listed order is
        // CuraPractitioner, CuraCitizen, CuraOrganization.
        fieldInfoMap["participant.reference"] = FieldInfo(
            path = "participant.reference",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraOrganization)",
            ),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.altId is an optional string, at most one, at both levels.
        fieldInfoMap["participant.altId"] = FieldInfo(
            path = "participant.altId",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.requestor is required at both levels, so every participant present must
        // carry this boolean.
        fieldInfoMap["participant.requestor"] = FieldInfo(
            path = "participant.requestor",
            types = listOf("boolean"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant is 1..-1: at least one participant and no upper bound, at both levels.
        fieldInfoMap["participant"] = FieldInfo(
            path = "participant",
            types = listOf("Participant"),
            min = 1,
            max = -1,
            baseMin = 1,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // source.identifier is required 1..1, and its parent source is also 1..1. Every event of
        // this profile therefore has exactly one source identifier.
        fieldInfoMap["source.identifier"] = FieldInfo(
            path = "source.identifier",
            types = listOf("Identifier"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // source names the backbone type "Source" in types. Its only dotted child in this table is
        // source.identifier.
        fieldInfoMap["source"] = FieldInfo(
            path = "source",
            types = listOf("Source"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // Returns the CuraAuditEvent table. Object paths are absent from it, so they resolve to
        // null.
        return fieldInfoMap
    }

    /**
     * Holds three entries only: an optional identifier, and an optional, repeating link group
     * whose target is required inside each link.
     */
    private fun curaAuthenticatedPersonMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // identifier narrows base 0..-1 to 0..1. A person record with two identifiers fits the
        // base but not this profile.
        fieldInfoMap["identifier"] = FieldInfo(
            path = "identifier",
            types = listOf("Identifier"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // link.target accepts a reference to either a CuraCitizen or a CuraDelegatedPerson, and is
        // required 1..1 at both levels.
        fieldInfoMap["link.target"] = FieldInfo(
            path = "link.target",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)",
            ),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // link is 0..-1 at both levels, so a person may have no link at all. When links are
        // present, each one needs the target described above.
        fieldInfoMap["link"] = FieldInfo(
            path = "link",
            types = listOf("Link"),
            min = 0,
            max = -1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        return fieldInfoMap
    }

    /**
     * Compared with curaAuditEventMap, this profile requires event.subtype and event.action and
     * caps participant at one. It adds a participant.network group and the clientId and sessionId
     * extensions. It also adds an object group whose identifier and type are required inside each
     * object. It has no participant.reference or participant.role entry, so those paths return
     * null under this profile.
     */
    private fun authenticationAuditEventMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // event.type has the same 1..1 Coding limits as in curaAuditEventMap. The two builders
        // hold separate FieldInfo objects for it.
        fieldInfoMap["event.type"] = FieldInfo(
            path = "event.type",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.subtype narrows base 0..-1 to exactly one: min rises from 0 to 1 and max falls
        // from -1 to 1. An authentication event with no subtype, or with two subtypes, falls
        // outside this profile.
        fieldInfoMap["event.subtype"] = FieldInfo(
            path = "event.subtype",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.action is required here (min 1) over an optional base. curaAuditEventMap has no
        // event.action key at all.
        fieldInfoMap["event.action"] = FieldInfo(
            path = "event.action",
            types = listOf("code"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.dateTime is a required instant, as in the general audit profile.
        fieldInfoMap["event.dateTime"] = FieldInfo(
            path = "event.dateTime",
            types = listOf("instant"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.outcome stays optional, so an event may carry no outcome code.
        fieldInfoMap["event.outcome"] = FieldInfo(
            path = "event.outcome",
            types = listOf("code"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.outcomeDesc is optional text, at most one.
        fieldInfoMap["event.outcomeDesc"] = FieldInfo(
            path = "event.outcomeDesc",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event is the required single backbone that holds the entries above.
        fieldInfoMap["event"] = FieldInfo(
            path = "event",
            types = listOf("Event"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.userId is an optional Identifier. This builder has no participant.reference,
        // so the participant is described only through userId, altId, name and the extensions
        // below.
        fieldInfoMap["participant.userId"] = FieldInfo(
            path = "participant.userId",
            types = listOf("Identifier"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.altId is an optional string, at most one.
        fieldInfoMap["participant.altId"] = FieldInfo(
            path = "participant.altId",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.name is typed as a plain string here, not a HumanName.
        fieldInfoMap["participant.name"] = FieldInfo(
            path = "participant.name",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.requestor is required at both levels, as in every audit builder in this
        // class.
        fieldInfoMap["participant.requestor"] = FieldInfo(
            path = "participant.requestor",
            types = listOf("boolean"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.network.address is required (min 1) over an optional base. Its parent
        // network is 0..1, so the address is needed only when a network element is present. The
        // full three-segment path is the key.
        fieldInfoMap["participant.network.address"] = FieldInfo(
            path = "participant.network.address",
            types = listOf("string"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.network.type follows the same rule as address: it is required inside a
        // network and optional at base.
        fieldInfoMap["participant.network.type"] = FieldInfo(
            path = "participant.network.type",
            types = listOf("code"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.network names the backbone type ParticipantNetwork and is 0..1. fieldInfo
        // matches whole keys, so "network" or "network.address" without the participant prefix
        // returns null.
        fieldInfoMap["participant.network"] = FieldInfo(
            path = "participant.network",
            types = listOf("ParticipantNetwork"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // clientId and sessionId are the only participant fields here with extensionUrl URLs. They are
        // scoped under "Participant" rather than under this profile's name.
        fieldInfoMap["participant.clientId"] = FieldInfo(
            path = "participant.clientId",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/Participant/clientId",
        )
        // participant.sessionId is an optional string, at most one, with the same limits as
        // clientId.
        fieldInfoMap["participant.sessionId"] = FieldInfo(
            path = "participant.sessionId",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = "http://curafhir.dk/x/Participant/sessionId",
        )
        // participant narrows base 1..-1 to exactly one. An authentication event with two
        // participants exceeds max 1.
        fieldInfoMap["participant"] = FieldInfo(
            path = "participant",
            types = listOf("Participant"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // source.identifier is required once inside the required source.
        fieldInfoMap["source.identifier"] = FieldInfo(
            path = "source.identifier",
            types = listOf("Identifier"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // source is the required single backbone of type Source.
        fieldInfoMap["source"] = FieldInfo(
            path = "source",
            types = listOf("Source"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object.identifier is required (min 1) over an optional base. Because object itself is
        // 0..-1, this applies to each object present, and an event with no object stays within
        // limits.
        fieldInfoMap["object.identifier"] = FieldInfo(
            path = "object.identifier",
            types = listOf("Identifier"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object.type, a single Coding, is likewise required inside each object.
        fieldInfoMap["object.type"] = FieldInfo(
            path = "object.type",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object repeats without bound, and its backbone type name is ObjectElement.
        fieldInfoMap["object"] = FieldInfo(
            path = "object",
            types = listOf("ObjectElement"),
            min = 0,
            max = -1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        return fieldInfoMap
    }

    /**
     * Shares the event group and its limits with authenticationAuditEventMap, including the
     * required subtype and action. It describes the participant by a required reference to one of
     * four profiles instead of by name and network fields. Its object group carries an optional
     * reference and securityLabel, and its identifier is optional rather than required.
     */
    private fun authorizationAuditEventMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // event.type is the same 1..1 Coding as in the other audit builders.
        fieldInfoMap["event.type"] = FieldInfo(
            path = "event.type",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.subtype is exactly one here, as in the authentication profile, over a base of
        // 0..-1.
        fieldInfoMap["event.subtype"] = FieldInfo(
            path = "event.subtype",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.action is required over an optional base.
        fieldInfoMap["event.action"] = FieldInfo(
            path = "event.action",
            types = listOf("code"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.dateTime is a required instant.
        fieldInfoMap["event.dateTime"] = FieldInfo(
            path = "event.dateTime",
            types = listOf("instant"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.outcome is optional at both levels.
        fieldInfoMap["event.outcome"] = FieldInfo(
            path = "event.outcome",
            types = listOf("code"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event.outcomeDesc is optional text, one at most.
        fieldInfoMap["event.outcomeDesc"] = FieldInfo(
            path = "event.outcomeDesc",
            types = listOf("string"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // event is the required single Event backbone.
        fieldInfoMap["event"] = FieldInfo(
            path = "event",
            types = listOf("Event"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.reference is required here (min 1 over baseMin 0). It accepts four profiles:
        // CuraCitizen, CuraPractitioner, ServiceAccount and CuraDelegatedPerson. isBaseMultitype
        // stays false despite the four types.
        fieldInfoMap["participant.reference"] = FieldInfo(
            path = "participant.reference",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/ServiceAccount)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)",
            ),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.userId stays optional alongside the required reference.
        fieldInfoMap["participant.userId"] = FieldInfo(
            path = "participant.userId",
            types = listOf("Identifier"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant.requestor is a required boolean at both levels.
        fieldInfoMap["participant.requestor"] = FieldInfo(
            path = "participant.requestor",
            types = listOf("boolean"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // participant narrows base 1..-1 to exactly one.
        fieldInfoMap["participant"] = FieldInfo(
            path = "participant",
            types = listOf("Participant"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // source.identifier is required once.
        fieldInfoMap["source.identifier"] = FieldInfo(
            path = "source.identifier",
            types = listOf("Identifier"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // source is the required single Source backbone.
        fieldInfoMap["source"] = FieldInfo(
            path = "source",
            types = listOf("Source"),
            min = 1,
            max = 1,
            baseMin = 1,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object.identifier is 0..1 here but 1..1 in authenticationAuditEventMap. The same path
        // therefore gives different limits depending on the profile URL passed to fieldInfo.
        fieldInfoMap["object.identifier"] = FieldInfo(
            path = "object.identifier",
            types = listOf("Identifier"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object.reference accepts a CuraCitizen or a CuraOrganization reference and is optional.
        fieldInfoMap["object.reference"] = FieldInfo(
            path = "object.reference",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraOrganization)",
            ),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object.type is required inside each object, as in the authentication profile.
        fieldInfoMap["object.type"] = FieldInfo(
            path = "object.type",
            types = listOf("Coding"),
            min = 1,
            max = 1,
            baseMin = 0,
            baseMax = 1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object.securityLabel narrows base 0..-1 to at most one Coding.
        fieldInfoMap["object.securityLabel"] = FieldInfo(
            path = "object.securityLabel",
            types = listOf("Coding"),
            min = 0,
            max = 1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        // object repeats without bound at both levels.
        fieldInfoMap["object"] = FieldInfo(
            path = "object",
            types = listOf("ObjectElement"),
            min = 0,
            max = -1,
            baseMin = 0,
            baseMax = -1,
            isBaseMultitype = false,
            extensionUrl = null,
        )
        return fieldInfoMap
    }

    // Field information maps for the Cura bulk operation outcome and the Cura citizen
    // resources, each as a map from field path to its field information.
    /**
     * Builds the bulk operation outcome map on every call, keyed by field path. Each key is
     * repeated as path, so a renamed key must have its path changed to match. mapOf
     * keeps insertion order, so callers that iterate see child paths such as "issue.severity"
     * before their parent "issue". If a key appears twice, the later entry silently replaces the
     * earlier one. min/max are this profile's limits and baseMin/baseMax the
     * underlying element's, so the pairs can differ. For example, "totalJobComplete" is required
     * here (min 1) although its base allows 0. Likewise "issue" is capped at 1 here while its base
     * max is -1, the value used in place of a numeric upper bound. A url is set only on the
     * entries that carry one; the others leave it at the FieldInfo default.
     */
    private fun curaBulkOperationOutcomeMap() = mapOf(
        "issue.severity" to FieldInfoMapProvider.FieldInfo(
            path = "issue.severity",
            types = listOf("code"),
            min = 1, baseMin = 1, max = 1, baseMax = 1
        ),
        "issue.code" to FieldInfoMapProvider.FieldInfo(
            path = "issue.code",
            types = listOf("code"),
            min = 1, baseMin = 1, max = 1, baseMax = 1
        ),
        "issue" to FieldInfoMapProvider.FieldInfo(
            path = "issue",
            types = listOf("Issue"),
            min = 1, baseMin = 1, max = 1, baseMax = -1
        ),
        "totalJobComplete" to FieldInfoMapProvider.FieldInfo(
            path = "totalJobComplete",
            types = listOf("boolean"),
            min = 1, baseMin = 0, max = 1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraBulkOperationOutcome/totalJobComplete"
        ),
        "numberOfProcessedResources" to FieldInfoMapProvider.FieldInfo(
            path = "numberOfProcessedResources",
            types = listOf("integer"),
            min = 1, baseMin = 0, max = 1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraBulkOperationOutcome/numberOfProcessedResources"
        )
    )

    /**
     * Uses named arguments, and deceased is the only entry here that sets isBaseMultitype = true.
     * Base patient fields come first without an extensionUrl, then extension-backed fields whose
     * URLs sit under CuraCitizen, Contact, CuraCitizenDecease or CuraAttachment. name is 1..2 over
     * base 0..-1, so one or two names fit and three exceed max. The groups with emptyList types
     * (decease, paymentMunicipalityPeriod, executiveMunicipalityPeriod, internalContact,
     * attachmentData and attachment) are described by dotted children. executiveMunicipalityPeriod
     * has no children listed, so its sub-paths return null.
     */
    private fun curaCitizenMap() = mapOf(
        "identifier" to FieldInfoMapProvider.FieldInfo(
            path = "identifier",
            types = listOf("Identifier"),
            min = 1, baseMin = 0,
            max = 1, baseMax = -1
        ),
        "active" to FieldInfoMapProvider.FieldInfo(
            path = "active",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "name" to FieldInfoMapProvider.FieldInfo(
            path = "name",
            types = listOf("HumanName"),
            min = 1, baseMin = 0, max = 2, baseMax = -1
        ),
        "telecom" to FieldInfoMapProvider.FieldInfo(
            path = "telecom",
            types = listOf("ContactPoint"),
            min = 0, baseMin = 0,
            max = -1, baseMax = -1
        ),
        "gender" to FieldInfoMapProvider.FieldInfo(
            path = "gender",
            types = listOf("code"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "birthDate" to FieldInfoMapProvider.FieldInfo(
            path = "birthDate",
            types = listOf("date"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "deceased" to FieldInfoMapProvider.FieldInfo(
            path = "deceased",
            types = listOf("dateTime"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            isBaseMultitype = true
        ),
        "address" to FieldInfoMapProvider.FieldInfo(
            path = "address",
            types = listOf("Address"),
            min = 0, baseMin = 0,
            max = -1, baseMax = -1
        ),
        "maritalStatus" to FieldInfoMapProvider.FieldInfo(
            path = "maritalStatus",
            types = listOf("CodeableConcept"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "contact.relationship" to FieldInfoMapProvider.FieldInfo(
            path = "contact.relationship",
            types = listOf("CodeableConcept"),
            min = 0, baseMin = 0,
            max = -1, baseMax = -1
        ),
        "contact.name" to FieldInfoMapProvider.FieldInfo(
            path = "contact.name",
            types = listOf("HumanName"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "contact.telecom" to FieldInfoMapProvider.FieldInfo(
            path = "contact.telecom",
            types = listOf("ContactPoint"),
            min = 0, baseMin = 0,
            max = -1, baseMax = -1
        ),
        "contact.address" to FieldInfoMapProvider.FieldInfo(
            path = "contact.address",
            types = listOf("Address"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "contact.gender" to FieldInfoMapProvider.FieldInfo(
            path = "contact.gender",
            types = listOf("code"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "contact.organization" to FieldInfoMapProvider.FieldInfo(
            path = "contact.organization",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "contact.period" to FieldInfoMapProvider.FieldInfo(
            path = "contact.period",
            types = listOf("Period"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "contact.externalContactAssociation" to FieldInfoMapProvider.FieldInfo(
            path = "contact.externalContactAssociation",
            types = listOf("CodeableConcept"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/Contact/externalContactAssociation"
        ),
        "contact.remark" to FieldInfoMapProvider.FieldInfo(
            path = "contact.remark",
            types = listOf("string"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/Contact/remark"
        ),
        "contact.otherContactAssociation" to FieldInfoMapProvider.FieldInfo(
            path = "contact.otherContactAssociation",
            types = listOf("CodeableConcept"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/Contact/otherContactAssociation"
        ),
        "contact.practitioner" to FieldInfoMapProvider.FieldInfo(
            path = "contact.practitioner",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/Contact/practitioner"
        ),
        "contact" to FieldInfoMapProvider.FieldInfo(
            path = "contact",
            types = listOf("Contact"),
            min = 0, baseMin = 0,
            max = -1, baseMax = -1
        ),
        "communication.language" to FieldInfoMapProvider.FieldInfo(
            path = "communication.language",
            types = listOf("CodeableConcept"),
            min = 1, baseMin = 1, max = 1, baseMax = 1
        ),
        "communication.preferred" to FieldInfoMapProvider.FieldInfo(
            path = "communication.preferred",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1
        ),
        "communication" to FieldInfoMapProvider.FieldInfo(
            path = "communication",
            types = listOf("Communication"),
            min = 0, baseMin = 0,
            max = -1, baseMax = -1
        ),
        "careProvider" to FieldInfoMapProvider.FieldInfo(
            path = "careProvider",
            types = listOf(
                "Reference(http://curafhir.dk/p/CuraOrganization)",
                "Reference(http://curafhir.dk/p/CuraPractitioner)"
            ),
            min = 0, baseMin = 0, max = -1, baseMax = -1
        ),
        "identifierStatus" to FieldInfoMapProvider.FieldInfo(
            path = "identifierStatus",
            types = listOf("Coding"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/identifierStatus"
        ),
        "hasRPN" to FieldInfoMapProvider.FieldInfo(
            path = "hasRPN",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/hasRPN"
        ),
        "insuranceGroup" to FieldInfoMapProvider.FieldInfo(
            path = "insuranceGroup",
            types = listOf("integer"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/insuranceGroup"
        ),
        "decease.dateTime" to FieldInfoMapProvider.FieldInfo(
            path = "decease.dateTime",
            types = listOf("dateTime"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizenDecease/dateTime"
        ),
        "decease.note" to FieldInfoMapProvider.FieldInfo(
            path = "decease.note",
            types = listOf("string"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizenDecease/note"
        ),
        "decease.externalEpisodeOfCareIdentifiers" to FieldInfoMapProvider.FieldInfo(
            path = "decease.externalEpisodeOfCareIdentifiers",
            types = listOf("Identifier"),
            min = 0, baseMin = 0, max = -1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers"
        ),
        "decease" to FieldInfoMapProvider.FieldInfo(
            path = "decease",
            types = emptyList(),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizenDecease"
        ),
        "generalEverydayPlan" to FieldInfoMapProvider.FieldInfo(
            path = "generalEverydayPlan",
            types = listOf("string"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/generalEverydayPlan"
        ),
        "generalPractitioner" to FieldInfoMapProvider.FieldInfo(
            path = "generalPractitioner",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/generalPractitioner"
        ),
        "generalPractitionerIdentifier" to FieldInfoMapProvider.FieldInfo(
            path = "generalPractitionerIdentifier",
            types = listOf("Identifier"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/generalPractitionerIdentifier"
        ),
        "dutyPractitioners" to FieldInfoMapProvider.FieldInfo(
            path = "dutyPractitioners",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 0, baseMin = 0, max = -1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/dutyPractitioners"
        ),
        "nationality" to FieldInfoMapProvider.FieldInfo(
            path = "nationality",
            types = listOf("Coding"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/nationality"
        ),
        "municipalityMoveInDate" to FieldInfoMapProvider.FieldInfo(
            path = "municipalityMoveInDate",
            types = listOf("date"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/municipalityMoveInDate"
        ),
        "addressMoveInDate" to FieldInfoMapProvider.FieldInfo(
            path = "addressMoveInDate",
            types = listOf("date"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/addressMoveInDate"
        ),
        "separationDate" to FieldInfoMapProvider.FieldInfo(
            path = "separationDate",
            types = listOf("date"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/separationDate"
        ),
        "preferredPharmacy" to FieldInfoMapProvider.FieldInfo(
            path = "preferredPharmacy",
            types = listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/preferredPharmacy"
        ),
        "addressProtection" to FieldInfoMapProvider.FieldInfo(
            path = "addressProtection",
            types = listOf("Period"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/addressProtection"
        ),
        "paymentMunicipality" to FieldInfoMapProvider.FieldInfo(
            path = "paymentMunicipality",
            types = listOf("Coding"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/paymentMunicipality"
        ),
        "executiveMunicipality" to FieldInfoMapProvider.FieldInfo(
            path = "executiveMunicipality",
            types = listOf("Coding"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/executiveMunicipality"
        ),
        "paymentMunicipalityPeriod.municipality" to FieldInfoMapProvider.FieldInfo(
            path = "paymentMunicipalityPeriod.municipality",
            types = listOf("Coding"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/municipality"
        ),
        "paymentMunicipalityPeriod.startDate" to FieldInfoMapProvider.FieldInfo(
            path = "paymentMunicipalityPeriod.startDate",
            types = listOf("date"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/startDate"
        ),
        "paymentMunicipalityPeriod.endDate" to FieldInfoMapProvider.FieldInfo(
            path = "paymentMunicipalityPeriod.endDate",
            types = listOf("date"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/municipalityPeriod/endDate"
        ),
        "paymentMunicipalityPeriod" to FieldInfoMapProvider.FieldInfo(
            path = "paymentMunicipalityPeriod",
            types = emptyList(),
            min = 0, baseMin = 0, max = -1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod"
        ),
        "executiveMunicipalityPeriod" to FieldInfoMapProvider.FieldInfo(
            path = "executiveMunicipalityPeriod",
            types = emptyList(),
            min = 0, baseMin = 0, max = -1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/executiveMunicipalityPeriod"
        ),
        "sequenceId" to FieldInfoMapProvider.FieldInfo(
            path = "sequenceId",
            types = listOf("string"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/sequenceId"
        ),
        "birthDateInfoSource" to FieldInfoMapProvider.FieldInfo(
            path = "birthDateInfoSource",
            types = listOf("code"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/birthDateInfoSource"
        ),
        "birthplace" to FieldInfoMapProvider.FieldInfo(
            path = "birthplace",
            types = listOf("Coding"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/birthplace"
        ),
        "homeType" to FieldInfoMapProvider.FieldInfo(
            path = "homeType",
            types = listOf("code"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/homeType"
        ),
        "protectedContactInformation" to FieldInfoMapProvider.FieldInfo(
            path = "protectedContactInformation",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/protectedContactInformation"
        ),
        "maritalStatusExtended" to FieldInfoMapProvider.FieldInfo(
            path = "maritalStatusExtended",
            types = listOf("code"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/maritalStatusExtended"
        ),
        "internalContact.organization" to FieldInfoMapProvider.FieldInfo(
            path = "internalContact.organization",
            types = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/internalContact/organization"
        ),
        "internalContact.role" to FieldInfoMapProvider.FieldInfo(
            path = "internalContact.role",
            types = listOf("CodeableConcept"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/internalContact/role"
        ),
        "internalContact.practitioner" to FieldInfoMapProvider.FieldInfo(
            path = "internalContact.practitioner",
            types = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1,
            baseMin = 0,
            max = 1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/internalContact/practitioner"
        ),
        "internalContact.responsibility" to FieldInfoMapProvider.FieldInfo(
            path = "internalContact.responsibility",
            types = listOf("code"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/internalContact/responsibility"
        ),
        "internalContact.primaryContact" to FieldInfoMapProvider.FieldInfo(
            path = "internalContact.primaryContact",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/internalContact/primaryContact"
        ),
        "internalContact" to FieldInfoMapProvider.FieldInfo(
            path = "internalContact",
            types = emptyList(),
            min = 0, baseMin = 0, max = -1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/internalContact"
        ),
        "sourceOfIncome" to FieldInfoMapProvider.FieldInfo(
            path = "sourceOfIncome",
            types = listOf("string"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/sourceOfIncome"
        ),
        "hasPension" to FieldInfoMapProvider.FieldInfo(
            path = "hasPension",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/hasPension"
        ),
        "smsConsent" to FieldInfoMapProvider.FieldInfo(
            path = "smsConsent",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/smsConsent"
        ),
        "hasExpensiveCase" to FieldInfoMapProvider.FieldInfo(
            path = "hasExpensiveCase",
            types = listOf("boolean"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/hasExpensiveCase"
        ),
        "subventionMunicipality" to FieldInfoMapProvider.FieldInfo(
            path = "subventionMunicipality",
            types = listOf("Coding"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/subventionMunicipality"
        ),
        "attachmentData.url" to FieldInfoMapProvider.FieldInfo(
            path = "attachmentData.url",
            types = listOf("uri"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/attachmentData/url"
        ),
        "attachmentData.categoryCode" to FieldInfoMapProvider.FieldInfo(
            path = "attachmentData.categoryCode",
            types = listOf("Coding"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/attachmentData/categoryCode"
        ),
        "attachmentData" to FieldInfoMapProvider.FieldInfo(
            path = "attachmentData",
            types = emptyList(),
            min = 0, baseMin = 0, max = -1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/attachmentData"
        ),
        "attachment.contentType" to FieldInfoMapProvider.FieldInfo(
            path = "attachment.contentType",
            types = listOf("code"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraAttachment/contentType"
        ),
        "attachment.url" to FieldInfoMapProvider.FieldInfo(
            path = "attachment.url",
            types = listOf("uri"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraAttachment/url"
        ),
        "attachment.size" to FieldInfoMapProvider.FieldInfo(
            path = "attachment.size",
            types = listOf("unsignedInt"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraAttachment/size"
        ),
        "attachment.title" to FieldInfoMapProvider.FieldInfo(
            path = "attachment.title",
            types = listOf("string"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraAttachment/title"
        ),
        "attachment.creation" to FieldInfoMapProvider.FieldInfo(
            path = "attachment.creation",
            types = listOf("dateTime"),
            min = 1, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraAttachment/creation"
        ),
        "attachment" to FieldInfoMapProvider.FieldInfo(
            path = "attachment",
            types = emptyList(),
            min = 0, baseMin = 0, max = -1,
            baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraAttachment"
        ),
        "spouseMovedStartDate" to FieldInfoMapProvider.FieldInfo(
            path = "spouseMovedStartDate",
            types = listOf("dateTime"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/spouseMovedStartDate"
        ),
        "spouseDiedDate" to FieldInfoMapProvider.FieldInfo(
            path = "spouseDiedDate",
            types = listOf("dateTime"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/spouseDiedDate"
        ),
        "videoMeetingLink" to FieldInfoMapProvider.FieldInfo(
            path = "videoMeetingLink",
            types = listOf("string"),
            min = 0, baseMin = 0, max = 1, baseMax = 1,
            extensionUrl = "http://curafhir.dk/x/CuraCitizen/videoMeetingLink"
        )
    )

    // Private builder functions that each create one map of field information for a Cura resource type,
    // keyed by field path.
	/**
	 * Keys always equal the path they map to, in this map and in every other map in the class. A
	 * lookup by path therefore returns an entry whose path matches, and any new entry must keep
	 * the key and path identical. mapOf keeps insertion order, so a caller iterating the result
	 * sees parent groups such as "element" after their dotted children. If a key appears twice,
	 * the later pair silently replaces the earlier one, so duplicate keys must be avoided. Two
	 * entries here, "source" and "target", set isBaseMultitype = true; both reference the same value
	 * set profile. "url" raises baseMin 0 to min 1. "editable" is the only entry with a
	 * extensionUrl.
	 */
	private fun curaConceptMapMap() = mapOf(
		"url" to FieldInfo(
			path = "url",
			types = listOf(
				"uri",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"name" to FieldInfo(
			path = "name",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"status" to FieldInfo(
			path = "status",
			types = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"description" to FieldInfo(
			path = "description",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"source" to FieldInfo(
			path = "source",
			types = listOf(
				"Reference(http://curafhir.dk/p/CuraValueSet)",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = true,
			extensionUrl = null,
		),
		"target" to FieldInfo(
			path = "target",
			types = listOf(
				"Reference(http://curafhir.dk/p/CuraValueSet)",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = true,
			extensionUrl = null,
		),
		"element.codeSystem" to FieldInfo(
			path = "element.codeSystem",
			types = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"element.code" to FieldInfo(
			path = "element.code",
			types = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"element.target.codeSystem" to FieldInfo(
			path = "element.target.codeSystem",
			types = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"element.target.code" to FieldInfo(
			path = "element.target.code",
			types = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"element.target.equivalence" to FieldInfo(
			path = "element.target.equivalence",
			types = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"element.target" to FieldInfo(
			path = "element.target",
			types = listOf(
				"ElementTarget",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"element" to FieldInfo(
			path = "element",
			types = listOf(
				"Element",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"editable" to FieldInfo(
			path = "editable",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraConceptMap/editable"
		)
	)

	/**
	 * Every entry here tightens the base minimum from 0 to 1, so "linkageItem" and both of its
	 * fields must be present. "linkageItem" also loosens baseMax 1 to max -1, the same marker the
	 * other repeating entries use. "linkageItem" has an empty types and is described only
	 * through its dotted children "linkageItem.type" and "linkageItem.resource".
	 * "linkageItem.resource" names a Reference type in types while isBaseMultitype stays false;
	 * code that reads this entry gets false from that flag.
	 */
	private fun curaDataMigrationLinkageMap() = mapOf(
		"code" to FieldInfo(
			path = "code",
			types = listOf(
				"CodeableConcept",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"linkageItem.type" to FieldInfo(
			path = "linkageItem.type",
			types = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/type"
		),
		"linkageItem.resource" to FieldInfo(
			path = "linkageItem.resource",
			types = listOf(
				"Reference(Resource)",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/resource"
		),
		"linkageItem" to FieldInfo(
			path = "linkageItem",
			types = listOf(),
			min = 1,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem"
		),
	)

	/**
	 * "patient" is the only entry in this class that sets patientAware = true; every other FieldInfo
	 * here leaves that parameter at its default. "identifier" narrows the base range of zero to
	 * any number down to exactly one. "name" and "consentToLogin" raise baseMin 0 to min 1.
	 * "consentToLogin" carries a extensionUrl, like the other entries here whose base range is 0..1.
	 */
	private fun curaDelegatedPersonMap() = mapOf(
		"identifier" to FieldInfo(
			path = "identifier",
			types = listOf(
				"Identifier",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"patient" to FieldInfo(
			path = "patient",
			types = listOf(
				"Reference(http://curafhir.dk/p/CuraCitizen)",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
			patientAware = true,
		),
		"name" to FieldInfo(
			path = "name",
			types = listOf(
				"HumanName",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"consentToLogin" to FieldInfo(
			path = "consentToLogin",
			types = listOf(
				"boolean",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin"
		)
	)

	/**
	 * Base StructureDefinition fields with extensionUrl null come first, followed by extension
	 * entries whose URLs sit under CuraDynamicObservationStructureDefinition or
	 * DynamicObservationInstructionLink. code is 1..2 over base 0..-1, so three codings exceed max
	 * even though the base allows any number. snapshot.element and differential.element are 1..-1
	 * while their parents are 0..1, so that minimum applies only when the parent is present. The
	 * groups dynamicObservationInstructionLink, defaultFollowUpPractitionerRoles,
	 * dynamicObservationElementGrouping, dynamicObservationFormula and
	 * selectionListCalculationValue have empty types.
	 */
	private fun curaDynamicObservationStructureDefinitionMap() = mapOf(
		"url" to FieldInfo(
			path = "url",
			types = listOf(
				"uri",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"identifier" to FieldInfo(
			path = "identifier",
			types = listOf(
				"Identifier",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"version" to FieldInfo(
			path = "version",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"name" to FieldInfo(
			path = "name",
			types = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"display" to FieldInfo(
			path = "display",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"status" to FieldInfo(
			path = "status",
			types = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"experimental" to FieldInfo(
			path = "experimental",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"publisher" to FieldInfo(
			path = "publisher",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"contact.name" to FieldInfo(
			path = "contact.name",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"contact.telecom" to FieldInfo(
			path = "contact.telecom",
			types = listOf(
				"ContactPoint",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"contact" to FieldInfo(
			path = "contact",
			types = listOf(
				"Contact",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"date" to FieldInfo(
			path = "date",
			types = listOf(
				"dateTime",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"description" to FieldInfo(
			path = "description",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"useContext" to FieldInfo(
			path = "useContext",
			types = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"requirements" to FieldInfo(
			path = "requirements",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"copyright" to FieldInfo(
			path = "copyright",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"code" to FieldInfo(
			path = "code",
			types = listOf(
				"Coding",
			),
			min = 1,
			max = 2,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"fhirVersion" to FieldInfo(
			path = "fhirVersion",
			types = listOf(
				"id",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"mapping.identity" to FieldInfo(
			path = "mapping.identity",
			types = listOf(
				"id",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"mapping.uri" to FieldInfo(
			path = "mapping.uri",
			types = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"mapping.name" to FieldInfo(
			path = "mapping.name",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"mapping.comments" to FieldInfo(
			path = "mapping.comments",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"mapping" to FieldInfo(
			path = "mapping",
			types = listOf(
				"Mapping",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"kind" to FieldInfo(
			path = "kind",
			types = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"constrainedType" to FieldInfo(
			path = "constrainedType",
			types = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"abstract" to FieldInfo(
			path = "abstract",
			types = listOf(
				"boolean",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"contextType" to FieldInfo(
			path = "contextType",
			types = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"context" to FieldInfo(
			path = "context",
			types = listOf(
				"string",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"base" to FieldInfo(
			path = "base",
			types = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"snapshot.element" to FieldInfo(
			path = "snapshot.element",
			types = listOf(
				"ElementDefinition",
			),
			min = 1,
			max = -1,
			baseMin = 1,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"snapshot" to FieldInfo(
			path = "snapshot",
			types = listOf(
				"Snapshot",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"differential.element" to FieldInfo(
			path = "differential.element",
			types = listOf(
				"ElementDefinition",
			),
			min = 1,
			max = -1,
			baseMin = 1,
			baseMax = -1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"differential" to FieldInfo(
			path = "differential",
			types = listOf(
				"Differential",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"dynamicObservationInstructionLink.instructionsLinkText" to FieldInfo(
			path = "dynamicObservationInstructionLink.instructionsLinkText",
			types = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"
		),
		"dynamicObservationInstructionLink.instructionsLinkUrl" to FieldInfo(
			path = "dynamicObservationInstructionLink.instructionsLinkUrl",
			types = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"
		),
		"dynamicObservationInstructionLink" to FieldInfo(
			path = "dynamicObservationInstructionLink",
			types = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/DynamicObservationInstructionLink"
		),
		"informationType" to FieldInfo(
			path = "informationType",
			types = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/informationType"
		),
		"observationConditionReference" to FieldInfo(
			path = "observationConditionReference",
			types = listOf(
				"Coding",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/observationConditionReference"
		),
		"theme" to FieldInfo(
			path = "theme",
			types = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/theme"
		),
		"relevantForUserRoles" to FieldInfo(
			path = "relevantForUserRoles",
			types = listOf(
				"CodeableConcept",
			),
			min = 1,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantForUserRoles"
		),
		"relevantCreatorUserRoles" to FieldInfo(
			path = "relevantCreatorUserRoles",
			types = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantCreatorUserRoles"
		),
		"allowedFollowUpUserRoles" to FieldInfo(
			path = "allowedFollowUpUserRoles",
			types = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/allowedFollowUpUserRoles"
		),
		"defaultFollowUpPractitionerRoles.practitionerRoles" to FieldInfo(
			path = "defaultFollowUpPractitionerRoles.practitionerRoles",
			types = listOf(
				"Coding",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/practitionerRoles"
		),
		"defaultFollowUpPractitionerRoles.userRole" to FieldInfo(
			path = "defaultFollowUpPractitionerRoles.userRole",
			types = listOf(
				"CodeableConcept",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/userRole"
		),
		"defaultFollowUpPractitionerRoles" to FieldInfo(
			path = "defaultFollowUpPractitionerRoles",
			types = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles"
		),
		"followUpUserRole" to FieldInfo(
			path = "followUpUserRole",
			types = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/followUpUserRole"
		),
		"stepwiseDocumented" to FieldInfo(
			path = "stepwiseDocumented",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/stepwiseDocumented"
		),
		"commentsDisabled" to FieldInfo(
			path = "commentsDisabled",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/commentsDisabled"
		),
		"visibleInCuraDialogEnabled" to FieldInfo(
			path = "visibleInCuraDialogEnabled",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/visibleInCuraDialogEnabled"
		),
		"isFollowUpTaskEnabled" to FieldInfo(
			path = "isFollowUpTaskEnabled",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/isFollowUpTaskEnabled"
		),
		"multipleFollowUpTasksAllowed" to FieldInfo(
			path = "multipleFollowUpTasksAllowed",
			types = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/multipleFollowUpTasksAllowed"
		),
		"dynamicObservationElementGrouping.groupTitle" to FieldInfo(
			path = "dynamicObservationElementGrouping.groupTitle",
			types = listOf(
				"Coding",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/groupTitle"
		),
		"dynamicObservationElementGrouping.components" to FieldInfo(
			path = "dynamicObservationElementGrouping.components",
			types = listOf(
				"string",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/components"
		),
		"dynamicObservationElementGrouping" to FieldInfo(
			path = "dynamicObservationElementGrouping",
			types = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping"
		),
		"dynamicObservationFormula.formula" to FieldInfo(
			path = "dynamicObservationFormula.formula",
			types = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/formula"
		),
		"dynamicObservationFormula.component" to FieldInfo(
			path = "dynamicObservationFormula.component",
			types = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/component"
		),
		"dynamicObservationFormula" to FieldInfo(
			path = "dynamicObservationFormula",
			types = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula"
		),
		"selectionListCalculationValue.valueSetId" to FieldInfo(
			path = "selectionListCalculationValue.valueSetId",
			types = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/valueSetId"
		),
		"selectionListCalculationValue.mapping" to FieldInfo(
			path = "selectionListCalculationValue.mapping",
			types = listOf(
				"Coding",
			),
			min = 1,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/mapping"
		),
		"selectionListCalculationValue" to FieldInfo(
			path = "selectionListCalculationValue",
			types = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue"
		)
	)

	/**
	 * "url" raises baseMin 0 to min 1, and "status" is 1..1 in both ranges. "hash" and
	 * "lastModifiedDate" raise baseMin 0 to min 1 and carry a extensionUrl. Unlike the other maps,
	 * their extensionUrl values use the shared "simple-string" and "simple-date" segments rather
	 * than a segment named after this resource type. Each call to a builder function in this class
	 * creates a fresh map, so callers that look up repeatedly may hold on to the result instead of
	 * calling the function again.
	 */
	private fun curaCompactValueSetMap() = mapOf(
		"url" to FieldInfo(
			path = "url",
			types = listOf(
				"uri",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"status" to FieldInfo(
			path = "status",
			types = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = null,
		),
		"hash" to FieldInfo(
			path = "hash",
			types = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/simple-string/hash"
		),
		"lastModifiedDate" to FieldInfo(
			path = "lastModifiedDate",
			types = listOf(
				"dateTime",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isBaseMultitype = false,
			extensionUrl = "http://curafhir.dk/x/simple-date/lastModifiedDate"
		)
	)


    /**
     * Uses positional FieldInfo calls. Read against the named-argument builders above, the
     * arguments run path, types, min, max, baseMin, baseMax, isBaseMultitype, extensionUrl. The
     * inferred return type is the MutableMap from mutableMapOf, which the map property holds as a
     * read-only Map. name is required (1..1 over 0..1). administrativeOrganization,
     * loginOrganization and securityRole are 0..-1 over a base of 0..1, so the profile allows
     * several where the base element allows one.
     */
    private fun curaPractitionerMap() =
        mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("active", FieldInfo("active", listOf("boolean"), 0, 1, 0, 1, false, null)),
            Pair("name", FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null)),
            Pair("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)),
            Pair("practitionerRole.role", FieldInfo("practitionerRole.role", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)),
            Pair("practitionerRole", FieldInfo("practitionerRole", listOf("PractitionerRole"), 0, -1, 0, -1, false, null)),
            Pair("administrativeOrganization", FieldInfo("administrativeOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/administrativeOrganization")),
            Pair("loginOrganization", FieldInfo("loginOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/loginOrganization")),
            Pair("securityRole", FieldInfo("securityRole", listOf("Reference(http://curafhir.dk/p/CuraSecurityRole)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/securityRole")),
            Pair("medicineCardUserRole", FieldInfo("medicineCardUserRole", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole")),
            Pair("medicineCardAuthorizationId", FieldInfo("medicineCardAuthorizationId", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/medicineCardAuthorizationId")),
            Pair("internal", FieldInfo("internal", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/internal")),
            Pair("expirationDate", FieldInfo("expirationDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/expirationDate")),
            Pair("inactivationDate", FieldInfo("inactivationDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/inactivationDate")),
            Pair("officeHours", FieldInfo("officeHours", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraPractitioner/officeHours")),
        )

    /**
     * The ninth positional argument, true on patient, is patientAware, the same flag the named
     * builders pass for the citizen reference. This builder shares most base fields with
     * guardianMap and partRepresentativeMap but differs in limits: identifier is 0..-1 here,
     * against 0..2 in Guardian and 0..1 in PartRepresentative. primary and isGuardian appear only
     * in this builder. All three builders narrow address from base 0..-1 to 0..1.
     */
    private fun curaRelatedPersonMap() =
        mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("patient", FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true)),
            Pair("relationship", FieldInfo("relationship", listOf("CodeableConcept"), 0, 1, 0, 1, false, null)),
            Pair("name", FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null)),
            Pair("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)),
            Pair("gender", FieldInfo("gender", listOf("code"), 0, 1, 0, 1, false, null)),
            Pair("address", FieldInfo("address", listOf("Address"), 0, 1, 0, -1, false, null)),
            Pair("period", FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null)),
            Pair("primary", FieldInfo("primary", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/primary")),
            Pair("note", FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/note")),
            Pair("subjectOfGuardianship", FieldInfo("subjectOfGuardianship", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/subjectOfGuardianship")),
            Pair("guardianType", FieldInfo("guardianType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/guardianType")),
            Pair("isGuardian", FieldInfo("isGuardian", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/isGuardian")),
            Pair("addressProtection", FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/addressProtection")),
            Pair("attachment", FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/attachment")),
            Pair("consentToCitizenData", FieldInfo("consentToCitizenData", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraRelatedPerson/consentToCitizenData")),
        )

    /**
     * basicRight is an empty-types group, 0..-1, whose children profile and operation are required
     * inside each occurrence. operation allows one to four codes, so a right with five operation
     * codes exceeds max 4. name, assignableInEditor and privilegeCategory raise baseMin 0 to min
     * 1. customOperationRight, functionRight and securityInformationLabel repeat (max -1) over a
     * base of 0..1.
     */
    private fun curaSecurityRoleMap() =
        mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 0, -1, 0, -1, false, null)),
            Pair("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null)),
            Pair("name", FieldInfo("name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/name")),
            Pair("basicRight.profile", FieldInfo("basicRight.profile", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/basicRight/profile")),
            Pair("basicRight.operation", FieldInfo("basicRight.operation", listOf("code"), 1, 4, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/basicRight/operation")),
            Pair("basicRight", FieldInfo("basicRight", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/basicRight")),
            Pair("customOperationRight", FieldInfo("customOperationRight", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/customOperationRight")),
            Pair("functionRight", FieldInfo("functionRight", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/functionRight")),
            Pair("securityInformationLabel", FieldInfo("securityInformationLabel", listOf("code"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/securityInformationLabel")),
            Pair("assignableInEditor", FieldInfo("assignableInEditor", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/assignableInEditor")),
            Pair("privilegeCategory", FieldInfo("privilegeCategory", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/privilegeCategory")),
            Pair("active", FieldInfo("active", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSecurityRole/active")),
        )

    /**
     * Holds four entries. status, mode and entry.item are 1..1 at both levels, and entry is 0..-1,
     * so a list may be empty but every entry present must reference a resource.
     * pendingNotificationsListMap repeats these four entries and adds extension-backed entry
     * fields.
     */
    private fun curaSynchronizationListMap() =
        mutableMapOf(
            Pair("status", FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("mode", FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null)),
            Pair("entry.item", FieldInfo("entry.item", listOf("Reference(Resource)"), 1, 1, 1, 1, false, null)),
            Pair("entry", FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null)),
        )


    /**
     * Compared with valueSetMap, this profile requires url (1..1 over base 0..1) and
     * codeSystem.concept.display (1..1 over 0..1). It leaves out version, contact, lockedDate,
     * compose.import, compose.exclude and other base fields. It adds extension-backed fields:
     * three under expansion.contains, the same three under expansion.contains.contains, and
     * hashCode, editable, editableWithoutWarnings and productOwned at the top level.
     */
    private fun curaValueSetMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // apply runs the put calls with the new LinkedHashMap as receiver and returns that same
        // map, so insertion order follows the put order below.
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            // url is required here (min 1) over base 0..1. valueSetMap leaves url optional, so the
            // two ValueSet tables give different limits for this path.
            put("url", FieldInfoMapProvider.FieldInfo("url", listOf("uri"), 1, 1, 0, 1, false, null))
            // identifier is a single optional Identifier at both levels. It is not a repeating
            // list here.
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null))
            put("name", FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null))
            // status is required at both levels, the only top-level base field besides url that
            // this profile requires.
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("description", FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null))
            // codeSystem.system is required inside codeSystem. codeSystem itself is 0..1, so a
            // value set without a codeSystem needs no system.
            put("codeSystem.system", FieldInfoMapProvider.FieldInfo("codeSystem.system", listOf("uri"), 1, 1, 1, 1, false, null))
            put("codeSystem.caseSensitive", FieldInfoMapProvider.FieldInfo("codeSystem.caseSensitive", listOf("boolean"), 0, 1, 0, 1, false, null))
            // codeSystem.concept.code is required once in each concept.
            put("codeSystem.concept.code", FieldInfoMapProvider.FieldInfo("codeSystem.concept.code", listOf("code"), 1, 1, 1, 1, false, null))
            put("codeSystem.concept.abstract", FieldInfoMapProvider.FieldInfo("codeSystem.concept.abstract", listOf("boolean"), 0, 1, 0, 1, false, null))
            // codeSystem.concept.display raises baseMin 0 to min 1. A concept without a display
            // fits the base but not this profile.
            put("codeSystem.concept.display", FieldInfoMapProvider.FieldInfo("codeSystem.concept.display", listOf("string"), 1, 1, 0, 1, false, null))
            // codeSystem.concept.concept has the same type as its parent, CodeSystemConcept. No
            // keys exist below it, and because fieldInfo matches whole keys,
            // "codeSystem.concept.concept.code" returns null.
            put("codeSystem.concept.concept", FieldInfoMapProvider.FieldInfo("codeSystem.concept.concept", listOf("CodeSystemConcept"), 0, -1, 0, -1, false, null))
            // codeSystem.concept is 1..-1 at both levels, so a codeSystem that is present must
            // hold at least one concept.
            put("codeSystem.concept", FieldInfoMapProvider.FieldInfo("codeSystem.concept", listOf("CodeSystemConcept"), 1, -1, 1, -1, false, null))
            // codeSystem is the optional single CodeSystem backbone that holds the entries above.
            put("codeSystem", FieldInfoMapProvider.FieldInfo("codeSystem", listOf("CodeSystem"), 0, 1, 0, 1, false, null))
            // compose.include.system is required in each include, which itself repeats 0..-1.
            put("compose.include.system", FieldInfoMapProvider.FieldInfo("compose.include.system", listOf("uri"), 1, 1, 1, 1, false, null))
            put("compose.include.version", FieldInfoMapProvider.FieldInfo("compose.include.version", listOf("string"), 0, 1, 0, 1, false, null))
            // compose.include.concept.code is required in each listed concept.
            put("compose.include.concept.code", FieldInfoMapProvider.FieldInfo("compose.include.concept.code", listOf("code"), 1, 1, 1, 1, false, null))
            // compose.include.concept.display stays optional (0..1), whereas
            // codeSystem.concept.display is required in this profile.
            put("compose.include.concept.display", FieldInfoMapProvider.FieldInfo("compose.include.concept.display", listOf("string"), 0, 1, 0, 1, false, null))
            put("compose.include.concept", FieldInfoMapProvider.FieldInfo("compose.include.concept", listOf("ComposeIncludeConcept"), 0, -1, 0, -1, false, null))
            // Each filter needs property, op and value, all 1..1 at both levels.
            put("compose.include.filter.property", FieldInfoMapProvider.FieldInfo("compose.include.filter.property", listOf("code"), 1, 1, 1, 1, false, null))
            put("compose.include.filter.op", FieldInfoMapProvider.FieldInfo("compose.include.filter.op", listOf("code"), 1, 1, 1, 1, false, null))
            // filter.value is typed code here, like property and op.
            put("compose.include.filter.value", FieldInfoMapProvider.FieldInfo("compose.include.filter.value", listOf("code"), 1, 1, 1, 1, false, null))
            put("compose.include.filter", FieldInfoMapProvider.FieldInfo("compose.include.filter", listOf("ComposeIncludeFilter"), 0, -1, 0, -1, false, null))
            // compose.include repeats without bound. This table has no compose.exclude key, so
            // that path returns null under CuraValueSet.
            put("compose.include", FieldInfoMapProvider.FieldInfo("compose.include", listOf("ComposeInclude"), 0, -1, 0, -1, false, null))
            // compose is an optional single backbone.
            put("compose", FieldInfoMapProvider.FieldInfo("compose", listOf("Compose"), 0, 1, 0, 1, false, null))
            // expansion.identifier is a required uri once an expansion is present.
            put("expansion.identifier", FieldInfoMapProvider.FieldInfo("expansion.identifier", listOf("uri"), 1, 1, 1, 1, false, null))
            // expansion.timestamp is a required dateTime inside each expansion.
            put("expansion.timestamp", FieldInfoMapProvider.FieldInfo("expansion.timestamp", listOf("dateTime"), 1, 1, 1, 1, false, null))
            // expansion.total and expansion.offset are optional integers.
            put("expansion.total", FieldInfoMapProvider.FieldInfo("expansion.total", listOf("integer"), 0, 1, 0, 1, false, null))
            put("expansion.offset", FieldInfoMapProvider.FieldInfo("expansion.offset", listOf("integer"), 0, 1, 0, 1, false, null))
            // expansion.parameter.name is required in each parameter.
            put("expansion.parameter.name", FieldInfoMapProvider.FieldInfo("expansion.parameter.name", listOf("string"), 1, 1, 1, 1, false, null))
            // expansion.parameter.value is the only entry in this builder with isBaseMultitype
            // true. Its six listed types are string, boolean, integer, decimal, uri and code.
            put("expansion.parameter.value", FieldInfoMapProvider.FieldInfo("expansion.parameter.value", listOf("string", "boolean", "integer", "decimal", "uri", "code"), 0, 1, 0, 1, true, null))
            // expansion.parameter repeats without bound and names the backbone type
            // ExpansionParameter.
            put("expansion.parameter", FieldInfoMapProvider.FieldInfo("expansion.parameter", listOf("ExpansionParameter"), 0, -1, 0, -1, false, null))
            put("expansion.contains.system", FieldInfoMapProvider.FieldInfo("expansion.contains.system", listOf("uri"), 0, 1, 0, 1, false, null))
            put("expansion.contains.abstract", FieldInfoMapProvider.FieldInfo("expansion.contains.abstract", listOf("boolean"), 0, 1, 0, 1, false, null))
            put("expansion.contains.version", FieldInfoMapProvider.FieldInfo("expansion.contains.version", listOf("string"), 0, 1, 0, 1, false, null))
            // expansion.contains.code is optional, so a contains entry may hold only nested
            // contains entries.
            put("expansion.contains.code", FieldInfoMapProvider.FieldInfo("expansion.contains.code", listOf("code"), 0, 1, 0, 1, false, null))
            put("expansion.contains.display", FieldInfoMapProvider.FieldInfo("expansion.contains.display", listOf("string"), 0, 1, 0, 1, false, null))
            // This nested description uses the same extensionUrl as expansion.contains.description
            // below. Two paths map to one URL, so a reverse lookup from URL to path finds two
            // matches.
            put("expansion.contains.contains.description", FieldInfoMapProvider.FieldInfo("expansion.contains.contains.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/description"))
            // validityStart shares its URL with expansion.contains.validityStart in the same way.
            put("expansion.contains.contains.validityStart", FieldInfoMapProvider.FieldInfo("expansion.contains.contains.validityStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityStart"))
            // validityEnd shares its URL with expansion.contains.validityEnd in the same way.
            put("expansion.contains.contains.validityEnd", FieldInfoMapProvider.FieldInfo("expansion.contains.contains.validityEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityEnd"))
            // expansion.contains.contains describes one nested level. The base fields system, code
            // and display have no keys at this depth, only the three extension fields above.
            put("expansion.contains.contains", FieldInfoMapProvider.FieldInfo("expansion.contains.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null))
            // expansion.contains.description is an optional string stored as an extension under
            // the ExpansionContains scope.
            put("expansion.contains.description", FieldInfoMapProvider.FieldInfo("expansion.contains.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/description"))
            put("expansion.contains.validityStart", FieldInfoMapProvider.FieldInfo("expansion.contains.validityStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityStart"))
            put("expansion.contains.validityEnd", FieldInfoMapProvider.FieldInfo("expansion.contains.validityEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityEnd"))
            // expansion.contains repeats without bound and is typed ExpansionContains, the same
            // type as its nested level.
            put("expansion.contains", FieldInfoMapProvider.FieldInfo("expansion.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null))
            // expansion is an optional single backbone.
            put("expansion", FieldInfoMapProvider.FieldInfo("expansion", listOf("Expansion"), 0, 1, 0, 1, false, null))
            // hashCode is an optional string extension under the CuraValueSet segment.
            put("hashCode", FieldInfoMapProvider.FieldInfo("hashCode", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/hashCode"))
            // editable is an optional boolean. The ConceptMap table has a field with the same name
            // but a different extensionUrl.
            put("editable", FieldInfoMapProvider.FieldInfo("editable", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/editable"))
            put("editableWithoutWarnings", FieldInfoMapProvider.FieldInfo("editableWithoutWarnings", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/editableWithoutWarnings"))
            // productOwned is the last of four optional boolean or string extensions at the top
            // level.
            put("productOwned", FieldInfoMapProvider.FieldInfo("productOwned", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/productOwned"))
        }
    }

    /**
     * Follows the same positional argument order as the other positional builders, so the ninth
     * argument true on patient is patientAware. The extension URLs sit under the Guardian segment.
     * Compared with curaRelatedPersonMap, this table has no primary or isGuardian entry.
     */
    private fun guardianMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            // identifier allows at most two (max 2) over base 0..-1. A guardian with three
            // identifiers exceeds the profile.
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 2, 0, -1, false, null))
            // patient is a required CuraCitizen reference at both levels and is flagged
            // patientAware.
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true))
            put("relationship", FieldInfoMapProvider.FieldInfo("relationship", listOf("CodeableConcept"), 0, 1, 0, 1, false, null))
            // name is required (1..1) over base 0..1.
            put("name", FieldInfoMapProvider.FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null))
            put("telecom", FieldInfoMapProvider.FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null))
            put("gender", FieldInfoMapProvider.FieldInfo("gender", listOf("code"), 0, 1, 0, 1, false, null))
            // address narrows base 0..-1 to at most one Address.
            put("address", FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, 1, 0, -1, false, null))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null))
            put("note", FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/note"))
            // subjectOfGuardianship is an optional string extension. partRepresentativeMap has no
            // such key.
            put("subjectOfGuardianship", FieldInfoMapProvider.FieldInfo("subjectOfGuardianship", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/subjectOfGuardianship"))
            // guardianType is an optional code extension. Like subjectOfGuardianship, it is absent
            // from the PartRepresentative table.
            put("guardianType", FieldInfoMapProvider.FieldInfo("guardianType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/guardianType"))
            put("addressProtection", FieldInfoMapProvider.FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/addressProtection"))
            // attachment repeats (0..-1) over base 0..1 and is typed Attachment, whereas the
            // citizen table describes its attachment group with empty types and dotted children.
            put("attachment", FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/Guardian/attachment"))
            put("consentToCitizenData", FieldInfoMapProvider.FieldInfo("consentToCitizenData", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/consentToCitizenData"))
        }
    }

    /**
     * Holds the smallest of the three related-person tables: identifier 0..1, a required patient
     * and name, and note, addressProtection, consentToCitizenData and attachment extensions under
     * the PartRepresentative segment.
     */
    private fun partRepresentativeMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            // identifier narrows base 0..-1 to at most one, tighter than the guardian table's max
            // of 2.
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null))
            // patient is required and flagged patientAware through the ninth positional argument.
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true))
            put("relationship", FieldInfoMapProvider.FieldInfo("relationship", listOf("CodeableConcept"), 0, 1, 0, 1, false, null))
            // name is required (1..1) over base 0..1, as in the other related-person tables.
            put("name", FieldInfoMapProvider.FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null))
            put("telecom", FieldInfoMapProvider.FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null))
            put("gender", FieldInfoMapProvider.FieldInfo("gender", listOf("code"), 0, 1, 0, 1, false, null))
            put("address", FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, 1, 0, -1, false, null))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null))
            put("note", FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/note"))
            put("addressProtection", FieldInfoMapProvider.FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/addressProtection"))
            put("consentToCitizenData", FieldInfoMapProvider.FieldInfo("consentToCitizenData", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/consentToCitizenData"))
            // attachment is placed last here, but order only affects iteration, not lookup by key.
            put("attachment", FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/attachment"))
        }
    }

    /**
     * Extends the synchronization list shape with extension fields on each entry, all under the
     * shared Entry scope, plus one required top-level flag.
     */
    private fun pendingNotificationsListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            // status and mode are required at both levels, as in curaSynchronizationListMap.
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("mode", FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null))
            // entry.item is a required reference to any resource inside each entry.
            put("entry.item", FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(Resource)"), 1, 1, 1, 1, false, null))
            // notificationId is required (min 1) over an optional base and typed id.
            put("entry.notificationId", FieldInfoMapProvider.FieldInfo("entry.notificationId", listOf("id"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/notificationId"))
            // resourceVersion is a required integer inside each entry.
            put("entry.resourceVersion", FieldInfoMapProvider.FieldInfo("entry.resourceVersion", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/resourceVersion"))
            // mainProfile is a required uri inside each entry.
            put("entry.mainProfile", FieldInfoMapProvider.FieldInfo("entry.mainProfile", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/mainProfile"))
            // operation is a required code inside each entry.
            put("entry.operation", FieldInfoMapProvider.FieldInfo("entry.operation", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/operation"))
            // isFromReplay is the one optional field among the entry children here.
            put("entry.isFromReplay", FieldInfoMapProvider.FieldInfo("entry.isFromReplay", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Entry/isFromReplay"))
            // created is typed date, not dateTime, and required inside each entry.
            put("entry.created", FieldInfoMapProvider.FieldInfo("entry.created", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/created"))
            // entry is 0..-1, so the entry requirements above apply only to entries present.
            put("entry", FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
            // hasAdditionalPendingNotifications raises baseMin 0 to min 1, so every list of this
            // profile must carry the boolean.
            put("hasAdditionalPendingNotifications", FieldInfoMapProvider.FieldInfo("hasAdditionalPendingNotifications", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/PendingNotificationsList/hasAdditionalPendingNotifications"))
        }
    }

    /**
     * The resource group is 1..1 with empty types. Unlike most groups here it is required, and its
     * children are required too, so every revision carries a reference, version and profile.
     */
    private fun revisionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            // code is a required CodeableConcept at both levels.
            put("code", FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
            // updateTime is a required dateTime extension.
            put("updateTime", FieldInfoMapProvider.FieldInfo("updateTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/updateTime"))
            // modifiedBy is a required string extension.
            put("modifiedBy", FieldInfoMapProvider.FieldInfo("modifiedBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/modifiedBy"))
            // The path segment is resource, while the extensionUrl segment is versionedReference.
            // The last part of the path and the last part of the URL do not match.
            put("resource.reference", FieldInfoMapProvider.FieldInfo("resource.reference", listOf("Reference(Resource)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/reference"))
            // resource.version is typed string, not integer.
            put("resource.version", FieldInfoMapProvider.FieldInfo("resource.version", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/version"))
            // resource.profile is typed string, not uri.
            put("resource.profile", FieldInfoMapProvider.FieldInfo("resource.profile", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/profile"))
            // resource is the required group with empty types and its own extensionUrl.
            put("resource", FieldInfoMapProvider.FieldInfo("resource", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference"))
        }
    }


    /**
     * identifier is exactly one over base 0..-1. type is 1..1 at both levels. status rises from
     * base 0..1 to 1..1. securityCompartment and securityRole repeat over a base of 0..1.
     */
    private fun serviceAccountMap(): Map<String, FieldInfo> {
        // mutableMapOf with Pair arguments keeps the listed order, and the map is returned
        // directly through the Map return type.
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
     * Every one of the four entries has min 1, so a key missing any of these fields falls outside
     * this profile.
     */
    private fun serviceAccountPublicKeyMap(): Map<String, FieldInfo> {
        // identifier is exactly one over base 0..-1. The other three are required string
        // extensions under the ServiceAccountPublicKey segment.
        return mutableMapOf(
            Pair("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null)),
            Pair("displayName", FieldInfo("displayName", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/displayName")),
            Pair("publicKey", FieldInfo("publicKey", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/publicKey")),
            Pair("realmId", FieldInfo("realmId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/ServiceAccountPublicKey/realmId")))
    }

    /**
     * Adds participant.practitionerRole and participant.practitionerLoginOrganization extensions
     * and a source.autoConverted extension. participant.reference, participant.userId and
     * participant.name are required over optional bases. source.type is 1..1 over 0..-1. The
     * object group has five optional single children. participant.role is 0..-1 here, against 0..1
     * in curaAuditEventMap.
     */
    private fun userActionAuditEventMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps the child-before-parent order of the pairs below.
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
     * Has no extension URLs, so every entry is a base element. entry.request and entry.response
     * are 0..1 while their method, url and status children are 1..1. entry.resource is typed
     * Resource, not a reference. entry.link uses the Link type but has no entry.link children, so
     * relation and url limits exist only under link.relation and link.url.
     */
    private fun bundleMap(): Map<String, FieldInfo> {
        // Three-segment keys such as entry.search.mode sit before their parent entry.search, and
        // entry comes after all entry.* keys.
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
     * group is the required 1..1 root group. group.group.question.group names type Group but has
     * no deeper keys. group.question and group.group.question have the same limits, but only the
     * latter has child entries, so "group.question.text" returns null.
     */
    private fun questionnaireMap(): Map<String, FieldInfo> {

        // Every entry besides status and group is optional, and only group.concept,
        // group.group.question.concept, group.group.question.option and the nested groups and
        // questions repeat.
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

    // Builds the table of field descriptions for the core model and looks up one field's
    // description by type and search parameter.

    private fun valueSetMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // Indexed assignments into a mutableMapOf map keep assignment order. This plain ValueSet
        // table carries no extension fields and describes more base fields than curaValueSetMap.
        val result = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // url is optional here (0..1 at both levels), whereas curaValueSetMap requires it.
        result["url"] = FieldInfoMapProvider.FieldInfo("url", listOf("uri"), 0, 1, 0, 1, false, null)
        result["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null)
        // version has a key here but not in curaValueSetMap, so fieldInfo for "version" returns an
        // entry only under the plain ValueSet profile.
        result["version"] = FieldInfoMapProvider.FieldInfo("version", listOf("string"), 0, 1, 0, 1, false, null)
        result["name"] = FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null)
        // status is the only required top-level field in this table.
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)
        result["experimental"] = FieldInfoMapProvider.FieldInfo("experimental", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["publisher"] = FieldInfoMapProvider.FieldInfo("publisher", listOf("string"), 0, 1, 0, 1, false, null)
        result["contact.name"] = FieldInfoMapProvider.FieldInfo("contact.name", listOf("string"), 0, 1, 0, 1, false, null)
        result["contact.telecom"] = FieldInfoMapProvider.FieldInfo("contact.telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)
        // contact repeats without bound. Its children contact.name and contact.telecom are listed
        // before it.
        result["contact"] = FieldInfoMapProvider.FieldInfo("contact", listOf("Contact"), 0, -1, 0, -1, false, null)
        result["date"] = FieldInfoMapProvider.FieldInfo("date", listOf("dateTime"), 0, 1, 0, 1, false, null)
        // lockedDate is typed date, not dateTime.
        result["lockedDate"] = FieldInfoMapProvider.FieldInfo("lockedDate", listOf("date"), 0, 1, 0, 1, false, null)
        result["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null)
        result["useContext"] = FieldInfoMapProvider.FieldInfo("useContext", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        // immutable and extensible are optional booleans at base level.
        result["immutable"] = FieldInfoMapProvider.FieldInfo("immutable", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["requirements"] = FieldInfoMapProvider.FieldInfo("requirements", listOf("string"), 0, 1, 0, 1, false, null)
        result["copyright"] = FieldInfoMapProvider.FieldInfo("copyright", listOf("string"), 0, 1, 0, 1, false, null)
        result["extensible"] = FieldInfoMapProvider.FieldInfo("extensible", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["codeSystem.system"] = FieldInfoMapProvider.FieldInfo("codeSystem.system", listOf("uri"), 1, 1, 1, 1, false, null)
        // codeSystem.version has no counterpart in curaValueSetMap.
        result["codeSystem.version"] = FieldInfoMapProvider.FieldInfo("codeSystem.version", listOf("string"), 0, 1, 0, 1, false, null)
        result["codeSystem.caseSensitive"] = FieldInfoMapProvider.FieldInfo("codeSystem.caseSensitive", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.code"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.code", listOf("code"), 1, 1, 1, 1, false, null)
        result["codeSystem.concept.abstract"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.abstract", listOf("boolean"), 0, 1, 0, 1, false, null)
        // codeSystem.concept.display is optional here, while curaValueSetMap requires it.
        result["codeSystem.concept.display"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.display", listOf("string"), 0, 1, 0, 1, false, null)
        // codeSystem.concept.definition is an optional string found only in this table.
        result["codeSystem.concept.definition"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.definition", listOf("string"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.designation.language"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation.language", listOf("code"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.designation.use"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation.use", listOf("Coding"), 0, 1, 0, 1, false, null)
        // designation.value is required inside each designation, while language and use stay
        // optional.
        result["codeSystem.concept.designation.value"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation.value", listOf("string"), 1, 1, 1, 1, false, null)
        // codeSystem.concept.designation repeats and names the backbone type
        // CodeSystemConceptDesignation.
        result["codeSystem.concept.designation"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation", listOf("CodeSystemConceptDesignation"), 0, -1, 0, -1, false, null)
        // Nested concepts reuse CodeSystemConcept, but only one nested level is described by keys.
        result["codeSystem.concept.concept"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.concept", listOf("CodeSystemConcept"), 0, -1, 0, -1, false, null)
        // codeSystem.concept is 1..-1, so a codeSystem that is present holds at least one concept.
        result["codeSystem.concept"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept", listOf("CodeSystemConcept"), 1, -1, 1, -1, false, null)
        result["codeSystem"] = FieldInfoMapProvider.FieldInfo("codeSystem", listOf("CodeSystem"), 0, 1, 0, 1, false, null)
        // compose.import is a repeating uri with no children.
        result["compose.import"] = FieldInfoMapProvider.FieldInfo("compose.import", listOf("uri"), 0, -1, 0, -1, false, null)
        result["compose.include.system"] = FieldInfoMapProvider.FieldInfo("compose.include.system", listOf("uri"), 1, 1, 1, 1, false, null)
        result["compose.include.version"] = FieldInfoMapProvider.FieldInfo("compose.include.version", listOf("string"), 0, 1, 0, 1, false, null)
        result["compose.include.concept.code"] = FieldInfoMapProvider.FieldInfo("compose.include.concept.code", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.concept.display"] = FieldInfoMapProvider.FieldInfo("compose.include.concept.display", listOf("string"), 0, 1, 0, 1, false, null)
        // compose.include.concept.designation reuses the CodeSystemConceptDesignation type. Its
        // children have no keys under the compose path.
        result["compose.include.concept.designation"] = FieldInfoMapProvider.FieldInfo("compose.include.concept.designation", listOf("CodeSystemConceptDesignation"), 0, -1, 0, -1, false, null)
        result["compose.include.concept"] = FieldInfoMapProvider.FieldInfo("compose.include.concept", listOf("ComposeIncludeConcept"), 0, -1, 0, -1, false, null)
        result["compose.include.filter.property"] = FieldInfoMapProvider.FieldInfo("compose.include.filter.property", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.filter.op"] = FieldInfoMapProvider.FieldInfo("compose.include.filter.op", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.filter.value"] = FieldInfoMapProvider.FieldInfo("compose.include.filter.value", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.filter"] = FieldInfoMapProvider.FieldInfo("compose.include.filter", listOf("ComposeIncludeFilter"), 0, -1, 0, -1, false, null)
        result["compose.include"] = FieldInfoMapProvider.FieldInfo("compose.include", listOf("ComposeInclude"), 0, -1, 0, -1, false, null)
        // compose.exclude reuses the ComposeInclude type, but no compose.exclude.* keys exist, so
        // its sub-paths return null.
        result["compose.exclude"] = FieldInfoMapProvider.FieldInfo("compose.exclude", listOf("ComposeInclude"), 0, -1, 0, -1, false, null)
        result["compose"] = FieldInfoMapProvider.FieldInfo("compose", listOf("Compose"), 0, 1, 0, 1, false, null)
        result["expansion.identifier"] = FieldInfoMapProvider.FieldInfo("expansion.identifier", listOf("uri"), 1, 1, 1, 1, false, null)
        result["expansion.timestamp"] = FieldInfoMapProvider.FieldInfo("expansion.timestamp", listOf("dateTime"), 1, 1, 1, 1, false, null)
        result["expansion.total"] = FieldInfoMapProvider.FieldInfo("expansion.total", listOf("integer"), 0, 1, 0, 1, false, null)
        result["expansion.offset"] = FieldInfoMapProvider.FieldInfo("expansion.offset", listOf("integer"), 0, 1, 0, 1, false, null)
        result["expansion.parameter.name"] = FieldInfoMapProvider.FieldInfo("expansion.parameter.name", listOf("string"), 1, 1, 1, 1, false, null)
        // expansion.parameter.value is the only entry here with isBaseMultitype true, with the
        // same six types as in curaValueSetMap.
        result["expansion.parameter.value"] = FieldInfoMapProvider.FieldInfo("expansion.parameter.value", listOf("string", "boolean", "integer", "decimal", "uri", "code"), 0, 1, 0, 1, true, null)
        result["expansion.parameter"] = FieldInfoMapProvider.FieldInfo("expansion.parameter", listOf("ExpansionParameter"), 0, -1, 0, -1, false, null)
        result["expansion.contains.system"] = FieldInfoMapProvider.FieldInfo("expansion.contains.system", listOf("uri"), 0, 1, 0, 1, false, null)
        result["expansion.contains.abstract"] = FieldInfoMapProvider.FieldInfo("expansion.contains.abstract", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["expansion.contains.version"] = FieldInfoMapProvider.FieldInfo("expansion.contains.version", listOf("string"), 0, 1, 0, 1, false, null)
        result["expansion.contains.code"] = FieldInfoMapProvider.FieldInfo("expansion.contains.code", listOf("code"), 0, 1, 0, 1, false, null)
        result["expansion.contains.display"] = FieldInfoMapProvider.FieldInfo("expansion.contains.display", listOf("string"), 0, 1, 0, 1, false, null)
        // expansion.contains.contains has no child keys in this table.
        result["expansion.contains.contains"] = FieldInfoMapProvider.FieldInfo("expansion.contains.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null)
        result["expansion.contains"] = FieldInfoMapProvider.FieldInfo("expansion.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null)
        result["expansion"] = FieldInfoMapProvider.FieldInfo("expansion", listOf("Expansion"), 0, 1, 0, 1, false, null)
        // Returns the mutable map through the read-only Map type.
        return result;
    }

    override fun fieldInfo(type: String, searchParam: String): FieldInfoMapProvider.FieldInfo? {
        // The FieldInfo returned is the object stored at construction, so repeated calls with the
        // same keys return the same instance.
        return map[type]?.get(searchParam)
    }


    /**
     * name is required (1..1) over base 0..1. partOf references CuraExternalOrganization, the same
     * profile. curaOrganizationType and organizationType are required codes whose extensionUrls
     * sit directly under /x/ rather than under a CuraExternalOrganization segment.
     */
    private fun curaExternalOrganizationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // mapOf with more than one pair keeps the listed order, like the mutable builders.
        return mapOf(
                "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
                "active" to FieldInfoMapProvider.FieldInfo("active",listOf("boolean"),0,1,0,1,false,null),
                "name" to FieldInfoMapProvider.FieldInfo("name",listOf("string"),1,1,0,1,false,null),
                "telecom" to FieldInfoMapProvider.FieldInfo("telecom",listOf("ContactPoint"),0,-1,0,-1,false,null),
                "address" to FieldInfoMapProvider.FieldInfo("address",listOf("Address"),0,-1,0,-1,false,null),
                "partOf" to FieldInfoMapProvider.FieldInfo("partOf",listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),0,1,0,1,false,null),
                "curaOrganizationType" to FieldInfoMapProvider.FieldInfo("curaOrganizationType",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/curaExternalOrganizationType"),
                "sorType" to FieldInfoMapProvider.FieldInfo("sorType",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/sorType"),
                "period" to FieldInfoMapProvider.FieldInfo("period",listOf("Period"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/period"),
                "electronicCommunication" to FieldInfoMapProvider.FieldInfo("electronicCommunication",listOf("Coding"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/electronicCommunication"),
                "organizationType" to FieldInfoMapProvider.FieldInfo("organizationType",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/externalOrganizationType"),
                "externalLastUpdatedDate" to FieldInfoMapProvider.FieldInfo("externalLastUpdatedDate",listOf("dateTime"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/externalLastUpdatedDate"),
                "ehmiGlnId" to FieldInfoMapProvider.FieldInfo("ehmiGlnId",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/ehmiGlnId"),
                "ehmiOrganizationId" to FieldInfoMapProvider.FieldInfo("ehmiOrganizationId",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/ehmiOrganizationId")
        )
    }

    /**
     * status rises from base 0..1 to 1..1. Inside the optional position, longitude and latitude
     * are 1..1 at both levels, while altitude is optional. partOf references CuraLocation itself.
     * parkingInstructions is the only extension entry.
     */
    private fun curaLocationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // address is 0..1 at both levels here, unlike the organization table, which narrows it
        // from 0..-1.
        return mapOf(
                "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
                "status" to FieldInfoMapProvider.FieldInfo("status",listOf("code"),1,1,0,1,false,null),
                "name" to FieldInfoMapProvider.FieldInfo("name",listOf("string"),0,1,0,1,false,null),
                "description" to FieldInfoMapProvider.FieldInfo("description",listOf("string"),0,1,0,1,false,null),
                "mode" to FieldInfoMapProvider.FieldInfo("mode",listOf("code"),0,1,0,1,false,null),
                "type" to FieldInfoMapProvider.FieldInfo("type",listOf("CodeableConcept"),0,1,0,1,false,null),
                "telecom" to FieldInfoMapProvider.FieldInfo("telecom",listOf("ContactPoint"),0,-1,0,-1,false,null),
                "address" to FieldInfoMapProvider.FieldInfo("address",listOf("Address"),0,1,0,1,false,null),
                "physicalType" to FieldInfoMapProvider.FieldInfo("physicalType",listOf("CodeableConcept"),0,1,0,1,false,null),
                "position.longitude" to FieldInfoMapProvider.FieldInfo("position.longitude",listOf("decimal"),1,1,1,1,false,null),
                "position.latitude" to FieldInfoMapProvider.FieldInfo("position.latitude",listOf("decimal"),1,1,1,1,false,null),
                "position.altitude" to FieldInfoMapProvider.FieldInfo("position.altitude",listOf("decimal"),0,1,0,1,false,null),
                "position" to FieldInfoMapProvider.FieldInfo("position",listOf("Position"),0,1,0,1,false,null),
                "managingOrganization" to FieldInfoMapProvider.FieldInfo("managingOrganization",listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),0,1,0,1,false,null),
                "partOf" to FieldInfoMapProvider.FieldInfo("partOf",listOf("Reference(http://curafhir.dk/p/CuraLocation)"),0,1,0,1,false,null),
                "parkingInstructions" to FieldInfoMapProvider.FieldInfo("parkingInstructions",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraLocation/parkingInstructions")
        )
    }

    /**
     * The keys "Areanumber" and "Paymenttype" start with a capital letter, and fieldInfo matches
     * them case-sensitively. followUpRolesConfiguration, letterAddressingConfig and geolocation
     * are optional groups with empty types whose children are mostly required inside them. Their
     * extensionUrls sit under followUpRolesConfiguration, letterAddressingConfig or Geolocation,
     * not under CuraOrganization.
     * followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole nests three levels deep
     * and is required in each occurrence.
     */
    private fun curaOrganizationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // name is required (1..1) over base 0..1, and address narrows base 0..-1 to at most one.
        return mapOf(
                "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
                "active" to FieldInfoMapProvider.FieldInfo("active",listOf("boolean"),0,1,0,1,false,null),
                "name" to FieldInfoMapProvider.FieldInfo("name",listOf("string"),1,1,0,1,false,null),
                "telecom" to FieldInfoMapProvider.FieldInfo("telecom",listOf("ContactPoint"),0,-1,0,-1,false,null),
                "address" to FieldInfoMapProvider.FieldInfo("address",listOf("Address"),0,1,0,-1,false,null),
                "partOf" to FieldInfoMapProvider.FieldInfo("partOf",listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),0,1,0,1,false,null),
                "externalContactPoint.officeHours" to FieldInfoMapProvider.FieldInfo("externalContactPoint.officeHours",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/externalContactPoint/officeHours"),
                "externalContactPoint.telephoneNumber" to FieldInfoMapProvider.FieldInfo("externalContactPoint.telephoneNumber",listOf("ContactPoint"),1,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/externalContactPoint/telephoneNumber"),
                "externalContactPoint" to FieldInfoMapProvider.FieldInfo("externalContactPoint",listOf(),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/externalContactPoint"),
                "property" to FieldInfoMapProvider.FieldInfo("property",listOf("code"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/property"),
                "securityCompartment" to FieldInfoMapProvider.FieldInfo("securityCompartment",listOf("Coding"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/securityCompartment"),
                "sensitive" to FieldInfoMapProvider.FieldInfo("sensitive",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/sensitive"),
                "overwriteInheritedFunctionalProfiles" to FieldInfoMapProvider.FieldInfo("overwriteInheritedFunctionalProfiles",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/overwriteInheritedFunctionalProfiles"),
                "functionalProfile" to FieldInfoMapProvider.FieldInfo("functionalProfile",listOf("code"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/functionalProfile"),
                "activityCatalogue" to FieldInfoMapProvider.FieldInfo("activityCatalogue",listOf("Coding"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/activityCatalogue"),
                "ownActivityCatalogues" to FieldInfoMapProvider.FieldInfo("ownActivityCatalogues",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/ownActivityCatalogues"),
                "Areanumber" to FieldInfoMapProvider.FieldInfo("Areanumber",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/Areanumber"),
                "Paymenttype" to FieldInfoMapProvider.FieldInfo("Paymenttype",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/Paymenttype"),
                "followUpRolesConfiguration.noFollowUpRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.noFollowUpRoles",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles"),
                "followUpRolesConfiguration.allowedFollowUpUserRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpUserRoles",listOf("CodeableConcept"),0,-1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles"),
                "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles",listOf("Coding"),0,-1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/practitionerRoles"),
                "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole",listOf("CodeableConcept"),1,1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/userRole"),
                "followUpRolesConfiguration.allowedFollowUpPractitionerRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles",listOf(),0,-1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles"),
                "followUpRolesConfiguration" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration",listOf(),0,1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration"),
                "letterAddressingConfig.sender.certificateFileName" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.sender.certificateFileName",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/sender/certificateFileName"),
                "letterAddressingConfig.sender.display" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.sender.display",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/sender/display"),
                "letterAddressingConfig.sender" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.sender",listOf(),0,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/sender"),
                "letterAddressingConfig.responseType" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseType",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseType"),
                "letterAddressingConfig.responseAddress.code" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseAddress.code",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseAddress/code"),
                "letterAddressingConfig.responseAddress.display" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseAddress.display",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseAddress/display"),
                "letterAddressingConfig.responseAddress" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseAddress",listOf(),0,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseAddress"),
                "letterAddressingConfig" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig",listOf(),0,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig"),
                "parkingInstructions" to FieldInfoMapProvider.FieldInfo("parkingInstructions",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/parkingInstructions"),
                "geolocation.latitude" to FieldInfoMapProvider.FieldInfo("geolocation.latitude",listOf("decimal"),1,1,0,1,false,"http://curafhir.dk/x/Geolocation/latitude"),
                "geolocation.longitude" to FieldInfoMapProvider.FieldInfo("geolocation.longitude",listOf("decimal"),1,1,0,1,false,"http://curafhir.dk/x/Geolocation/longitude"),
                "geolocation" to FieldInfoMapProvider.FieldInfo("geolocation",listOf(),0,1,0,1,false,"http://curafhir.dk/x/Geolocation"),
                "officeHours" to FieldInfoMapProvider.FieldInfo("officeHours",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/officeHours"),
                "kombitMountingPoint" to FieldInfoMapProvider.FieldInfo("kombitMountingPoint",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/kombitMountingPoint"),
                "supplierType" to FieldInfoMapProvider.FieldInfo("supplierType",listOf("Coding"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/supplierType"),
                "allowAnswer" to FieldInfoMapProvider.FieldInfo("allowAnswer",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/allowAnswer"),
                "inheritParentOfferPortalUuidAndPNumber" to FieldInfoMapProvider.FieldInfo("inheritParentOfferPortalUuidAndPNumber",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/inheritParentOfferPortalUuidAndPNumber")
        )
    }
}
