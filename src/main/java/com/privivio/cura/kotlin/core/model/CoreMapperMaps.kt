package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MapperMaps
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.reflect.KClass

/**
 * Object holding all the mappers defined for the core data service resources
 */
object CoreMapperMaps : MapperMaps<Entity> {

    /**
     * Turns one JSON element into an entity of the requested class by passing it to that class's
     * own mapper, with resource and includes handed on unchanged. The same 32 classes appear here,
     * in the same order, as in mapList and mapToFhir. A new entity type therefore needs a branch
     * in all three methods, or that direction of mapping ends in the PlatformServiceException
     * below.
     */
    @Suppress("FUNCTION_BOUNDARY_API_WARNING")
    override fun <T : Entity> map(clazz: KClass<T>, resource: JsonElement, includes: Map<String, JsonElement>): T {
        // Each branch tests clazz for equality with one class literal, so only an exact match is
        // taken. A KClass for a subtype or supertype of a listed class falls through to else. The
        // literals are all distinct, so the order of the branches never changes which one runs.
        return when (clazz) {

            // T is erased at runtime, so this cast is unchecked. If a mapper returned some other
            // type, the error would show up later, where the caller uses the value, not here.
            AuthenticationAuditEvent::class -> AuthenticationAuditEventMapper.map(resource, includes) as T
            AuthorizationAuditEvent::class -> AuthorizationAuditEventMapper.map(resource, includes) as T
            CitizenCareProvider::class -> CitizenCareProviderMapper.map(resource, includes) as T
            CitizenInternalContact::class -> CitizenInternalContactMapper.map(resource, includes) as T
            CrudValidationResource::class -> CrudValidationResourceMapper.map(resource, includes) as T
            CuraAuditEvent::class -> CuraAuditEventMapper.map(resource, includes) as T
            CuraAuthenticatedPerson::class -> CuraAuthenticatedPersonMapper.map(resource, includes) as T
            CuraBulkOperationOutcome::class -> CuraBulkOperationOutcomeMapper.map(resource, includes) as T
            // Example: map(CuraCitizen::class, json, emptyMap()) matches this branch, calls
            // CuraCitizenMapper.map(json, emptyMap()) and returns that result typed as
            // CuraCitizen.
            CuraCitizen::class -> CuraCitizenMapper.map(resource, includes) as T
            CuraCompactValueSet::class -> CuraCompactValueSetMapper.map(resource, includes) as T
            CuraConceptMap::class -> CuraConceptMapMapper.map(resource, includes) as T
            CuraDataMigrationLinkage::class -> CuraDataMigrationLinkageMapper.map(resource, includes) as T
            CuraDelegatedPerson::class -> CuraDelegatedPersonMapper.map(resource, includes) as T
            CuraDynamicObservationStructureDefinition::class -> CuraDynamicObservationStructureDefinitionMapper.map(resource, includes) as T
            CuraExternalOrganization::class -> CuraExternalOrganizationMapper.map(resource, includes) as T
            CuraLocation::class -> CuraLocationMapper.map(resource, includes) as T
            CuraOrganization::class -> CuraOrganizationMapper.map(resource, includes) as T
            CuraPractitioner::class -> CuraPractitionerMapper.map(resource, includes) as T
            CuraRelatedPerson::class -> CuraRelatedPersonMapper.map(resource, includes) as T
            CuraSecurityRole::class -> CuraSecurityRoleMapper.map(resource, includes) as T
            CuraSynchronizationList::class -> CuraSynchronizationListMapper.map(resource, includes) as T
            // CuraValueSet and the ValueSet branch near the end are separate classes with separate
            // mappers, so asking for one never produces the other.
            CuraValueSet::class -> CuraValueSetMapper.map(resource, includes) as T
            Guardian::class -> GuardianMapper.map(resource, includes) as T
            PartRepresentative::class -> PartRepresentativeMapper.map(resource, includes) as T
            PendingNotificationsList::class -> PendingNotificationsListMapper.map(resource, includes) as T
            Revision::class -> RevisionMapper.map(resource, includes) as T
            ServiceAccount::class -> ServiceAccountMapper.map(resource, includes) as T
            ServiceAccountPublicKey::class -> ServiceAccountPublicKeyMapper.map(resource, includes) as T
            UserActionAuditEvent::class -> UserActionAuditEventMapper.map(resource, includes) as T
            Bundle::class -> BundleMapper.map(resource, includes) as T
            Questionnaire::class -> QuestionnaireMapper.map(resource, includes) as T
            // Any class not listed, Entity::class itself included, goes to the else branch, which
            // throws PlatformServiceException with the class in its message.
            ValueSet::class -> ValueSetMapper.map(resource, includes) as T
            else -> throw PlatformServiceException("Class $clazz not supported")
        }
    }

    /**
     * Maps a list of JSON elements in one call. The whole list and the single includes map go to
     * the chosen mapper's mapList, rather than this method looping over map, so any handling that
     * spans the list lives in that mapper. There is no try/catch here, so anything a mapper throws
     * reaches the caller as it is.
     */
    @Suppress("FUNCTION_BOUNDARY_API_WARNING")
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> mapList(clazz: KClass<T>, resources: List<JsonElement>, includes: Map<String, JsonElement>): List<T> {
        // The branch depends only on clazz and never on the contents of resources. An empty list
        // is therefore still sent to a mapper and not rejected here.
        return when (clazz) {

            // At runtime this cast only checks that the mapper returned a List. The element type
            // is erased and is not checked.
            AuthenticationAuditEvent::class -> AuthenticationAuditEventMapper.mapList(resources, includes) as List<T>
            AuthorizationAuditEvent::class -> AuthorizationAuditEventMapper.mapList(resources, includes) as List<T>
            CitizenCareProvider::class -> CitizenCareProviderMapper.mapList(resources, includes) as List<T>
            CitizenInternalContact::class -> CitizenInternalContactMapper.mapList(resources, includes) as List<T>
            CrudValidationResource::class -> CrudValidationResourceMapper.mapList(resources, includes) as List<T>
            CuraAuditEvent::class -> CuraAuditEventMapper.mapList(resources, includes) as List<T>
            CuraAuthenticatedPerson::class -> CuraAuthenticatedPersonMapper.mapList(resources, includes) as List<T>
            CuraBulkOperationOutcome::class -> CuraBulkOperationOutcomeMapper.mapList(resources, includes) as List<T>
            CuraCitizen::class -> CuraCitizenMapper.mapList(resources, includes) as List<T>
            CuraCompactValueSet::class -> CuraCompactValueSetMapper.mapList(resources, includes) as List<T>
            CuraConceptMap::class -> CuraConceptMapMapper.mapList(resources, includes) as List<T>
            CuraDataMigrationLinkage::class -> CuraDataMigrationLinkageMapper.mapList(resources, includes) as List<T>
            CuraDelegatedPerson::class -> CuraDelegatedPersonMapper.mapList(resources, includes) as List<T>
            CuraDynamicObservationStructureDefinition::class -> CuraDynamicObservationStructureDefinitionMapper.mapList(resources, includes) as List<T>
            CuraExternalOrganization::class -> CuraExternalOrganizationMapper.mapList(resources, includes) as List<T>
            CuraLocation::class -> CuraLocationMapper.mapList(resources, includes) as List<T>
            CuraOrganization::class -> CuraOrganizationMapper.mapList(resources, includes) as List<T>
            CuraPractitioner::class -> CuraPractitionerMapper.mapList(resources, includes) as List<T>
            CuraRelatedPerson::class -> CuraRelatedPersonMapper.mapList(resources, includes) as List<T>
            CuraSecurityRole::class -> CuraSecurityRoleMapper.mapList(resources, includes) as List<T>
            CuraSynchronizationList::class -> CuraSynchronizationListMapper.mapList(resources, includes) as List<T>
            CuraValueSet::class -> CuraValueSetMapper.mapList(resources, includes) as List<T>
            Guardian::class -> GuardianMapper.mapList(resources, includes) as List<T>
            PartRepresentative::class -> PartRepresentativeMapper.mapList(resources, includes) as List<T>
            PendingNotificationsList::class -> PendingNotificationsListMapper.mapList(resources, includes) as List<T>
            Revision::class -> RevisionMapper.mapList(resources, includes) as List<T>
            ServiceAccount::class -> ServiceAccountMapper.mapList(resources, includes) as List<T>
            ServiceAccountPublicKey::class -> ServiceAccountPublicKeyMapper.mapList(resources, includes) as List<T>
            UserActionAuditEvent::class -> UserActionAuditEventMapper.mapList(resources, includes) as List<T>
            Bundle::class -> BundleMapper.mapList(resources, includes) as List<T>
            Questionnaire::class -> QuestionnaireMapper.mapList(resources, includes) as List<T>
            // Example: mapList(ValueSet::class, listOf(a, b), includes) passes both elements to
            // ValueSetMapper.mapList and returns that list as List<ValueSet>.
            ValueSet::class -> ValueSetMapper.mapList(resources, includes) as List<T>
            else -> throw PlatformServiceException("Class $clazz not supported")
        }
    }

    /**
     * Maps an entity back to a JSON object, the opposite direction from map. The target mapper is
     * chosen from the entity's own class, so no clazz parameter is needed, and no includes map is
     * taken. The result is either a JsonObject or a thrown exception.
     */
    @Suppress("FUNCTION_BOUNDARY_API_WARNING")
    @Throws(PlatformServiceException::class)
    override fun mapToFhir(entity: Entity): JsonObject {
        // entity::class is the runtime class, so an instance matches only when its exact class is
        // listed; an instance of a subclass of a listed type reaches else. The else message embeds
        // the entity's string form, not its class name.
        return when (entity::class) {

            // The entity cast here always succeeds because the branch was chosen by that same
            // class. The cast of the result to JsonObject throws ClassCastException if the
            // mapper's result is some other JsonElement at runtime.
            AuthenticationAuditEvent::class -> AuthenticationAuditEventMapper.mapToFhir(entity as AuthenticationAuditEvent) as JsonObject
            AuthorizationAuditEvent::class -> AuthorizationAuditEventMapper.mapToFhir(entity as AuthorizationAuditEvent) as JsonObject
            CitizenCareProvider::class -> CitizenCareProviderMapper.mapToFhir(entity as CitizenCareProvider) as JsonObject
            CitizenInternalContact::class -> CitizenInternalContactMapper.mapToFhir(entity as CitizenInternalContact) as JsonObject
            CrudValidationResource::class -> CrudValidationResourceMapper.mapToFhir(entity as CrudValidationResource) as JsonObject
            CuraAuditEvent::class -> CuraAuditEventMapper.mapToFhir(entity as CuraAuditEvent) as JsonObject
            CuraAuthenticatedPerson::class -> CuraAuthenticatedPersonMapper.mapToFhir(entity as CuraAuthenticatedPerson) as JsonObject
            CuraBulkOperationOutcome::class -> CuraBulkOperationOutcomeMapper.mapToFhir(entity as CuraBulkOperationOutcome) as JsonObject
            CuraCitizen::class -> CuraCitizenMapper.mapToFhir(entity as CuraCitizen) as JsonObject
            CuraCompactValueSet::class -> CuraCompactValueSetMapper.mapToFhir(entity as CuraCompactValueSet) as JsonObject
            CuraConceptMap::class -> CuraConceptMapMapper.mapToFhir(entity as CuraConceptMap) as JsonObject
            CuraDataMigrationLinkage::class -> CuraDataMigrationLinkageMapper.mapToFhir(entity as CuraDataMigrationLinkage) as JsonObject
            CuraDelegatedPerson::class -> CuraDelegatedPersonMapper.mapToFhir(entity as CuraDelegatedPerson) as JsonObject
            // The cast and the mapper named in each branch must match the branch's class. Pairing
            // a class with the wrong mapper would still compile but fail at runtime with a
            // ClassCastException.
            CuraDynamicObservationStructureDefinition::class -> CuraDynamicObservationStructureDefinitionMapper.mapToFhir(entity as CuraDynamicObservationStructureDefinition) as JsonObject
            CuraExternalOrganization::class -> CuraExternalOrganizationMapper.mapToFhir(entity as CuraExternalOrganization) as JsonObject
            CuraLocation::class -> CuraLocationMapper.mapToFhir(entity as CuraLocation) as JsonObject
            CuraOrganization::class -> CuraOrganizationMapper.mapToFhir(entity as CuraOrganization) as JsonObject
            CuraPractitioner::class -> CuraPractitionerMapper.mapToFhir(entity as CuraPractitioner) as JsonObject
            CuraRelatedPerson::class -> CuraRelatedPersonMapper.mapToFhir(entity as CuraRelatedPerson) as JsonObject
            CuraSecurityRole::class -> CuraSecurityRoleMapper.mapToFhir(entity as CuraSecurityRole) as JsonObject
            CuraSynchronizationList::class -> CuraSynchronizationListMapper.mapToFhir(entity as CuraSynchronizationList) as JsonObject
            CuraValueSet::class -> CuraValueSetMapper.mapToFhir(entity as CuraValueSet) as JsonObject
            // Example: for a Guardian instance g, entity::class equals Guardian::class, so g is
            // cast to Guardian and passed to GuardianMapper.mapToFhir. The resulting object is
            // returned as it is.
            Guardian::class -> GuardianMapper.mapToFhir(entity as Guardian) as JsonObject
            PartRepresentative::class -> PartRepresentativeMapper.mapToFhir(entity as PartRepresentative) as JsonObject
            PendingNotificationsList::class -> PendingNotificationsListMapper.mapToFhir(entity as PendingNotificationsList) as JsonObject
            Revision::class -> RevisionMapper.mapToFhir(entity as Revision) as JsonObject
            ServiceAccount::class -> ServiceAccountMapper.mapToFhir(entity as ServiceAccount) as JsonObject
            ServiceAccountPublicKey::class -> ServiceAccountPublicKeyMapper.mapToFhir(entity as ServiceAccountPublicKey) as JsonObject
            UserActionAuditEvent::class -> UserActionAuditEventMapper.mapToFhir(entity as UserActionAuditEvent) as JsonObject
            Bundle::class -> BundleMapper.mapToFhir(entity as Bundle) as JsonObject
            Questionnaire::class -> QuestionnaireMapper.mapToFhir(entity as Questionnaire) as JsonObject
            // The last listed class. An entity of any other runtime class moves on to else and
            // throws PlatformServiceException without calling any mapper.
            ValueSet::class -> ValueSetMapper.mapToFhir(entity as ValueSet) as JsonObject
            else -> throw PlatformServiceException("Entity $entity not supported")
        }
    }
}
