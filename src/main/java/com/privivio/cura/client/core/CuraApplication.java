/*
 * Process-wide Android application object that starts the app and keeps singleton state across
 * process death. The constructor publishes the instance and warms up the FHIR context and
 * navigation on a background thread. onCreate then stores the state model, configures logging,
 * restores any saved state, registers receivers and the process lifecycle observer, and applies
 * managed configuration. Process lifecycle events drive persistence: going to the background
 * serializes state into private shared preferences and coming back clears them, so a saved copy
 * normally reaches restoreState only after the process has ended while backgrounded. Restarts
 * relaunch the launcher activity in a cleared task with a crash-reason or expired-login extra, and
 * uncaught exceptions clear the saved state before restarting.
 */
package com.privivio.cura.client.core;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.core.alert.AndroidAlertService;
import com.privivio.cura.client.core.base.ScreenlockBroadcastReceiver;
import com.privivio.cura.client.core.configuration.AndroidConfigurationService;
import com.privivio.cura.client.core.configuration.AndroidDeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.AppConfigurationChangedEvent;
import com.privivio.cura.client.core.configuration.BuildConfigReader;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.ManagedAppConfigurationUtil;
import com.privivio.cura.client.core.configuration.ManagedConfiguration;
import com.privivio.cura.client.core.connectivity.ConnectivityBroadcastReciever;
import com.privivio.cura.client.core.context.SingletonStateModel;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorAPI;
import com.privivio.cura.client.core.logging.CuraLogbackConfiguration;
import com.privivio.cura.client.core.logging.perf.PerfMeasurements;
import com.privivio.cura.client.core.memoryleaks.MemoryLeakHelper;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.pull.JobStatus;
import com.privivio.cura.client.core.pull.PullNotificationConfiguration;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityTokenExpiredException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DateUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application class that sets up logging, state restore and app-wide receivers.
 */
public class CuraApplication extends MultiDexApplication implements LifecycleEventObserver {

    static {
        // Install a custom uncaught exception handler as the default for all threads
        Thread.setDefaultUncaughtExceptionHandler(new CuraUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));

        // Add a shutdown hook to the JVM Runtime of the application
        Runtime.getRuntime().addShutdownHook(new Thread() {
            // LOGGER is assigned after this static block, but it is only read when the hook runs,
            // long after class initialization has finished.
            public void run() {
                LOGGER.info("Lifecycle - App Runtime shutdown");
            }
        });
    }

    /**
     * Set in the constructor and read by the static helpers (state clearing, restart), so those
     * helpers must not run before the application object exists.
     */
    private static CuraApplication INSTANCE;
    /**
     * Captured when the class loads; onCreate subtracts it from the current time to log how long
     * startup took before onCreate.
     */
    private static final long NEW_INSTANCE = System.currentTimeMillis();
    private static final Logger LOGGER = LoggerFactory.getLogger(CuraApplication.class);
    /**
     * Name of the private shared preferences file; the state string and the pull notification
     * configuration both live in it, so clearing it removes both.
     */
    private static final String APPLICATION_STATE_KEY = "CuraApplicationState";
    private static final String APPLICATION_STATE_SHARED_PREF_KEY = "State";
    /**
     * Written only when there is singleton state to save; restoreState falls back to a default
     * configuration when it is absent.
     */
    private static final String PULL_NOTIFICATIONS_CONFIGURATION = "PullNotificationsConfiguration";

    /**
     * Non-null only while a screen lock receiver is registered by updateAppConfiguration, which
     * unregisters it before any replacement.
     */
    private ScreenlockBroadcastReceiver screenlockBroadcastReceiver = null;
    /**
     * Starts true and is flipped by the ON_START and ON_STOP lifecycle events; the expired-login
     * restart waits for it to be true.
     */
    private boolean isInForeground = true;
    /**
     * Set when a login expires and cleared just before the restart is started, so repeated expiry
     * reports cause one restart.
     */
    private boolean forceRestartScheduledDueToExpiredLogin = false;

    /**
     * Intent extra keys read by the launcher activity after a restart: the crash text, or a true
     * flag for an expired login.
     */
    public static final String CRASH_REASON = "CRASH_REASON";
    public static final String EXPIRED_LOGIN = "EXPIRED_LOGIN";

    /**
     * Empty until onCreate fills it; onAppBackgrounded and restoreState dereference it, so they
     * depend on onCreate having run first.
     */
    private AtomicReference<SingletonStateModel> state = new AtomicReference<>();

    /**
     * Only thread creation and start are inside the try; errors raised later on the init thread
     * are not caught here.
     */
    public CuraApplication() {
        LOGGER.debug("CuraApplication Begin");
        INSTANCE = this;
        try {
            new Thread(() -> {
                // Fetch dependencies to make sure they're initialized
                LOGGER.debug("CuraApplication ServiceLocator Start");
                // Resolving the locator on this thread builds its dependencies off the main thread
                // before the first screen needs them.
                CoreServiceLocatorAPI coreServiceLocatorAPI = CoreServiceLocator.get();
                LOGGER.debug("CuraApplication ServiceLocator End");
                CuraFhirContext fhirContext = coreServiceLocatorAPI.getCuraFhirContext();
                LOGGER.debug("CuraApplication FhirContext");
                NavigationService navigationService = coreServiceLocatorAPI.getNavigationService();
                LOGGER.debug("CuraApplication NavigationService");
                // Initialize the FHIR context ahead of first use
                fhirContext.initContext();
                LOGGER.debug("CuraApplication Initialize Fhir Context");
                navigationService.initialize();
                LOGGER.debug("CuraApplication Initialize Navigation");
            }, "init-fhir-context").start();
        } catch (InternalError ie) {
            LOGGER.warn("Got internal error while starting FHIR Context init thread.", ie);
        }
    }

    /**
     * Protected so a subclass can supply a different state model; onCreate stores whatever this
     * returns.
     */
    protected SingletonStateModel getSingletonStateModel() {
        return CoreServiceLocator.get().getSingletonStateModel();
    }

    /**
     * Runs on ON_STOP. The pause time comes from the monotonic nanosecond clock divided by
     * 1,000,000, so it is elapsed milliseconds and not wall-clock time. State is serialized with
     * Java serialization and stored as a single-line Base64 string.
     */
    private void onAppBackgrounded() {
        isInForeground = false;

        LOGGER.info("Lifecycle - On Stop");
        // Write entire state to disk
        PerfMeasurements.getInstance().setLastPauseMilliseconds(System.nanoTime() / 1000000);

        StoragePointer singletons = this.state.get().getState("CuraApplication");

        SharedPreferences prefs = getSharedPreferences(APPLICATION_STATE_KEY, Context.MODE_PRIVATE);
        if (singletons != null) {
            LOGGER.info("Lifecycle - Saving State");
            // commit writes synchronously so the state is on disk before the process can be killed
            // in the background; the later pull configuration write uses the asynchronous apply.
            boolean writeSuccessful = prefs.edit()
                    .putString(APPLICATION_STATE_SHARED_PREF_KEY, Base64.encodeToString(SerializationUtils.serialize(singletons), Base64.NO_WRAP))
                    .commit();

            if (writeSuccessful) {
                LOGGER.info("Successfully saved application state");
            } else {
                LOGGER.info("Failed to save application state");
            }
            PullNotificationConfiguration currentPullNotificationConfig = CoreServiceLocator.get().getPullNotificationService().getPullNotificationConfiguration();

            if (currentPullNotificationConfig != null) {
                prefs.edit().putString(PULL_NOTIFICATIONS_CONFIGURATION, Base64.encodeToString(SerializationUtils.serialize(currentPullNotificationConfig), Base64.NO_WRAP)).apply();
            }
        } else {
            LOGGER.info("Lifecycle - No state to save");
            // With nothing to save, the whole file is cleared so an older snapshot cannot be
            // restored on the next start.
            prefs.edit().clear().apply();
        }

    }

    /**
     * Called once from initializeRuntimeDependencies. Both strings are decoded before anything is
     * applied, so a failure while decoding leaves the live state model and pull configuration
     * untouched.
     */
    private void restoreState() {
        SharedPreferences prefs = getSharedPreferences(APPLICATION_STATE_KEY, Context.MODE_PRIVATE);

        String stateString = prefs.getString(APPLICATION_STATE_SHARED_PREF_KEY, null);
        String pullNotificationsConfigurationString = prefs.getString(PULL_NOTIFICATIONS_CONFIGURATION, null);

        if (stateString != null) {
            LOGGER.info("Lifecycle - Restore State");
            try {

                StoragePointer storagePointer = SerializationUtils.deserialize(Base64.decode(stateString, Base64.NO_WRAP));
                PullNotificationConfiguration configuration;
                if (pullNotificationsConfigurationString != null) {
                    configuration = SerializationUtils.deserialize(Base64.decode(pullNotificationsConfigurationString, Base64.NO_WRAP));

                } else {
                    // A missing pull configuration next to existing state gets a default one
                    // instead of skipping the restore.
                    configuration = PullNotificationConfiguration.createDefaultConfiguration();
                }
                state.get().restoreState(storagePointer);
                CoreServiceLocator.get().getPullNotificationService().setPullNotificationConfiguration(configuration);

            } catch (SerializationException | IllegalStateException ste) {
                LOGGER.error("Could not deserialize context, skipping restore", ste);
            } catch (ServiceException e) {
                LOGGER.error("Could not create new pull notification configuration", e);
            }

        } else
            LOGGER.info("Lifecycle - No State To Restore");

    }

    /**
     * Runs on ON_START. The pause time uses the same millisecond clock as the save in
     * onAppBackgrounded.
     */
    private void onAppForegrounded() {
        isInForeground = true;

        PerfMeasurements.getInstance().setLastResumeMilliseconds(System.nanoTime() / 1000000);

        LOGGER.info("Lifecycle - On Start");

        // Reset / erase the state after restore.
        clearApplicationState();

        // Force restart due to expired login if scheduled
        forceRestartDueToExpiredLoginIfScheduledAndInForeground();
    }

    /**
     * Clear the entire application state.
     */
    private static void clearApplicationState() {
        LOGGER.info("Lifecycle - Clear application state");
        INSTANCE.getSharedPreferences(APPLICATION_STATE_KEY, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    private void onAppCreated() {
        LOGGER.info("Lifecycle - On Create");
    }

    private void onAppDestroyed() {
        LOGGER.info("Lifecycle - On Destroy");
    }

    /**
     * Pull notification polling is paused while the app is not resumed.
     */
    private void onAppPaused() {
        LOGGER.info("Lifecycle - On Pause");

        CoreServiceLocator.get().getPullNotificationService().pauseGetUpdatesJob();
    }

    private void onAppResumed() {
        LOGGER.info("Lifecycle - On Resume");
        PullNotificationService pullNotificationService = CoreServiceLocator.get().getPullNotificationService();
        // A stopped job is started anew for the session, while a paused one is resumed.
        if (pullNotificationService.getCurrentStatus() == JobStatus.stopped) {
            pullNotificationService.getUpdatesPeriodicallyUntilLogout();
        } else {
            pullNotificationService.resumeGetUpdatesJob();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LOGGER.info("Lifecycle - On Low Memory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        String message = levelToString(level);
        LOGGER.info("Lifecycle - On Memory Trim : " + message);
    }

    /**
     * Maps the platform trim levels to readable text for the log; an unknown level such as 42
     * becomes " Level 42".
     */
    private String levelToString(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                return "MEMORY BACKGROUND";
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                return "MEMORY COMPLETE";
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                return "MEMORY MODERATE";
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                return "MEMORY RUNNING CRITICAL";
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                return "MEMORY RUNNING LOW";
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                return "MEMORY RUNNING MODERATE";
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                return "MEMORY UI HIDDEN";
            default:
                return " Level " + level;
        }
    }

    /**
     * Returns null if called before the application object has been constructed.
     */
    public static CuraApplication getApplication() {
        return INSTANCE;
    }

    /**
     * mkdir creates one level under the internal files directory; its result is not checked, so
     * callers get the path even if creation failed.
     */
    public File getAttachmentsDirectory() {
        File directory = new File(getFilesDir(), "attachments");
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory;
    }

    private File getLogFileInternalDirectory() {
        File directory = new File(getFilesDir(), "logs");
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory;
    }

    /**
     * @return the public directory containing log files
     */
    public File getLogFilePublicDirectory() {
        File appPackagePath = getApplicationPackagePath();
        if (appPackagePath != null) {
            File directory = new File(appPackagePath, "logs");
            directory.mkdirs();
            return directory;
        } else {
            return null;
        }
    }

    public File getLabelPrintDirectory() {
        File directory = new File(getFilesDir(), "labelPrint");
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory;
    }

    /**
     * @return the public directory of the application package
     */
    private File getApplicationPackagePath() {
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            return getExternalFilesDir(null);
        } else {
            return null;
        }
    }

    /**
     * Debug lines logged before configure still go through the default logging setup; file logging
     * to the internal logs folder starts after it.
     */
    protected void configureLogback() {
        LOGGER.debug("Logback configuration begin");
        new CuraLogbackConfiguration().configure(getLogFileInternalDirectory());
        LOGGER.debug("Logback configuration done");
    }

    /**
     * Builds a multi-line summary of app version, current time, device, Android release and server
     * root; the user block is appended only when requested.
     */
    public static String getLogInfoMessage(boolean includeUserInfo) {
        return "AppVersion: " + BuildConfigReader.VERSION_NAME + "(" + BuildConfigReader.VERSION_CODE
                + ") ," + "\n Date logged: " + DateUtil.invariantDateTimeFormat.format(new Date())
                + ", \n Device Manufacturer: " + Build.MANUFACTURER
                + ",\n Model: " + Build.MODEL
                + ",\n Android Version: " + Build.VERSION.RELEASE
                + "\n Server: " + AndroidDeviceConfigurationProvider.getServerRoot()
                + ((includeUserInfo) ? "\n User Info: " + getUserInfo() : "");
    }

    public static String getLogInfoMessage() {
        return getLogInfoMessage(true);
    }

    /**
     * Any failure, such as the locator not being ready, returns the exception message instead of
     * throwing, so building a log or crash message never fails here; a missing reference shows "?"
     * in its place.
     */
    private static String getUserInfo() {
        try {
            UserContext userContext = CoreServiceLocator.get().getUserContext();

            if (userContext != null) {

                return "\n Id: "
                        + ((userContext.getPractitionerReference() != null) ? userContext.getPractitionerReference().getId().getIdPart() : " ? ")
                        + "\n Role: " + ((userContext.getUserRole() != null) ? userContext.getUserRole().getCode() : "?")
                        + "\n Organization: " + ((userContext.getLoginOrganization() != null) ? userContext.getLoginOrganization().getId().getIdPart() : "?") + "\n";
            } else {

                return "N/A";
            }
        } catch (Exception exception) {

            return exception.getMessage();
        }
    }

    /**
     * Order matters: the first summary leaves out user info because the user context is not
     * restored yet, and user info is logged again after restoreState.
     */
    protected void initializeRuntimeDependencies() {

        LOGGER.info(getLogInfoMessage(false));
        LOGGER.info("Data directory : " + Environment.getDataDirectory());
        LOGGER.info("Log files internal directory : " + getLogFileInternalDirectory());
        LOGGER.info("Log files public directory : " + getLogFilePublicDirectory());

        // Restore singletons from persisted storage, after Java virtual machine crash etc
        restoreState();

        LOGGER.info(getUserInfo());

        MemoryLeakHelper.fixSamsungClipboardUIManagerLeak(this);
        MemoryLeakHelper.fixSamsungEmergencyManagerLeak(this);

        // Register connectivity broadcastReceiver
        registerReceiver(new ConnectivityBroadcastReciever(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Registers this object for process-wide lifecycle events, which onStateChanged maps to
        // the foreground, background, pause and resume handlers.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerReceiver(new ShutdownBroadcastReceiver(), new IntentFilter(Intent.ACTION_SHUTDOWN));
        registerReceiver(new RestrictionManagerBroadcastReceiver(), new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        // Applies the managed configuration once at startup; the restrictions receiver repeats
        // this on every change.
        updateAppConfiguration();

        AndroidAlertService.SoundPoolPlayer.init(getApplicationContext());
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new CuraFont());
        Iconics.registerFont(CommunityMaterial.INSTANCE);

        // Jackson is configured last, after restore and receiver registration.
        CoreValuesUtil.configureJacksonParser();
    }

    /**
     * The clear flags start the launcher activity in a new task and remove the old activity stack;
     * the reason, when not null, travels in the CRASH_REASON extra.
     */
    private static void restartApplication(String reason) {

        Intent restartIntent = INSTANCE.getPackageManager().getLaunchIntentForPackage(INSTANCE.getPackageName());
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (reason != null) {
            restartIntent.putExtra(CRASH_REASON, reason);
        }
        INSTANCE.startActivity(restartIntent);
    }

    /**
     * The state model must be stored before initializeRuntimeDependencies because restoreState
     * reads it, and logging is configured first so the following lines reach the log files.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LOGGER.info("Lifecycle - Before onCreate took: " + (System.currentTimeMillis() - NEW_INSTANCE));
        this.state.set(getSingletonStateModel());

        // Logback configuration and runtime dependencies
        configureLogback();
        initializeRuntimeDependencies();

        LOGGER.info("------------ Cura App Started : {} ------------------", new Date());
    }


    @Override
    public void onTerminate() {
        LOGGER.info("Lifecycle - onTerminate method");
        LOGGER.info("------------ Cura App Terminated : {} ------------------", new Date());
        super.onTerminate();
    }

    /**
     * Force restart of Cura
     *
     * @param errorUUID additional information that may be useful for supporting the solution
     */
    public void forceRestartCura(String errorUUID) {
        LOGGER.error("Unexpected error occurred, force restarting. Reason: " + errorUUID + "\n" + "Stacktrace: " + getStackTrace());

        Intent restartServiceIntent = INSTANCE.getPackageManager().getLaunchIntentForPackage(INSTANCE.getPackageName());
        restartServiceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        restartServiceIntent.putExtra(CRASH_REASON, getCrashDetails(errorUUID));
        startActivity(restartServiceIntent);

    }

    /**
     * Combines the full log summary including user info, a day-month-year 24-hour timestamp
     * formatted with the US locale, and the given error text.
     */
    private String getCrashDetails(String errorUUID) {
        return "Unexpected shutdown\n"
                + "\n" + getLogInfoMessage()
                + "\n\nTime: " + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date())
                + "\n\nTechnical details: \n" + errorUUID;
    }

    /**
     * Starts at index 1 so the first element of the array is skipped; each frame is prefixed with
     * a tab and "at", with no line breaks between frames.
     */
    private String getStackTrace() {
        StringBuilder stringBuilder = new StringBuilder();

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        for (int index = 1; index < stackTraceElements.length; index++) {
            stringBuilder.append("\tat ").append(stackTraceElements[index]);
        }

        return stringBuilder.toString();
    }


    /**
     * If the app is in the background, it will force a restart when it is back in the foreground.
     * This should be called when the user is logged out due to expired login.
     *
     * @param e the data to be used for error reporting.
     */
    public void forceRestartWhenInForegroundDueToExpiredLogin(ServiceSecurityTokenExpiredException e) {
        if (forceRestartScheduledDueToExpiredLogin) {
            LOGGER.debug("Will restart when in foreground, due to expired login. (additional occurence) ");
        } else {
            forceRestartScheduledDueToExpiredLogin = true;
            LOGGER.info("Will restart when in foreground, due to expired login. ", e);
        }

        // test if we are already in the foreground and restart directly in that case
        forceRestartDueToExpiredLoginIfScheduledAndInForeground();
    }

    /**
     * The flag is reset before the activity starts, so a later call does not restart a second time
     * for the same expiry.
     */
    private void forceRestartDueToExpiredLoginIfScheduledAndInForeground() {
        if (isInForeground && forceRestartScheduledDueToExpiredLogin) {
            forceRestartScheduledDueToExpiredLogin = false;
            LOGGER.info("Force restarting now due to expired security token.");

            Intent restartServiceIntent = INSTANCE.getPackageManager().getLaunchIntentForPackage(INSTANCE.getPackageName());
            restartServiceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            restartServiceIntent.putExtra(EXPIRED_LOGIN, true);
            startActivity(restartServiceIntent);
        }
    }

    /**
     * A package that is installed but disabled also gives false.
     */
    public boolean isChromeInstalled() {
        try {
            return INSTANCE.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            LOGGER.info("Chrome is not installed on the device");
            return false;
        }
    }

    /**
     * ON_ANY is only logged; the other six events each go to one handler.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onAppCreated();
                break;
            case ON_START:
                onAppForegrounded();
                break;
            case ON_RESUME:
                onAppResumed();
                break;
            case ON_PAUSE:
                onAppPaused();
                break;
            case ON_STOP:
                onAppBackgrounded();
                break;
            case ON_DESTROY:
                onAppDestroyed();
                break;
            case ON_ANY:
                LOGGER.debug("Lifecycle - On Any");
                break;
        }
    }

    /**
     * Only logs device shutdown; it is static because it needs no application state.
     */
    private static class ShutdownBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LOGGER.info("Lifecycle - Shutdown, Context : " + context + ", intent: " + intent);
        }
    }

    /**
     * Non-static so it can call updateAppConfiguration on the application instance.
     */
    private class RestrictionManagerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LOGGER.info("ManagedApp, new Restrictions received");
            updateAppConfiguration();
        }
    }

    /**
     * When the configuration test fails the app data is already being cleared, so the screen lock
     * receiver is left as it is. Otherwise the old receiver is always removed first, so turning
     * screen lock off unregisters it and turning it on twice does not register two.
     */
    private void updateAppConfiguration() {
        ManagedConfiguration configuration = ManagedAppConfigurationUtil.getManagedConfiguration();
        if (testManagedConfigurationChangesOk(configuration)) {

            if (this.screenlockBroadcastReceiver != null) {
                screenlockBroadcastReceiver.unregister(this);
                this.screenlockBroadcastReceiver = null;
            }
            if (configuration.isScreenLockActive()) {
                this.screenlockBroadcastReceiver = new ScreenlockBroadcastReceiver();
                screenlockBroadcastReceiver.register(this);
            }
        }
    }

    /**
     * Returns false only when the managed configuration rejects the current server and the build
     * is not for internal use; app data is then cleared and the app closed.
     */
    private boolean testManagedConfigurationChangesOk(ManagedConfiguration configuration) {
        String existingServerURL = new AndroidConfigurationService().getServerBase();
        DeviceConfigurationProvider configProvider = new AndroidDeviceConfigurationProvider();
        if (!ManagedAppConfigurationUtil.isServerOK(existingServerURL, configuration, configuration.canSelectServerUrlFromList()) && !BuildConfigReader.APP_USAGE.isBuildForInternalUsage()) {
            LOGGER.warn("ManagedApp, configuration Changed. Existing server : " + existingServerURL + ", new server : " + configuration.getSpecificUrl() + ", new servers: " + configuration.getPossibleServers() + " -> App needs to restart.");

            configProvider.clearAppDataAndClose();
            return false;
        } else {
            // Posts a change event only when no server is set yet and the managed configuration
            // offers a specific URL or a non-empty server list.
            if (StringUtils.isBlank(existingServerURL) && (StringUtils.isNotBlank(configuration.getSpecificUrl()) || !configuration.getPossibleServers().isEmpty())) {
                //Server not already set, but the managed configuration provides one
                //Notify via bus about the changed configuration
                CoreServiceLocator.get().getCuraBus().notifyChanged(new AppConfigurationChangedEvent());
            }
            return true;
        }
    }

    /**
     * Wraps the default handler that was in place when the class loaded, so the platform's normal
     * crash handling still runs after the restart is started.
     */
    private static class CuraUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler defaultHandler;

        CuraUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
            this.defaultHandler = defaultHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable exception) {
            // Uses the request id of a ServiceException as the error id, and a fixed fallback text
            // for any other exception.
            String errorUUID = (exception instanceof ServiceException) ? ((ServiceException) exception).getRequestId() : "Intet fejl-id fundet";
            String reason = "BEGIN CURA FATAL ERROR\n" + CuraApplication.getLogInfoMessage();
            String stackTraceErrorMessage = ExceptionUtils.getStackTrace(exception);
            LOGGER.error(reason + "\n" + stackTraceErrorMessage);

            try {
                restartApplicationWithException(exception.getMessage(), stackTraceErrorMessage, errorUUID);

                // Delegating afterwards lets the original handler finish the crash once the
                // restart activity has been requested.
                this.defaultHandler.uncaughtException(thread, exception);
            } catch (Exception e) {
                // If a new exception is thrown, addSuppressed is used to prevent losing the original exception
                e.addSuppressed(exception);
                // A failure while restarting is passed on with the original exception attached as
                // suppressed.
                this.defaultHandler.uncaughtException(thread, e);
            }
        }

        /**
         * Clears the saved state first so the next start does not restore state from the crashed
         * process.
         */
        private void restartApplicationWithException(String exceptionMessage, String stackTraceErrorMessage, String errorUUID) {
            // Clear the persisted state before restarting
            clearApplicationState();

            // Developer-mode builds show only the exception message, while other builds include
            // the full stack trace in the restart reason.
            String additionalDetails = (BuildConfigReader.DEVELOPER_MODE) ? ("\nUnhandled exception: " + exceptionMessage) : ("\n" + stackTraceErrorMessage);
            String reason = "Systemet oplevede en kritisk fejl, og blev n\u00f8dt til at genstarte." + "\n" + "Fejl-id: " + errorUUID + ". " + additionalDetails;

            restartApplication(reason);
        }
    }

}
