/*
 * Hosts a MobileWebView that loads a page under the fixed APP_URL. onCreate appends the "url"
 * intent extra, if there is one, to that base. The pause, resume and destroy callbacks are passed
 * to the web view before the superclass runs.
 */
package com.privivio.cura.client.component.oneclientui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privivio.cura.client.androidcomponents.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(WebViewActivity.class);

	private static final String APP_URL = "http://localhost:9095/";

    private MobileWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_oneclient);

        final var extras = getIntent().getExtras();

        webView = new MobileWebView(this, savedInstanceState);
        String url="";
        if (extras != null) {
            final var receivedUrl = extras.getString("url");
            url = receivedUrl;
            logger.info("Received URL /" + url + " to open");
        } else {
            logger.info("Received empty URL");
        }


        // With no extras, url stays empty and APP_URL itself loads; an extra of "orders" loads
        // APP_URL followed by "orders".
        webView.load(APP_URL + url);
    }

    @Override
    protected void onPause() {
        webView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.resume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
