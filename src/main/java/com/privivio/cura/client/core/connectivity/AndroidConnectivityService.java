/*
 * Keeps a cached snapshot of the device's default network, plus whether a status request to the
 * configured server returns HTTP 200, and publishes every refresh as a ConnectivityChangedEvent on
 * the bus. A refresh runs on the async executor. Its background step holds LOCK while it queries
 * the Android ConnectivityManager and, only when that network is connected, probes the server; it
 * then swaps the cached field and returns the old and new snapshots. The success callback compares
 * them and, for a logged-in user, shows a connected or disconnected message. On connect it also
 * starts pull updates and pushes FHIR and setting data. Readers take the same LOCK, so they wait
 * while a probe is running.
 */
package com.privivio.cura.client.core.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.setting.SettingSynchronizeService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.Lazy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class AndroidConnectivityService implements ConnectivityService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AndroidConnectivityService.class);

	// Guards access to the cached network info
	private static final Object LOCK = new Object();

	/* The amount of time to wait for a successful connection */
	private static final Duration CONNECTION_TIMEOUT_MS = Duration.ofSeconds(2);

	/**
	 * The two limits bound how long a probe waits to connect and to read, and LOCK stays held for
	 * that whole time.
	 */
	private static final Duration READ_TIMEOUT_MS = Duration.ofSeconds(10);

	/**
	 * Null until the first background refresh finishes, which isConnected treats as not connected;
	 * it is assigned only inside runBackground, under LOCK.
	 */
	private ActiveNetworkInfo activeNetworkInfo;

	// Dependencies
	private final ConfigurationService configurationService;
	private final Context context;
	private final UserContext userContext;
	private final AlertService alertService;
	private final CuraBus curaBus;
	private final AsyncExecutor asyncExecutor;
	/**
	 * These three are resolved only through get() in onSuccess after a reconnect, so they are not
	 * obtained while this service is built.
	 */
	private final Lazy<FHIRSynchronizeToServerService> fhirSynchronizeToServerService;
	private final Lazy<SettingSynchronizeService> settingSynchronizeService;
	private final Lazy<PullNotificationService> pullNotificationService;

	@Inject
	public AndroidConnectivityService(ConfigurationService configurationService, Context context, UserContext userContext, AlertService alertService, CuraBus curaBus, AsyncExecutor asyncExecutor, Lazy<FHIRSynchronizeToServerService> fhirSynchronizeToServerService, Lazy<SettingSynchronizeService> settingSynchronizeService, Lazy<PullNotificationService> pullNotificationService) {
		this.configurationService = configurationService;
		this.context = context;
		this.userContext = userContext;
		this.alertService = alertService;
		this.curaBus = curaBus;
		this.asyncExecutor = asyncExecutor;
		this.fhirSynchronizeToServerService = fhirSynchronizeToServerService;
		this.settingSynchronizeService = settingSynchronizeService;
		this.pullNotificationService = pullNotificationService;
		// The initial refresh runs with pushChanges false: it fills the cache and posts an event,
		// but shows no alert and starts no synchronization, even though the old value null differs
		// from the new one.
		updateConnectedStatusAndTypeInner(false);
	}

	@Override
	/* This method will lock on the access to the network info */
	public boolean isThereAnyHopeOfBeingConnected() {
		LOGGER.info("AndroidConnectivityService blocked waiting for network status - isThereAnyHopeOfBeingConnected");
		// The refresh is only handed to the executor, and its background step needs LOCK, which
		// this thread holds. So the value returned is the one cached before that refresh, unless
		// the executor runs the task on this same thread.
		synchronized (LOCK) {
			if (!isConnected()) {
				updateConnectedStatusAndType();
				LOGGER.info("AndroidConnectivityService says we are not connected. It turns out that the connection status is: " + isConnected());
			}

			return isConnected();
		}
	}

	/**
	 * Indicates if there is a hope of being connected.
	 *
	 * @return <code>true</code> if there is a hope
	 */
	private boolean isConnected() {
		return this.activeNetworkInfo != null && this.activeNetworkInfo.isConnected();
	}

	@Override
	public boolean isThereAnyHopeOfBeingConnectedImmediate() {
		LOGGER.info("AndroidConnectivityService waiting for network status - isThereAnyHopeOfBeingConnectedImmediate");
		// This waits only for LOCK, which can still mean waiting while a background refresh is
		// probing the server.
		synchronized (LOCK) {
			return isConnected();
		}
	}

	@Override
	public void updateConnectedStatusAndType() {
		updateConnectedStatusAndTypeInner(true);
	}

	private void updateConnectedStatusAndTypeInner(boolean pushChanges) {
		asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<Pair<ActiveNetworkInfo, ActiveNetworkInfo>>() {
			@Override
			public Pair<ActiveNetworkInfo, ActiveNetworkInfo> runBackground() {
				// LOCK is held across the system query and the HTTP probe so two refreshes cannot
				// interleave their read and write of the field. Returning the old value lets
				// onSuccess detect a change.
				synchronized (LOCK) {
					ActiveNetworkInfo oldInfo = activeNetworkInfo;
					// Picks the "current" system default connection and assume that it is used for anything
					NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
					activeNetworkInfo = getNetworkConfiguration(networkInfo);
					return Pair.of(oldInfo, activeNetworkInfo);
				}
			}

			@Override
			public void onSuccess(Pair<ActiveNetworkInfo, ActiveNetworkInfo> value) {
				// An event is posted on every successful refresh, changed or not; only the steps
				// below depend on pushChanges and on a change.
				curaBus.notifyChanged(new ConnectivityChangedEvent(value.getValue()));
				if (pushChanges) {
					// The change test uses ActiveNetworkInfo.equals, so a different detailed state
					// in the type text, or a different name, counts as a change even when both
					// flags stay the same.
					if (!Objects.equals(value.getKey(), value.getValue())) {
						if (userContext.isLoggedIn()) {
							// This reads the cached field again rather than value.getValue(), so
							// it reflects whatever the latest refresh stored.
							if (isConnected()) {
								alertService.showMessageByKey("synchronization_connected");

								// Starts all pull updates
								pullNotificationService.get().getUpdatesPeriodicallyUntilLogout();

								// Synch data to server on connect
								fhirSynchronizeToServerService.get().synchronizeAndHandlePushMessages();
								settingSynchronizeService.get().synchronizeToServer();
							} else {
								alertService.showMessageByKey("synchronization_disconnected");
							}
						}
					}
				}
			}

			@Override
			public void onFailure(ServiceException serviceException) {
				LOGGER.debug("Could not get network info ", serviceException);
				// Posts the cached snapshot, which is null if no refresh has stored one yet; the
				// event then reports not connected.
				curaBus.notifyChanged(new ConnectivityChangedEvent(activeNetworkInfo));
			}
		});
	}

	/**
	 * Gets the last cached copy of the connection information.
	 *
	 * @return network information instance from last update of connection status
	 */
	@Override
	public ActiveNetworkInfo getActiveNetworkInfo() {
		synchronized (LOCK) {
			return this.activeNetworkInfo;
		}
	}

	/**
	 * Gets the current network configuration into view.
	 *
	 * @param networkInfo the network information provided by android api
	 * @return the active configuration of the network
	 */
	private ActiveNetworkInfo getNetworkConfiguration(NetworkInfo networkInfo) {

		// With no default network the shared empty snapshot is used: blank type and name, both
		// flags false, and no probe is made.
		if (networkInfo == null) {
			return ActiveNetworkInfo.createEmpty();
		}

		String type = networkInfo.getTypeName();
		boolean isConnected = networkInfo.isConnected();
		String subType = networkInfo.getSubtypeName();
		if (StringUtils.isNotBlank(subType)) {
			type += "-" + subType;
		}
		String name = networkInfo.getExtraInfo();
		// At most one leading and one trailing double quote are stripped, so a quoted SSID
		// "HomeNet" becomes HomeNet and a lone quote becomes the empty string.
		if (name != null && name.startsWith("\"")) {
			name = name.substring(1);
		}
		if (name != null && name.endsWith("\"")) {
			name = name.substring(0, name.length() - 1);
		}

		// Example: type MOBILE with subtype LTE in state CONNECTED gives MOBILE-LTE (CONNECTED);
		// type WIFI with a blank subtype gives WIFI (CONNECTED).
		type += " (" + networkInfo.getDetailedState() + ")";
		// The && short-circuits, so the server is probed only when Android reports the network
		// connected; otherwise both flags are false.
		return new ActiveNetworkInfo(type, name, isConnected, isConnected && hasServerConnection());
	}

	/**
	 * Gets a value indicating if cura server has a connection
	 *
	 * @return <code>true</code> if the server has connection
	 */
	private boolean hasServerConnection() {
		try {
			String url = configurationService.getFhirServerBase() + "/status/server";

			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout((int) CONNECTION_TIMEOUT_MS.toMillis());
			con.setReadTimeout((int) READ_TIMEOUT_MS.toMillis());
			// Redirects are not followed, so a 3xx answer leaves a code other than 200 and counts
			// as no server connection.
			con.setInstanceFollowRedirects(false);

			con.setRequestProperty("User-Agent", "Test");
			con.setRequestProperty("Connection", "close");
			con.connect();

			// Only exactly 200 counts. Any other status, or any IOException (including timeouts
			// and a malformed URL), gives false.
			return con.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			return false;
		}
	}
}
