/*
 * Dialog that asks the user to log in again through NSP. Pressing OK runs runKeycloak on a
 * background async task under a busy lock. It builds the AppAuth service, prepares the request and
 * custom-tab intent on another thread, waits on a latch and starts the login for a result.
 * onActivityResult then shows an error, runs the host activity's after-login action or replays the
 * SOSI handler's stored task, and in every case closes the dialog. The fields authService,
 * authRequest, authIntent and authIntentLatch are shared between the background task, the build
 * thread and the result launch.
 */
package com.privivio.cura.client.core.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.AppConfiguration;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.util.ActivityTaskToInvokeAfterNspRelogin;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.Preconditions;
import net.openid.appauth.browser.VersionedBrowserMatcher;
import net.openid.appauth.connectivity.ConnectionBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NspLoginSpecializedDialogFragment extends SpecializedDialogFragment {

    private static final String ACTIVITY_OBJECT = "NspLoginSpecializedDialogFragment";
    private static final Logger LOGGER = LoggerFactory.getLogger(NspLoginSpecializedDialogFragment.class);
    /**
     * Request code passed with the login intent so that the result returns to this fragment's
     * onActivityResult.
     */
    private static final int SOSI_LOGIN_RESULT_CODE = 150;
    /**
     * Set in onAttach; onActivityResult checks whether it can run an after-login action itself.
     */
    private Context activityContext;
    private String message;
    /**
     * Created in runKeycloak and used both by the build thread and by openWebBrowser.
     */
    private AuthorizationService authService;
    private final AtomicReference<CustomTabsIntent> authIntent = new AtomicReference<>();
    private final AtomicReference<AuthorizationRequest> authRequest = new AtomicReference<>();
    private CountDownLatch authIntentLatch;

    /**
     * The message is stored under "MESSAGE_STRING", the same key onCreate reads back; a null
     * message is allowed.
     */
    public static NspLoginSpecializedDialogFragment newInstance(String message) {
        NspLoginSpecializedDialogFragment fragment = new NspLoginSpecializedDialogFragment();
        Bundle args = new Bundle();
        args.putString("MESSAGE_STRING", message);
        fragment.setArguments(args);
        return fragment;
    }

    public NspLoginSpecializedDialogFragment() {
        // Gives the field a value before the first build; warmUpBrowser replaces it for each
        // login.
        this.authIntentLatch = new CountDownLatch(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the message stays null, and the dialog shows only its fixed text.
        if (getArguments() != null) {
            this.message = getArguments().getString("MESSAGE_STRING");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries data is examined; any other result goes straight to
        // dismissing the dialog.
        if (resultCode == Activity.RESULT_OK && data != null) {
            AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
            AuthorizationException ex = AuthorizationException.fromIntent(data);
            // An AppAuth exception takes precedence over a response: the alert combines the
            // "nsp_login_wrong" text with the exception's description.
            if (ex != null) {
                ResourceManager rm = CoreServiceLocator.get().getResourceManager();
                CoreServiceLocator.get().getAlertService().showMessage(
                        rm.getResource("nsp_login_wrong") + ", with Exception: " + ex.errorDescription);
            } else if (response != null) {
                // A host activity that implements ActivityTaskToInvokeAfterNspRelogin runs its own
                // action in place of the SOSI handler's replay.
                if (activityContext instanceof ActivityTaskToInvokeAfterNspRelogin) {
                    ((ActivityTaskToInvokeAfterNspRelogin) activityContext).invokeActionAfterLogin();
                } else {
                    CoreServiceLocator.get().getSosiGatewayErrorHandler().redoTaskAfterLogin();
                }
            } else {
                // An OK result with neither a response nor an exception still replays the stored
                // task.
                CoreServiceLocator.get().getSosiGatewayErrorHandler().redoTaskAfterLogin();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after every result, whether the login succeeded, failed or was cancelled.
        getDialog().dismiss();
    }

    @Override
    public void onAttach(Context context) {
        // Kept before delegating so that onActivityResult can test the host activity later.
        this.activityContext = context;
        super.onAttach(context);
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        // Combines the fixed title, text and button labels with the optional message passed to
        // newInstance.
        return new SpecializedDialogFragmentConfiguration.Builder().dialogTitle(R.string.nsp_login_title)
                .message(R.string.nsp_login_text)
                .messageString(message)
                .cancelLabel(R.string.nsp_login_cancel_button_label)
                .okLabel(R.string.nsp_login_ok_button_label)
                .build();
    }

    /**
     * Called from doOkAction's background task, so the latch wait in openWebBrowser does not block
     * the main thread.
     */
    private void runKeycloak() {
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder()
                .setConnectionBuilder(new NspLoginSpecializedDialogFragment.DefaultConnectionBuilder());
        if (CuraApplication.getApplication().isChromeInstalled()) {
            LOGGER.info("LoginActivity: Chrome installed, using chrome custom tab.");
            builder.setBrowserMatcher(VersionedBrowserMatcher.CHROME_CUSTOM_TAB);
        } else {
            LOGGER.info("LoginActivity: Chrome NOT installed, using default browser tab.");
        }
        // The service is bound to the current activity, not to the fragment's context.
        authService = new AuthorizationService(ActivityBase.getCurrentActivity(), builder.build());
        AppConfiguration appConfiguration = CoreServiceLocator.get()
                .getDeviceConfigurationProvider()
                .getAppConfiguration();
        // warmUpBrowser must run first because it installs the latch that openWebBrowser waits on.
        warmUpBrowser(appConfiguration.authorizationEndpoint, appConfiguration.tokenEndpoint);
        openWebBrowser();
    }

    private void warmUpBrowser(String authorizationEndpoint, String tokenEndpoint) {
        // The activity is read here, on the calling thread, and the build thread uses it for
        // colours and animations.
        CommonActivityBase activity = ActivityBase.getCurrentActivity();
        this.authIntentLatch = new CountDownLatch(1);
        Executors.newSingleThreadExecutor()
                .execute(() -> {
                    // The scope is added to the endpoint URI itself: an endpoint E becomes
                    // E?scope=openid.
                    AuthorizationServiceConfiguration serviceConfig = new AuthorizationServiceConfiguration(
                            Uri.parse(authorizationEndpoint + "?scope=openid"),
                            Uri.parse(tokenEndpoint)
                    );
                    AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                            serviceConfig, // the configuration
                            "cura-app", // the client ID, typically pre-registered and static
                            "code", // the response_type value: we want a code
                            Uri.parse(getString(R.string.appAuthScheme) + "://auth.com")
                    );
                    Map<String, String> additionalParams = new HashMap<>();
                    // The acr_values=nsp parameter is what makes this request an NSP login.
                    additionalParams.put("acr_values", "nsp");
                    authRequestBuilder.setAdditionalParameters(additionalParams);
                    this.authRequest.set(authRequestBuilder.build());
                    CustomTabsIntent.Builder intentBuilder = authService.createCustomTabsIntentBuilder(
                            this.authRequest.get().toUri()
                    );
                    intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(
                            activity.getColor(R.color.curaColorPrimary)
                    ).build());
                    intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                    intentBuilder.setStartAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    intentBuilder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    intentBuilder.setShowTitle(false);
                    this.authIntent.set(intentBuilder.build());
                    // The latch is released only after both references are set, so openWebBrowser
                    // reads complete values.
                    this.authIntentLatch.countDown();
                });
    }

    private void openWebBrowser() {
        try {
            authIntentLatch.await();
        } catch (InterruptedException e) {
            LOGGER.warn("Interrupted while waiting for auth intent", e);
            // If interrupted, no login is started and the dialog stays open.
            return;
        }
        // Launched for a result so that the AppAuth outcome returns with SOSI_LOGIN_RESULT_CODE to
        // onActivityResult.
        startActivityForResult(
                authService.getAuthorizationRequestIntent(authRequest.get(), authIntent.get()),
                SOSI_LOGIN_RESULT_CODE
        );
    }

    @Override
    protected boolean doOkAction() {
        CoreServiceLocator.get()
                .getAsyncExecutor()
                .executeAsyncTask(new CuraProgressAsyncTask2<Void>(CoreServiceLocator.get()
                        .getDialogService()
                        .busyLock()) {
                    @Override
                    public Void runBackground() {
                        runKeycloak();
                        return null;
                    }
                });
        return false;
    }

    @Override
    protected boolean doCancelAction() {
        return true;
    }

    /**
     * Creates {@link HttpURLConnection} instances with fixed timeouts and without following redirects.
     */
    public static final class DefaultConnectionBuilder implements ConnectionBuilder {
        /**
         * 15 seconds to connect (15000 ms) and 10 seconds to read (10000 ms), with redirects not
         * followed.
         */
        private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
        private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

        @Override
        public HttpURLConnection openConnection(Uri uri) throws IOException {
            Preconditions.checkNotNull(uri, "url must not be null");
            HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setInstanceFollowRedirects(false);
            return conn;
        }
    }
}
