package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Each instance builds every profile's field table once, at construction. Every builder returns a
 * new map on each call, so instances never share a mutable table.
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
     * exactly. Only the setAs URLs differ, and each one is scoped to its own profile name. Change
     * both builders together if the shared shape changes.
     */
    private fun citizenCareProviderMap(): Map<String, FieldInfo> {
        // mutableMapOf keeps insertion order, so entries come back in the order they are written
        // here. The map is returned through the read-only Map type, so callers cannot add or
        // remove entries through that type.
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        // Every key equals its propertyPath. Keep the two strings identical when renaming, because
        // the key is what a lookup by path hits.
        fieldInfoMap["code"] = FieldInfo(
            propertyPath = "code",
            allowedTypes = listOf("CodeableConcept"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // subject = true is set only on the entry that points at the citizen. Entries that leave
        // it out rely on the parameter's default. minTimesToBeSigned is 0 here while min is 1, so
        // the field is required but need not be signed.
        fieldInfoMap["subject"] = FieldInfo(
            propertyPath = "subject",
            allowedTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
            subject = true,
        )
        // A non-null setAs gives a profile-scoped URL for the field. Fields with setAs = null
        // (code, subject) carry no such URL.
        fieldInfoMap["organization"] = FieldInfo(
            propertyPath = "organization",
            allowedTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenCareProvider/organization",
        )
        // deleted is optional (min 0) and boolean. Like organization, it carries its own
        // profile-scoped setAs URL.
        fieldInfoMap["deleted"] = FieldInfo(
            propertyPath = "deleted",
            allowedTypes = listOf("boolean"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenCareProvider/deleted",
        )
        return fieldInfoMap
    }

    /**
     * This extends the citizenCareProviderMap shape with role, practitioner, responsibility and
     * primaryContact. Each added field has its own setAs URL under the CitizenInternalContact
     * name.
     */
    private fun citizenInternalContactMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        fieldInfoMap["code"] = FieldInfo(
            propertyPath = "code",
            allowedTypes = listOf("CodeableConcept"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["subject"] = FieldInfo(
            propertyPath = "subject",
            allowedTypes = listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
            subject = true,
        )
        fieldInfoMap["organization"] = FieldInfo(
            propertyPath = "organization",
            allowedTypes = listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenInternalContact/organization",
        )
        fieldInfoMap["role"] = FieldInfo(
            propertyPath = "role",
            allowedTypes = listOf("CodeableConcept"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenInternalContact/role",
        )
        // practitioner is the only added field with min 1, so a contact without a practitioner
        // does not meet this table's minimum.
        fieldInfoMap["practitioner"] = FieldInfo(
            propertyPath = "practitioner",
            allowedTypes = listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenInternalContact/practitioner",
        )
        // The allowed type is the lowercase primitive "code". It is a different entry from
        // "CodeableConcept", which the role field above uses.
        fieldInfoMap["responsibility"] = FieldInfo(
            propertyPath = "responsibility",
            allowedTypes = listOf("code"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenInternalContact/responsibility",
        )
        fieldInfoMap["primaryContact"] = FieldInfo(
            propertyPath = "primaryContact",
            allowedTypes = listOf("boolean"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenInternalContact/primaryContact",
        )
        fieldInfoMap["deleted"] = FieldInfo(
            propertyPath = "deleted",
            allowedTypes = listOf("boolean"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/CitizenInternalContact/deleted",
        )
        return fieldInfoMap
    }

    /**
     * This profile lists a single field, code. It is required once (min 1, max 1) and must be
     * signed exactly once.
     */
    private fun crudValidationResourceMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        fieldInfoMap["code"] = FieldInfo(
            propertyPath = "code",
            allowedTypes = listOf("CodeableConcept"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        return fieldInfoMap
    }

    /**
     * Child paths such as "event.type" appear before their parent entry "event". Because the map
     * keeps insertion order, iteration also yields children before the parent. Keep that order if
     * anything walks the map in sequence.
     */
    private fun curaAuditEventMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        fieldInfoMap["event.type"] = FieldInfo(
            propertyPath = "event.type",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // -1 is the only negative value in these tables and appears only in max and
        // maxTimesToBeSigned, never in a min. Any numeric comparison against these upper limits
        // has to handle -1 separately. Otherwise every count looks too large.
        fieldInfoMap["event.subtype"] = FieldInfo(
            propertyPath = "event.subtype",
            allowedTypes = listOf("Coding"),
            min = 0,
            max = -1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.dateTime"] = FieldInfo(
            propertyPath = "event.dateTime",
            allowedTypes = listOf("instant"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.outcome"] = FieldInfo(
            propertyPath = "event.outcome",
            allowedTypes = listOf("code"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.outcomeDesc"] = FieldInfo(
            propertyPath = "event.outcomeDesc",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // The signing limits do not always match the occurrence limits. Here max is 1 but
        // maxTimesToBeSigned is -1.
        fieldInfoMap["event.purposeOfEvent"] = FieldInfo(
            propertyPath = "event.purposeOfEvent",
            allowedTypes = listOf("Coding"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        // Only these event sub-fields (executionTime, comment, measurement, identifier) carry a
        // setAs URL. They share the "Event" scope rather than the CuraAuditEvent profile name, and
        // the same URLs would apply wherever that scope is reused.
        fieldInfoMap["event.executionTime"] = FieldInfo(
            propertyPath = "event.executionTime",
            allowedTypes = listOf("decimal"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/Event/executionTime",
        )
        fieldInfoMap["event.comment"] = FieldInfo(
            propertyPath = "event.comment",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/Event/comment",
        )
        // Here the limits run the other way: max is -1 but maxTimesToBeSigned is 1.
        fieldInfoMap["event.measurement"] = FieldInfo(
            propertyPath = "event.measurement",
            allowedTypes = listOf("Coding"),
            min = 0,
            max = -1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/Event/measurement",
        )
        fieldInfoMap["event.identifier"] = FieldInfo(
            propertyPath = "event.identifier",
            allowedTypes = listOf("Identifier"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/Event/identifier",
        )
        // The parent entry's allowedTypes holds a backbone type name ("Event") rather than a data
        // type. The audit event builders use the same pattern for "Participant", "Source",
        // "ParticipantNetwork", "ObjectElement" and "Link".
        fieldInfoMap["event"] = FieldInfo(
            propertyPath = "event",
            allowedTypes = listOf("Event"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.role"] = FieldInfo(
            propertyPath = "participant.role",
            allowedTypes = listOf("CodeableConcept"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        // A field may accept several reference targets. The list order is not used to rank them
        // here, so for lookups any listed target is as valid as the first.
        fieldInfoMap["participant.reference"] = FieldInfo(
            propertyPath = "participant.reference",
            allowedTypes = listOf(
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraOrganization)",
            ),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.altId"] = FieldInfo(
            propertyPath = "participant.altId",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.requestor"] = FieldInfo(
            propertyPath = "participant.requestor",
            allowedTypes = listOf("boolean"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // participant is required and repeatable in this profile (min 1, max -1). In both audit
        // event builders below it is limited to exactly one (max 1).
        fieldInfoMap["participant"] = FieldInfo(
            propertyPath = "participant",
            allowedTypes = listOf("Participant"),
            min = 1,
            max = -1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["source.identifier"] = FieldInfo(
            propertyPath = "source.identifier",
            allowedTypes = listOf("Identifier"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["source"] = FieldInfo(
            propertyPath = "source",
            allowedTypes = listOf("Source"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        return fieldInfoMap
    }

    /**
     * identifier may occur at most once (max 1), but its signing upper limit is -1.
     */
    private fun curaAuthenticatedPersonMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        fieldInfoMap["identifier"] = FieldInfo(
            propertyPath = "identifier",
            allowedTypes = listOf("Identifier"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        // link.target is required once per link (min 1) even though link itself is optional (min
        // 0, max -1). So the minimum applies only inside a link that is present.
        fieldInfoMap["link.target"] = FieldInfo(
            propertyPath = "link.target",
            allowedTypes = listOf(
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)",
            ),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["link"] = FieldInfo(
            propertyPath = "link",
            allowedTypes = listOf("Link"),
            min = 0,
            max = -1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        return fieldInfoMap
    }

    /**
     * This builder shares event.type, event.dateTime, event.outcome, event.outcomeDesc and the
     * source entries with authorizationAuditEventMap. Editing one copy does not change the other.
     */
    private fun authenticationAuditEventMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        fieldInfoMap["event.type"] = FieldInfo(
            propertyPath = "event.type",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // Unlike curaAuditEventMap, where event.subtype is optional and repeatable, this profile
        // requires exactly one subtype (min 1, max 1). Signing it is not required.
        fieldInfoMap["event.subtype"] = FieldInfo(
            propertyPath = "event.subtype",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        // event.action exists only in the authentication and authorization builders, not in
        // curaAuditEventMap.
        fieldInfoMap["event.action"] = FieldInfo(
            propertyPath = "event.action",
            allowedTypes = listOf("code"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.dateTime"] = FieldInfo(
            propertyPath = "event.dateTime",
            allowedTypes = listOf("instant"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.outcome"] = FieldInfo(
            propertyPath = "event.outcome",
            allowedTypes = listOf("code"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.outcomeDesc"] = FieldInfo(
            propertyPath = "event.outcomeDesc",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event"] = FieldInfo(
            propertyPath = "event",
            allowedTypes = listOf("Event"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.userId"] = FieldInfo(
            propertyPath = "participant.userId",
            allowedTypes = listOf("Identifier"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.altId"] = FieldInfo(
            propertyPath = "participant.altId",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.name"] = FieldInfo(
            propertyPath = "participant.name",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.requestor"] = FieldInfo(
            propertyPath = "participant.requestor",
            allowedTypes = listOf("boolean"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // network.address and network.type each have min 1, but network itself has min 0. Both are
        // therefore needed only when a network element is present.
        fieldInfoMap["participant.network.address"] = FieldInfo(
            propertyPath = "participant.network.address",
            allowedTypes = listOf("string"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.network.type"] = FieldInfo(
            propertyPath = "participant.network.type",
            allowedTypes = listOf("code"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.network"] = FieldInfo(
            propertyPath = "participant.network",
            allowedTypes = listOf("ParticipantNetwork"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // clientId and sessionId are the only participant fields here with setAs URLs. They are
        // scoped under "Participant" rather than under this profile's name.
        fieldInfoMap["participant.clientId"] = FieldInfo(
            propertyPath = "participant.clientId",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/Participant/clientId",
        )
        fieldInfoMap["participant.sessionId"] = FieldInfo(
            propertyPath = "participant.sessionId",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = "http://curafhir.dk/x/Participant/sessionId",
        )
        fieldInfoMap["participant"] = FieldInfo(
            propertyPath = "participant",
            allowedTypes = listOf("Participant"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["source.identifier"] = FieldInfo(
            propertyPath = "source.identifier",
            allowedTypes = listOf("Identifier"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["source"] = FieldInfo(
            propertyPath = "source",
            allowedTypes = listOf("Source"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // object.identifier and object.type are required (min 1) within each object. Objects
        // themselves are optional and repeatable (min 0, max -1).
        fieldInfoMap["object.identifier"] = FieldInfo(
            propertyPath = "object.identifier",
            allowedTypes = listOf("Identifier"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["object.type"] = FieldInfo(
            propertyPath = "object.type",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["object"] = FieldInfo(
            propertyPath = "object",
            allowedTypes = listOf("ObjectElement"),
            min = 0,
            max = -1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        return fieldInfoMap
    }

    /**
     * Compared with authenticationAuditEventMap, the participant fields here are reference and
     * userId instead of altId, name, network, clientId and sessionId. object adds reference and
     * securityLabel, and object.identifier becomes optional.
     */
    private fun authorizationAuditEventMap(): Map<String, FieldInfo> {
        val fieldInfoMap: MutableMap<String, FieldInfo> = mutableMapOf()
        fieldInfoMap["event.type"] = FieldInfo(
            propertyPath = "event.type",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.subtype"] = FieldInfo(
            propertyPath = "event.subtype",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.action"] = FieldInfo(
            propertyPath = "event.action",
            allowedTypes = listOf("code"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.dateTime"] = FieldInfo(
            propertyPath = "event.dateTime",
            allowedTypes = listOf("instant"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.outcome"] = FieldInfo(
            propertyPath = "event.outcome",
            allowedTypes = listOf("code"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event.outcomeDesc"] = FieldInfo(
            propertyPath = "event.outcomeDesc",
            allowedTypes = listOf("string"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["event"] = FieldInfo(
            propertyPath = "event",
            allowedTypes = listOf("Event"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // participant.reference is required (min 1) and may point at any of four profiles. It is
        // the only required participant field besides requestor.
        fieldInfoMap["participant.reference"] = FieldInfo(
            propertyPath = "participant.reference",
            allowedTypes = listOf(
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraPractitioner)",
                "Reference(http://curafhir.dk/p/ServiceAccount)",
                "Reference(http://curafhir.dk/p/CuraDelegatedPerson)",
            ),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.userId"] = FieldInfo(
            propertyPath = "participant.userId",
            allowedTypes = listOf("Identifier"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant.requestor"] = FieldInfo(
            propertyPath = "participant.requestor",
            allowedTypes = listOf("boolean"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["participant"] = FieldInfo(
            propertyPath = "participant",
            allowedTypes = listOf("Participant"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["source.identifier"] = FieldInfo(
            propertyPath = "source.identifier",
            allowedTypes = listOf("Identifier"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["source"] = FieldInfo(
            propertyPath = "source",
            allowedTypes = listOf("Source"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 1,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // object.identifier has min 0 here, against min 1 in authenticationAuditEventMap.
        fieldInfoMap["object.identifier"] = FieldInfo(
            propertyPath = "object.identifier",
            allowedTypes = listOf("Identifier"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["object.reference"] = FieldInfo(
            propertyPath = "object.reference",
            allowedTypes = listOf(
                "Reference(http://curafhir.dk/p/CuraCitizen)",
                "Reference(http://curafhir.dk/p/CuraOrganization)",
            ),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["object.type"] = FieldInfo(
            propertyPath = "object.type",
            allowedTypes = listOf("Coding"),
            min = 1,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = 1,
            readOnly = false,
            setAs = null,
        )
        // securityLabel may occur at most once (max 1), but its signing upper limit is -1.
        fieldInfoMap["object.securityLabel"] = FieldInfo(
            propertyPath = "object.securityLabel",
            allowedTypes = listOf("Coding"),
            min = 0,
            max = 1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        fieldInfoMap["object"] = FieldInfo(
            propertyPath = "object",
            allowedTypes = listOf("ObjectElement"),
            min = 0,
            max = -1,
            minTimesToBeSigned = 0,
            maxTimesToBeSigned = -1,
            readOnly = false,
            setAs = null,
        )
        return fieldInfoMap
    }

}
