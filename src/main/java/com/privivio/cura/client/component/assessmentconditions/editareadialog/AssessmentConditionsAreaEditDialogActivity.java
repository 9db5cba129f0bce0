/*
 * Base screen for an assessment conditions area dialog. A subclass supplies a layout resource and
 * the id of the fragment inside it. onCreate inflates that layout and wires the citizen-context
 * toolbars. Unsaved-change handling is routed to the fragment found under the given id.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * This is a base activity for showing or editing an assessment conditions area dialog
 */
public abstract class AssessmentConditionsAreaEditDialogActivity extends ActivityBase {

    /**
     * Both ids come from the subclass constructor and must refer to a layout that contains a
     * fragment with fragmentId.
     */
    private final int layoutId, fragmentId;

    protected AssessmentConditionsAreaEditDialogActivity(int layoutId, int fragmentId) {
        this.layoutId = layoutId;
        this.fragmentId = fragmentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // Must run after setContentView, because the toolbar views with these ids exist only once
        // the layout is inflated.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // findFragmentById returns null if no fragment has this id, and the cast throws
        // ClassCastException if the fragment found does not implement UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(fragmentId);
    }

}
