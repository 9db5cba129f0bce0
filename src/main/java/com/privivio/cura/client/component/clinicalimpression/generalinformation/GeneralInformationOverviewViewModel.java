/*
 * Loads the current citizen's general assessment through an async task. It turns the result into
 * one view model per assessment area, each holding a row for every item type that has at least one
 * version. A normal load collapses the areas it is given. The history button reloads the
 * assessment history by the stored id and rebuilds the list with every area expanded. Because the
 * fetched assessment is kept in a field for that id, a history load needs a finished initial load.
 * Collapse state goes out through getModelForPersistence and comes back through
 * restorePersistedModel.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItem;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class GeneralInformationOverviewViewModel {

    /**
     * Backing list that the fragment observes; buildItems swaps its whole content in a single
     * replaceAll call.
     */
    private final ObservableArrayList<GeneralInformationAreaViewModel> generalInformationAreaViewModels = new ObservableArrayList<>();
    private final DialogService dialogService;
    private final GeneralAssessmentService generalAssessmentService;
    private final NavigationService navigationService;
    private final ButtonViewModel loadHistoryButtonViewModel;
    private final TimestampService timestampService;
    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    /**
     * Written by each initial load inside runBackground and read by the history load. The history
     * load itself never updates it.
     */
    private GeneralAssessmentDTO generalAssessmentDTO;

    @Inject
    public GeneralInformationOverviewViewModel(final GeneralAssessmentService generalAssessmentService,
                                               final NavigationService navigationService,
                                               final ResourceManager resourceManager,
                                               final DialogService dialogService,
                                               final AsyncExecutor asyncExecutor,
                                               final CitizenContext citizenContext,
                                               final TimestampService timestampService) {
        this.generalAssessmentService = generalAssessmentService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.timestampService = timestampService;
        // Built once here, so the same button view model and callback serve every click for the
        // life of this object.
        loadHistoryButtonViewModel = new ButtonViewModel(loadHistoryButtonCallback());
    }

    public ObservableItems<GeneralInformationAreaViewModel> getGeneralInformationAreaViewModels() {
        return generalInformationAreaViewModels.getObservableItems();
    }

    public ButtonViewModel getLoadHistoryButtonViewModel() {
        return loadHistoryButtonViewModel;
    }

    /**
     * A restore fetches the assessment from the service again and reapplies only the saved
     * collapse list.
     */
    public void restorePersistedModel(GeneralInformationListPersistenceModel generalInformationListPersistenceModel) {
        initialize(generalInformationListPersistenceModel.areasToCollapse);
    }

    /**
     * Builds the collapse list from the areas currently shown, comparing enum constants by
     * identity. Example: with CONTACTS to expand, every other shown area is listed. With null,
     * every shown area is listed. Before the first load finishes, the result is empty.
     */
    public GeneralInformationListPersistenceModel getModelForPersistence(GeneralAssessmentArea generalAssessmentAreaToExpand) {
        final GeneralInformationListPersistenceModel generalInformationListPersistenceModel = new GeneralInformationListPersistenceModel();
        for (GeneralInformationAreaViewModel generalInformationAreaViewModel : getGeneralInformationAreaViewModels()) {
            if (generalInformationAreaViewModel.getGeneralAssessmentArea() != generalAssessmentAreaToExpand) {
                generalInformationListPersistenceModel.areasToCollapse.add(generalInformationAreaViewModel.getGeneralAssessmentArea());
            }
        }
        return generalInformationListPersistenceModel;
    }

    /**
     * Turns the area to expand into its complement: every enum value except that one. A null area
     * gives an empty list, so no area is collapsed.
     */
    public void initialize(final GeneralAssessmentArea generalAssessmentAreaToExpand) {
        List<GeneralAssessmentArea> allAreas = new ArrayList<>();
        if (generalAssessmentAreaToExpand != null) {
            for (GeneralAssessmentArea generalAssessmentArea : GeneralAssessmentArea.values()) {
                if (!generalAssessmentArea.equals(generalAssessmentAreaToExpand)) {
                    allAreas.add(generalAssessmentArea);
                }
            }
        }
        initialize(allAreas);
    }

    private void initialize(final List<GeneralAssessmentArea> areasToCollapse) {

        // runBackground fetches by the current citizen's id and stores the result in the field
        // before returning it; onSuccess then builds the rows from that result. The dialog
        // service's busy lock is handed to the task.
        final CuraProgressAsyncTask2<GeneralAssessmentDTO> task = new CuraProgressAsyncTask2<GeneralAssessmentDTO>(dialogService.busyLock()) {

            @Override
            public GeneralAssessmentDTO runBackground() throws ServiceException {
                generalAssessmentDTO = generalAssessmentService.findGeneralAssessment(citizenContext.getCurrentCitizenReference().getId());
                return generalAssessmentDTO;
            }

            @Override
            public void onSuccess(GeneralAssessmentDTO dto) {
                buildItems(dto, areasToCollapse);
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    /**
     * Walks the areas in enum order and, inside each area, its item types in the order the area
     * returns them. A type with no versions gets no row, but every area still gets a view model,
     * even when it has no rows.
     */
    private void buildItems(final GeneralAssessmentDTO dto, final List<GeneralAssessmentArea> areasToCollapse) {
        final List<GeneralInformationAreaViewModel> newGeneralInformationAreaViewModels = new ArrayList<>();
        for (GeneralAssessmentArea generalAssessmentArea : GeneralAssessmentArea.values()) {
            final List<GeneralInformationItemViewModel> itemViewModels = new ArrayList<>();
            for (GeneralAssessmentItemType generalAssessmentItemType : generalAssessmentArea.getGeneralAssessmentItemTypes()) {
                // dto.items maps each item type to its set of versions. Sorting makes the highest
                // version the last element, which is the one the item view model shows.
                final List<GeneralAssessmentItem> generalAssessmentItems = toSortedList(dto.items.get((generalAssessmentItemType)));
                if (!generalAssessmentItems.isEmpty()) {
                    itemViewModels.add(new GeneralInformationItemViewModel(generalAssessmentItems, navigationService, resourceManager));
                }
            }
            final GeneralInformationAreaViewModel generalInformationAreaViewModel = new GeneralInformationAreaViewModel(
                    getGeneralInformationAreaDescriptionText(generalAssessmentArea),
                    generalAssessmentArea,
                    itemViewModels,
                    true);

            // Only collapsing is applied here; areas not in the list keep the state given by the
            // constructor. A null list, as from the history load, collapses nothing.
            if (areasToCollapse != null && areasToCollapse.contains(generalAssessmentArea)) {
                generalInformationAreaViewModel.getCollapseExpandViewModel().setStateCollapsed(true);
            }
            newGeneralInformationAreaViewModels.add(generalInformationAreaViewModel);
        }
        generalInformationAreaViewModels.replaceAll(newGeneralInformationAreaViewModels);
    }

    /**
     * Copies the set into a list and sorts by ascending version. Example: versions 3, 1, 2 become
     * 1, 2, 3, so the row shows version 3. Equal versions keep the set's iteration order, since
     * Collections.sort is stable.
     */
    private List<GeneralAssessmentItem> toSortedList(final Set<GeneralAssessmentItem> items) {

        final List<GeneralAssessmentItem> resultList = new ArrayList<>();
        resultList.addAll(items);

        Collections.sort(resultList, new Comparator<GeneralAssessmentItem>() {
            @Override
            public int compare(final GeneralAssessmentItem lhs, final GeneralAssessmentItem rhs) {
                if (lhs.version > rhs.version) {
                    return 1;
                } else if (lhs.version < rhs.version) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return resultList;
    }

    /**
     * Maps each of the four handled areas to its resource text. Any other enum value throws, which
     * aborts buildItems for the whole list.
     */
    private String getGeneralInformationAreaDescriptionText(GeneralAssessmentArea area) {
        switch (area) {
            case HANDLING_OF_EVERYDAY:
                return resourceManager.getResource("general_information_handling_of_everyday");
            case CITIZEN_BACKGROUND:
                return resourceManager.getResource("general_information_citizen_background");
            case CONTACTS:
                return resourceManager.getResource("general_information_contacts");
            case INTERIOR_OF_ACCOMMODATION:
                return resourceManager.getResource("general_information_home_suitability");
            default:
                throw new IllegalArgumentException("Unknown general information area.");
        }
    }

    /**
     * Reloads by generalAssesmentId from the assessment stored by the last initial load, so that
     * load must have finished first. The result goes to buildItems with null, so every area shows
     * expanded and earlier collapse choices are dropped.
     */
    private ButtonViewModelCallback loadHistoryButtonCallback() {
        return new ButtonViewModelCallback() {
            @Override
            public void onClick() {

                final CuraProgressAsyncTask2<GeneralAssessmentDTO> task = new CuraProgressAsyncTask2<GeneralAssessmentDTO>(dialogService.busyLock()) {

                    @Override
                    public GeneralAssessmentDTO runBackground() throws ServiceException {
                        return generalAssessmentService.getHistoryApp(generalAssessmentDTO.generalAssesmentId);
                    }

                    @Override
                    public void onSuccess(GeneralAssessmentDTO dto) {
                        buildItems(dto, null);
                    }
                };
                asyncExecutor.executeAsyncTask(task);
            }
        };
    }
}
