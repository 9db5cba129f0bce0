/*
 * Hosts the screen registered under MARK_CITIZEN_TERMINAL: it inflates the terminal-citizen
 * layout, installs the citizen-context toolbars, and gives the base class the embedded fragment to
 * use for unsaved-changes checks.
 */
package com.privivio.cura.client.component.terminalcitizen;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@SuppressWarnings("UnusedDeclaration")
@NavigationName(NavigationNameValue.MARK_CITIZEN_TERMINAL)
public class TerminalCitizenActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.terminal_citizen_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast assumes the fragment at terminal_citizen_fragment implements
        // UnsavedChangesPage; a fragment of another type there throws ClassCastException, while a
        // missing fragment yields null.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.terminal_citizen_fragment);
    }
}
