/*
 * Hosts the municipality letter request screen. It inflates the layout that holds the request
 * fragment and installs the citizen context toolbar. It gives the base activity that fragment for
 * unsaved-changes handling and forwards activity results to every attached fragment.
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

@NavigationName(NavigationNameValue.MUNICIPALITY_LETTER_REQUEST)
public class MunicipalityLetterRequestActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before the toolbar install, because the two toolbar ids passed
        // next are looked up in this layout.
        setContentView(R.layout.activity_municipality_letter_request);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns whatever fragment sits at the letter request id, cast to UnsavedChangesPage. It
        // is null if no fragment is attached there yet.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.municipality_letter_request_fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to all fragments without filtering. Each fragment decides by
        // request code whether the result is meant for it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
