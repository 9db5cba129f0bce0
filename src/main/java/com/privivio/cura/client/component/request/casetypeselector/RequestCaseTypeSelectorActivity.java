/*
 * Screen registered under the request case type navigation name. On create it sets the case type
 * selector layout and installs the citizen context toolbar from two toolbar view ids.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.REQUEST_CASE_TYPE)
public class RequestCaseTypeSelectorActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the toolbar setup that follows refers to view ids
        // inside it.
        setContentView(R.layout.activity_case_type_selector);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
