/*
 * Android activity hosting the dynamic observation fragment. It picks the toolbar style by whether
 * a citizen context is active and takes the view model from the fragment declared in its layout.
 * It then forwards media capture results and back presses to that view model. In history mode the
 * home indicator becomes a white close icon, and back goes to the view model's history handling
 * instead of the default. The same fragment serves as the page checked for unsaved changes.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.attachment.AttachmentCaptureDTO;
import com.privivio.cura.client.core.attachment.AttachmentCaptureType;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * The activity that is showing the dynamic observation
 */
@NavigationName(NavigationNameValue.DYNAMIC_OBSERVATION)
public class DynamicObservationActivity extends ActivityBase {
    /**
     * Shared with the fragment and set in onCreate, so the callbacks below assume onCreate has
     * already run.
     */
    private DynamicObservationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_observation);

        if(ServiceLocator.get().getCitizenContext().isInCitizenContext()){
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }else {
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }

        // Precondition: the layout-declared fragment must already have run onCreateView, since
        // that is where its view model is assigned; the history-mode check below dereferences it.
        DynamicObservationFragment observationfragment = (DynamicObservationFragment) getSupportFragmentManager().findFragmentById(R.id.observation_fragment);
        viewModel = observationfragment.getViewModel();

        if(viewModel.isHistoryMode()){
            // In history mode the up arrow is replaced by a white close icon sized from the shared
            // close-dialog dimension.
            Drawable icon = new IconicsDrawableBuilder(this, CommunityMaterial.Icon.cmd_close).color(Color.WHITE).sizeDp((int) getResources().getDimension(com.privivio.cura.client.androidcore.R.dimen.curaCloseDialogIconSize)).build();
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only image, video and audio capture requests that completed with RESULT_OK are handled,
        // matched by the capture types' values. Any other request, or a cancelled capture, skips
        // straight to the base class.
        if ((requestCode == AttachmentCaptureType.IMAGE.getValue() || requestCode == AttachmentCaptureType.VIDEO.getValue() || requestCode == AttachmentCaptureType.AUDIO.getValue()) && resultCode == RESULT_OK) {
            if(data != null){
                // The result is read as a serializable AttachmentCaptureDTO under
                // EXTRA_RETURN_RESULT; a missing extra yields null and is ignored.
                AttachmentCaptureDTO captureDTO = (AttachmentCaptureDTO) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                if(captureDTO != null){
                    viewModel.handleMediaCaptured(captureDTO.fieldIdentifier, captureDTO.url, captureDTO.title, captureDTO.path, captureDTO.contentType);
                }
            }
        }
        // The base handler runs in every case, after any captured media has been passed to the
        // view model.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * @return the unsaved changes fragment
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        DynamicObservationFragment observationfragment = (DynamicObservationFragment) getSupportFragmentManager().findFragmentById(R.id.observation_fragment);
       return observationfragment;
    }

    /**
     * Leaves the history on back press when in history mode, otherwise uses the default handling
     */
    @Override
    public void onBackPressedCallbackAction(){
        if(viewModel.isHistoryMode()){
            viewModel.onHistoryBackPressed();
        }else {
            super.onBackPressedCallbackAction();
        }
    }
}
