/*
 * Turns a batch of saved offline resources into one change event for the UI and then starts a push
 * to the server. notifyUIOfSavedResources checks that each element is a FhirWrapper. It adds one
 * entry per resource to a single ServerSynchronizedEvent, posts that event on the bus, and only
 * then calls the synchronize service. An empty collection still posts an event with no entries and
 * still triggers synchronization.
 */
package com.privivio.cura.client.core.database;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseSaveNotifier;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Collection;

import javax.inject.Inject;

public class AndroidOfflineDatabaseSaveNotifier implements OfflineDatabaseSaveNotifier {

    private final CuraBus curaBus;
    private final FHIRSynchronizeToServerService synchronizeToServerService;

    @Inject
    public AndroidOfflineDatabaseSaveNotifier(
            CuraBus curaBus,
            FHIRSynchronizeToServerService synchronizeToServerService) {
        this.curaBus = curaBus;
        this.synchronizeToServerService = synchronizeToServerService;
    }

    @Override
    public void notifyUIOfSavedResources(Collection<?> resources) {
        ServerSynchronizedEvent event = new ServerSynchronizedEvent();

        for (Object resource : resources) {
            // Any element that is not a FhirWrapper throws before the event is posted or
            // synchronization starts, so entries already added for earlier elements are discarded
            // with the event.
            if (!(resource instanceof FhirWrapper)) {
                throw new IllegalArgumentException("Resource is not a FhirWrapper");
            }
            FhirWrapper fhirResource = (FhirWrapper) resource;


            // Each entry is keyed by the resource's runtime class name and id, plus the citizen
            // string ids that FHIRResourceHelper derives from it.
            event.addSynchronizeEvent(resource.getClass().getName(), fhirResource.getId(), FHIRResourceHelper.getReferencedCitizensAsStringIds((fhirResource)));
        }

        curaBus.notifyChanged(event);

        // Runs after the bus post, so listeners are notified before the server push begins.
        synchronizeToServerService.synchronizeAndHandlePushMessages();
    }

}
