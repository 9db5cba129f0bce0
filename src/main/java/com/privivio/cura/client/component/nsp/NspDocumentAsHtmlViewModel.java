/*
 * Loads one NSP document as HTML for the current citizen and exposes it as a screen title and web
 * view content. loadDataForReadOnly stores the navigation parameter and queries the service.
 * modelToViewModel then fills the title from the document type and the web content from the
 * returned DTO. It reads the parameter stored by loadDataForReadOnly or restored by
 * setExtraViewState, so one of those must run before it.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentAsHtmlDTO;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;

import java.io.Serializable;

import javax.inject.Inject;

public class NspDocumentAsHtmlViewModel extends OverviewViewModel<NspDocumentAsHtmlDTO, NspDocumentAsHtmlNavigationParameter> {

    private final StringViewModel screenTitle = new StringViewModel();
    private final WebViewWidgetViewModel htmlContent = new WebViewWidgetViewModel();

    private final NspDocumentService nspDocumentService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;

    private NspDocumentAsHtmlNavigationParameter navigationParameter;

    @Inject
    public NspDocumentAsHtmlViewModel(NspDocumentService nspDocumentService,
                                      CitizenContext citizenContext,
                                      ResourceManager resourceManager) {
        this.nspDocumentService = nspDocumentService;
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
    }

    @Override
    protected NspDocumentAsHtmlDTO loadDataForReadOnly(NspDocumentAsHtmlNavigationParameter navigationParameter) throws ServiceException {

        // Stored before the search so that a later modelToViewModel call and getExtraViewState can
        // use it.
        this.navigationParameter = navigationParameter;

        return nspDocumentService.searchDocument(navigationParameter.getDocumentType(),
                citizenContext.getCurrentCitizenReference(),
                navigationParameter.getUniqueId(),
                navigationParameter.getHomeCommunityId(),
                navigationParameter.getRepositoryUniqueId());
    }

    @Override
    protected void modelToViewModel(NspDocumentAsHtmlDTO dto) {

        // Reads the stored parameter; if neither load nor restore has set it, this line throws
        // NullPointerException.
        screenTitle.setValue(getScreenTitle(navigationParameter.getDocumentType()));
        htmlContent.setValue(dto.htmlContent);

    }

    @Override
    protected Serializable getExtraViewState() {
        return navigationParameter;
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        navigationParameter = (NspDocumentAsHtmlNavigationParameter)extraViewState;
    }

    private String getScreenTitle(NspDocumentService.NspDocumentType documentType) {
        // The resource key is built from the type's representation; for example, a representation
        // "abc" gives the key "nsp_abc_title".
        return resourceManager.getResource(String.format("nsp_%s_title", documentType.getRepresentation()));
    }

    /**
     * Overloaded with the private getScreenTitle above: this one returns the bound title object,
     * the other returns the looked-up text.
     */
    public StringViewModel getScreenTitle() {
        return screenTitle;
    }

    public WebViewWidgetViewModel getHtmlContent() {
        return htmlContent;
    }
}
