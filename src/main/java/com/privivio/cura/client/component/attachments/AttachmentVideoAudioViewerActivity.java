/*
 * Hosts the video and audio attachment screen: it sets the layout, installs the toolbar and
 * applies system-bar spacing using the header, protection layout and color getters.
 */
package com.privivio.cura.client.component.attachments;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.ATTACHMENT_VIEWER_VIDEO_AUDIO)
public class AttachmentVideoAudioViewerActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attachment_video_audio_viewer);
        // The citizen-context toolbar is installed in every case, with no check of the citizen
        // context.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        updateSystemBarsSpacing();
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }
}
