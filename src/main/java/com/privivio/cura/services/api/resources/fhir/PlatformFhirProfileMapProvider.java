/*
 * Builds a static lookup from profile identifier strings to the FHIR resource classes that model
 * them, and gives that one map to every caller of getMap. The map is built lazily: the first
 * getMap call runs init, which fills it, and every later call finds it already set and returns at
 * once. Because the field is static, all instances share the same map, and the provider in the
 * same package that adds StructureDefinition entries copies its contents from here.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import java.util.HashMap;
import java.util.Map;

/**
 * A default provider for looking up FHIR classes with profiles defined as part of the CURA platform
 *
 */
public class PlatformFhirProfileMapProvider implements FhirProfileMapService {

    /**
     * Shared by every instance; null means the table has not been built yet, and init uses exactly
     * that test to decide whether to fill it.
     */
    private static Map<String, Class<? extends BaseResource>> map = null;

    /**
     * Synchronized on the class, so only one thread runs this body at a time; a second caller that
     * gets the lock afterwards sees a non-null map and returns without building again.
     */
    private synchronized static void init() {
        if (map != null) {
            return;
        }
        // Keys are the profile identifiers; a repeated key would replace the earlier class, so
        // each identifier maps to exactly one resource class.
        map = new HashMap<>();
        map.put("http://curafhir.dk/p/AuthenticationAuditEvent", AuthenticationAuditEventFHIR.class);
        map.put("http://curafhir.dk/p/AuthorizationAuditEvent", AuthorizationAuditEventFHIR.class);
        map.put("http://curafhir.dk/p/CitizenCareProvider", CitizenCareProviderFHIR.class);
        map.put("http://curafhir.dk/p/CitizenInternalContact", CitizenInternalContactFHIR.class); 
        map.put("http://curafhir.dk/p/CrudValidationResource", CrudValidationResourceFHIR.class);
        map.put("http://curafhir.dk/p/CuraAuditEvent", CuraAuditEventFHIR.class);
        map.put("http://curafhir.dk/p/CuraAuthenticatedPerson", CuraAuthenticatedPersonFHIR.class);
        map.put("http://curafhir.dk/p/CuraBulkOperationOutcome", CuraBulkOperationOutcomeFHIR.class);
        map.put("http://curafhir.dk/p/CuraCitizen", CuraCitizenFHIR.class);
        map.put("http://curafhir.dk/p/CuraConceptMap", CuraConceptMapFHIR.class);
        map.put("http://curafhir.dk/p/CuraDataMigrationLinkage", CuraDataMigrationLinkageFHIR.class);
        map.put("http://curafhir.dk/p/CuraDelegatedPerson", CuraDelegatedPersonFHIR.class);
        map.put("http://curafhir.dk/p/CuraDynamicObservationStructureDefinition", CuraDynamicObservationStructureDefinitionFHIR.class);
        map.put("http://curafhir.dk/p/CuraExternalOrganization", CuraExternalOrganizationFHIR.class);
        map.put("http://curafhir.dk/p/CuraLocation", CuraLocationFHIR.class);
        map.put("http://curafhir.dk/p/CuraOrganization", CuraOrganizationFHIR.class);
        map.put("http://curafhir.dk/p/CuraPractitioner", CuraPractitionerFHIR.class);
        map.put("http://curafhir.dk/p/CuraRelatedPerson", CuraRelatedPersonFHIR.class); 
        map.put("http://curafhir.dk/p/CuraSecurityRole", CuraSecurityRoleFHIR.class);
        map.put("http://curafhir.dk/p/CuraSynchronizationList", CuraSynchronizationListFHIR.class);
        map.put("http://curafhir.dk/p/CuraValueSet", CuraValueSetFHIR.class);
        map.put("http://curafhir.dk/p/Guardian", GuardianFHIR.class);
        map.put("http://curafhir.dk/p/PartRepresentative", PartRepresentativeFHIR.class);
        map.put("http://curafhir.dk/p/PendingNotificationsList", PendingNotificationsListFHIR.class);
        map.put("http://curafhir.dk/p/Revision", RevisionFHIR.class);
        map.put("http://curafhir.dk/p/ServiceAccount", ServiceAccountFHIR.class);
        map.put("http://curafhir.dk/p/ServiceAccountPublicKey", ServiceAccountPublicKeyFHIR.class);
        map.put("http://curafhir.dk/p/UserActionAuditEvent", UserActionAuditEventFHIR.class);

        //Type codeset
        map.put("http://curafhir.dk/sd/cura-code-set", CuraCompactValueSetFHIR.class);
    }

    @Override
    public Map<String, Class<? extends BaseResource>> getMap() {
        // init runs before the read, so the returned map is never null, and every call returns the
        // same map instance.
        PlatformFhirProfileMapProvider.init();
        return PlatformFhirProfileMapProvider.map;
    }
}
