/*
 * Builds a settings screen that shows app, device, network and pull-synchronization information,
 * and lets the server base URL be edited, tested and replaced. onCreatePreferences loads the
 * preference XML, finds entries by string key and attaches click and change listeners. Slow work
 * runs in CuraProgressAsyncTask2 instances under the dialog service's busy lock: connection tests,
 * pull status and test-server probes. Each task's runBackground result is handed to onSuccess,
 * which writes a summary or opens an AlertDialog. The fragment registers on the CuraBus so
 * connectivity events refresh the network summary, and onDestroyView unregisters it.
 */
package com.privivio.cura.client.core.configuration.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.configuration.AndroidDeviceConfigurationProvider;
import com.privivio.cura.client.core.configuration.BuildConfigReader;
import com.privivio.cura.client.core.configuration.ManagedAppConfigurationUtil;
import com.privivio.cura.client.core.configuration.ScreenUtility;
import com.privivio.cura.client.core.configuration.ServerVersionMatcher;
import com.privivio.cura.client.core.configuration.ThirdPartyLibraryDTO;
import com.privivio.cura.client.core.connectivity.ActiveNetworkInfo;
import com.privivio.cura.client.core.connectivity.ConnectivityChangedEvent;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.PullSynchronizationStatus;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.AndroidDialogService;
import com.privivio.cura.client.core.util.CoreValuesUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.audio.webrtc.dto.WebRTCIceServer;
import com.privivio.cura.kotlin.modules.inferencemodule.IAudioRelayServiceAPI;

import java.io.EOFException;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutTheAppFragment extends PreferenceFragmentCompat implements CuraBusUser {

    private final static Logger LOGGER = LoggerFactory.getLogger(AboutTheAppFragment.class);

    /**
     * Set in configureNetworkInfo and null before that, which is why updateNetworkInfo checks it
     * before writing the summary.
     */
    private Preference networkInfo;
    /**
     * Kept so that unregister detaches from the same bus instance that configureNetworkInfo
     * registered with; null means registration never happened.
     */
    private CuraBus curaBus;

    @Override
    public void onCreatePreferences(Bundle b, String rootKey) {
        addPreferencesFromResource(R.xml.preference_screen);

        PreferenceScreen screen = getPreferenceScreen();
        Preference prefAppInfo = screen.findPreference("APP_INFO");
        EditTextPreference serverBaseURL = screen.findPreference("SERVER_BASE");
        // This listener counts taps on the app info entry. From the eighth tap on, it enables the
        // URL field and offers a choice of test servers.
        prefAppInfo.setOnPreferenceClickListener(new SetChangeServerUrlForGoogleApproval(serverBaseURL));
        // This listener normalizes and validates the typed value itself and returns false, so the
        // preference framework never stores the raw input.
        serverBaseURL.setOnPreferenceChangeListener(new ServerBaseValidationChangeListener(serverBaseURL));

        addTestServerConnectionListener(screen.findPreference("SERVER_CONNECTION_TEST"));
        addAudioRelayConnectionListener(screen.findPreference("AUDIO_RELAY_CONNECTION_TEST"));
        // Shows the current server root as summary, default value and text. Editing is allowed
        // only if the configuration provider permits it, though the app info tap sequence can
        // enable it later.
        setTextOnField(serverBaseURL, AndroidDeviceConfigurationProvider.getServerRoot());
        serverBaseURL.setEnabled(AndroidDeviceConfigurationProvider.isServerRootManuallyEditable());

        Preference changeServer = screen.findPreference("SERVER_BASE_CHANGE_SERVER");
        // When the managed configuration forbids choosing a server from a list, the change-server
        // entry is removed from its category rather than given a listener.
        if (!ManagedAppConfigurationUtil.getManagedConfiguration().canSelectServerUrlFromList()) {
            PreferenceCategory miscCategory = screen.findPreference("MISC_SETTINGS");
            miscCategory.removePreference(changeServer);
        } else {
            changeServer.setOnPreferenceClickListener(preference -> {
                showConfirmChangeServer();
                return true;
            });
        }


        Context applicationContext = getActivity().getApplicationContext();
        String versionInfo;
        try {
            // Flag 0 requests only the basic package fields. If the package is not found, the
            // summary gets a plain message with the exception text instead.
            PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);

            @StringRes int layoutResource = R.string.configuration_server_settings_app_info_summary;
            // Format arguments, in order: version name, version code, and last update time
            // formatted by DateUtil.DATE_AND_TIME.
            Object[] values = new Object[]{packageInfo.versionName, packageInfo.versionCode, DateUtil.DATE_AND_TIME.format(new Date(packageInfo.lastUpdateTime))};
            versionInfo = applicationContext.getString(layoutResource, values);
        } catch (PackageManager.NameNotFoundException e) {
            versionInfo = new StringBuilder().append("Could not extract version info: ").append(e.getMessage()).toString();
        }
        screen.findPreference("APP_INFO").setSummary(versionInfo);
        configureDeviceInfo(screen);
        configureNetworkInfo(screen);
        // configureNetworkInfo registers this fragment on the bus. configurePullInfo only starts a
        // background task, and the baseline summary is filled in later by its onSuccess.
        configurePullInfo(screen);

        Preference licenseReport = screen.findPreference("LICENSE_REPORT");
        if (licenseReport != null) {
            // The license list is read again on each tap. If reading fails, the error is logged
            // and the dialog still opens with an empty list, showing only the heading.
            licenseReport.setOnPreferenceClickListener(preference -> {
                List<ThirdPartyLibraryDTO> thirdPartyLibraries = Collections.emptyList();
                try {
                    thirdPartyLibraries = BuildConfigReader.getThirdPartyLibraries(applicationContext);
                } catch (Exception e) {
                    LOGGER.error("Could not create list of license info", e);
                }
                String html = getHtmlContentString(thirdPartyLibraries);
                HtmlDialog.showHtmlDialog(getContext(), html);
                return true;
            });
        }
    }

    /**
     * Builds one HTML page: a heading, then for each library an h2 with the name and optional
     * version, paragraphs for licenses and developers, and a horizontal rule. For example, name
     * foo, version 1.2 and a blank license give "<h2>Name: foo (1.2)</h2><p>Licenses:
     * Unknown</p>".
     */
    private String getHtmlContentString(List<ThirdPartyLibraryDTO> thirdPartyLibraries) {
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<html><body><h1>3rd party libraries</h1>");

        thirdPartyLibraries.forEach(library -> {
            // The version is appended only when the name is present, so a library with a blank
            // name shows "Unknown library" even if it has a version.
            if (StringUtils.isNotBlank(library.getName())) {
                htmlBuilder.append("<h2>Name: ").append(library.getName());
                if (StringUtils.isNotBlank(library.getVersion())) {
                    htmlBuilder
                            .append(" (").append(library.getVersion()).append(")");
                }
                htmlBuilder.append("</h2>");
            } else {
                htmlBuilder.append("<h2>Unknown library</h2>");
            }

            if (StringUtils.isNotBlank(library.getLicense())) {
                htmlBuilder.append("<p>Licenses: ").append(library.getLicense()).append("</p>");
            } else {
                htmlBuilder.append("<p>Licenses: Unknown</p>");
            }

            if (StringUtils.isNotBlank(library.getDevelopers())) {
                htmlBuilder.append("<p>Developers: ").append(library.getDevelopers()).append("</p>");
            } else {
                htmlBuilder.append("<p>Developers: Unknown</p>");
            }
            htmlBuilder.append("<hr>");
        });


        htmlBuilder.append("</body></html>");

        return htmlBuilder.toString();
    }

    /**
     * Writes the same value to summary, default value and text, so the visible summary and the
     * edit dialog's prefill both follow each change.
     */
    private static void setTextOnField(EditTextPreference p, String serverBase) {
        p.setSummary(serverBase);
        p.setDefaultValue(serverBase);
        p.setText(serverBase);
    }

    private static class ServerBaseValidationChangeListener implements Preference.OnPreferenceChangeListener {

        private final EditTextPreference serverBasePref;

        ServerBaseValidationChangeListener(EditTextPreference serverBasePref) {
            this.serverBasePref = serverBasePref;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object object) {

            // String.valueOf turns a null value into the text "null", which then falls through to
            // the scheme-prefix branch like any other plain value.
            String newValue = String.valueOf(object).trim();

            // Shortcuts are tested in a fixed order and the first match wins. "dd" is tested
            // before "d", and both need only digits after them. Only exactly three digits after
            // "t", "td" or "dt" count as a shortcut.
            if (newValue.matches("t\\d{3}")) {
                //example: t501
                newValue = new StringBuilder().append("https://env-").append(newValue).append("-jboss.proxy.hosting.example").toString();
            } else if ((newValue.matches("td\\d{3}") || newValue.matches("dt\\d{3}"))) {
                //example: td501
                newValue = new StringBuilder().append("https://env-t").append(newValue.substring("xx".length())).append("-jbossdepot.proxy.hosting.example").toString();
            } else if ((newValue.matches("dd\\d+"))) {
                //example : dd841
                newValue = new StringBuilder().append("https://").append(newValue.substring("xx".length())).append("-jbossdepot.testenv.example").toString();
            } else if ((newValue.matches("d\\d+"))) {
                //example : d841
                newValue = new StringBuilder().append("https://").append(newValue.substring("x".length())).append("-jboss.testenv.example").toString();
            } else if (!newValue.startsWith("http://") && !newValue.startsWith("https://")) {
                newValue = new StringBuilder().append("https://").append(newValue).toString();
            }
            //Remove ending slash if exist
            if (newValue.endsWith("/")) {
                // Only one trailing slash is removed, so a value ending in "//" still ends in "/"
                // afterwards.
                newValue = newValue.substring(0, newValue.length() - 1);
            }

            EditTextPreference p = serverBasePref;
            // Only a value matching Android's Patterns.WEB_URL is applied: the field is updated,
            // the server root is forced in the configuration provider and the connectivity status
            // is refreshed. Any other value only shows a short toast.
            if (Patterns.WEB_URL.matcher(newValue).matches()) {
                setTextOnField(p, newValue);
                CoreServiceLocator.get().getDeviceConfigurationProvider().forceServerRoot(newValue);
                CoreServiceLocator.get().getConnectivityService().updateConnectedStatusAndType();
            } else {
                Toast.makeText(p.getContext(), R.string.configuration_server_settings_app_base_error, Toast.LENGTH_SHORT).show();
            }
            // Returns false in both branches. On success the field already holds the normalized
            // value through setTextOnField, so letting the framework store the typed text would
            // overwrite it.
            return false;
        }
    }

    /**
     * The test runs off the main thread under the busy lock. The collected report is shown in a
     * dialog when the task succeeds.
     */
    private void addTestServerConnectionListener(Preference p) {
        p.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(new CuraProgressAsyncTask2<String>(CoreServiceLocator.get().getDialogService().busyLock()) {

                    @Override
                    public String runBackground() throws ServiceException {

                        // One-second limits on connect, call, read and write, with retries
                        // disabled, keep each check to about a second, even when the host does not
                        // answer.
                        OkHttpClient client = new OkHttpClient.Builder()
                                .connectTimeout(1, TimeUnit.SECONDS)
                                .callTimeout(1, TimeUnit.SECONDS)
                                .readTimeout(1, TimeUnit.SECONDS)
                                .writeTimeout(1, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(false)
                                .build();

                        StringBuilder result = new StringBuilder();
                        // The status endpoint path is appended directly to the configured server
                        // root.
                        String url = new StringBuilder().append(AndroidDeviceConfigurationProvider.getServerRoot()).append("/fhir-server/status/server").toString();
                        LOGGER.info("Trying connection");
                        testConnection(client, url, "Cura FHIR Server", result);

                        // The second check is run only when video and audio attachments are
                        // enabled in the feature configuration.
                        if (CoreServiceLocator.get().getFeatureConfigurationService().getFeatureConfiguration().getAttachmentsInObservationsConfiguration().isVideoAndAudioEnabled()) {
                            LOGGER.info("Trying connection");
                            testConnection(client, "https://azpingwesteurope.blob.core.windows.net/ping", "Azure Storage", result);
                        }

                        LOGGER.info("Connection test done");
                        return result.toString();
                    }

                    // Appends one entry of two lines plus a blank line. HTTP 200 shows as OK and
                    // any other code as its number, for example "Connection 404: Cura FHIR
                    // Server". Exceptions are caught here, so a failed check never stops the next
                    // one.
                    private void testConnection(OkHttpClient client, String url, String identifier, StringBuilder result) {
                        Request request = new Request.Builder()
                                .url(url)
                                .get()
                                .build();

                        try (Response response = client.newCall(request).execute()) {
                            int responseCode = response.code();
                            String msg = responseCode == HttpURLConnection.HTTP_OK ? "OK" : String.valueOf(responseCode);

                            result.append("Connection ").append(msg).append(": ")
                                    .append(identifier).append("\n")
                                    .append(url).append("\n\n");
                        } catch (Exception e) {
                            // An exception whose cause is an EOFException is still reported as OK.
                            // Any other exception is reported as FAILED, with its message on a
                            // third line.
                            if (e.getCause() instanceof EOFException) {
                                result.append("Connection ").append("OK").append(" : ").append(identifier).append("\n").append(url).append("\n\n");
                            } else {
                                result.append("Connection ").append("FAILED").append(" : ").append(identifier).append("\n")
                                        .append(url).append("\n")
                                        .append(" - ").append(e.getMessage()).append("\n\n");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        new AlertDialog.Builder(getActivity()).setTitle("Connection test").setMessage(result).setNeutralButton("OK", new AndroidDialogService.DoNothingOnClick()).show();
                    }

                });

                return true;
            }
        });
    }

    /**
     * Same task pattern as the server test, but the URLs to try come from the audio relay
     * service's ICE configuration.
     */
    private void addAudioRelayConnectionListener(Preference p) {
        p.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(new CuraProgressAsyncTask2<String>(CoreServiceLocator.get().getDialogService().busyLock()) {

                    @Override
                    public String runBackground() {
                        IAudioRelayServiceAPI audioRelayService = CoreServiceLocator.get().getInferenceModule().getAudioRelayService();
                        StringBuilder result = new StringBuilder();
                        LOGGER.info("Trying connection");
                        testConnection(audioRelayService, result);
                        LOGGER.info("Connection test done");
                        return result.toString();
                    }

                    // Tries each URL of each ICE server in order and stops at the first reachable
                    // one, writing a single OK entry. If none is reachable, nothing is appended
                    // and the dialog shows an empty message. A failed ICE fetch gives a FAILED
                    // entry without a URL. Any other exception reports the last URL tried, which
                    // is null if the failure came before the first URL.
                    private void testConnection(IAudioRelayServiceAPI audioRelayService, StringBuilder result) {
                        String url = null;
                        try {
                            for (WebRTCIceServer server : audioRelayService.getIceConfiguration().getIce_servers()) {
                                for (String u : server.getUrls()) {
                                    url = u;
                                    if (AudioRelayTester.isReachable(url)) {
                                        result.append("Connection ").append("OK").append(": ").append("Audio Relay").append("\n").append(url).append("\n\n");
                                        return;
                                    }
                                }
                            }
                        } catch (PlatformServiceException e) {
                            result.append("Connection ").append("FAILED").append(" : ").append("Audio Relay").append("\n")
                                    .append("Unable to fetch ICE configuration").append("\n")
                                    .append(" - ").append(e.getMessage()).append("\n\n");
                        } catch (Exception e) {
                            result.append("Connection ").append("FAILED").append(" : ").append("Audio Relay").append("\n")
                                    .append(url).append("\n")
                                    .append(" - ").append(e.getMessage()).append("\n\n");
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        new AlertDialog.Builder(getActivity()).setTitle("Connection test").setMessage(result).setNeutralButton("OK", new AndroidDialogService.DoNothingOnClick()).show();
                    }

                });

                return true;
            }
        });
    }

    /**
     * Confirming calls clearAppData on the configuration provider; Cancel only closes the dialog.
     */
    private void showConfirmChangeServer() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.configuration_server_settings_app_change_base_title))
                .setMessage(R.string.configuration_server_settings_app_change_base_confirm)
                .setPositiveButton(R.string.confirm_change_server, (dialog, which) -> AndroidDeviceConfigurationProvider.clearAppData())
                .setNegativeButton(R.string.cancel_change_server, (dialog, which) -> {
                })
                .show();
    }

    private void configureDeviceInfo(PreferenceGroup pref) {
        CharSequence debugText = ScreenUtility.getDebugText(getActivity());
        Preference device = pref.findPreference("DEVICE_INFO");
        // The device summary is whatever ScreenUtility.getDebugText returns for the current
        // activity.
        device.setSummary(debugText);
    }

    private void configureNetworkInfo(PreferenceGroup pref) {
        networkInfo = pref.findPreference("NETWORK_INFO");
        curaBus = CoreServiceLocator.get().getCuraBus();
        // Registration happens before the first update, so any ConnectivityChangedEvent delivered
        // afterwards refreshes the same preference through connectivityChanged.
        curaBus.registerReceiver(this);
        updateNetworkInfo();
    }

    /**
     * Reads the pull synchronization status in the background. onSuccess turns it into text with
     * toString(PullSynchronizationStatus) and writes the baseline summary.
     */
    private void configurePullInfo(PreferenceGroup pref) {
        Preference baseLineInfo = pref.findPreference("PULL_BASELINE_INFO");
        CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(new CuraProgressAsyncTask2<PullSynchronizationStatus>(CoreServiceLocator.get().getDialogService().busyLock()) {

            @Override
            public PullSynchronizationStatus runBackground() throws ServiceException {
                return CoreServiceLocator.get().getFHIRServiceOfflineWrapper().getPullSynchronizationInfo();
            }

            @Override
            public void onSuccess(PullSynchronizationStatus result) {
                // The outer instance must be named here. An unqualified toString call would
                // resolve against the anonymous task class, whose only toString takes no
                // arguments.
                baseLineInfo.setSummary(AboutTheAppFragment.this.toString(result));
            }
        });
    }

    /**
     * A null status means no baseline has been synced yet. Otherwise the dates use the pattern's
     * date, time and offset fields.
     */
    private String toString(PullSynchronizationStatus result) {
        if (result == null) {
            return getString(R.string.configuration_server_settings_pull_baseline_not_synced_with_server);
        }

        // No time zone is set on this formatter, so SimpleDateFormat uses the device's default
        // zone despite the variable name.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        String pulledUpto = utc.format(result.synchronizationBaselineDate);
        // A missing next baseline date is shown as the unknown-baseline text.
        String nextBaseLine = (result.nextBaselineDate != null) ? utc.format(result.nextBaselineDate) : getString(R.string.configuration_server_settings_pull_baseline_unknown_baseline);

        // In-progress status gives two lines, from the current baseline to the next. Synchronized
        // status gives one line. Any other status throws IllegalArgumentException.
        switch (result.currentStatus) {
            case pullUpdateInProgress:
                return getString(R.string.configuration_server_settings_pull_baseline_pulling_from) + " " + pulledUpto + "\n" +
                        getString(R.string.configuration_server_settings_pull_baseline_pulling_to) + " " + nextBaseLine;
            case synchronizedWithServerBaseline:
                return getString(R.string.configuration_server_settings_pull_baseline_pulled_upto) + " " + pulledUpto;
            default:
                throw new IllegalArgumentException("Unknown status: " + result.currentStatus);
        }
    }

    private void updateNetworkInfo() {
        // Skips the update until configureNetworkInfo has set the preference field.
        if (networkInfo != null) {
            StringBuilder connectionStatus = new StringBuilder();
            ConnectivityService connectivityService = CoreServiceLocator.get().getConnectivityService();
            ResourceManager resourceManager = CoreServiceLocator.get().getResourceManager();
            // This local variable shadows the field of the same name, so the summary is written
            // through this.networkInfo below.
            ActiveNetworkInfo networkInfo = connectivityService.getActiveNetworkInfo();
            // Concatenates three resource strings: connected yes or no, then the type and the name
            // of the active network.
            connectionStatus
                    .append(resourceManager.getResourceWithResourceLiterals("network_connection", networkInfo.isConnected() ? "yes" : "no"))
                    .append(resourceManager.getResource("network_connection_type", networkInfo.getType()))
                    .append(resourceManager.getResource("network_connection_name", networkInfo.getName()));
            this.networkInfo.setSummary(connectionStatus.toString());
        }
    }

    /**
     * The bus delivers this on the main thread, so the preference summary can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectivityChanged(ConnectivityChangedEvent info) {
        updateNetworkInfo();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so connectivity events stop reaching a
        // fragment whose preferences are gone.
        unregister();
        super.onDestroyView();
    }

    // Unlocks the test server selector after repeated taps on the app info entry.
    private class SetChangeServerUrlForGoogleApproval implements Preference.OnPreferenceClickListener {
        private final EditTextPreference serverBaseURL;
        /**
         * Counts taps since this listener was created and is never reset. Every tap from the
         * eighth on therefore opens the selector again and reruns the probes.
         */
        int counter;

        public SetChangeServerUrlForGoogleApproval(EditTextPreference serverBaseURL) {
            this.serverBaseURL = serverBaseURL;
            this.counter = 0;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {

            counter++;
            if (counter >= 8) {
                showServerSelector();
                return true;
            }
            // Taps before the eighth return false and do nothing else.
            return false;
        }

        /**
         * Enables the URL field right away, then probes three fixed test servers in the background
         * and lets the user pick one from a dialog.
         */
        private void showServerSelector() {
            serverBaseURL.setEnabled(true);
            CoreServiceLocator.get().getAsyncExecutor().executeAsyncTask(new CuraProgressAsyncTask2<List<ServerCompliant>>(CoreServiceLocator.get().getDialogService().busyLock()) {

                @Override
                public List<ServerCompliant> runBackground() {

                    final String server1;
                    final String server2;
                    final String server3;
                    // CoreValuesUtil.isCare chooses between two sets of three hosts. The order in
                    // which they are added decides which dialog button maps to which server.
                    if (CoreValuesUtil.isCare()) {
                        server1 = "https://340-jboss.testenv.example";
                        server2 = "https://341-jboss.testenv.example";
                        server3 = "https://342-jboss.testenv.example";
                    } else {
                        server1 = "https://340-jbossdepot.testenv.example";
                        server2 = "https://341-jbossdepot.testenv.example";
                        server3 = "https://342-jbossdepot.testenv.example";
                    }

                    List<ServerCompliant> compliant = new ArrayList<>();
                    compliant.add(test("Server 1", server1));
                    compliant.add(test("Server 2", server2));
                    compliant.add(test("Server 3", server3));
                    return compliant;
                }

                // Each server gets its own client with three-second connect and call limits. A 200
                // response is parsed as JSON, and its deployedBuildVersion is compared with this
                // app's VERSION_NAME by ServerVersionMatcher. A result of 0 shows as "Compliant =
                // true (0)". Other codes and any exception, including a missing field, become
                // FAILED text instead of stopping the other probes.
                private ServerCompliant test(String serverName, String url) {
                    ServerCompliant result = new ServerCompliant();
                    result.serverName = serverName;
                    result.url = url;
                    Request request = new Request.Builder()
                            .url(new StringBuilder().append(url).append("/fhir-server/status/server").toString())
                            .get()
                            .build();
                    OkHttpClient connection = new OkHttpClient.Builder()
                            .callTimeout(3, TimeUnit.SECONDS)
                            .connectTimeout(3, TimeUnit.SECONDS)
                            .build();
                    StringBuilder text = new StringBuilder();
                    try (Response response = connection.newCall(request).execute()) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            try (ResponseBody body = response.body()) {
                                String json = body.string();
                                JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
                                String deployedBuildVersion = jsonObject.getAsJsonPrimitive("deployedBuildVersion").getAsString();
                                int c = ServerVersionMatcher.getCompliance(deployedBuildVersion, BuildConfigReader.VERSION_NAME);

                                text.append("Compliant = ").append(c == 0).append(" (").append(c).append(")");
                            }
                        } else {
                            text.append("Connection FAILED. Response code ").append(response.code());
                        }
                    } catch (Exception e) {
                        LOGGER.debug("Could not connect to server", e);
                        text.append("Connection FAILED : ").append(e.getMessage());
                    }
                    result.compliant = text.toString();
                    return result;
                }

                @Override
                public void onSuccess(List<ServerCompliant> result) {
                    // Lists each server as name, compliance text and URL, one per line, between
                    // the instructions.
                    String msg = new StringBuilder()
                            .append("Chose a server with compliant=true")
                            .append("\n")
                            .append("\n")
                            .append(result.stream().map(item -> item.serverName + ": " + item.compliant + " (" + item.url + ")").collect(Collectors.joining("\n")))
                            .append("\n")
                            .append("\n")
                            .append("If a server does not work, try a different test server.")
                            .append("\n")
                            .append("This should only be done on a freshly installed app. If the app has been used on the device before, app data should be cleared before changing server.")
                            .toString();
                    // The buttons read indexes 0, 1 and 2, which exist because runBackground
                    // always adds exactly three entries in this order.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("You can now edit app url")
                            .setMessage(msg)
                            .setNeutralButton("Server 1", (dialog, which) -> setText(result.get(0).url))
                            .setNegativeButton("Server 2", (dialog, which) -> setText(result.get(1).url))
                            .setPositiveButton("Server 3", (dialog, which) -> setText(result.get(2).url))
                            .show();
                }

                // Applies the chosen URL the same way a valid manual edit does: field text, forced
                // server root and connectivity refresh, without going through the validation
                // listener.
                private void setText(String url) {
                    setTextOnField(serverBaseURL, url);
                    CoreServiceLocator.get().getDeviceConfigurationProvider().forceServerRoot(url);
                    CoreServiceLocator.get().getConnectivityService().updateConnectedStatusAndType();
                }
            });
        }
    }

    /**
     * Holds one probed server for the selector dialog. compliant is display text, not a boolean.
     */
    private static class ServerCompliant {
        String serverName;
        String url;
        String compliant;
    }

    @Override
    public void unregister() {
        if (curaBus != null) {
            curaBus.unregisterReceiver(this);
        }
    }
}
