/*
 * Loads a PDF that ships in the app's assets and displays it. loadDataAsyncAndDisplayPdf schedules
 * a progress task that, in runBackground, takes the asset path from the activity's navigation
 * parameter, reads the whole file into memory and converts it with getPdfRenderableFromData.
 * onSuccess then passes the result to displayPdf. The task uses the lock from
 * dialogService.busyLockFinishActivityOnError(), and read failures reach it as ServiceException.
 */
package com.privivio.cura.client.component.pdf;

import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.fileviewer.AbstractAndroidPdfViewerFragment;
import com.privivio.cura.client.core.fileviewer.PdfRenderable;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class StaticPdfViewerFragment extends AbstractAndroidPdfViewerFragment {
    @Override
    public void loadDataAsyncAndDisplayPdf() {
        final DialogService dialogService = ServiceLocator.get().getDialogService();
        ServiceLocator.get()
                .getAsyncExecutor()
                .executeAsyncTask(new CuraProgressAsyncTask2<PdfRenderable>(getClass(), dialogService.busyLockFinishActivityOnError()) {
                    @Override
                    public PdfRenderable runBackground() throws ServiceException {
                        final StaticPdfViewerNavigationParameter navigationParameter = getNavigationParameter();

                        // try-with-resources closes the asset stream whether reading succeeds or
                        // throws; the whole file is held in memory as one byte array.
                        try (InputStream inputStream = requireContext().getAssets().open(navigationParameter.getAssetsPath())) {
                            byte[] data = IOUtils.toByteArray(inputStream);

                            return getPdfRenderableFromData(data);
                        } catch (final IOException ioex) {
                            // Wraps an IOException, such as one from an asset path that does not
                            // exist, in ServiceException, the only checked exception runBackground
                            // declares.
                            throw new ServiceException(ioex);
                        }
                    }

                    @Override
                    public void onSuccess(final PdfRenderable pdfRenderable) {
                        try {
                            displayPdf(pdfRenderable);
                        } catch (final ServiceException sex) {
                            // A display failure is shown through the dialog service instead of
                            // being thrown out of onSuccess.
                            dialogService.showErrorWhenOnUIThread(sex);
                        }
                    }

                    private StaticPdfViewerNavigationParameter getNavigationParameter() {
                        NavigationParameter navigationParameter = ActivityBase.getNavigationParameter(getActivity());

                        // instanceof is also false for null, so a missing parameter throws as
                        // well, and the message then says "null" instead of a class name.
                        // IllegalArgumentException is unchecked, so it leaves runBackground
                        // without being wrapped.
                        if (!(navigationParameter instanceof StaticPdfViewerNavigationParameter)) {
                            throw new IllegalArgumentException("Navigation parameter is not instance of StaticPdfViewerNavigationParameter but: " + (navigationParameter == null ? "null" : navigationParameter.getClass()));
                        } else {
                            return (StaticPdfViewerNavigationParameter) navigationParameter;
                        }
                    }
                });
    }
}
