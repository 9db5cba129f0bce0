/*
 * Hosts the home suitability editing screen. It sets a layout that holds the editing fragment,
 * installs the citizen context toolbars and returns that fragment to ActivityBase as the page that
 * handles unsaved changes.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EDIT_HOME_SUITABILITY)
public class EditHomeSuitabilityActivity extends ActivityBase
{
    @Override
    protected void onCreate(@Nullable Bundle aSavedInstanceBundle)
    {
        super.onCreate(aSavedInstanceBundle);
        // The toolbar ids used just below come from this layout, so setContentView has to come
        // first.
        setContentView(R.layout.activity_edit_home_suitability);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast requires the fragment under this id to implement UnsavedChangesPage; if no
        // fragment has that id, null is returned.
        return (UnsavedChangesPage)fragmentManager.findFragmentById(R.id.edit_home_suitability_fragment);
    }
}
