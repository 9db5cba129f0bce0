/*
 * Read-only view model for the current citizen's aid list, built on DialogViewModel2 with a list
 * of aid DTOs as its model. loadDataForReadOnly fetches the aids for the citizen in context.
 * modelToViewModel maps each DTO to a row view model and swaps the whole set into the observable
 * list. The save-side hooks do nothing: no unsaved changes are ever reported, saving is empty, and
 * the view-to-model mapping returns the current model unchanged.
 */
package com.privivio.cura.client.component.kmdnexus.overview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.kmdnexus.KmdNexusAidItemDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.kmdnexus.KmdNexusService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KMDNexusAidOverviewViewModel extends DialogViewModel2<ArrayList<KmdNexusAidItemDTO>> {

    private final KmdNexusService service;
    private final CitizenContext citizenContext;
    /**
     * Observed by the fragment's list through getItems. Only modelToViewModel changes it.
     */
    private final ObservableArrayList<KMDNexusAidOverviewItemViewModel> items = new ObservableArrayList<>();

    @Inject
    public KMDNexusAidOverviewViewModel(KmdNexusService service,
                                        CitizenContext citizenContext) {
        this.service = service;
        this.citizenContext = citizenContext;
    }

    @Override
    protected boolean hasUnsavedChanges(ArrayList<KmdNexusAidItemDTO> model) {
        return false;
    }

    @Override
    protected void saveModel(ArrayList<KmdNexusAidItemDTO> model) throws ServiceException {
    }

    @Override
    protected ArrayList<KmdNexusAidItemDTO> viewModelToModel(ArrayList<KmdNexusAidItemDTO> currentModel) {
        return currentModel;
    }

    @Override
    protected ArrayList<KmdNexusAidItemDTO> loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyNavigationParameter) throws ServiceException {
        // The service result is copied into a new ArrayList to match the ArrayList model type.
        return new ArrayList<>(service.fetchAids(citizenContext.getCurrentCitizenId()));
    }

    @Override
    protected void modelToViewModel(ArrayList<KmdNexusAidItemDTO> model) {
        List<KMDNexusAidOverviewItemViewModel> all = new ArrayList<>();
        for (KmdNexusAidItemDTO dto: model) {
            all.add(new KMDNexusAidOverviewItemViewModel(dto));
        }
        // Replaced in a single call rather than item by item. An empty model clears the list.
        items.replaceAll(all);
    }

    public ObservableItems<KMDNexusAidOverviewItemViewModel> getItems() {
        return items.getObservableItems();
    }
}
