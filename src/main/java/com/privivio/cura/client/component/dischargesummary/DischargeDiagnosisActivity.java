/*
 * Hosts the discharge diagnosis screen: it inflates the layout that holds the diagnosis fragment,
 * sets up the citizen context toolbar, and hands that fragment to the base class for
 * unsaved-changes handling.
 */
package com.privivio.cura.client.component.dischargesummary;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.DIAGNOSIS_DISCHARGE)
public class DischargeDiagnosisActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis_discharge);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    /**
     * Returns null when no fragment has that id. A fragment that does not implement
     * UnsavedChangesPage fails the cast with ClassCastException.
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.diagnosis_fragment);
    }
}
