/*
 * Routes an attachment to a viewer screen chosen by its MIME content type, or shows an error
 * dialog for types with no viewer. showAttachment validates the navigation parameter and its
 * attachment before branching, and passes the same parameter object on to the chosen screen.
 * showLocalAttachment handles audio files on the device by turning the path into a content URI and
 * opening the same video/audio screen with a parameter built from that URI string. Both methods
 * share the injected navigation, dialog and resource services and keep no other state.
 */
package com.privivio.cura.client.core.util;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.component.attachments.AttachmentViewerNavigationParamenter;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;

import java.io.File;

import javax.inject.Inject;

/**
 * {@link AttachmentViewer} implementation.
 */
public final class AttachmentViewerService implements AttachmentViewer {

    /**
     * Set once by the injecting constructor; navigation opens the viewer screens, while the dialog
     * and resource services build the unsupported-type error from resource keys.
     */
    private NavigationService navigationService;
    private DialogService dialogService;
    private ResourceManager resourceManager;

    /**
     * AttachmentViewerService constructor.
     *
     * @param navigationService instance.
     * @param dialogService     instance.
     * @param resourceManager   instance.
     */
    @Inject
    public AttachmentViewerService(NavigationService navigationService, DialogService dialogService,
                                   ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
    }

    /**
     * Depending on the resourceDto content type, the method displays another screen to display the attachment.
     *
     * @param navigationParamenter
     */
    @Override
    public void showAttachment(AttachmentViewerNavigationParamenter navigationParamenter) {

        if (navigationParamenter == null) {
            throw new IllegalStateException("navigationParamenter is null");
        }

        if (navigationParamenter.getAttachmentDt() == null) {
            throw new IllegalStateException("navigationParamenter.getAttachmentDt() is null");
        }

        String contentType = navigationParamenter.getAttachmentDt().contentType;
        if (contentType == null || contentType.isEmpty()) {
            throw new IllegalStateException("navigationParamenter.getAttachmentDt().contentType is null or empty");
        }


        // Matching is case-sensitive and order matters: PDF needs an exact match, while the image,
        // video and audio checks use contains, so "image/png" goes to the image screen,
        // "image/tiff" to an error, "audio/mpeg" to the video/audio screen and "text/plain" to the
        // generic error.
        if (contentType.equals("application/pdf")) {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.ATTACHMENT_VIEWER_PDF), navigationParamenter);
        } else if (contentType.contains("image/")) {
            // TIFF is the one image subtype excluded here; it gets its own message key but shares
            // the title with the generic unsupported case.
            if (contentType.equals("image/tiff")) {
                dialogService.showError(resourceManager.getResource("attachment_unsupported_tiff_content_type_message"),
                        resourceManager.getResource("attachment_unsupported_content_type_title"));
            } else {
                navigationService.navigate(new NavigationTarget(NavigationNameValue.ATTACHMENT_VIEWER_IMAGE), navigationParamenter);
            }
        } else if (contentType.contains("video/") || contentType.contains("audio/")) {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.ATTACHMENT_VIEWER_VIDEO_AUDIO), navigationParamenter);
        } else {
            dialogService.showError(resourceManager.getResource("attachment_unsupported_content_type_message"),
                    resourceManager.getResource("attachment_unsupported_content_type_title"));
        }
    }

    /**
     * Displays audio from local file.
     *
     * @param contentType
     * @param mediaPath
     */
    public void showLocalAttachment(final String contentType, final String mediaPath) {
        if (contentType == null || contentType.isEmpty()) {
            throw new IllegalStateException("contentType  is null or empty");
        }
        if (mediaPath == null || mediaPath.isEmpty()) {
            throw new IllegalStateException("mediaPath  is null or empty");
        }
        // Only audio is accepted here; a local video or any other type falls through to the
        // generic unsupported-content error.
        if (contentType.contains("audio/")) {
            final File media = new File(mediaPath);
            final Intent callIntent = new Intent(Intent.ACTION_VIEW);
            CommonActivityBase activity = ActivityBase.getCurrentActivity();

            // The provider authority used is the application's package name, so a FileProvider
            // must be declared with exactly that authority and cover the file's folder; otherwise
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                    activity,
                    activity.getApplicationContext().getPackageName(),
                    media);
            // The local file is shown through the video/audio attachment screen
            navigationService.navigate(new NavigationTarget(NavigationNameValue.ATTACHMENT_VIEWER_VIDEO_AUDIO),
                    new AttachmentViewerNavigationParamenter(uri.toString()));
        } else {
            dialogService.showError(resourceManager.getResource("attachment_unsupported_content_type_message"),
                    resourceManager.getResource("attachment_unsupported_content_type_title"));
        }
    }
}
