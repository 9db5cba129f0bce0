/*
 * Loads a citizen's VUM 1 history and turns it into two read-only row lists for the dialog. The
 * base DialogViewModel2 calls loadDataForNeverEditable to fetch the DTO for the citizen currently
 * in context. It then calls modelToViewModel, which builds one item view model per theme and per
 * total score and swaps each list in as a whole. Saving is refused and no change is ever reported,
 * so the dialog only displays data.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1HistoryDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1Service;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1TotalScoreDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Vum1HistoryDialogViewModel extends DialogViewModel2<Vum1HistoryDTO> {
    private final Vum1Service vum1Service;

    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;


    /**
     * Public so the fragment can bind its two recycler views to these lists directly.
     */
    public final ObservableArrayList<Vum1HistoryThemeItemViewModel> historyThemeItems = new ObservableArrayList<>();
    public final ObservableArrayList<Vum1HistoryTotalScoreItemViewModel> historyTotalScoreItems = new ObservableArrayList<>();


    @Inject
    public Vum1HistoryDialogViewModel(Vum1Service vum1Service, CitizenContext citizenContext, NavigationService navigationService, ResourceManager resourceManager) {
        this.vum1Service = vum1Service;

        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
    }

    @Override
    protected Vum1HistoryDTO loadDataForNeverEditable(NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        // The navigation parameter is not used; the citizen id is read from the shared
        // CitizenContext at load time.
        return vum1Service.getHistoryForCitizen(citizenContext.getCurrentCitizenId());
    }

    @Override
    protected void modelToViewModel(Vum1HistoryDTO vum1HistoryDTO) {
        final List<Vum1HistoryThemeItemViewModel> themeItemViewModels = new ArrayList<>();

        // Rows keep the DTO's theme order, and each row is loaded from its DTO before it is added.
        for (Vum1ThemeDTO vum1ThemeDTO : vum1HistoryDTO.themes) {
            Vum1HistoryThemeItemViewModel vum1HistoryThemeItemViewModel = new Vum1HistoryThemeItemViewModel(resourceManager);
            vum1HistoryThemeItemViewModel.loadVum1Theme(vum1ThemeDTO);
            // The version string is parsed as a number. For example, version "3" gives 3 > 1 and
            // enables the header click, while "1" leaves it off. A non-numeric or null version
            // throws NumberFormatException out of this method.
            if (Long.parseLong(vum1ThemeDTO.id.getVersion()) > 1) {
                vum1HistoryThemeItemViewModel.enableHeaderClickAction(navigationService);
            }
            themeItemViewModels.add(vum1HistoryThemeItemViewModel);
        }

        // The full list is built first and then applied in one replaceAll call, which replaces any
        // rows from an earlier load.
        this.historyThemeItems.replaceAll(themeItemViewModels);

        final List<Vum1HistoryTotalScoreItemViewModel> totalScoreItemViewModels = new ArrayList<>();
        for (Vum1TotalScoreDTO vum1TotalScoreDTO : vum1HistoryDTO.totalScores) {
            Vum1HistoryTotalScoreItemViewModel vum1HistoryTotalScoreItemViewModel = new Vum1HistoryTotalScoreItemViewModel(resourceManager);
            vum1HistoryTotalScoreItemViewModel.loadVum1TotalScore(vum1TotalScoreDTO);
            // Same rule as for themes: only total scores past their first version get a header
            // click action.
            if (Long.parseLong(vum1TotalScoreDTO.id.getVersion()) > 1) {
                vum1HistoryTotalScoreItemViewModel.enableHeaderClickAction(navigationService);
            }
            totalScoreItemViewModels.add(vum1HistoryTotalScoreItemViewModel);
        }

        this.historyTotalScoreItems.replaceAll(totalScoreItemViewModels);
    }

    @Override
    protected void saveModel(Vum1HistoryDTO model) throws ServiceException {
        // Reaching this throws UnsupportedOperationException. hasUnsavedChanges returning false
        // and viewModelToModel passing the model through keep the view free of edits.
        throw new UnsupportedOperationException("Saving of VUM 1.0 not supported");
    }

    @Override
    protected boolean hasUnsavedChanges(Vum1HistoryDTO model) {
        return false;
    }

    @Override
    protected Vum1HistoryDTO viewModelToModel(Vum1HistoryDTO model) {
        return model;
    }
}
