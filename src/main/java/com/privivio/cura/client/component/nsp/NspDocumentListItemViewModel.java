/*
 * Holds one NSP document row: the title and creation date are set from the DTO when the item is
 * built. A click navigates to the HTML document screen, passing the DTO's type and three ids as
 * the parameter.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

public class NspDocumentListItemViewModel {

    private final TextValueWidgetViewModel title = new TextValueWidgetViewModel();
    private final DateLabelWidgetViewModel creationDate = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    /**
     * The callback is created during field initialization, before the constructor body sets dto
     * and navigationService. It reads them only when clicked, so a click fired during construction
     * would see null.
     */
    private final ButtonViewModel listItemButton = new ButtonViewModel(new NspDocumentListItemClick());

    private final NspDocumentDTO dto;
    private final NavigationService navigationService;

    public NspDocumentListItemViewModel(NspDocumentDTO dto, NavigationService navigationService) {
        this.dto = dto;
        this.title.setValue(dto.title);
        this.creationDate.setValue(dto.creationDate);

        this.navigationService = navigationService;
    }

    public TextValueWidgetViewModel getTitle() {
        return title;
    }

    public DateLabelWidgetViewModel getCreationDate() {
        return creationDate;
    }

    public ButtonViewModel getListItemButton() {
        return listItemButton;
    }

    /**
     * A non-static inner class, so it can reach dto and navigationService of its enclosing item.
     */
    private class NspDocumentListItemClick implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            NavigationTarget target = new NavigationTarget(NavigationNameValue.NSP_DOCUMENT_AS_HTML);

            // The DTO fields are read at click time, not at construction, so the parameter
            // reflects the DTO as it is then.
            NspDocumentAsHtmlNavigationParameter navigationParameter = new NspDocumentAsHtmlNavigationParameter(dto.type, dto.uniqueId, dto.homeCommunityId, dto.repositoryUniqueId);

            navigationService.navigate(target, navigationParameter);

        }
    }
}
