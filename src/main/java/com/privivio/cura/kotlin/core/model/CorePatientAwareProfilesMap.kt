/*
 * Tells whether a resource profile, given by its profile URL, counts as patient-aware, by looking
 * the URL up in a fixed table. The table holds the same profile URLs that CoreProfileMap
 * registers. Callers reach it through the PatientAwareProfilesMapProvider interface and only ever
 * get a Boolean back.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.PatientAwareProfilesMapProvider

class CorePatientAwareProfilesMap : PatientAwareProfilesMapProvider {
    /**
     * Seven entries are true: the citizen itself and the care-provider, internal-contact,
     * delegated, related, guardian and part-representative profiles. Every other listed profile is
     * false. A profile added to CoreProfileMap but not here is treated as not patient-aware.
     */
    private var map = mapOf(
        "http://curafhir.dk/p/AuthenticationAuditEvent" to false,
        "http://curafhir.dk/p/AuthorizationAuditEvent" to false,
        "http://curafhir.dk/p/CitizenCareProvider" to true,
        "http://curafhir.dk/p/CitizenInternalContact" to true,
        "http://curafhir.dk/p/CrudValidationResource" to false,
        "http://curafhir.dk/p/CuraAuditEvent" to false,
        "http://curafhir.dk/p/CuraAuthenticatedPerson" to false,
        "http://curafhir.dk/p/CuraBulkOperationOutcome" to false,
        "http://curafhir.dk/p/CuraCitizen" to true,
        "http://curafhir.dk/sd/cura-code-set" to false,
        "http://curafhir.dk/p/CuraConceptMap" to false,
        "http://curafhir.dk/p/CuraDataMigrationLinkage" to false,
        "http://curafhir.dk/p/CuraDelegatedPerson" to true,
        "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition" to false,
        "http://curafhir.dk/p/CuraExternalOrganization" to false,
        "http://curafhir.dk/p/CuraLocation" to false,
        "http://curafhir.dk/p/CuraOrganization" to false,
        "http://curafhir.dk/p/CuraPractitioner" to false,
        "http://curafhir.dk/p/CuraRelatedPerson" to true,
        "http://curafhir.dk/p/CuraSecurityRole" to false,
        "http://curafhir.dk/p/CuraSynchronizationList" to false,
        "http://curafhir.dk/p/CuraValueSet" to false,
        "http://curafhir.dk/p/Guardian" to true,
        "http://curafhir.dk/p/PartRepresentative" to true,
        "http://curafhir.dk/p/PendingNotificationsList" to false,
        "http://curafhir.dk/p/Revision" to false,
        "http://curafhir.dk/p/ServiceAccount" to false,
        "http://curafhir.dk/p/ServiceAccountPublicKey" to false,
        "http://curafhir.dk/p/UserActionAuditEvent" to false,
        "http://curafhir.dk/p/Bundle" to false,
        "http://curafhir.dk/p/Questionnaire" to false,
        "http://curafhir.dk/p/ValueSet" to false,
    )

    /**
     * Comparing with true folds a missing key (null) and an explicit false into the same answer.
     * An unknown or misspelled profile therefore returns false rather than throwing.
     */
    override fun isPatientAware(mainProfile: String): Boolean {
        return map[mainProfile] == true
    }
}
