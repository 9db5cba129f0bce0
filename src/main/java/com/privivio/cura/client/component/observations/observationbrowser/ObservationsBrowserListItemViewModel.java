/*
 * Row model for one observation definition in the browser. It keeps the definition, shows the
 * preliminary icon only for stepwise definitions and matches search text against the definition
 * title. On click it moves the parent browser's selection from the previously selected row to
 * itself, unmarking the old row before marking this one.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.component.browser.BrowserListItemViewModel;
import com.privivio.cura.client.component.browser.BrowserViewModel;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationBrowserStructureDefinitionDTO;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public class ObservationsBrowserListItemViewModel extends BrowserListItemViewModel<ObservationsBrowserListViewModel> {
    private final DynamicObservationBrowserStructureDefinitionDTO structureDefinitionDTO;
    private final VisibilityAndEnablementViewModel preliminaryIconVisibilityViewModel = new VisibilityAndEnablementViewModel();

    public ObservationsBrowserListItemViewModel(BrowserViewModel<?, ObservationsBrowserListItemViewModel> parentViewModel, DynamicObservationBrowserStructureDefinitionDTO dynamicObservationDefinitionDTO) {
        this.structureDefinitionDTO = dynamicObservationDefinitionDTO;

        // The icon is invisible unless the definition is stepwise documented. The DTO must not be
        // null, since its field is read here.
        preliminaryIconVisibilityViewModel.setInvisible(!dynamicObservationDefinitionDTO.stepwise);

        // The click callback receives the parent browser so that a click can update the parent's
        // selection.
        listItemClickedViewModel = new ButtonViewModel(new ObservationsBrowserListItemViewModel.ItemButtonViewModelCallback(parentViewModel));

        // The base class init() runs last, after the fields above are set.
        init();
    }

    public DynamicObservationBrowserStructureDefinitionDTO getStructureDefinitionDTO() {
        return this.structureDefinitionDTO;
    }

    public VisibilityAndEnablementViewModel getPreliminaryIconVisibilityViewModel() {
        return preliminaryIconVisibilityViewModel;
    }

    @Override
    public String getStringToMatch() {
        // Throws rather than returning null when no definition is held.
        if (structureDefinitionDTO == null) {
            throw new IllegalStateException("No title for Observation Definition");
        }
        return structureDefinitionDTO.title;
    }

    /**
     * The callback for the item
     **/
    public class ItemButtonViewModelCallback implements ButtonViewModelCallback {
        final BrowserViewModel<?, ObservationsBrowserListItemViewModel> parentViewModel;

        public ItemButtonViewModelCallback(final BrowserViewModel<?, ObservationsBrowserListItemViewModel> parentViewModel) {
            this.parentViewModel = parentViewModel;
        }

        @Override
        public void onClick() {
            // Order matters: the old selection is cleared before the parent records this item and
            // marks it. For example, clicking the row that is already selected sets it to false
            // and then back to true, so it ends up selected.
            final ObservationsBrowserListItemViewModel previousSelectedListItemViewModel = parentViewModel.getSelectedListItem();
            if (previousSelectedListItemViewModel != null) {
                previousSelectedListItemViewModel.getIsSelectedViewModel().setValue(false);
            }
            parentViewModel.setSelectedListItem(ObservationsBrowserListItemViewModel.this);
            isSelectedViewModel.setValue(true);
        }
    }
}
