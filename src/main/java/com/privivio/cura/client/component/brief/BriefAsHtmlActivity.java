/*
 * Sets the brief layout and installs the citizen-context toolbar from the top and context toolbar
 * ids, after the base class has done its own creation work.
 */
package com.privivio.cura.client.component.brief;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Activity to display a specific date version of a brief as read only HTML
 */
@NavigationName(NavigationNameValue.BRIEF_AS_HTML)
public class BriefAsHtmlActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brief_as_html_activity);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
