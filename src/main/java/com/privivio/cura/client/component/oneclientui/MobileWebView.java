/*
 * Wraps the WebView from the activity's layout, configures it once in the constructor, and passes
 * load, pause, resume and destroy calls through to it. The owning activity drives the lifecycle:
 * pause and resume come in pairs, and destroy must be the last call. Link navigation stays inside
 * this view, and page console output goes to the class logger.
 */
package com.privivio.cura.client.component.oneclientui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privivio.cura.client.androidcomponents.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** WebView for Mobile  */
public class MobileWebView {
    private static final Logger logger = LoggerFactory.getLogger(MobileWebView.class);

    private final WebView webView;

    public MobileWebView(Activity activity, Bundle savedInstanceState) {
        webView = activity.findViewById(R.id.webview_oneclient_view);
        webView.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new MobileChromeClient());
        webView.setWebViewClient(new MobileWebClient());

        WebSettings webSettings = webView.getSettings();
        // The setting is static, so it applies to every WebView in the process; it is on only when
        // the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    }

    public void destroy() {
        webView.destroy();
    }

    public void load(String url) {
        logger.info("Loading: {} with user agent: {}", url, webView.getSettings().getUserAgentString());
        webView.loadUrl(url);
    }

    public void resume() {
        webView.onResume();
        webView.resumeTimers();
    }

    public void pause() {
        // pauseTimers and resumeTimers act on all WebViews in the process, while onPause alone
        // leaves JavaScript timers running.
        webView.onPause();
        webView.pauseTimers();
    }

    private static class MobileWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loading the URL into the same view and returning true keeps every navigation inside
            // this WebView rather than passing it to another app.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            // Client certificate requests are not handled
        }
    }


    private static class MobileChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Messages of every level are logged as errors, and the page's own level is written
            // into the text.
            logger.error("Web Console: [{} ] : {}", consoleMessage.messageLevel(), consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
