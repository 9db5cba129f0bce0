/*
 * Loads the current citizen's general assessment and turns it into card entries, one per area that
 * has at least one filled-in item. Within an area, items pass only if
 * hasGeneralAssessmentItemValue accepts them, and they are sorted by the position of their type in
 * that area's type list. The overrides give the card base class its data, wrapper types, help id
 * and empty-label choice. Tapping the header navigates to the general information screen.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.context.citizen.GeneralInformationCardItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentArea;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItem;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;

/**
 * ViewModel showing the citizen's general assessment items, grouped by area, in a card.
 */

public class GeneralInformationCardViewModel extends AbstractCitizenContextCardListViewModel<GeneralInformationCardItemViewModel> {

    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final GeneralAssessmentService generalAssessmentService;



    /**
     * Passes the shared card dependencies to the base class, then sets the empty-state text from
     * the no_general_assessment resource; shouldShowEmptyLabel returns true, so that text is
     * allowed to show.
     */
    @Inject
    public GeneralInformationCardViewModel(NavigationService navigationService, CuraBus bus, AsyncExecutor executor, DialogService dialogService, CitizenContext citizenContext, ResourceManager resourceManager, GeneralAssessmentService generalAssessmentService, UserContext userContext) {
        super(bus, executor, dialogService, citizenContext, userContext);
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.generalAssessmentService = generalAssessmentService;
        this.emptyViewModel.setValue(resourceManager.getResource("no_general_assessment"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_GENERAL_INFORMATION_CARD_APP;
    }

    @Override
    protected List<GeneralInformationCardItemViewModel> getDataInBackground() throws ServiceException {
        IdDt citizenId = citizenContext.getCurrentCitizenReference().getId();
        // Items arrive keyed by type, so each type occurs at most once in the citizen's
        // assessment.
        Map<GeneralAssessmentItemType, GeneralAssessmentItem> allGeneralAssessmentItems = generalAssessmentService.findGeneralAssessmentSingleDTO(citizenId).items;
        List<GeneralInformationCardItemViewModel> generalInformationCardItemViewModels = new ArrayList<>();

        // Iterating the enum values fixes the order of areas on the card to declaration order.
        // Items are matched to each area's type list separately, so a type listed in two areas
        // would appear under both.
        for (GeneralAssessmentArea generalAssessmentArea : GeneralAssessmentArea.values()) {
            List<GeneralAssessmentItemType> generalAssessmentItemTypes = Arrays.asList(generalAssessmentArea.getGeneralAssessmentItemTypes());

            //Hent alle GeneralAssessmentItems i denne GeneralAssessmentArea, ved brug af streams og sort på rækkefølgen som typerne optræder i GeneralAssessmentArea enum
            List<GeneralAssessmentItem> areaGeneralAssessmentItems = allGeneralAssessmentItems.entrySet().stream()
                    .filter(entry -> hasGeneralAssessmentItemValue(entry.getValue()) && generalAssessmentItemTypes.contains(entry.getKey()))
                    .map(entry -> entry.getValue())
                    .sorted(new Comparator<GeneralAssessmentItem>() {
                                @Override
                                public int compare(GeneralAssessmentItem item, GeneralAssessmentItem item2) {
                                    // indexOf gives the item's position in the area's type list;
                                    // the filter kept only contained types, so neither index is
                                    // -1. Example: types [A, B, C] with items of type C and A give
                                    // 2 and 0, so A comes first.
                                    Integer one = generalAssessmentItemTypes.indexOf(item.type);
                                    Integer two = generalAssessmentItemTypes.indexOf(item2.type);
                                    return ObjectUtils.compare(one, two);
                                }
                            }
                    )
                    .collect(Collectors.toList());

            // Areas with no accepted item are skipped, so the returned list is empty when the
            // citizen has no filled-in items at all.
            if (!areaGeneralAssessmentItems.isEmpty()) {
                GeneralInformationCardItemViewModel generalInformationCardItemViewModel = new GeneralInformationCardItemViewModel(generalAssessmentArea, areaGeneralAssessmentItems, navigationService, resourceManager);
                generalInformationCardItemViewModels.add(generalInformationCardItemViewModel);
            }
        }
        return generalInformationCardItemViewModels;
    }

    /**
     * An item counts as filled in only when it has a timestamp. A simple item also needs a
     * non-null value, while any other item kind passes on its timestamp alone.
     */
    private boolean hasGeneralAssessmentItemValue(GeneralAssessmentItem generalAssessmentItem) {
        if (generalAssessmentItem.timestamp == null) {
            return false;
        } else if (generalAssessmentItem instanceof GeneralAssessmentSimpleItemDTO) {
            return ((GeneralAssessmentSimpleItemDTO) generalAssessmentItem).value != null;
        }

        return true;
    }

    /**
     * CuraGeneralAssessment is the only wrapper type named; a new list is built on every call.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        List<Class<? extends FhirWrapper<? extends BaseResource>>> supportedWrappers = new ArrayList<>();
        supportedWrappers.add(CuraGeneralAssessment.class);
        return supportedWrappers;
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return true;
    }

    /**
     * Opens the screen registered under GENERAL_INFORMATION, the navigation name
     * GeneralInformationActivity carries.
     */
    public void onTouchHeader() {
        navigationService.navigateTo(NavigationNameValue.GENERAL_INFORMATION);
    }

}
