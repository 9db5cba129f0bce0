/*
 * Hosts the professional contact editor: it shows the layout that holds the edit fragment,
 * installs the citizen context toolbar, and hands that fragment back as the page that answers
 * unsaved-changes queries.
 */
package com.privivio.cura.client.component.professionalcontacts;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.PROFESSIONAL_CONTACT)
public class ProfessionalContactEditActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_professional_contact);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The cast holds because ProfessionalContactEditFragment implements UnsavedChangesPage;
        // findFragmentById yields null if the layout has no fragment with this id.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.professional_contact_edit_fragment);
    }
}
