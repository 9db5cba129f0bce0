/*
 * Activity for the emergency municipality letter request screen; the work is done by the fragment
 * in its layout. The activity installs the citizen-context toolbar, exposes that fragment for
 * unsaved-changes handling and passes activity results on to its fragments.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EMERGENCY_MUNICIPALITY_LETTER)
public class EmergencyMunicipalityLetterRequestActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emergency_municipality_letter_req);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The fragment in the layout must implement UnsavedChangesPage or the cast throws; if no
        // fragment has that id, null is returned.
        return (UnsavedChangesPage) getSupportFragmentManager()
                .findFragmentById(R.id.emr_municipality_letter_request_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment held directly by the support fragment manager;
        // fragments nested inside those fragments are not reached here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
