// Stand-in for androidbrowserhelper (com.google.androidbrowserhelper), not served by any registry:
// launches a Trusted Web Activity. A trusted web activity needs a session with a browser's Custom
// Tabs service; this stand-in opens the page through the Custom Tabs intent the builder makes from
// the same settings, in the given browser package when there is one.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    private final Context context;
    private final String providerPackage;

    /** providerPackage null: the device's default browser. */
    public TwaLauncher(Context context, String providerPackage) {
        this.context = context;
        this.providerPackage = providerPackage;
    }

    /**
     * The callback and the splash screen strategy belong to a browser session, which this
     * stand-in does not open; completionCallback runs once the page is launched.
     */
    public void launch(TrustedWebActivityIntentBuilder twaBuilder, CustomTabsCallback customTabsCallback,
                       SplashScreenStrategy splashScreenStrategy, Runnable completionCallback) {
        // This stub always opens a Custom Tab, whereas the library opens a Trusted Web Activity
        // when the browser supports one.
        CustomTabsIntent intent = twaBuilder.buildCustomTabsIntent();
        if (providerPackage != null) {
            intent.intent.setPackage(providerPackage);
        }
        intent.launchUrl(context, twaBuilder.getUri());
        if (completionCallback != null) {
            completionCallback.run();
        }
    }
}
