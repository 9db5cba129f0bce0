/*
 * Pushes locally stored settings to the server on a background daemon thread. It starts only when
 * the connectivity service reports a chance of being connected. The work reads the unsynchronized
 * configuration records from the local database, sends each one through the online settings
 * service, and flags it as synchronized only once the send succeeds. A static lock makes
 * overlapping runs happen one after another instead of in parallel.
 */
package com.privivio.cura.client.core.service.setting;

import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.service.database.ConfigurationDBResource;
import com.privivio.cura.client.core.service.database.LocalMasterDataFHIRDBService;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Synchronize settings from device database to server data base
 */

public class SettingSynchronizeService {

	private static final Logger LOGGER = LoggerFactory.getLogger(SettingSynchronizeService.class);

	private final ConnectivityService connectivityService;
	private final LocalMasterDataFHIRDBService localMasterDataFHIRDBService;
	private final SettingServiceOnline settingServiceOnline;
	/**
	 * Static, so it is shared by every instance of this class, and at most one doSynchronize body
	 * runs at a time.
	 */
	private static final Object lockObject = new Object();

	@Inject
	public SettingSynchronizeService(ConnectivityService connectivityService,
									 LocalMasterDataFHIRDBService localMasterDataFHIRDBService,
									 SettingServiceOnline settingServiceOnline) {
		this.connectivityService = connectivityService;
		this.localMasterDataFHIRDBService = localMasterDataFHIRDBService;
		this.settingServiceOnline = settingServiceOnline;

	}

	public void synchronizeToDevice() {
		// TODO: sync settings back to database from server
	}

	public void synchronizeToServer() {

		// When no connection is expected the call returns at once, and nothing is scheduled for
		// later.
		if (connectivityService.isThereAnyHopeOfBeingConnected()) {
			Thread t = new Thread(this::doSynchronize);
			// A daemon thread does not keep the JVM running, so a sync still in progress can be
			// cut short at shutdown.
			t.setDaemon(true);
			t.start();
		}

	}

	private void doSynchronize() {
		synchronized (lockObject) {
			List<ConfigurationDBResource> unSynchronizedSettings = localMasterDataFHIRDBService.getConfigurationObjectsForSynchronize();
			for (ConfigurationDBResource dbSetting : unSynchronizedSettings) {
				try {
					settingServiceOnline.syncConfigurationObject(dbSetting);
					// Runs only if the server call did not throw, so a failed setting stays
					// unsynchronized and is picked up by the next run.
					localMasterDataFHIRDBService.markSettingAsSynchronized(dbSetting);
				} catch (ServerNotAvailableException e) {
					LOGGER.debug("Could not write setting '" + dbSetting.getSettingName() + "', server unavailable", e);
				} catch (ServiceException e) {
					LOGGER.error("Could not sync setting '" + dbSetting.getSettingName() + "', try again later", e);
				}
			}
		}
	}

}
