/*
 * Hosts the related-person editor screen: onCreate sets the editor layout and installs the
 * citizen-context toolbar, and the class is registered under the CITIZEN_RELATED_PERSONS_CREATE
 * navigation name.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CITIZEN_RELATED_PERSONS_CREATE)
public class EditCitizenRelatedPersonActivity extends ActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_citizen_related_person);
		installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
	}

	@Override
	protected UnsavedChangesPage getUnsavedChangesFragment() {
		// Looks up the fragment under this id in the activity's layout and casts it.
		// findFragmentById yields null if nothing is attached there, and the cast throws
		// ClassCastException if that fragment does not implement UnsavedChangesPage.
		UnsavedChangesPage fragment = (UnsavedChangesPage) getSupportFragmentManager()
				.findFragmentById(R.id.edit_citizen_related_person_fragment);
		return fragment;
	}

}
