/*
 * Maps a resource's main profile URL to the fully qualified name of its wrapper class through a
 * fixed lookup table, and returns null for any profile not in the table. Callers reach the table
 * only through wrapperName, and nothing in the class changes the table after construction, so
 * every instance gives the same answers.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceWrapperNameMapProvider

/**
 * Supplies the core set of profile-to-wrapper entries through the provider interface and holds no
 * state besides the table.
 */
class CoreResourceWrapperNameMap : ResourceWrapperNameMapProvider {
    private var map = mapOf(
        "http://curafhir.dk/p/AuthenticationAuditEvent" to "com.privivio.cura.services.api.resources.wrapper.AuthenticationAuditEvent",
        "http://curafhir.dk/p/AuthorizationAuditEvent" to "com.privivio.cura.services.api.resources.wrapper.AuthorizationAuditEvent",
        "http://curafhir.dk/p/CitizenCareProvider" to "com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider",
        "http://curafhir.dk/p/CitizenInternalContact" to "com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact",
        "http://curafhir.dk/p/CrudValidationResource" to "com.privivio.cura.services.api.resources.wrapper.CrudValidationResource",
        "http://curafhir.dk/p/CuraAuditEvent" to "com.privivio.cura.services.api.resources.wrapper.CuraAuditEvent",
        "http://curafhir.dk/p/CuraAuthenticatedPerson" to "com.privivio.cura.services.api.resources.wrapper.CuraAuthenticatedPerson",
        "http://curafhir.dk/p/CuraBulkOperationOutcome" to "com.privivio.cura.services.api.resources.wrapper.CuraBulkOperationOutcome",
        "http://curafhir.dk/p/CuraCitizen" to "com.privivio.cura.services.api.resources.wrapper.CuraCitizen",
        "http://curafhir.dk/sd/cura-code-set" to "com.privivio.cura.services.api.resources.wrapper.CuraCompactValueSet",
        "http://curafhir.dk/p/CuraConceptMap" to "com.privivio.cura.services.api.resources.wrapper.CuraConceptMap",
        "http://curafhir.dk/p/CuraDataMigrationLinkage" to "com.privivio.cura.services.api.resources.wrapper.CuraDataMigrationLinkage",
        "http://curafhir.dk/p/CuraDelegatedPerson" to "com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson",
        "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition" to "com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition",
        "http://curafhir.dk/p/CuraExternalOrganization" to "com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization",
        "http://curafhir.dk/p/CuraLocation" to "com.privivio.cura.services.api.resources.wrapper.CuraLocation",
        "http://curafhir.dk/p/CuraOrganization" to "com.privivio.cura.services.api.resources.wrapper.CuraOrganization",
        "http://curafhir.dk/p/CuraPractitioner" to "com.privivio.cura.services.api.resources.wrapper.CuraPractitioner",
        "http://curafhir.dk/p/CuraRelatedPerson" to "com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson",
        "http://curafhir.dk/p/CuraSecurityRole" to "com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole",
        "http://curafhir.dk/p/CuraSynchronizationList" to "com.privivio.cura.services.api.resources.wrapper.CuraSynchronizationList",
        "http://curafhir.dk/p/CuraValueSet" to "com.privivio.cura.services.api.resources.wrapper.CuraValueSet",
        "http://curafhir.dk/p/Guardian" to "com.privivio.cura.services.api.resources.wrapper.Guardian",
        "http://curafhir.dk/p/PartRepresentative" to "com.privivio.cura.services.api.resources.wrapper.PartRepresentative",
        "http://curafhir.dk/p/PendingNotificationsList" to "com.privivio.cura.services.api.resources.wrapper.PendingNotificationsList",
        "http://curafhir.dk/p/Revision" to "com.privivio.cura.services.api.resources.wrapper.Revision",
        "http://curafhir.dk/p/ServiceAccount" to "com.privivio.cura.services.api.resources.wrapper.ServiceAccount",
        "http://curafhir.dk/p/ServiceAccountPublicKey" to "com.privivio.cura.services.api.resources.wrapper.ServiceAccountPublicKey",
        "http://curafhir.dk/p/UserActionAuditEvent" to "com.privivio.cura.services.api.resources.wrapper.UserActionAuditEvent",

        "http://curafhir.dk/p/Bundle" to "com.privivio.cura.services.api.resources.wrapper.Bundle",
        "http://curafhir.dk/p/Questionnaire" to "com.privivio.cura.services.api.resources.wrapper.Questionnaire",
        "http://curafhir.dk/p/ValueSet" to "com.privivio.cura.services.api.resources.wrapper.ValueSet",
    )

    override fun wrapperName(mainProfile: String): String? = map[mainProfile]
}
