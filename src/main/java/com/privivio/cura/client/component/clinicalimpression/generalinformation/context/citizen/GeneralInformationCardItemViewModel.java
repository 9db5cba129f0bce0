/*
 * Holds the display state for one general-assessment area on the citizen card: a header label
 * resolved from the area and an observable list with one item view model per assessment item.
 * Everything is built in the constructor and read by the card view through the getters.
 * getOnTouchAction returns an action that opens the general information list filtered to this
 * area.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation.context.citizen;

import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationListNavigationParameter;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItem;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GeneralInformationCardItemViewModel {
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final GeneralAssessmentArea area;
    private final LabelWidgetViewModel areaHeaderViewModel = new LabelWidgetViewModel();
    private final ObservableArrayList<GeneralInformationItemViewModel> areaItemViewModels =
            new ObservableArrayList<>();

    public GeneralInformationCardItemViewModel(GeneralAssessmentArea area,
                                               List<GeneralAssessmentItem> items,
                                               NavigationService navigationService,
                                               ResourceManager resourceManager) {
        this.area= area;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;

        // The area is mapped to a resource key and then resolved to text. For example,
        // INTERIOR_OF_ACCOMMODATION uses the home suitability key. Any area without a case throws
        // IllegalArgumentException, so construction fails for it.
        areaHeaderViewModel.setValue(
                resourceManager.getResource(getGeneralInformationAreaKey(area)));

        // Each item is wrapped in its own singleton list, so three items produce three row view
        // models with one item each. replaceAll sets the whole content in one call.
        areaItemViewModels.replaceAll(items.stream()
                .map(item -> new GeneralInformationItemViewModel(
                        Collections.singletonList(item), navigationService, resourceManager))
                .collect(Collectors.toList()));
    }

    public LabelWidgetViewModel getHeaderViewModel() {
        return areaHeaderViewModel;
    }

    /**
     * Exposes the observable view of the list rather than the mutable list itself.
     */
    public ObservableItems<GeneralInformationItemViewModel> getGeneralInformationItemViewModels() {
        return areaItemViewModels.getObservableItems();
    }

    /**
     * Only four areas have keys here; adding an area needs a new case, or the constructor throws.
     */
    private String getGeneralInformationAreaKey(GeneralAssessmentArea area) {
        switch (area) {
            case HANDLING_OF_EVERYDAY:
                return "general_information_handling_of_everyday";
            case CITIZEN_BACKGROUND:
                return "general_information_citizen_background";
            case CONTACTS:
                return "general_information_contacts";
            case INTERIOR_OF_ACCOMMODATION:
                return "general_information_home_suitability";
            default:
                throw new IllegalArgumentException("Unknown general information area: " + area);
        }
    }

    /**
     * Creates a new action on each call, capturing this area as the navigation parameter.
     */
    public SimpleAction getOnTouchAction() {
        return new SimpleAction() {
            @Override
            public void execute() {
                navigationService.navigateTo(
                        NavigationNameValue.GENERAL_INFORMATION,
                        new GeneralInformationListNavigationParameter(area));
            }
        };
    }
}
