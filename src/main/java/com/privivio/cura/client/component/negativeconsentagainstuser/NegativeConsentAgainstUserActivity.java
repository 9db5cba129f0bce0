/*
 * Hosts the negative-consent-against-user form. It sets its layout, installs the citizen-context
 * toolbar and exposes the form fragment for unsaved-changes handling.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.NEGATIVE_CONSENT_AGAINST_USER)
public class NegativeConsentAgainstUserActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_negative_consent_against_user);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Expects the fragment at this id to implement UnsavedChangesPage. A fragment of another
        // type fails with ClassCastException, and a missing fragment yields null.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.negative_consent_against_user_fragment);
    }
}
