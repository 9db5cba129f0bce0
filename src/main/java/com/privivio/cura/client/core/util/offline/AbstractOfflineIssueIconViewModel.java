/*
 * Drives an offline-issue menu icon from two bus events, connectivity changes and
 * unsynchronized-data resyncs. Both events update boolean flags that together decide whether the
 * icon model is visible, while the resync's blocking-error flag alone decides whether the severity
 * model is shown. The constructor registers with the bus and then starts a background connectivity
 * refresh. UI code attaches its listeners through registerPropertyChangeListeners and detaches
 * them with the matching unregister method, and showDetails hands off to the view.
 */
package com.privivio.cura.client.core.util.offline;

import com.privivio.cura.client.core.connectivity.ConnectivityChangedEvent;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourcesEventResync;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractOfflineIssueIconViewModel implements CuraBusUser {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractOfflineIssueIconViewModel.class);
    private final VisibilityAndEnablementViewModel severityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel networkProblemVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Both flags start false and are written only by the bus handlers; the icon is hidden only
     * while both are false.
     */
    private boolean hasNetworkIssue = false;
    private boolean hasUnsynchronizedData = false;
    private final OfflineIssueView offlineIssueView;

    public AbstractOfflineIssueIconViewModel(OfflineIssueView offlineIssueView, CuraBus curaBus, ConnectivityService connectivityService) {
        this.offlineIssueView = offlineIssueView;
        curaBus.registerReceiver(this);
        // The refresh runs on a daemon thread so construction does not wait on the network check
        // and the thread cannot keep the JVM alive; bus registration comes first so any event the
        // refresh posts reaches this receiver.
        Thread initializeNetworkConnectedState = new Thread(() -> connectivityService.updateConnectedStatusAndType(), "InitialNetworkStatusCalc");
        initializeNetworkConnectedState.setDaemon(true);
        initializeNetworkConnectedState.start();
    }

    public void connectivityChanged(ConnectivityChangedEvent connectivityChangedEvent) {
        LOGGER.debug("ConnectivityChanged " + connectivityChangedEvent);
        updateNetwork(connectivityChangedEvent.isConnected());
    }

    public void unsynchronizedDataChange(UnsynchronizedResourcesEventResync unsynchronizedResourcesEventResync) {
        LOGGER.debug("unsynchronizedDataChange " + unsynchronizedResourcesEventResync);
        this.hasUnsynchronizedData = unsynchronizedResourcesEventResync.hasUnsyncedData;
        // The severity model is shown only when the resync reports a blocking error, independent
        // of the icon's own visibility.
        this.severityViewModel.setGone(!unsynchronizedResourcesEventResync.hasBlockingError);
        updateIconVisibility();
    }

    @Override
    public void unregister() {
    }

    public void registerPropertyChangeListeners(OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners) {
        if (offlineIconPropertyChangeListeners != null) {
            networkProblemVisibilityModel.addPropertyChangeListener(offlineIconPropertyChangeListeners.getMenuItemVisibilityAndEnablementModelPropertyChangeListener());
            severityViewModel.addPropertyChangeListener(offlineIconPropertyChangeListeners.getMenuItemColorPropertyChangeListener());
        }
    }

    /**
     * Each listener is removed from the same model it was added to, so pass the wrapper used at
     * registration or one holding the identical listeners.
     */
    public void unregisterPropertyChangeListeners(OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners) {
        if (offlineIconPropertyChangeListeners != null) {
            networkProblemVisibilityModel.removePropertyChangeListener(offlineIconPropertyChangeListeners.getMenuItemVisibilityAndEnablementModelPropertyChangeListener());
            severityViewModel.removePropertyChangeListener(offlineIconPropertyChangeListeners.getMenuItemColorPropertyChangeListener());
        }
    }

    private void updateNetwork(boolean isConnected) {
        this.hasNetworkIssue = !isConnected;
        updateIconVisibility();
    }


    private void updateIconVisibility() {
        // Example: connected but with unsynchronized data gives !(false || true) = false, so the
        // icon stays visible.
        this.networkProblemVisibilityModel.setGone(!(hasNetworkIssue || hasUnsynchronizedData));
    }

    public VisibilityAndEnablementViewModel getVisibilityModel() {
        return networkProblemVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getSeverityViewModel() {
        return severityViewModel;
    }

    public void showDetails() {
        offlineIssueView.showDetails();
    }

}
