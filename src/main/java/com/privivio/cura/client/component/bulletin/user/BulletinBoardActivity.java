/*
 * Android activity for creating or editing a bulletin. It inflates the create/edit layout,
 * installs the toolbar, and hands the fragment held under R.id.bulletin_board_create to the base
 * class as the page that handles unsaved changes.
 */
package com.privivio.cura.client.component.bulletin.user;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.BULLETIN_CREATION)
public class BulletinBoardActivity extends ActivityBase {

	
	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment(){
		// The fragment with this id must implement UnsavedChangesPage, as
		// BulletinBoardCreateEditFragment does, or the cast throws.
		return ((UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.bulletin_board_create));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bulletin_board_create_edit);

        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

}
