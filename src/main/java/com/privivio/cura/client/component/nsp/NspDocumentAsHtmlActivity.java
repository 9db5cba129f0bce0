/*
 * Screen host registered under the NSP_DOCUMENT_AS_HTML navigation name; it sets the HTML document
 * layout and installs the citizen context toolbar.
 */
package com.privivio.cura.client.component.nsp;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.NSP_DOCUMENT_AS_HTML)
public class NspDocumentAsHtmlActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nsp_document_as_html_activity);

        // Called after setContentView, so both toolbar ids can resolve to views of the layout just
        // set.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
