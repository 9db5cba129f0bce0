/*
 * Loads the HTML payload of an FS3 data exchange set letter and exposes it, with a localized
 * title, as two bindable models. initialize sets the title from the communication type's resource
 * key, then fetchData runs one service call through the async executor with the dialog service's
 * busy lock. onSuccess stores the payload, or a localized placeholder when the payload is null.
 */
package com.privivio.cura.client.component.correspondence;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.Fs3DataExchangeSetLetterService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import javax.inject.Inject;

/**
 * View model showing an FS3 data exchange set letter as HTML.
 */
public class Fs3DataExchangeSetLetterAsHTMLViewModel {
    private final Fs3DataExchangeSetLetterService fs3DataExchangeSetLetterService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    /**
     * Bound to the web view; only onSuccess writes to it.
     */
    private final WebViewWidgetViewModel communicationHTMLModel;
    /**
     * Holds the screen title and is set synchronously in initialize before the fetch.
     */
    private final StringViewModel typeStringModel;

    @Inject
    public Fs3DataExchangeSetLetterAsHTMLViewModel(Fs3DataExchangeSetLetterService fs3DataExchangeSetLetterService, ResourceManager resourceManager,
                                                   AsyncExecutor asyncExecutor, DialogService dialogService) {
        this.fs3DataExchangeSetLetterService = fs3DataExchangeSetLetterService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;

        // View models
        communicationHTMLModel = new WebViewWidgetViewModel();
        typeStringModel = new StringViewModel();
    }

    public WebViewWidgetViewModel getCommunicationHTMLModel() {
        return communicationHTMLModel;
    }

    public StringViewModel getTypeStringModel() {
        return typeStringModel;
    }


    /**
     * Setup the view model using the navigation parameter.
     *
     * @param navigationParameter The navigation parameter with the letter to load.
     */
    public void initialize(ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter navigationParameter) {
        // The communication and its type must be non-null, because both are dereferenced before
        // the fetch begins.
        typeStringModel
                .setDisplayText(resourceManager.getResource(navigationParameter.getCommunication().getCommunicationType().getResourceKey()));
        fetchData(navigationParameter.getCommunication().getId(), navigationParameter.getCommunication().getCommunicationType());
    }

    /**
     * Fetch the HTML payload based on id from the server
     *
     * @param id   The id of the communication to load
     * @param type The type of communication to load
     */
    public void fetchData(final IdDt id, final GenericCommunicationType type) {
        // runBackground makes the blocking request and onSuccess applies its result; the task
        // receives the dialog service's busy lock, which governs progress and failure handling.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public String runBackground() throws ServiceException {
                // Fetches the letter's payload through getFs3DataExchangeSetLetterRequestPayload,
                // passing a new IdDt built from the given id.
                return fs3DataExchangeSetLetterService.getFs3DataExchangeSetLetterRequestPayload(new IdDt(id));
            }

            @Override
            public void onSuccess(String result) {
                // A null payload becomes the localized correspondence_no_html_generated text, so
                // the web view shows a message instead of nothing.
                communicationHTMLModel.setValue(result == null ? resourceManager.getResource("correspondence_no_html_generated") : result);
            }
        });
    }
}
