/*
 * Loads a URL into a WebView with an HTTP POST whose body is the view model's token bytes. Only
 * installViewModel is public: it looks up the WebView and installs the value listener and the
 * general widget model. The listener's constructor posts once at install time, and each
 * VALUE_CHANGED event posts again to the model's current URL.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetUrlViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class WebViewUrlAdapter {

    public static void installViewModel(View parentView, int id, WebViewWidgetUrlViewModel viewModel) {
        WebView webView = parentView.findViewById(id);

        installValueViewModel(webView, viewModel);
    }

    private static void installValueViewModel(WebView webView, WebViewWidgetUrlViewModel viewModel) {
        Objects.requireNonNull(webView, "Must specify non null webView");
        Objects.requireNonNull(viewModel, "Must specify non null viewModel");


        WebViewModelPropertyChangeListener changeListener = new WebViewModelPropertyChangeListener(webView, viewModel);
        webView.addOnAttachStateChangeListener(
                new AdapterViewAttachStateListener(
                        viewModel.getValueViewModel(),
                        changeListener));

        WidgetViewAdapter.installWidgetViewModel(webView, viewModel);
    }


    private static class WebViewModelPropertyChangeListener implements PropertyChangeListener {

        private final WebViewWidgetUrlViewModel viewModel;
        private final WebView webView;

        public WebViewModelPropertyChangeListener(WebView webView, WebViewWidgetUrlViewModel viewModel) {
            this.webView = webView;
            this.viewModel = viewModel;
            setWebViewPostUrl();
        }

        private void setWebViewPostUrl() {
            WebSettings webViewSettings = setupWebViewSettings();
            // Each post enables JavaScript and cookie acceptance before loading; CookieManager is
            // the process-wide instance, so acceptance applies to every WebView in the app.
            webViewSettings.setJavaScriptEnabled(true);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            // With a WebViewClient set, links and redirects load inside this WebView instead of
            // being handed to another app.
            webView.setWebViewClient(new WebViewClient());

            // postUrl sends the token bytes as the request body; the URL and token are read fresh
            // on each call.
            webView.postUrl(viewModel.getValue(), viewModel.getTokenBytes());
        }

        private WebSettings setupWebViewSettings() {
            WebSettings webViewSettings = webView.getSettings();

            webViewSettings.setLoadWithOverviewMode(true);
            webViewSettings.setUseWideViewPort(true);
            return webViewSettings;
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                setWebViewPostUrl();
            }
        }
    }
}
