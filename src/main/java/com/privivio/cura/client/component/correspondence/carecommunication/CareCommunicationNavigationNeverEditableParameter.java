/*
 * Holds the data for navigating to a care communication that is opened through
 * NeverEditableNavigationParameter rather than the edit or create parameters. The id and target go
 * to the superclass, and this class also keeps its own final copy of the id so that
 * getCareCommunicationId can return it. The direction flag and offline-sync flag are fixed at
 * construction.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class CareCommunicationNavigationNeverEditableParameter extends NeverEditableNavigationParameter {

    private final IdDt careCommunicationId;
    private final boolean isIncomingCommunication;
    private final boolean syncResourcesToOfflineStorage;

    public CareCommunicationNavigationNeverEditableParameter(IdDt careCommunicationId, boolean isIncomingCommunication, NavigationTarget target) {
        // The short form delegates with syncResourcesToOfflineStorage set to false, matching the
        // edit parameter's default.
        this(careCommunicationId, isIncomingCommunication, false, target);
    }

    public CareCommunicationNavigationNeverEditableParameter(IdDt careCommunicationId, boolean isIncomingCommunication,
            boolean syncResourcesToOfflineStorage, NavigationTarget target) {
        super(careCommunicationId, target);
        this.careCommunicationId = careCommunicationId;
        this.isIncomingCommunication = isIncomingCommunication;
        this.syncResourcesToOfflineStorage = syncResourcesToOfflineStorage;
    }

    public IdDt getCareCommunicationId() {
        return careCommunicationId;
    }

    public boolean isIncomingCommunication() {
        return isIncomingCommunication;
    }

    public boolean isSyncResourcesToOfflineStorage() {
        return syncResourcesToOfflineStorage;
    }
}
