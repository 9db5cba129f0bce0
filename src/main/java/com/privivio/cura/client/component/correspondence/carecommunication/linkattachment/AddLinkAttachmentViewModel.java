/*
 * Backs the add-link dialog with two mandatory text widgets, title and link, and uses a LinkDTO as
 * its model. Creating starts from an empty LinkDTO in CREATE mode. modelToViewModel and
 * viewModelToModel copy the two strings between the DTO and the widgets, and hasUnsavedChanges
 * compares them. On finish, the widget text is written into the model and the DTO is handed back
 * to the caller through closeWithResult, not stored by this class.
 */
package com.privivio.cura.client.component.correspondence.carecommunication.linkattachment;

import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;

import javax.inject.Inject;

public class AddLinkAttachmentViewModel extends DialogViewModel2<LinkDTO> {
    public static final int ADD_LINK_ATTACHMENT_REQUEST_CODE = 323371;
    public final EditTextValueWidgetViewModel titleViewModel = new EditTextValueWidgetViewModel();
    public final EditTextValueWidgetViewModel linkViewModel = new EditTextValueWidgetViewModel();

    private final NavigationService navigationService;

    @Inject
    public AddLinkAttachmentViewModel(NavigationService navigationService, ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.titleViewModel.addViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        this.linkViewModel.addViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        // Registering both widgets with the action button model puts their mandatory-string
        // validators under its validation.
        getActionButtonModel().addModelsToValidate(this.titleViewModel, this.linkViewModel);
    }

    @Override
    protected void modelToViewModel(LinkDTO module) {
        // A null model leaves both widgets at their current values.
        if (module != null) {
            titleViewModel.setValue(module.title);
            linkViewModel.setValue(module.link);
        }
    }

    @Override
    protected LinkDTO viewModelToModel(LinkDTO module) {
        // Changes the passed DTO in place and returns that same object.
        module.title = titleViewModel.getValue();
        module.link = linkViewModel.getValue();

        return module;
    }

    @Override
    protected void saveModel(LinkDTO module) throws ServiceException {

    }

    @Override
    protected LinkDTO loadDataForCreate(CreateNavigationParameter createParameter) throws ServiceException {
        setMode(DialogMode.CREATE);
        return new LinkDTO();
    }

    @Override
    protected void doFinishNavigation() {
        // The copy must come first because closeWithResult sends this.model. Without it, the
        // caller would get whatever the DTO held before, such as the untouched fields of the new
        // LinkDTO from loadDataForCreate.
        this.viewModelToModel(this.model);
        navigationService.closeWithResult(this.model);
    }

    @Override
    protected boolean hasUnsavedChanges(LinkDTO linkDTO) {
        // True when either widget differs from the DTO. The link is checked first, and the title
        // check is skipped once the link differs.
        return UnsavedChangesFinder.hasModelChanged(linkDTO.link, linkViewModel)
                || UnsavedChangesFinder.hasModelChanged(linkDTO.title, titleViewModel);
    }
}
