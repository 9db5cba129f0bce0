/*
 * Activity registered under the DIAGNOSIS navigation name that hosts the diagnosis fragment in its
 * layout and installs the citizen-context toolbar. It hands that fragment to the base class as the
 * page that handles unsaved changes.
 */
package com.privivio.cura.client.component.diagnosis;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.DIAGNOSIS)
public class DiagnosisActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.diagnosis_fragment);
    }
}
