/*
 * Registers the platform's resource profiles and translates between the views of each one: its
 * profile URL, the simple name of its model class, the KClass for that class, and the base FHIR
 * resource type it extends. getMainProfile picks the profile URL out of a raw JSON resource, and
 * that URL then keys getClazzFromProfile and getBaseClassFromProfile. getProfileFromClass goes the
 * other way, from a class name to a URL. Every lookup throws PlatformServiceException instead of
 * returning null, so callers get either a registered value or an exception.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ProfileMap
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * As a singleton object, its three maps are process-wide shared state. They are public vars, so
 * reassigning one affects every later caller. The three must stay in step for a class name to
 * round-trip through a profile URL to its KClass.
 */
object CoreProfileMap : ProfileMap<Entity> {
    /**
     * Values are FHIR base resource type names, and several profiles share one base: seven resolve
     * to Basic, four to AuditEvent, four to RelatedPerson and three to ValueSet. A base type
     * therefore cannot be mapped back to a single profile.
     */
    var profileToBaseClass: Map<String, String> = hashMapOf(
        "http://curafhir.dk/p/AuthenticationAuditEvent" to "AuditEvent",
        "http://curafhir.dk/p/AuthorizationAuditEvent" to "AuditEvent",
        "http://curafhir.dk/p/CitizenCareProvider" to "Basic",
        "http://curafhir.dk/p/CitizenInternalContact" to "Basic",
        "http://curafhir.dk/p/CrudValidationResource" to "Basic",
        "http://curafhir.dk/p/CuraAuditEvent" to "AuditEvent",
        "http://curafhir.dk/p/CuraAuthenticatedPerson" to "Person",
        "http://curafhir.dk/p/CuraBulkOperationOutcome" to "OperationOutcome",
        "http://curafhir.dk/p/CuraCitizen" to "Patient",
        "http://curafhir.dk/sd/cura-code-set" to "ValueSet",
        "http://curafhir.dk/p/CuraConceptMap" to "ConceptMap",
        "http://curafhir.dk/p/CuraDataMigrationLinkage" to "Basic",
        "http://curafhir.dk/p/CuraDelegatedPerson" to "RelatedPerson",
        "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition" to "StructureDefinition",
        "http://curafhir.dk/p/CuraExternalOrganization" to "Organization",
        "http://curafhir.dk/p/CuraLocation" to "Location",
        "http://curafhir.dk/p/CuraOrganization" to "Organization",
        "http://curafhir.dk/p/CuraPractitioner" to "Practitioner",
        "http://curafhir.dk/p/CuraRelatedPerson" to "RelatedPerson",
        "http://curafhir.dk/p/CuraSecurityRole" to "Basic",
        "http://curafhir.dk/p/CuraSynchronizationList" to "List",
        "http://curafhir.dk/p/CuraValueSet" to "ValueSet",
        "http://curafhir.dk/p/Guardian" to "RelatedPerson",
        "http://curafhir.dk/p/PartRepresentative" to "RelatedPerson",
        "http://curafhir.dk/p/PendingNotificationsList" to "List",
        "http://curafhir.dk/p/Revision" to "Basic",
        "http://curafhir.dk/p/ServiceAccount" to "Device",
        "http://curafhir.dk/p/ServiceAccountPublicKey" to "Basic",
        "http://curafhir.dk/p/UserActionAuditEvent" to "AuditEvent",
        "http://curafhir.dk/p/Bundle" to "Bundle",
        "http://curafhir.dk/p/Questionnaire" to "Questionnaire",
        "http://curafhir.dk/p/ValueSet" to "ValueSet"
    )

    /**
     * Keys are simple class names, not URLs. They mostly match the last path segment of the
     * profile, except CuraCompactValueSet, which maps to the cura-code-set profile under a
     * different path. A class name therefore cannot be derived from the URL by string
     * manipulation.
     */
    var classToProfile: Map<String, String> = hashMapOf(
        "AuthenticationAuditEvent" to "http://curafhir.dk/p/AuthenticationAuditEvent",
        "AuthorizationAuditEvent" to "http://curafhir.dk/p/AuthorizationAuditEvent",
        "CitizenCareProvider" to "http://curafhir.dk/p/CitizenCareProvider",
        "CitizenInternalContact" to "http://curafhir.dk/p/CitizenInternalContact",
        "CrudValidationResource" to "http://curafhir.dk/p/CrudValidationResource",
        "CuraAuditEvent" to "http://curafhir.dk/p/CuraAuditEvent",
        "CuraAuthenticatedPerson" to "http://curafhir.dk/p/CuraAuthenticatedPerson",
        "CuraBulkOperationOutcome" to "http://curafhir.dk/p/CuraBulkOperationOutcome",
        "CuraCitizen" to "http://curafhir.dk/p/CuraCitizen",
        "CuraCompactValueSet" to "http://curafhir.dk/sd/cura-code-set",
        "CuraConceptMap" to "http://curafhir.dk/p/CuraConceptMap",
        "CuraDataMigrationLinkage" to "http://curafhir.dk/p/CuraDataMigrationLinkage",
        "CuraDelegatedPerson" to "http://curafhir.dk/p/CuraDelegatedPerson",
        "CuraDynamicObservationStructureDefinition" to "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition",
        "CuraExternalOrganization" to "http://curafhir.dk/p/CuraExternalOrganization",
        "CuraLocation" to "http://curafhir.dk/p/CuraLocation",
        "CuraOrganization" to "http://curafhir.dk/p/CuraOrganization",
        "CuraPractitioner" to "http://curafhir.dk/p/CuraPractitioner",
        "CuraRelatedPerson" to "http://curafhir.dk/p/CuraRelatedPerson",
        "CuraSecurityRole" to "http://curafhir.dk/p/CuraSecurityRole",
        "CuraSynchronizationList" to "http://curafhir.dk/p/CuraSynchronizationList",
        "CuraValueSet" to "http://curafhir.dk/p/CuraValueSet",
        "Guardian" to "http://curafhir.dk/p/Guardian",
        "PartRepresentative" to "http://curafhir.dk/p/PartRepresentative",
        "PendingNotificationsList" to "http://curafhir.dk/p/PendingNotificationsList",
        "Revision" to "http://curafhir.dk/p/Revision",
        "ServiceAccount" to "http://curafhir.dk/p/ServiceAccount",
        "ServiceAccountPublicKey" to "http://curafhir.dk/p/ServiceAccountPublicKey",
        "UserActionAuditEvent" to "http://curafhir.dk/p/UserActionAuditEvent",
        "Bundle" to "http://curafhir.dk/p/Bundle",
        "Questionnaire" to "http://curafhir.dk/p/Questionnaire",
        "ValueSet" to "http://curafhir.dk/p/ValueSet"
    )

    /**
     * The key set of this map is also the registry that getMainProfile checks against. A profile
     * missing here is never selected from a resource, even if it appears in the other two maps.
     */
    var profileToClazz: Map<String, KClass<out Entity>> = hashMapOf(
        "http://curafhir.dk/p/AuthenticationAuditEvent" to AuthenticationAuditEvent::class,
        "http://curafhir.dk/p/AuthorizationAuditEvent" to AuthorizationAuditEvent::class,
        "http://curafhir.dk/p/CitizenCareProvider" to CitizenCareProvider::class,
        "http://curafhir.dk/p/CitizenInternalContact" to CitizenInternalContact::class,
        "http://curafhir.dk/p/CrudValidationResource" to CrudValidationResource::class,
        "http://curafhir.dk/p/CuraAuditEvent" to CuraAuditEvent::class,
        "http://curafhir.dk/p/CuraAuthenticatedPerson" to CuraAuthenticatedPerson::class,
        "http://curafhir.dk/p/CuraBulkOperationOutcome" to CuraBulkOperationOutcome::class,
        "http://curafhir.dk/p/CuraCitizen" to CuraCitizen::class,
        "http://curafhir.dk/sd/cura-code-set" to CuraCompactValueSet::class,
        "http://curafhir.dk/p/CuraConceptMap" to CuraConceptMap::class,
        "http://curafhir.dk/p/CuraDataMigrationLinkage" to CuraDataMigrationLinkage::class,
        "http://curafhir.dk/p/CuraDelegatedPerson" to CuraDelegatedPerson::class,
        "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition" to CuraDynamicObservationStructureDefinition::class,
        "http://curafhir.dk/p/CuraExternalOrganization" to CuraExternalOrganization::class,
        "http://curafhir.dk/p/CuraLocation" to CuraLocation::class,
        "http://curafhir.dk/p/CuraOrganization" to CuraOrganization::class,
        "http://curafhir.dk/p/CuraPractitioner" to CuraPractitioner::class,
        "http://curafhir.dk/p/CuraRelatedPerson" to CuraRelatedPerson::class,
        "http://curafhir.dk/p/CuraSecurityRole" to CuraSecurityRole::class,
        "http://curafhir.dk/p/CuraSynchronizationList" to CuraSynchronizationList::class,
        "http://curafhir.dk/p/CuraValueSet" to CuraValueSet::class,
        "http://curafhir.dk/p/Guardian" to Guardian::class,
        "http://curafhir.dk/p/PartRepresentative" to PartRepresentative::class,
        "http://curafhir.dk/p/PendingNotificationsList" to PendingNotificationsList::class,
        "http://curafhir.dk/p/Revision" to Revision::class,
        "http://curafhir.dk/p/ServiceAccount" to ServiceAccount::class,
        "http://curafhir.dk/p/ServiceAccountPublicKey" to ServiceAccountPublicKey::class,
        "http://curafhir.dk/p/UserActionAuditEvent" to UserActionAuditEvent::class,
        "http://curafhir.dk/p/Bundle" to Bundle::class,
        "http://curafhir.dk/p/Questionnaire" to Questionnaire::class,
        "http://curafhir.dk/p/ValueSet" to ValueSet::class
    )

    /**
     * The parameter is nullable, and a null or unknown name simply misses the map and throws. The
     * message names the expected type, rendering as "Required value of type: String", not the key
     * that was missing.
     */
    override fun getProfileFromClass(clazz: String?): String = classToProfile[clazz]
        ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
    /**
     * Misses are handled as in getProfileFromClass: an unregistered profile throws rather than
     * falling back to a default base type.
     */
    override fun getBaseClassFromProfile(profile: String): String = profileToBaseClass[profile]
        ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
    /**
     * The cast to KClass<X> is unchecked because generics are erased at runtime. Nothing here
     * confirms that the registered class is a subtype of the X the caller asks for, so the caller
     * must request a type that matches the profile. Only a missing profile throws at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <X : Entity> getClazzFromProfile(profile: String): KClass<X> =
        (profileToClazz[profile] as KClass<X>?)
            ?: throw PlatformServiceException("Required value of type: ${KClass::class.simpleName}")

    /**
     * Reads meta.profile, turns each array element into its string content and returns the first
     * one that is a registered key, so array order decides when a resource lists several known
     * profiles. For example, a list whose first entry is unregistered and whose second is the
     * Guardian profile returns the Guardian URL. If meta or profile is absent, or nothing matches,
     * it throws with the list (or null) in the message. A field of the wrong JSON kind makes the
     * kotlinx accessors throw IllegalArgumentException instead.
     */
    override fun getMainProfile(resource: JsonObject): String =
        resource["meta"]?.jsonObject?.get("profile")?.jsonArray?.map { it.jsonPrimitive.content }?.firstOrNull { it in profileToClazz.keys }
            ?: throw PlatformServiceException("No profile found for ${resource["meta"]?.jsonObject?.get("profile")?.jsonArray?.map { it.jsonPrimitive.content }}")
}
