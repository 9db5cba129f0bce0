/*
 * Prepares a web-view target for the current citizen. initialize runs an async task that resolves
 * the citizen and asks FlexviewService for a token using the citizen's id part. The task also
 * builds the URL from the feature configuration's base URL plus "/auth/verify". On success it
 * pushes a "token=..." byte body and the URL into the shared WebViewWidgetUrlViewModel.
 * getFlexviewDataModel and restoreInstanceState save and restore that same widget state through
 * FlexviewDataModel.
 */
package com.privivio.cura.client.component.flexview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FlexviewService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetUrlViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

public class FlexviewViewModel {
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;
    private final FlexviewService flexviewService;
    private final CitizenService citizenService;
    private final UserContext userContext;
    private final WebViewWidgetUrlViewModel webviewWidgetUrlViewModel;

    @Inject
    public FlexviewViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, FlexviewService flexviewService, CitizenService citizenService, UserContext userContext) {
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.flexviewService = flexviewService;
        this.citizenService = citizenService;
        this.userContext = userContext;

        // The widget view model is created here rather than injected. It is the single place where
        // the URL and token bytes live between loading, saving and restoring.
        this.webviewWidgetUrlViewModel = new WebViewWidgetUrlViewModel();
    }

    public void initialize() {
        // runBackground builds the data model, and onSuccess receives its return value and applies
        // it to the widget. The progress task is built with the dialog service's
        // busyLockFinishActivityOnError lock.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<FlexviewDataModel>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public FlexviewDataModel runBackground() throws ServiceException {
                CuraCitizen curaCitizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
                String token = flexviewService.getToken(curaCitizen.getId().getIdPart());
                // The path is appended to the configured base URL as plain text. A base URL ending
                // in "/" would therefore produce "//auth/verify".
                String url = userContext.getFeatureConfiguration().getFlexviewAccessFeatureConfiguration().getFlexviewUrl() + "/auth/verify";
                return new FlexviewDataModel(url, token);
            }

            @Override
            public void onSuccess(FlexviewDataModel data) {
                // The token bytes are set before the URL value. restoreInstanceState keeps the
                // same order.
                webviewWidgetUrlViewModel.setTokenBytes(data.getTokenBytes());
                webviewWidgetUrlViewModel.setValue(data.getUrl());
            }
        });
    }

    /**
     * Takes a snapshot for saving. It uses the byte[] constructor, so the stored bytes are kept as
     * they are and "token=" is not prefixed a second time.
     */
    public FlexviewDataModel getFlexviewDataModel() {
        return new FlexviewDataModel(webviewWidgetUrlViewModel.getValue(), webviewWidgetUrlViewModel.getTokenBytes());
    }

    /**
     * Expects the object returned by getFlexviewDataModel. Any other Serializable throws
     * ClassCastException at the cast.
     */
    public void restoreInstanceState(Serializable viewState) {
        FlexviewDataModel flexviewDataModel = (FlexviewDataModel) viewState;
        webviewWidgetUrlViewModel.setTokenBytes(flexviewDataModel.getTokenBytes());
        webviewWidgetUrlViewModel.setValue(flexviewDataModel.getUrl());
    }

    public WebViewWidgetUrlViewModel getWebviewWidgetUrlViewModel() {
        return webviewWidgetUrlViewModel;
    }

    /**
     * Pairs the URL with the request body bytes. The array is stored without copying, so the
     * holder and any caller share it.
     */
    public static class FlexviewDataModel implements Serializable {
        private final String url;
        private final byte[] tokenBytes;

        public FlexviewDataModel(String url, byte[] tokenBytes) {
            this.url = url;
            this.tokenBytes = tokenBytes;
        }

        /**
         * Encodes the token as a form-style body. For example, token "abc" becomes the UTF-8 bytes
         * of "token=abc".
         */
        public FlexviewDataModel(String url, String token) {
            this.url = url;
            this.tokenBytes = ("token=" + token).getBytes(StandardCharsets.UTF_8);
        }

        public String getUrl() {
            return url;
        }

        public byte[] getTokenBytes() {
            return tokenBytes;
        }
    }
}
