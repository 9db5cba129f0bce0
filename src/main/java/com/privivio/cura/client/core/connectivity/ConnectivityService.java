package com.privivio.cura.client.core.connectivity;

/**
 * Implementations keep a cached network state and publish each refresh on the CuraBus; the flags
 * rely on both the system connectivity report and a server status request.
 */
public interface ConnectivityService {

	/**
	 * Refreshes the network state (type and connected)
	 * OBS, this method is supposed to run in the background and does not guarantee to be finished before the method returns
	 * The value is readable though the ActiveNetworkInfo class
	 * This has been designed to be non-blocking, and run in the background
	 * Connectivity changes are published via the CuraBus
	 */
	void updateConnectedStatusAndType();

	/**
	 * Retrieves the current active network information.
	 * This object contains information regarding the active network type (wifi, mobile) or other details about the connection.
	 * This is used to determine if there is a hope of being connected to something
	 */
	ActiveNetworkInfo getActiveNetworkInfo();

	/**
	 * Returns if there is a hope of being connected.
	 * This is based on android ConnectivityManager and a server status request
	 * Potentially blocking
	 */
	@Deprecated(since = "37.1")
	boolean isThereAnyHopeOfBeingConnected();

	/**
	 * This does not block and will return the latest connection state
	 * Faster than isThereAnyHopeOfBeingConnected, but may return old data
	 */
	@Deprecated(since = "37.1")
	boolean isThereAnyHopeOfBeingConnectedImmediate();
}
