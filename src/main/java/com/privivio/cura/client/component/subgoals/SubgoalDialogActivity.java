/*
 * Android activity that hosts the subgoal dialog fragment and picks its toolbar variant by whether
 * a citizen context is active. It also routes media capture results into the fragment's inline
 * observation. The same fragment is reported as the page checked for unsaved changes. Both result
 * routing and unsaved-change handling therefore depend on the layout holding a
 * SubgoalDialogFragment under the id sub_goal_dialog_fragment.
 */
package com.privivio.cura.client.component.subgoals;

import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.attachment.AttachmentCaptureDTO;
import com.privivio.cura.client.core.attachment.AttachmentCaptureType;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.SUBGOAL_DIALOG)
public class SubgoalDialogActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_goal_dialog_activity);

        // The citizen context is checked only here, at creation; nothing in this activity switches
        // the toolbar later.
        if(ServiceLocator.get().getCitizenContext().isInCitizenContext()) {
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }else {
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only image, video and audio capture request codes with an OK result and a non-null
        // intent are handled; every other result goes straight on to super.
        if((requestCode == AttachmentCaptureType.IMAGE.getValue() || requestCode == AttachmentCaptureType.VIDEO.getValue() || requestCode == AttachmentCaptureType.AUDIO.getValue()) && resultCode == RESULT_OK && data != null) {
            // The captured attachment comes back as a serializable extra under
            // Intent.EXTRA_RETURN_RESULT; a missing extra gives null and is ignored.
            AttachmentCaptureDTO attachment = (AttachmentCaptureDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            if(attachment != null) {
                SubgoalDialogFragment fragment = (SubgoalDialogFragment) getSupportFragmentManager().findFragmentById(R.id.sub_goal_dialog_fragment);
                // getExistingViewModel returns the view model the fragment already holds, so the
                // capture goes into the inline observation that is bound to its current views.
                fragment.getExistingViewModel().getInlineObservation().handleMediaCaptured(attachment.fieldIdentifier, attachment.url, attachment.title, attachment.path, attachment.contentType);

            }
        }

        // super runs for every result, whether it was handled or not, so the base class still sees
        // all activity results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.sub_goal_dialog_fragment);
    }

}
