/*
 * Supplies the association between each wrapper class and the FHIR resource class it wraps, for
 * callers of the WrapperMapService interface. The table lives in a static field shared by every
 * instance and is built by the synchronized init method the first time getMap runs. Every later
 * getMap call still goes through init, which returns at once when the table exists, and then
 * returns that same shared map.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.AuthenticationAuditEventFHIR;
import com.privivio.cura.services.api.resources.fhir.AuthorizationAuditEventFHIR;
import com.privivio.cura.services.api.resources.fhir.CitizenCareProviderFHIR;
import com.privivio.cura.services.api.resources.fhir.CitizenInternalContactFHIR;
import com.privivio.cura.services.api.resources.fhir.CrudValidationResourceFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAuditEventFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraAuthenticatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraBulkOperationOutcomeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraCompactValueSetFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraConceptMapFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDataMigrationLinkageFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDelegatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraExternalOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRelatedPersonFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSecurityRoleFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraSynchronizationListFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraValueSetFHIR;
import com.privivio.cura.services.api.resources.fhir.GuardianFHIR;
import com.privivio.cura.services.api.resources.fhir.PartRepresentativeFHIR;
import com.privivio.cura.services.api.resources.fhir.PendingNotificationsListFHIR;
import com.privivio.cura.services.api.resources.fhir.RevisionFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountPublicKeyFHIR;
import com.privivio.cura.services.api.resources.fhir.UserActionAuditEventFHIR;

import java.util.HashMap;
import java.util.Map;

/**
 * Every instance reads the same static table, so creating more providers does not rebuild or
 * duplicate it.
 */
public class PlatformWrapperMapProvider implements WrapperMapService {

    /**
     * Keys are wrapper classes and values are the resource classes they wrap, 29 pairs in all; a
     * class that is not listed gets null from a lookup.
     */
    private static Map<Class<? extends FhirWrapper>, Class<? extends BaseResource>> map;

    /**
     * Registers, once, the association between each wrapper and its FHIR resource class.
     */
    private static synchronized void init() {
        // Makes repeated calls cheap and ensures the table is built only once; because the method
        // is synchronized, two threads cannot both build it.
        if (map != null) {
            return;
        }
        // The field is assigned before it is filled, but every getMap call passes through this
        // synchronized method first, so a caller reads the map only after a completed build.
        map = new HashMap<>();
        map.put(AuthenticationAuditEvent.class, AuthenticationAuditEventFHIR.class);
        map.put(AuthorizationAuditEvent.class, AuthorizationAuditEventFHIR.class);
        map.put(CitizenCareProvider.class, CitizenCareProviderFHIR.class);
        map.put(CitizenInternalContact.class, CitizenInternalContactFHIR.class);
        map.put(CrudValidationResource.class, CrudValidationResourceFHIR.class);
        map.put(CuraAuditEvent.class, CuraAuditEventFHIR.class);
        map.put(CuraAuthenticatedPerson.class, CuraAuthenticatedPersonFHIR.class);
        map.put(CuraBulkOperationOutcome.class, CuraBulkOperationOutcomeFHIR.class);
        map.put(CuraCitizen.class, CuraCitizenFHIR.class);
        map.put(CuraCompactValueSet.class, CuraCompactValueSetFHIR.class);
        map.put(CuraConceptMap.class, CuraConceptMapFHIR.class);
        map.put(CuraDataMigrationLinkage.class, CuraDataMigrationLinkageFHIR.class);
        map.put(CuraDelegatedPerson.class, CuraDelegatedPersonFHIR.class);
        map.put(CuraDynamicObservationStructureDefinition.class, CuraDynamicObservationStructureDefinitionFHIR.class);
        map.put(CuraExternalOrganization.class, CuraExternalOrganizationFHIR.class);
        map.put(CuraLocation.class, CuraLocationFHIR.class);
        map.put(CuraOrganization.class, CuraOrganizationFHIR.class);
        map.put(CuraPractitioner.class, CuraPractitionerFHIR.class);
        map.put(CuraRelatedPerson.class, CuraRelatedPersonFHIR.class);
        map.put(CuraSecurityRole.class, CuraSecurityRoleFHIR.class);
        map.put(CuraSynchronizationList.class, CuraSynchronizationListFHIR.class);
        map.put(CuraValueSet.class, CuraValueSetFHIR.class);
        map.put(Guardian.class, GuardianFHIR.class);
        map.put(PartRepresentative.class, PartRepresentativeFHIR.class);
        // For example, a lookup of PendingNotificationsList.class gives
        // PendingNotificationsListFHIR.class, the type that class's constructor wraps.
        map.put(PendingNotificationsList.class, PendingNotificationsListFHIR.class);
        map.put(Revision.class, RevisionFHIR.class);
        map.put(ServiceAccount.class, ServiceAccountFHIR.class);
        map.put(ServiceAccountPublicKey.class, ServiceAccountPublicKeyFHIR.class);
        map.put(UserActionAuditEvent.class, UserActionAuditEventFHIR.class);
    }

    /**
     * Calls init before reading the field, so the map is never null here.
     */
    @Override
    public Map<Class<? extends FhirWrapper>, Class<? extends BaseResource>> getMap() {
        init();
        // Returns the shared map itself, not a read-only view, so every caller sees the same
        // instance.
        return map;
    }
}
