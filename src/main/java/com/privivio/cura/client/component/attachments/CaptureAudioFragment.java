/*
 * Lets the user record an audio attachment and asks for microphone permission. onCreateView
 * inflates the layout, binds the view model's time text, record icon, click actions and
 * accept/reject visibility to their widgets, then initializes the view model from the current
 * activity's navigation parameter. onActivityCreated then installs the toolbar title and requests
 * RECORD_AUDIO if it is not yet granted; an explicit denial closes the host activity. The same
 * view model is handed out for unsaved-changes handling, and the inner selector turns the view
 * model's record-button state into an icon.
 */
package com.privivio.cura.client.component.attachments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.attachment.CaptureAttachmentNavigationParameter;
import com.privivio.cura.client.core.attachment.CaptureAudioViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class CaptureAudioFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer apart from
     * requests made by other code.
     */
    private static final int RECORD_AUDIO_REQUEST_CODE = 1;

    /**
     * Assigned in onCreateView; onActivityCreated and getModelForHandlingUnsavedChanges read it,
     * so both assume onCreateView has already run.
     */
    private CaptureAudioViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attachment_capture_audio, container, true);

        viewModel =ServiceLocator.get().getCaptureAudioViewModel();
        TextViewAdapter.installViewModel(view, R.id.attachment_capture_audio_time, viewModel.getTimeViewModel());
        IconicsImageViewAdapter.installViewModel(view, R.id.attachment_capture_audio_record, viewModel.getRecordIconModel(), new CaptureAudioIconSelector());
        ViewClickAdapter.installViewModel(view, R.id.attachment_capture_audio_record, viewModel.getRecordClickViewModel());
        ViewClickAdapter.installViewModel(view, R.id.attachment_capture_audio_accept, viewModel.getAcceptClickViewModel());
        // Accept and reject are bound to the same visibility/enablement model, so the two buttons
        // always appear, hide and enable together.
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.attachment_capture_audio_accept, viewModel.getVisibilityAndEnablementViewModel());
        ViewClickAdapter.installViewModel(view, R.id.attachment_capture_audio_reject, viewModel.getRejectClickViewModel());
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.attachment_capture_audio_reject, viewModel.getVisibilityAndEnablementViewModel());
        // Only a CaptureAttachmentNavigationParameter is accepted; any other type, or null,
        // throws. This fragment can therefore only be shown after a navigation that supplies
        // resource id, field identifier and capture type.
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();
        if (navigationParameter instanceof CaptureAttachmentNavigationParameter) {
            CaptureAttachmentNavigationParameter captureAttachmentNavigationParameter = (CaptureAttachmentNavigationParameter) navigationParameter;
            viewModel.initialize(captureAttachmentNavigationParameter.getResourceId(), captureAttachmentNavigationParameter.getFieldIdentifier(), captureAttachmentNavigationParameter.getCaptureType());
        } else {
            throw new IllegalStateException("Unsupported navigation parameter: " + (navigationParameter == null ? "null" : navigationParameter.getClass()));
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Done here rather than in onCreateView because it needs the host activity; the cast
        // requires that host to be an AppCompatActivity.
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel());
        checkRecordAudioPermission();
    }

    private void checkRecordAudioPermission() {
        // The request is skipped when the permission is already granted; otherwise the user's
        // answer arrives asynchronously in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RECORD_AUDIO_REQUEST_CODE:
                // An empty result array, as delivered when the request is interrupted, leaves the
                // screen open; only an explicit denial of the first (and only) permission finishes
                // the activity.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Activity activity = getActivity();
                    activity.finish();
                }
                return;
            default:
                // Request codes this fragment did not issue are passed on unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        return viewModel;
    }

    /**
     * Maps each record-button state to the icon drawn on the record button; a state without a case
     * here throws IllegalArgumentException.
     */
    public class CaptureAudioIconSelector implements IconicsIconAdapter.IconSelector<CaptureAudioViewModel.CaptureAudioIconState> {
        @Override
        public IIcon getIconImage(CaptureAudioViewModel.CaptureAudioIconState state) {
            switch (state) {
                case RECORD:
                    return CuraFont.Icon.Cura_Record_Microphone;
                case STOP:
                    return CommunityMaterial.Icon3.cmd_stop_circle;
                case PLAY:
                    return CommunityMaterial.Icon3.cmd_play_circle;
                default:
                    throw new IllegalArgumentException("Unknown state: " + state);
            }
        }
    }
}
