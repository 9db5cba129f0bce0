package com.privivio.cura.client.core.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privivio.cura.client.core.ioc.CoreServiceLocator;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listens on connectivity changes for android devices. This will for instance trigger when the wifi signal is lost.
 * The connectivity class is then notified.
 *
 * @see ConnectivityService
 * @see android.net.NetworkInfo
 */
public class ConnectivityBroadcastReciever extends BroadcastReceiver {

	private static final Logger LOGGER = LoggerFactory.getLogger(ConnectivityBroadcastReciever.class);

	/**
	 * Default constructor.
	 */
	public ConnectivityBroadcastReciever() {
		super();
	}

	/**
	 * Registered as a broadcast receiver; any other action is logged and ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		LOGGER.debug("Connectivity Changed " + intent.getAction());
		if (Objects.equals("android.net.conn.CONNECTIVITY_CHANGE", intent.getAction())) {
			// Only starts the asynchronous refresh; the new state arrives later as a
			// ConnectivityChangedEvent on the bus.
			CoreServiceLocator.get().getConnectivityService().updateConnectedStatusAndType();
		}
	}
}
