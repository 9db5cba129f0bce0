/*
 * Downloads a PDF attachment and shows it in the inherited viewer. loadDataAsyncAndDisplayPdf
 * builds a progress task and runs it on the async executor. The background step reads the
 * attachment from the current activity's navigation parameter, sets the title on the UI thread,
 * downloads the bytes and turns them into a PdfRenderable, and onSuccess displays it. The content
 * type is checked on both the reference and the response header, and each must be exactly
 * application/pdf. Failures go to AttachmentErrorUtil, which shows a not-found dialog for missing
 * files.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.fileviewer.AbstractAndroidPdfViewerFragment;
import com.privivio.cura.client.core.fileviewer.PdfRenderable;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.httpclient.HttpReturnValueBinary;
import com.privivio.cura.client.core.util.DialogService;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public final class AttachmentPdfViewerFragment extends AbstractAndroidPdfViewerFragment {
    /**
     * Assigned by the background step; onFailure later reads its URL.
     */
    private AttachmentReferenceDTO attachment;

    @Override
    public void loadDataAsyncAndDisplayPdf() {
        final DialogService dialogService = ServiceLocator.get().getDialogService();
        final BinaryResourceService binaryResourceService = ServiceLocator.get().getBinaryResourceService();
        final AttachmentErrorUtil attachmentErrorUtil = ServiceLocator.get().getAttachmentErrorUtil();

        final CuraProgressAsyncTask2<PdfRenderable> installCounterCalculationCallback = new CuraProgressAsyncTask2<PdfRenderable>(getClass(), dialogService.busyLockFinishActivityOnError()) {
            @Override
            public PdfRenderable runBackground() throws ServiceException {
                final AttachmentViewerNavigationParamenter navigationParameter = getNavigationParameter();
                attachment = getAttachment(navigationParameter);
                validateContentType(attachment.contentType);
                // setTitle is posted to the UI thread because runBackground does not run on it.
                final CommonActivityBase activity = CommonActivityBase.getCurrentActivity();
                activity.runOnUiThread(() -> activity.setTitle(attachment.title));

                HttpReturnValueBinary httpReturnValueBinary = binaryResourceService.download(attachment.url);
                // The server's Content-Type header is also checked, so a reference marked PDF that
                // is served as another type is rejected before the body is read.
                validateContentType(httpReturnValueBinary.httpHeadersMap.get("Content-Type"));
                final byte[] bytes;

                try {
                    // Reads the whole stream into memory. An IOException is wrapped so that it
                    // leaves runBackground as the declared ServiceException.
                    bytes = IOUtils.toByteArray(httpReturnValueBinary.byteStream);
                } catch (IOException e) {
                    throw new ServiceException(e);
                }

                return getPdfRenderableFromData(bytes);
            }

            @Override
            public void onSuccess(PdfRenderable pdfRenderable) {
                try {
                    // displayPdf can itself throw a ServiceException; this is shown as an error
                    // dialog instead of being propagated.
                    displayPdf(pdfRenderable);
                } catch (ServiceException e) {
                    dialogService.showErrorWhenOnUIThread(e);
                }
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // True only when AttachmentErrorUtil recognized a missing file and showed its
                // not-found dialog.
                return attachmentErrorUtil.isHandled(e, attachment.url);
            }

            private void validateContentType(String contentType) {
                // Null or empty gets its own message. The comparison is exact, so a value with
                // parameters, such as "application/pdf; charset=x", is also rejected.
                if (contentType == null || contentType.isEmpty()) {
                    throw new IllegalStateException("Content type is null or empty");
                }
                if (!contentType.equals("application/pdf")) {
                    throw new IllegalStateException("Content type not supported: " + contentType);
                }
            }

            private AttachmentViewerNavigationParamenter getNavigationParameter() {
                final NavigationParameter parameter = CommonActivityBase.getCurrentActivity().getNavigationParameter();
                // The instanceof check also rejects a null parameter.
                if (!(parameter instanceof AttachmentViewerNavigationParamenter)) {
                    throw new IllegalArgumentException("Navigation parameter not instance of AttachmentViewerNavigationParamenter");
                }
                return (AttachmentViewerNavigationParamenter) parameter;
            }

            private AttachmentReferenceDTO getAttachment(AttachmentViewerNavigationParamenter navigationParameter) {
                // Without the DTO there is no URL or title to work with, so the task fails early.
                if (navigationParameter.getAttachmentDt() == null) {
                    throw new IllegalArgumentException("AttachmentDt is null");
                }
                return navigationParameter.getAttachmentDt();
            }
        };

        ServiceLocator.get()
                .getAsyncExecutor()
                .executeAsyncTask(installCounterCalculationCallback);
    }
}
