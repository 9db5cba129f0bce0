/*
 * Renders HTML text from a WebViewWidgetViewModel in a WebView. installViewModel binds the HTML
 * value and the general widget model. installValueViewModel creates
 * WebViewModelPropertyChangeListener, whose constructor loads the current HTML at once, and hands
 * it with the value view model to an attach-state listener on the WebView. Later VALUE_CHANGED
 * events reload the page from the model's current value.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class WebViewAdapter {

    public static void installViewModel(View parentView, int id, WebViewWidgetViewModel viewModel) {
        // findViewById is generic, so no cast is needed; a missing id yields null, which
        // installValueViewModel rejects.
        WebView webView = parentView.findViewById(id);

        installViewModel(webView, viewModel);
    }

    public static void installValueViewModel(WebView webView, WebViewWidgetViewModel viewModel) {
        Objects.requireNonNull(webView, "Must specify non null webView");
        Objects.requireNonNull(viewModel, "Must specify non null viewModel");


        WebViewModelPropertyChangeListener changeListener = new WebViewModelPropertyChangeListener(webView, viewModel);
        webView.addOnAttachStateChangeListener(
                new AdapterViewAttachStateListener(viewModel.getValueViewModel(),
                        changeListener));
    }

    public static void installViewModel(WebView webView, WebViewWidgetViewModel viewModel) {

        installValueViewModel(webView, viewModel);
        WidgetViewAdapter.installWidgetViewModel(webView, viewModel);
    }

    private static class WebViewModelPropertyChangeListener implements PropertyChangeListener {

        private final WebViewWidgetViewModel viewModel;
        private final WebView webView;

        public WebViewModelPropertyChangeListener(WebView webView, WebViewWidgetViewModel viewModel) {
            this.webView = webView;
            this.viewModel = viewModel;
            // Loading in the constructor shows content at install time, before any change event
            // arrives.
            setWebViewHTML();
        }

        private void setWebViewHTML() {
            setupWebViewSettings();

            // Base64 lets loadData take the markup unchanged, since characters such as '#' or '%'
            // in raw data would be read as URL syntax.
            String encodedHTML = Base64.encodeToString(viewModel.getValue().getBytes(),
                    Base64.NO_PADDING);

            webView.loadData(encodedHTML, "text/html", "base64");
        }

        private WebSettings setupWebViewSettings() {
            WebSettings webViewSettings = webView.getSettings();

            // Settings are reapplied before every load; wide viewport with overview mode zooms out
            // so the page width fits the WebView.
            webViewSettings.setLoadWithOverviewMode(true);
            webViewSettings.setUseWideViewPort(true);
            return webViewSettings;
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                setWebViewHTML();
            }
        }
    }
}
