package com.privivio.cura.client.core.connectivity;

import java.io.Serializable;
import java.util.Objects;

/**
 * DTO object with information about the connection state.
 *
 * @see ConnectivityService
 * @see AndroidConnectivityService
 * @see android.net.NetworkInfo
 */
public class ActiveNetworkInfo implements Serializable {

	/**
	 * One shared instance with empty type and name and both flags false, so every "no active
	 * network" result compares equal to every other one.
	 */
	private static final ActiveNetworkInfo EMPTY_ACTIVE_NETWORK_INFO = new ActiveNetworkInfo("", "", false, false);

	// String describing the type of connection (is it wifi, mobile or something else)
	private final String type;

	// String describing the name of the connection - if applicable (e.g. wifi SSID).
	private final String name;

	// boolean indicating if there was some kind of a network connection
	// Note that this is based on android ConnectivityManager, and may have false-positives
	private final boolean hasNetwork;

	// boolean indicating if there was a connection to the cura server
	// this is based on a small server http call and may have false-negatives. In other words, this value
	// should not be trusted
	private final boolean hasServerConnection;

	public ActiveNetworkInfo(String type, String name, boolean hasNetwork, boolean hasServerConnection) {
		this.type = type;
		this.name = name;
		this.hasNetwork = hasNetwork;
		this.hasServerConnection = hasServerConnection;
	}

	/**
	 * Always returns the same shared instance, so callers may get it again and again without
	 * allocating, and equals against it is cheap.
	 */
	public static ActiveNetworkInfo createEmpty() {
		return EMPTY_ACTIVE_NETWORK_INFO;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	/**
	 * True only when both the system reports a network and the server status call succeeded;
	 * either alone counts as disconnected.
	 */
	public boolean isConnected() {
		return hasNetwork && hasServerConnection;
	}

	/**
	 * Indicates if our http call to the server api works.
	 */
	public boolean hasServerConnection() {
		return hasServerConnection;
	}

	/**
	 * Indicates if the android ConnectivityManager think we have some type of connection.
	 */
	public boolean hasNetworkConnection() {
		return hasNetwork;
	}

	@Override
	public String toString() {
		return "ActiveNetworkInfo{" +
				"type='" + type + '\'' +
				", name='" + name + '\'' +
				", hasNetwork=" + hasNetwork +
				", hasServerConnection=" + hasServerConnection +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The class check, rather than instanceof, keeps a subclass from ever equalling a plain
		// instance.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ActiveNetworkInfo that = (ActiveNetworkInfo) o;
		// All four fields take part, so a change in name or detailed state alone still counts as a
		// connectivity change to the service that compares old and new values.
		return hasNetwork == that.hasNetwork &&
				hasServerConnection == that.hasServerConnection &&
				Objects.equals(type, that.type) &&
				Objects.equals(name, that.name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, name, hasNetwork, hasServerConnection);
	}
}
