/*
 * Serializable holder for one setting, the poll interval, kept as text.
 */
package com.privivio.cura.client.core.pull;

import java.io.Serializable;

public class PullNotificationsSettingsConfiguration implements Serializable {

	// Poll interval in seconds
    public String pollIntervalInSeconds;

}
