/*
 * Plays a video or audio attachment in an ExoPlayer PlayerView and delegates the work to a view
 * model. onCreateView gets the view model, initializes it with the context and the navigation
 * parameter, and hands it the player view. The title is bound in onActivityCreated, once the host
 * activity exists. The player is resumed in onResume and released in onStop, so its resources are
 * held from resume until stop.
 */
package com.privivio.cura.client.component.attachments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.PlayerView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.attachment.AttachmentVideoAudioViewerViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;

public class AttachmentVideoAudioViewerFragment extends Fragment {

    private AttachmentVideoAudioViewerViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attachment_video_audio_viewer, container, true);

        viewModel = ServiceLocator.get().getAttachmentVideoAudioViewerViewModel();
        viewModel.initialize(getContext(), getNavigationParameter());

        PlayerView playerView = view.findViewById(R.id.video_audio_view);
        viewModel.setPlayerView(playerView);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be an AppCompatActivity.
        ActivityTitleAdapter.installTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getTitleViewModel());
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.resumePlayer(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.releasePlayer();
    }

    private AttachmentViewerNavigationParamenter getNavigationParameter() {
        NavigationParameter navigationParameter = ActivityBase.getCurrentActivity().getNavigationParameter();

        if (navigationParameter instanceof AttachmentViewerNavigationParamenter) {
            return (AttachmentViewerNavigationParamenter) navigationParameter;
        }

        // The message names the parameter's class, or "null" when there is none.
        throw new IllegalStateException("Unsupported navigation parameter: " + (navigationParameter == null ? "null" : navigationParameter.getClass()));
    }
}
