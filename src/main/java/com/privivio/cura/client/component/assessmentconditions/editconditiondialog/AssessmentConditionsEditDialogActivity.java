/*
 * Base activity for the assessment-condition edit screens. A subclass supplies a layout and the id
 * of a fragment inside it. onCreate shows that layout and installs the citizen-context toolbar,
 * and the unsaved-changes check reads the fragment back by that id.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public abstract class AssessmentConditionsEditDialogActivity extends ActivityBase {

    private final int fragmentId;
    private final int layoutId;

    protected AssessmentConditionsEditDialogActivity(final int layoutId,
                                                     final int fragmentId) {
        super();
        this.layoutId = layoutId;
        this.fragmentId = fragmentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.layoutId);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment with that id is attached, and throws ClassCastException if
        // the fragment there does not implement UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(this.fragmentId);
    }

}
