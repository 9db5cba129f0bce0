/*
 * Screen that hosts audio capture. It sets the layout, picks the toolbar variant by citizen
 * context and applies system-bar spacing using the header, protection layout and color getters.
 * Unsaved-changes handling is delegated to the fragment in capture_audio_fragment, which
 * getUnsavedChangesFragment returns.
 */
package com.privivio.cura.client.component.attachments;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.ATTACHMENT_CAPTURE_AUDIO)
public class CaptureAudioActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attachment_capture_audio);

        if (ServiceLocator.get().getCitizenContext().isInCitizenContext()) {
            installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        } else {
            installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        }

        updateSystemBarsSpacing();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The result is null if no fragment has that id, and the cast throws ClassCastException if
        // the fragment found there is not an UnsavedChangesPage.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.capture_audio_fragment);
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
