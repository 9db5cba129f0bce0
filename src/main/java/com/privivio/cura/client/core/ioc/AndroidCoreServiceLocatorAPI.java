/*
 * Declares a service-locator contract for fetching core Android client objects. These include
 * login, audio recording, label printing, pull notifications and audit logging, plus view models
 * for attachments, PDFs, linked citizens and the toolbar subtitle. Every method is a no-argument
 * getter, so callers need nothing to build these objects. The interface holds no state and
 * requires no order of calls.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.component.attachments.AttachmentViewer;
import com.privivio.cura.client.core.attachment.AttachmentImageViewerViewModel;
import com.privivio.cura.client.core.attachment.AttachmentVideoAudioViewerViewModel;
import com.privivio.cura.client.core.attachment.CaptureAudioViewModel;
import com.privivio.cura.client.core.base.AndroidCitizenToolbarSubtitleViewModel;
import com.privivio.cura.client.core.base.LinksBookmarkItemClickListener;
import com.privivio.cura.client.core.configuration.ReportLocalDataToSystematicViewModel;
import com.privivio.cura.client.core.configuration.providers.GoToLinkedCitizenViewModel;
import com.privivio.cura.client.core.context.SingletonStateModel;
import com.privivio.cura.client.core.fileviewer.AndroidPdfViewerViewModel;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.login.KeycloakService;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;

import com.privivio.cura.client.core.service.security.LoginPickerInfo;

/**
 * Nothing in this contract fixes instance lifetime, so callers cannot assume two calls to one
 * getter return the same object.
 */
public interface AndroidCoreServiceLocatorAPI {
    AttachmentViewerService getAttachmentViewerService();

    KeycloakService getKeycloakService();

    /**
     * The return type is the Kotlin audio library's interface, so callers depend on that interface
     * rather than on a concrete recorder.
     */
    IAudioRecorderServiceAPI getAudioRecorderService();

    LabelPrinterService getLabelPrinterService();

    ReportLocalDataToSystematicViewModel getReportLocalDataToSystematicViewModel();

    PullNotificationService getPullNotificationService();

    AuditLogger getAuditLogger();

    SingletonStateModel getSingletonStateModel();

    AttachmentImageViewerViewModel getAttachmentImageViewerViewModel();

    AttachmentVideoAudioViewerViewModel getAttachmentVideoAudioViewerViewModel();

    CaptureAudioViewModel getCaptureAudioViewModel();

    AndroidPdfViewerViewModel getAndroidPdfViewerViewModel();

    LinksBookmarkItemClickListener getLinksBookmarkItemClickListener();

    GoToLinkedCitizenViewModel getGoToLinkedCitizenViewModel();

    /**
     * Returns the AttachmentViewer component itself, apart from the AttachmentViewerService and
     * the attachment view models also exposed here.
     */
    AttachmentViewer getAttachmentViewer();

    AndroidCitizenToolbarSubtitleViewModel getAndroidCitizenToolbarSubtitleViewModel();

    LoginPickerInfo getLoginPickerInfo();
}
