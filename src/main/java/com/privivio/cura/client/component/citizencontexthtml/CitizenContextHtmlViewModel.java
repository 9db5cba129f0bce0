/*
 * Turns a navigation parameter into screen state. loadDataForReadOnly returns the parameter's HTML
 * as the model, and modelToViewModel copies that HTML into the web view model and the parameter's
 * title into the title model.
 */
package com.privivio.cura.client.component.citizencontexthtml;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import javax.inject.Inject;

public class CitizenContextHtmlViewModel extends OverviewViewModel<String, CitizenContextHtmlNavigationParameter> {

    public final WebViewWidgetViewModel htmlContentViewModel = new WebViewWidgetViewModel();
    public final StringViewModel titleViewModel = new StringViewModel();

    @Inject
    public CitizenContextHtmlViewModel() {
    }

    @Override
    protected String loadDataForReadOnly(CitizenContextHtmlNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
        // No service call happens here, because the HTML arrives ready-made; a null htmlToShow is
        // passed through unchanged as the model.
        return navigationParameter.htmlToShow;
    }

    @Override
    protected void modelToViewModel(String model) {
        htmlContentViewModel.setValue(model);
        // The title comes from the inherited navigationParameter, not from the model, which holds
        // only the HTML.
        titleViewModel.setValue(navigationParameter.title);
    }


}
