/*
 * Bus event carrying a connectivity snapshot; isConnected treats a null snapshot as disconnected
 * and otherwise needs both the network and server flags.
 */
package com.privivio.cura.client.core.connectivity;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class ConnectivityChangedEvent extends CuraBus.DataChangedEvent {

	// ActiveNetworkInfo instance containing information about the current state of the network
	private final ActiveNetworkInfo networkInfo;

	public ConnectivityChangedEvent(ActiveNetworkInfo networkInfo) {
		this.networkInfo = networkInfo;
	}

	public boolean isConnected() {
		return networkInfo != null && networkInfo.isConnected();
	}

	@Override
	public String toString() {
		return "ConnectivityChangedEvent{" +
				"networkInfo=" + networkInfo +
				'}';
	}
}
