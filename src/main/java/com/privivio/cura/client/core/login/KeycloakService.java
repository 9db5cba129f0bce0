/*
 * Builds the Intent that starts an AppAuth authorization-code login against the configured
 * Keycloak endpoints, opened in a Chrome custom tab when Chrome is installed and otherwise in the
 * default browser tab. The request and the custom-tab intent are built on a new single-thread
 * executor and stored in two atomic references. The calling thread waits on a latch until that
 * work finishes, then merges both into AppAuth's request intent. Each call resets the latch and
 * the references before starting its build.
 */
package com.privivio.cura.client.core.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.service.security.AppConfiguration;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.Preconditions;
import net.openid.appauth.browser.VersionedBrowserMatcher;
import net.openid.appauth.connectivity.ConnectionBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeycloakService {

    private static final Logger LOGGER = LoggerFactory.getLogger(KeycloakService.class);
    /**
     * Supplies the authorization and token endpoints for each request.
     */
    private final DeviceConfigurationProvider deviceConfigurationProvider;
    /**
     * Written by the background build and read by the waiting thread after the latch opens; null
     * means the build failed or has not run.
     */
    private final AtomicReference<CustomTabsIntent> authIntent = new AtomicReference<>();
    private final AtomicReference<AuthorizationRequest> authRequest = new AtomicReference<>();
    /**
     * Replaced by each build, so a wait always targets the latch of the most recent call.
     */
    private CountDownLatch authIntentLatch;

    @Inject
    public KeycloakService(DeviceConfigurationProvider deviceConfigurationProvider) {
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        // Gives the field a value before the first build;
        // prepareAndWarmUpBrowserIntentInitialization replaces it each time.
        this.authIntentLatch = new CountDownLatch(1);
    }

    /**
     * Blocks the calling thread until the background build finishes, so it should not be called on
     * the main thread. Returns null if the wait is interrupted or the intent could not be built.
     */
    public Intent makeIntentForKeycloakAuthorizationRequest(Context context, Map<String, String> additionalParameters) {
        // Every HTTP connection AppAuth opens through this configuration gets the fixed timeouts
        // and no redirect following of DefaultConnectionBuilder.
        AppAuthConfiguration.Builder builder = new AppAuthConfiguration.Builder()
                .setConnectionBuilder(new DefaultConnectionBuilder());
        // Without a browser matcher, AppAuth falls back to its default browser selection.
        if (CuraApplication.getApplication().isChromeInstalled()) {
            LOGGER.info("LoginActivity: Chrome installed, using chrome custom tab.");
            builder.setBrowserMatcher(VersionedBrowserMatcher.CHROME_CUSTOM_TAB);
        } else {
            LOGGER.info("LoginActivity: Chrome NOT installed, using default browser tab.");
        }
        AuthorizationService authService = new AuthorizationService(context, builder.build());
        // Must run before the wait, because it installs the new latch that
        // awaitKeycloakRequestIntentInitialization blocks on.
        prepareAndWarmUpBrowserIntentInitialization(authService, deviceConfigurationProvider.getAppConfiguration(),
                context, additionalParameters);
        return awaitKeycloakRequestIntentInitialization(authService);
    }

    private void prepareAndWarmUpBrowserIntentInitialization(AuthorizationService authService,
                                                             AppConfiguration appConfiguration,
                                                             Context context,
                                                             Map<String, String> additionalParameters) {
        // A fresh latch is needed because a latch cannot be reset once counted down, and the
        // previous call's latch would let the wait return at once.
        authIntentLatch = new CountDownLatch(1);
        // Clearing both references means a failed build yields null instead of the previous call's
        // request.
        this.authRequest.set(null);
        this.authIntent.set(null);
        // Each call gets its own executor, so the build runs off the caller's thread while the
        // caller waits for it.
        Executors.newSingleThreadExecutor()
                .execute(() -> {
                    try {
                        // The scope is added to the authorization endpoint URI itself: an endpoint
                        // E becomes E?scope=openid.
                        AuthorizationServiceConfiguration serviceConfig = new AuthorizationServiceConfiguration(
                                Uri.parse(appConfiguration.authorizationEndpoint + "?scope=openid"),
                                Uri.parse(appConfiguration.tokenEndpoint)
                        );
                        // The redirect URI is the app's scheme string from resources followed by
                        // "://auth".
                        AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                                serviceConfig, // the configuration
                                "cura-app", // the client ID, typically pre-registered and static
                                "code", // the response_type value: we want a code
                                Uri.parse(context.getString(R.string.appAuthScheme) + "://auth"));
                        // Caller-supplied entries are added to the authorization request as extra
                        // query parameters.
                        authRequestBuilder.setAdditionalParameters(additionalParameters);
                        this.authRequest.set(authRequestBuilder.build());
                        // The custom-tab builder is created from the URI of the request just
                        // stored.
                        CustomTabsIntent.Builder intentBuilder = authService.createCustomTabsIntentBuilder(
                                this.authRequest.get().toUri()
                        );
                        // The toolbar takes the app's primary colour, and the same slide
                        // animations are used when the tab opens and when it closes.
                        intentBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(context.getColor(R.color.curaColorPrimary))
                                .build());
                        intentBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                        intentBuilder.setStartAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        intentBuilder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        intentBuilder.setShowTitle(false);
                        this.authIntent.set(intentBuilder.build());
                    } catch (RuntimeException e) {
                        LOGGER.error("Failed to build keycloak intent", e);
                    } finally {
                        // Counted down only after both references are set, so the reader sees both
                        // values. If the build fails, the latch is still released and the intent
                        // stays null.
                        this.authIntentLatch.countDown();
                    }
                });
    }

    /**
     * Returns null when the wait is interrupted or when either reference is still empty after the
     * build.
     */
    private Intent awaitKeycloakRequestIntentInitialization(AuthorizationService authService) {
        try {
            authIntentLatch.await();
        } catch (InterruptedException e) {
            LOGGER.warn("Interrupted while waiting for keycloak intent", e);
            return null;
        }
        if (this.authRequest.get() == null || authIntent.get() == null) {
            return null;
        }
        // AppAuth merges the request and the prepared custom-tab intent into the Intent that the
        // caller launches.
        return authService.getAuthorizationRequestIntent(this.authRequest.get(), authIntent.get());
    }

    /**
     * Creates {@link HttpURLConnection} instances with fixed timeouts and without following redirects.
     */
    private static final class DefaultConnectionBuilder implements ConnectionBuilder {
        /**
         * 15 seconds to connect (15000 ms) and 10 seconds to read (10000 ms).
         */
        private static final int CONNECTION_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
        private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

        @Override
        public HttpURLConnection openConnection(Uri uri) throws IOException {
            Preconditions.checkNotNull(uri, "url must not be null");
            HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
            conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            // A 3xx response is returned as is instead of being followed to its target.
            conn.setInstanceFollowRedirects(false);
            return conn;
        }
    }
}
