/*
 * Forwards connectivity changes and unsynchronized-resource events from the event bus to the
 * shared offline-issue icon logic in its base class. The two overrides add nothing but
 * `@Subscribe` with `MAIN` thread mode, so both event types reach the base handling on the main
 * thread.
 */
package com.privivio.cura.client.component.offline;

import com.privivio.cura.client.core.connectivity.ConnectivityChangedEvent;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourcesEventResync;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.offline.AbstractOfflineIssueIconViewModel;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineIssueIconViewModel extends AbstractOfflineIssueIconViewModel {

	/**
	 * Receives its view, bus and connectivity service by constructor injection and hands all three
	 * to the base class unchanged.
	 */
	@Inject
	public OfflineIssueIconViewModel(OfflineIssueView offlineIssueView, CuraBus eventbus, ConnectivityService connectivityService) {
		super(offlineIssueView, eventbus, connectivityService);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void connectivityChanged(ConnectivityChangedEvent event) {
		super.connectivityChanged(event);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void unsynchronizedDataChange(UnsynchronizedResourcesEventResync event) {
		super.unsynchronizedDataChange(event);
	}

}
