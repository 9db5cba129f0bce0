/*
 * Presents one general assessment item type as a list row or card, built from every stored version
 * of that item. The caller sorts the versions by ascending version, and this class shows the last
 * one's header, description and timestamp. When more than one version exists, the header gets a
 * resource-formatted suffix carrying the version count. Tapping opens a read-only screen for the
 * home suitability type or a simple type, and hands over all versions plus a target to attach with
 * setNavigateToAfter.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItem;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.domain.generalassessment.HomeSuitabilityItem;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

import java.util.List;

public class GeneralInformationItemViewModel {

    private final LabelWidgetViewModel headerItemStringViewModel;
    private final LabelWidgetViewModel decriptionItemStringViewModel;
    /**
     * Last element of the version list; every displayed text comes from it.
     */
    private final GeneralAssessmentItem lastVersionItemDTO;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final TimestampWidgetViewModel timestampWidgetViewModel;
    private final List<? extends GeneralAssessmentItem> generalAssessmentItems;

    public GeneralInformationItemViewModel(final List<GeneralAssessmentItem> generalAssessmentItems,
                                           final NavigationService navigationService,
                                           ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.generalAssessmentItems = generalAssessmentItems;
        // The list must not be empty, because size() - 1 would be -1 and get would throw. The
        // description on the next line reads this field, so it has to be assigned first.
        lastVersionItemDTO = generalAssessmentItems.get(generalAssessmentItems.size() - 1);
        decriptionItemStringViewModel = new LabelWidgetViewModel(getDescription());
        headerItemStringViewModel = new LabelWidgetViewModel();
        timestampWidgetViewModel = TimestampWidgetViewModel.createFromTimestampModel(lastVersionItemDTO.timestamp, resourceManager);
        // The header is filled after construction of its label because the text depends on the
        // list size and the newest header.
        setHeaderViewModelValue();
    }

    private void setHeaderViewModelValue() {
        if (generalAssessmentItems.size() > 1) {
            // Example: three versions give the newest header, a space, and then the
            // history_number_label_latest resource formatted with 3.
            final String headerString = lastVersionItemDTO.header + " " + resourceManager.getResource("history_number_label_latest", generalAssessmentItems.size());
            headerItemStringViewModel.setValue(headerString);
        } else {
            headerItemStringViewModel.setValue(lastVersionItemDTO.header);
        }
    }

    /**
     * Picks the description from the newest version. No timestamp gives the no-assessment text,
     * and a simple item shows its own value. A home suitability item shows only the fixed exists
     * text, and any other type yields null.
     */
    private String getDescription() {
        if (lastVersionItemDTO.timestamp == null) {
            return resourceManager.getResource("no_general_assessment");
        } else if (lastVersionItemDTO instanceof GeneralAssessmentSimpleItemDTO) {
            return ((GeneralAssessmentSimpleItemDTO) lastVersionItemDTO).value;
        } else if (lastVersionItemDTO instanceof HomeSuitabilityItem) {
            return resourceManager.getResource("general_assessment_exists");
        } else {
            return null;
        }
    }

    public StringViewModel getDescriptionStringViewModel() {
        return decriptionItemStringViewModel.getValueViewModel();
    }

    public StringViewModel getHeaderStringViewModel() {
        return headerItemStringViewModel.getValueViewModel();
    }

    public LabelWidgetViewModel getTimestampViewModel() {
        return timestampWidgetViewModel;
    }

    public GeneralAssessmentItem getLastVersionItemDTO() {
        return lastVersionItemDTO;
    }

    public SimpleAction getItemTappedAction() {
        // The type is read from the newest version when the action runs, not when the action is
        // created.
        return new SimpleAction() {
            @Override
            public void execute() {
                GeneralInformationItemViewModel.this.itemTapped(lastVersionItemDTO.type);
            }
        };
    }

    public void itemTapped(GeneralAssessmentItemType type) {
        // The back parameter carries a null area, so returning to the list initializes it with no
        // area collapsed.
        GeneralInformationListNavigationParameter generalInformationListNavigationParameter = new GeneralInformationListNavigationParameter(null);
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.GENERAL_INFORMATION);
        navigationTarget.setNavigateBackParameter(generalInformationListNavigationParameter);
        navigateToEditGeneralInformationItem(type, navigationTarget);
    }

    public SimpleAction getItemTappedFromCardAction() {
        return new SimpleAction() {
            @Override
            public void execute() {
                GeneralInformationItemViewModel.this.itemTappedFromCard(lastVersionItemDTO.type);
            }
        };
    }

    public void itemTappedFromCard(GeneralAssessmentItemType type) {
        // Opened from a card, the read-only screen gets the clinical impression page of the
        // citizen context as its target instead of the list.
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class);
        navigateToEditGeneralInformationItem(type, navigationTarget);
    }

    private void navigateToEditGeneralInformationItem(GeneralAssessmentItemType type, NavigationTarget navigationTarget) {
        // The whole version list is passed, cast to a raw List to fit both parameter constructors.
        // The chosen target is attached with setNavigateToAfter before navigating.
        if (GeneralAssessmentItemType.HOME_SUITABILITY.equals(type)) {
            ReadOnlyNavigationParameter readOnlyNavigationParameter = new HomeSuitabilityItemReadOnlyNavigationParameter((List) generalAssessmentItems);
            readOnlyNavigationParameter.setNavigateToAfter(navigationTarget);
            navigationService.navigateTo(NavigationNameValue.EDIT_HOME_SUITABILITY, readOnlyNavigationParameter);
        } else if (isTappedOnSimpleItem(type)) {
            ReadOnlyNavigationParameter readOnlyNavigationParameter = new GeneralInformationSimpleItemReadOnlyNavigationParameter((List) generalAssessmentItems);
            readOnlyNavigationParameter.setNavigateToAfter(navigationTarget);
            navigationService.navigateTo(NavigationNameValue.EDIT_GENERAL_INFORMATION_ITEM, readOnlyNavigationParameter);
        }
    }

    /**
     * Returns true for the eleven listed simple types and throws IllegalArgumentException for any
     * other type, so an unhandled type fails at tap time instead of being ignored. A null type
     * would throw in the switch itself.
     */
    private boolean isTappedOnSimpleItem(GeneralAssessmentItemType type) {
        switch (type) {
            case COPING:
            case RESOURCES:
            case ROLES:
            case LIFE_HISTORY:
            case HABITS:
            case NETWORK:
            case HEALTH_CONTACTS:
            case EDUCATION_JOB:
            case MOTIVATION:
            case ACCESSORIES:
            case HEALTH_INFORMATION:
                return true;
            default:
                throw new IllegalArgumentException("Wrong general assesment simple type " + type.toString());
        }
    }
}
