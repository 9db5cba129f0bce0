/*
 * Hosts the screen that shows an FS3 data exchange set letter as HTML, opened through its
 * navigation name. onCreate sets the layout and the toolbar and loads no data itself.
 */
package com.privivio.cura.client.component.correspondence;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Displays the HTML text for an FS3 data exchange set letter.
 */
@NavigationName(NavigationNameValue.FS3_DATA_EXCHANGE_SET_LETTER_AS_HTML)
public class Fs3DataExchangeSetLetterAsHTMLActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // UI
        setContentView(R.layout.activity_fs3_data_exchange_set_letter_as_html);

        // Runs after setContentView, because the toolbar ids it receives belong to that layout.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
