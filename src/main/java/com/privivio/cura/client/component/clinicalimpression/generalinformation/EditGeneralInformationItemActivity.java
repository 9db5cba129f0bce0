/*
 * Hosts the screen for editing one general information item. It sets a layout that contains the
 * editing fragment, installs the citizen context toolbars and hands that fragment to ActivityBase
 * as the page that handles unsaved changes.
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

@NavigationName(NavigationNameValue.EDIT_GENERAL_INFORMATION_ITEM)
public class EditGeneralInformationItemActivity extends ActivityBase
{
    @Override
    protected void onCreate(@Nullable Bundle aSavedInstanceBundle)
    {
        super.onCreate(aSavedInstanceBundle);
        // The toolbar ids passed below belong to this layout, so the content view has to be set
        // before the toolbars are installed.
        setContentView(R.layout.activity_edit_general_information_item);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment placed under this id must implement UnsavedChangesPage or the cast throws
        // ClassCastException; if no fragment has that id, null is returned.
        return (UnsavedChangesPage)fragmentManager.findFragmentById(R.id.edit_general_information_item_fragment);
    }
}
