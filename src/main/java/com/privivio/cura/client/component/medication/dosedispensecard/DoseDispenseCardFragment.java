/*
 * Loads the current citizen's dose dispense card as PDF bytes in the background and hands it to
 * the PDF viewer base class. The background step resolves the citizen identifier from the citizen
 * context and reads an optional consent from the current activity's navigation parameter. It then
 * fetches the PDF data and converts it into a renderable. On success the PDF is displayed.
 * Failures go to the shared FMK error helper, which retrySOSILogin later asks to redo the task
 * after a login.
 */
package com.privivio.cura.client.component.medication.dosedispensecard;

import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.fmkoverview.DoseDispenseCardNavigationParameter;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.fileviewer.AbstractAndroidPdfViewerFragment;
import com.privivio.cura.client.core.fileviewer.PdfRenderable;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

/** Fragment showing a dose dispense card. */
public final class DoseDispenseCardFragment extends AbstractAndroidPdfViewerFragment
        implements RetryLoginToSOSI {
    /**
     * The same helper instance receives the task in onFailure and is asked to redo it in
     * retrySOSILogin, so both calls must go through this field.
     */
    FMKErrorUtil fmkErrorUtil = ServiceLocator.get().getFMKErrorUtil();

    @Override
    public void loadDataAsyncAndDisplayPdf() {
        // Services are looked up on the calling thread and captured by the anonymous task for use
        // in runBackground.
        DialogService dialogService = ServiceLocator.get().getDialogService();
        FMKMedicationOrderService medicationOrderService =
                ServiceLocator.get().getFMKMedicationOrderService();
        CitizenContext citizenContext = ServiceLocator.get().getCitizenContext();
        CitizenService citizenService = ServiceLocator.get().getCitizenService();

        ServiceLocator.get().getAsyncExecutor().executeAsyncTask(
                new CuraProgressAsyncTask2<PdfRenderable>(
                        getClass(), dialogService.busyLockFinishActivityOnError()) {
                    @Override
                    public PdfRenderable runBackground() throws ServiceException {
                        // The service is given the citizen's identifier, not the context
                        // reference, so the citizen is looked up first.
                        Identifier citizenId =
                                citizenService
                                        .findCitizenByReference(
                                                citizenContext.getCurrentCitizenReference())
                                        .getIdentifier();
                        // Read from whichever activity is current while the task runs, not from
                        // this fragment's own host.
                        NavigationParameter navigationParameter =
                                CommonActivityBase.getCurrentActivity().getNavigationParameter();
                        // Consent is passed only when the navigation parameter is a
                        // DoseDispenseCardNavigationParameter; any other parameter, or none, sends
                        // null.
                        byte[] data =
                                medicationOrderService.getFMKMedicationDoseDispenseCardPdfData(
                                        citizenId,
                                        navigationParameter
                                                        instanceof
                                                        DoseDispenseCardNavigationParameter
                                                ? ((DoseDispenseCardNavigationParameter)
                                                                navigationParameter)
                                                        .getConsent()
                                                : null);
                        // If the fragment was detached or lost its context during the fetch, the
                        // data is dropped and null is returned instead of converting it.
                        if (!DoseDispenseCardFragment.this.isAdded()
                                || DoseDispenseCardFragment.this.getContext() == null) {
                            return null;
                        }
                        return getPdfRenderableFromData(data);
                    }

                    @Override
                    public void onSuccess(PdfRenderable renderable) {
                        // A null result means the fragment went away, so nothing is displayed.
                        if (renderable == null) {
                            return;
                        }
                        try {
                            displayPdf(renderable);
                        } catch (ServiceException se) {
                            // Display errors are shown in a dialog rather than being reported
                            // through onFailure.
                            dialogService.showErrorWhenOnUIThread(se);
                        }
                    }

                    @Override
                    public boolean onFailure(ServiceException e) {
                        // The result tells the task whether the FMK helper dealt with the error;
                        // the task itself is passed so it can be redone later.
                        return fmkErrorUtil.isHandled(e, this);
                    }
                });
    }

    @Override
    public void retrySOSILogin() {
        this.fmkErrorUtil.redoTaskAfterLogin();
    }
}
