/*
 * Shows caller-supplied HTML in a WebView placed inside an alert dialog whose single OK button
 * dismisses it. Null base and history URLs mean the string is loaded directly as UTF-8 HTML.
 */
package com.privivio.cura.client.core.configuration.about;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

public class HtmlDialog
{
    public static void showHtmlDialog(Context context, String htmlContent)
    {

        WebView webView = new WebView(context);
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(webView)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.dismiss())
                .show();
    }
}
