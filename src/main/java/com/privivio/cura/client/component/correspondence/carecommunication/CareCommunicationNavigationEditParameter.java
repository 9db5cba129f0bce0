/*
 * Holds the data that a navigation to edit an existing care communication passes to its target.
 * The communication id and target go to EditNavigationParameter. This subclass adds the message
 * direction and an offline-sync flag, and both are final and fixed at construction.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class CareCommunicationNavigationEditParameter extends EditNavigationParameter {

    private final boolean isIncomingCommunication;
    private final boolean syncResourcesToOfflineStorage;

    public CareCommunicationNavigationEditParameter(IdDt careCommunicationId, boolean isIncomingCommunication, NavigationTarget target) {
        // The short form delegates with syncResourcesToOfflineStorage set to false.
        this(careCommunicationId, isIncomingCommunication, false, target);
    }

    public CareCommunicationNavigationEditParameter(IdDt careCommunicationId, boolean isIncomingCommunication,
            boolean syncResourcesToOfflineStorage, NavigationTarget target) {
        super(careCommunicationId, target);
        this.isIncomingCommunication = isIncomingCommunication;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
    }

    public boolean isIncomingCommunication() {
        return isIncomingCommunication;
    }

    public boolean isSyncResourcesToOfflineStorage() {
        return syncResourcesToOfflineStorage;
    }
}
