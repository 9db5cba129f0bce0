/*
 * Screen host registered under the NSP_DOCUMENTS navigation name; like the HTML document activity,
 * it sets the document list layout and installs the citizen context toolbar.
 */
package com.privivio.cura.client.component.nsp;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.NSP_DOCUMENTS)
public class NspDocumentListActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nsp_document_list_activity);

        // Must follow setContentView so the toolbar ids resolve within this layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
