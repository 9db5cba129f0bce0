/*
 * Loads the image for the attachment viewer and hands the decoded bitmap to the base viewer.
 * loadDataAsyncAndDisplayImage reads the current activity's navigation parameter and takes the
 * title from the attachment when there is one. It then decodes in the background under the dialog
 * service's busy lock. A local path is decoded straight from disk, while a server URL is first
 * downloaded through the binary resource service. Failures go to the attachment error helper.
 */
package com.privivio.cura.client.core.attachment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privivio.cura.client.component.attachments.AttachmentErrorUtil;
import com.privivio.cura.client.component.attachments.AttachmentViewerNavigationParamenter;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.fileviewer.AbstractBitmapViewerViewModel;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image attachment named by the screen's navigation parameter: a local file, or one
 * downloaded from the server.
 */
public class AttachmentImageViewerViewModel extends AbstractBitmapViewerViewModel {

    private final DialogService dialogService;
    private final BinaryResourceService binaryResourceService;
    private final AsyncExecutor asyncExecutor;
    private final AttachmentErrorUtil attachmentErrorUtil;
    /**
     * Stays empty for a local file, since only attachment data sets it.
     */
    private final StringViewModel titleViewModel = new StringViewModel();

    public AttachmentImageViewerViewModel(DialogService dialogService, BinaryResourceService binaryResourceService,
                                          AsyncExecutor asyncExecutor, AttachmentErrorUtil attachmentErrorUtil) {
        this.dialogService = dialogService;
        this.binaryResourceService = binaryResourceService;
        this.asyncExecutor = asyncExecutor;
        this.attachmentErrorUtil = attachmentErrorUtil;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public void loadDataAsyncAndDisplayImage() {
        NavigationParameter parameter = CommonActivityBase.getCurrentActivity().getNavigationParameter();
        if (!(parameter instanceof AttachmentViewerNavigationParamenter)) {
            // Any other parameter, including null, stops here before the title is set or any
            // background work starts.
            throw new IllegalStateException("Unsupported navigation parameter: " + parameter);
        }
        AttachmentViewerNavigationParamenter attachmentParameter = (AttachmentViewerNavigationParamenter) parameter;
        // The attachment data decides the source: with it, its url is downloaded; without it, the
        // local url is read as a file path.
        String url = attachmentParameter.getAttachmentDt() != null ? attachmentParameter.getAttachmentDt().url : attachmentParameter.getLocalUrl();
        if (attachmentParameter.getAttachmentDt() != null) {
            titleViewModel.setValue(attachmentParameter.getAttachmentDt().title);
        }
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Bitmap>(dialogService.busyLock()) {
            @Override
            public Bitmap runBackground() throws ServiceException {
                if (attachmentParameter.getAttachmentDt() == null) {
                    return BitmapFactory.decodeFile(url);
                }
                // try-with-resources closes the download stream after decoding, also when decoding
                // throws.
                try (InputStream image = binaryResourceService.download(url).byteStream) {
                    return BitmapFactory.decodeStream(image);
                } catch (IOException e) {
                    // Wrapping the read error as a ServiceException sends it to onFailure like any
                    // other service failure.
                    throw new ServiceException("Could not read image " + url, e);
                }
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // decodeFile and decodeStream return null for data they can not decode as an
                // image; then nothing is shown and no error is raised.
                if (bitmap != null) {
                    showBitmap(bitmap);
                }
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // The helper's answer, given the url for context, is returned to tell the task
                // whether the error was handled.
                return attachmentErrorUtil.isHandled(e, url);
            }
        });
    }
}
