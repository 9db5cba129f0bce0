/*
 * Hosts the clinical email fragment under a citizen-context toolbar. The fragment declared in the
 * layout is found by id for unsaved-changes handling, and activity results are passed on to every
 * attached fragment so that ClinicalEmailFragment receives the result of the observation picker.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CLINICAL_EMAIL)
public class ClinicalEmailActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clinical_email);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast requires the fragment at this id to implement UnsavedChangesPage, which
        // ClinicalEmailFragment does.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.clinical_email_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each fragment regardless of request code; each fragment filters
        // for its own code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
