/*
 * Runs the login screen: it wires the screen's buttons and toolbar to a view model taken from the
 * service locator, performs an OpenID Connect authorization-code login in a browser tab through
 * AppAuth, and hands the resulting tokens or errors back to the view model. When the view model
 * publishes OIDC parameters, warmUpBrowser builds the authorization request and tab intent on a
 * single background thread and then releases a latch. openLoginWebBrowser waits on that latch off
 * the UI thread before launching the browser. The browser's answer arrives in onActivityResult,
 * which exchanges the code for tokens. A crash or expired-login restart suppresses the automatic
 * login, and a saved flag keeps that automatic login from repeating when the activity is
 * recreated.
 */
package com.privivio.cura.client.component.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.base.ToolbarFlag;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CuraFhirContext;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.util.ApiVersion;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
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

/**
 * Supplies the edge-to-edge contract through the header view, protection layout and protection
 * color getters below.
 */
@NavigationName(NavigationNameValue.LOGIN)
public class LoginActivity extends CommonActivityBase implements EdgeToEdgeCompliant {
    private static final Logger LOGGER = LoggerFactory.getLogger(LoginActivity.class);
    /**
     * Request code that marks the authorization browser result in onActivityResult.
     */
    private static final int RC_AUTH = 138; // opening web broswser
    /**
     * Bundle key for loginFlowAlreadyExecuted, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String LOGIN_FLOW_ALREADY_EXECUTED = "ALREADY_AUTO_LOGIN";

    private AuthorizationService authService;
    /**
     * Released by the warmUpBrowser job once authRequest and authIntent are set. It is volatile
     * because warmUpBrowser swaps in a new latch while openLoginWebBrowser's background task reads
     * the field. Nothing releases the initial latch, so openLoginWebBrowser must follow a
     * warmUpBrowser call.
     */
    private volatile CountDownLatch authIntentLatch = new CountDownLatch(1);
    private ExecutorService executorService;
    /**
     * Written on the executor thread and read after the latch opens; the atomic references carry
     * both values across threads.
     */
    private final AtomicReference<AuthorizationRequest> authRequest = new AtomicReference<>();
    private final AtomicReference<CustomTabsIntent> authIntent = new AtomicReference<>();

    private LoginViewModel viewModel;

    /**
     * False when the activity was started to report a crash or an expired login; then neither
     * initializeLoginModel nor the automatic login in onResume runs.
     */
    private boolean notCrashed = false;
    private boolean loginFlowAlreadyExecuted = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the flag means a recreated activity does not start the automatic login a
        // second time.
        if (savedInstanceState != null) {
            this.loginFlowAlreadyExecuted = savedInstanceState.getBoolean(LOGIN_FLOW_ALREADY_EXECUTED);
        }
        // AppAuth opens its HTTP connections, such as the token request, through this builder, so
        // the timeouts and no-redirect rule of DefaultConnectionBuilder apply to them.
        final AppAuthConfiguration.Builder appAuthConfigurationBuilder =
                new AppAuthConfiguration.Builder().setConnectionBuilder(new DefaultConnectionBuilder());

        // Use Chrome custom tabs when Chrome is installed, otherwise let the system choose the browser.
        if (CuraApplication.getApplication().isChromeInstalled()) {
            LOGGER.info("LoginActivity: Chrome installed, using chrome custom tab.");
            appAuthConfigurationBuilder.setBrowserMatcher(VersionedBrowserMatcher.CHROME_CUSTOM_TAB);
        } else {
            LOGGER.info("LoginActivity: Chrome NOT installed, using default browser tab.");
        }
        final AppAuthConfiguration appAuthConfiguration = appAuthConfigurationBuilder.build();

        // A single thread, so successive warmUpBrowser jobs run one at a time in submission order.
        executorService = Executors.newSingleThreadExecutor();
        authService = new AuthorizationService(this, appAuthConfiguration);

        setContentView(R.layout.activity_login);

        // Step 1: Get Viewmodel
        viewModel = ServiceLocator.get().getLoginViewModel();

        // Step 2: Register buttons to viewmodel
        final View rootView = getWindow().getDecorView();
        ButtonAdapter.installViewModel(rootView, R.id.login_loginbutton, viewModel.getLoginOnlineModel());
        ButtonAdapter.installViewModel(rootView, R.id.login_pincode_loginbutton, viewModel.getPincodeLoginModel());

        // Step 3: Setup toolbar
        installToolbarNoCitizenContext(R.id.action_context_toolbar, -1, ToolbarFlag.SHOW_CONFIGURATION, ToolbarFlag.SHOW_NETWORK_PROBLEMS, ToolbarFlag.HIDE_CONTEXT);

        // No back navigation on login
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        updateSystemBarsSpacing();
        // Starts asynchronously and does not hold up the rest of onCreate.
        startTheFhir();


        // Step 4: Register crash...
        notCrashed = !handleCrashReport();
        // handleCrashReport returns true when it has passed a crash or expired-login report to the
        // view model.
        if (notCrashed) {
            // Step 5: Initialize the viewmodel for the default login
            viewModel.initializeLoginModel();
        }

        // The web browser listener is registered after the crash handling.
        new AdapterViewAttachStateListener(viewModel.getWebBrowserOpenListener(),
                event -> {
                    // The event's new value carries the OIDC parameters. warmUpBrowser runs in
                    // both branches, so the request and intent are ready even when a sign-out must
                    // come first.
                    final LoginViewModel.OpenIdConnectParameters oidcParameters = (LoginViewModel.OpenIdConnectParameters) event.getNewValue();
                    warmUpBrowser(authService, oidcParameters);
                    if (oidcParameters.isSignOutBeforeLoginNeeded()) {
                        // Sign out of the SSO session first.
                        viewModel.signOutKeycloak();
                    } else {
                        // The task started here waits on the latch that warmUpBrowser has just
                        // installed.
                        openLoginWebBrowser();
                    }
                });
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }

    public void executeLoginFlow() {
        viewModel.executeLoginFlow();
    }

    @Override
    protected boolean isActivityScreenlockProtected() {
        // The login screen is not guarded by the app's screen lock.
        return false;
    }

    /**
     * Waits in a background task, shown with a busy lock, until the prepared request and intent
     * exist, then launches the browser; the result comes back through onActivityResult with
     * RC_AUTH.
     */
    private void openLoginWebBrowser() {
        final AsyncExecutor executor = ServiceLocator.get().getAsyncExecutor();
        final DialogService dialogService = ServiceLocator.get().getDialogService();
        executor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() {
                try {
                    // The field is read when the task runs, so it sees the latch installed by the
                    // latest warmUpBrowser call. An interrupt is only logged, and onSuccess still
                    // runs with whatever the references hold.
                    authIntentLatch.await();
                } catch (final InterruptedException ie) {
                    LOGGER.warn("Interrupted while waiting for auth intent", ie);
                }
                return null;
            }

            @Override
            public void onSuccess(final Void defaultObject) {
                try {
                    final Intent intent = authService.getAuthorizationRequestIntent(
                            authRequest.get(),
                            authIntent.get());
                    startActivityForResult(intent, RC_AUTH);
                } catch (final ActivityNotFoundException ee) {
                    LOGGER.error("LoginActivity: No browser found", ee);
                    viewModel.showNoBrowserFoundDialog();
                }
            }
        });
    }

    /**
     * Builds the AppAuth authorization request and the tab intent off the UI thread from the
     * published endpoints, then releases the latch.
     */
    private void warmUpBrowser(final AuthorizationService authService, final LoginViewModel.OpenIdConnectParameters oidcParameters) {
        final CountDownLatch latch = new CountDownLatch(1);
        // Installing a fresh latch before the job is queued makes a later openLoginWebBrowser wait
        // for this request rather than an earlier one that has already finished.
        authIntentLatch = latch;
        executorService.execute(() -> {
            final AuthorizationServiceConfiguration configuration = new AuthorizationServiceConfiguration(
                    Uri.parse(oidcParameters.getAuthorizationEndpoint() + "?scope=" + getScope()),
                    Uri.parse(oidcParameters.getTokenEndpoint()));

            // Client id "cura-app" with response type "code", which selects the authorization-code
            // flow; the redirect URI is the appAuthScheme string followed by "://auth".
            final AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                    configuration,
                    "cura-app",
                    "code",
                    Uri.parse(getString(R.string.appAuthScheme) + "://auth"));

            // Setting additional paramters during login.
            Map<String, String> additionalParameters = new HashMap<>();

            // Support municipality login
            if (viewModel.preferMunicipalityIdp()) {
                // Sent as an extra authorization parameter only when the view model prefers the
                // municipality identity provider.
                additionalParameters.put("kc_idp_hint", "saml");
            }

            // Force the login prompt on shared tablets
            if (viewModel.sharedTablet()) {
                // The "login" prompt value asks the server to show its login form even if the
                // browser still holds a session.
                authRequestBuilder.setPromptValues("login");
            }

            // Set even when the map is empty.
            authRequestBuilder.setAdditionalParameters(additionalParameters);
            authRequest.set(authRequestBuilder.build());

            final CustomTabsIntent.Builder intentBuilder =
                    authService.createCustomTabsIntentBuilder(authRequest.get().toUri());
            intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(getColor(com.privivio.cura.client.androidcore.R.color.curaColorPrimary)).build());
            // Turns off the share action in the tab.
            intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);

            // Define custom animations for entering and exiting
            intentBuilder.setStartAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            intentBuilder.setExitAnimations(this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

            intentBuilder.setShowTitle(false);
            final CustomTabsIntent intent = intentBuilder.build();
            authIntent.set(intent);
            // Counted down last, after both references are set, so the waiting task finds both
            // values.
            latch.countDown();
        });
    }

    /**
     * Joins the scopes with an encoded space, giving
     * "openid%20manage_login_org%20cura_api_version:" followed by the API version, ready to sit in
     * a query string.
     */
    private String getScope() {
        return TextUtils.join("%20",
                new String[]{
                        "openid",
                        "manage_login_org",
                        "cura_api_version:" + ApiVersion.getVersion()
                });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // A 666 result with RESULT_OK reopens the browser with the request that is already
        // prepared.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            openLoginWebBrowser();
            return;
        }
        // Only an RC_AUTH result with data is handled here; RC_AUTH with a null intent and every
        // other request code go to the superclass.
        if ((requestCode == RC_AUTH) && (intent != null)) {
            // A cancelled browser returns the screen to a state where login can be started again.
            if (resultCode == RESULT_CANCELED) {
                viewModel.enableLogin();
            } else {
                final AuthorizationResponse response = AuthorizationResponse.fromIntent(intent);
                final AuthorizationException ex = AuthorizationException.fromIntent(intent);

                // A response wins whenever present; an error is handled only without a response,
                // and an intent with neither throws.
                if (response == null && ex != null) {
                    handleError(ex);
                } else if (response != null) {
                    handleToken(response);
                } else {
                    throw new IllegalStateException("Neither error or token returned from browser.");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Re-enables login only for RESULT_OK.
     */
    private void handleLogin(final int resultCode) {
        if (resultCode == RESULT_OK) {
            viewModel.enableLogin();
        }
    }

    private void handleError(final AuthorizationException ex) {
        // A user-cancelled flow sends a null description, so the view model gets no error text;
        // any other code sends the server's errorDescription.
        final String desc = ex.code != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.code ? ex.errorDescription : null;
        viewModel.handleWebLoginError(desc);
    }

    private void handleToken(final AuthorizationResponse response) {
        // Exchanges the authorization code for tokens asynchronously through AppAuth; the callback
        // gives the access and ID tokens, or an error text, to the view model.
        authService.performTokenRequest(response.createTokenExchangeRequest(), (tokenResponse, ex) -> {
            if (tokenResponse != null) {
                viewModel.handleWebLoginToken(tokenResponse.accessToken, tokenResponse.idToken);
            } else if (ex != null) {
                String desc = ex.errorDescription;
                // Appends the cause's message on a new line, so description "X" with cause message
                // "Y" becomes "X\nY".
                if (ex.getCause() != null && ex.getCause().getMessage() != null) {
                    desc = desc + "\n" + ex.getCause().getMessage();
                }
                viewModel.handleWebLoginError(desc);
            } else {
                throw new IllegalStateException("Neither error or token returned from open id auth.");
            }
        });
    }

    /**
     * Connection factory for AppAuth's HTTP calls, with fixed timeouts.
     */
    public static final class DefaultConnectionBuilder implements ConnectionBuilder {
        /**
         * 5 seconds is 5000 ms to connect; the read timeout below is 10 seconds, 10000 ms.
         */
        private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);
        private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

        @Override
        public HttpURLConnection openConnection(final Uri url) throws IOException {
            Preconditions.checkNotNull(url, "url must not be null");
            final HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            // Redirects are not followed, so a 3xx response reaches AppAuth unchanged.
            conn.setInstanceFollowRedirects(false);
            return conn;
        }
    }

    /**
     * Queues the FHIR warm-up with the shared async executor, passing the app logger as the
     * performance logger.
     */
    private void startTheFhir() {
        final CuraLogger curaLogger = ServiceLocator.get().getCuraLogger();
        ServiceLocator.get().getAsyncExecutor().executeAsyncTask(new StartTheFhirAsyncTask(curaLogger));
    }


    /**
     * Returns true when the launching intent reports a crash or an expired login, after handing
     * that report to the view model.
     */
    private boolean handleCrashReport() {
        final Intent intent = getIntent();

        // The crash reason is checked first, so an intent carrying both extras reports only the
        // crash.
        final String crashReason = intent != null ? intent.getStringExtra("CRASH_REASON") : null;
        if (crashReason != null) {
            viewModel.handleCrashReport(crashReason);
            return true;
        }
        if (intent != null && intent.getBooleanExtra("EXPIRED_LOGIN", false)) {
            viewModel.handleWasRestartedDueToExpiredLogin();
            return true;
        }

        return false;
    }

    /**
     * A static nested class, so the task holds no reference to the activity.
     */
    private static class StartTheFhirAsyncTask extends NonBlockingCuraAsyncTask<Void> {
        private final CuraPerformanceLogger logger;

        public StartTheFhirAsyncTask(final CuraPerformanceLogger logger) {
            this.logger = logger;
        }

        @Override
        public Void runBackground() throws ServiceException {
            final CuraFhirContext curaFhirContext = ServiceLocator.get().getCuraFhirContext();

            // Measures the warm-up without writing an audit log entry.
            final PerfToken token = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.INITIALIZE_HAPI_FHIR).auditLog(false));
            try {
                CuraFhirContext.warmUpFhir(curaFhirContext.getContext());
                // Success is marked only when warmUpFhir returns normally; the finally block ends
                // the measurement either way.
                token.setSuccess();
            } finally {
                logger.endPerfMeasurement(token);
            }
            return null;
        }

        @Override
        public void onFailure(final ServiceException ex) {
            // Failure is only logged at debug level; the login screen carries on without the
            // warm-up.
            LOGGER.debug("Unable to warm up fhir", ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the prepared request and intent and releases AppAuth's resources before the view
        // model is unregistered.
        authIntent.set(null);
        authRequest.set(null);
        authService.dispose();
        authService = null;
        viewModel.unregister();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, before any automatic login.
        viewModel.clearDownloadQueue();
        updateSystemBarsSpacing();

        // Auto login on resume, executed only once (the flag survives recreation of the activity).
        if (notCrashed && !loginFlowAlreadyExecuted) {
            executeLoginFlow();
            // The flag is set after the first run and saved with the instance state, so later
            // resumes skip the automatic login.
            loginFlowAlreadyExecuted = true;
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean(LOGIN_FLOW_ALREADY_EXECUTED, loginFlowAlreadyExecuted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Hands the network-problem icon listeners created for this menu to the view model.
        viewModel.setOfflineIconPropertyChangeListeners(MenuItemAdapter.installNetworkConnectivityProblemIconViewModel(this, menu, viewModel.getNetworkConnectivityProblemIconViewModel()));
        return result;
    }

    /**
     * Offline login with a username and PIN code, delegated to the view model without the browser
     * flow.
     */
    public void offlineLogin(String username, String pincode) {
        viewModel.offlineLogin(username, pincode);
    }
}
