/*
 * Holds what one history row shows for a single triage plan DTO: text built from the DTO, its
 * triage colour, a formatted start-end period, and its length in days. setModel fills these
 * observables from the DTO, and the row's button opens that plan in a read-only edit dialog
 * through the navigation service. One instance belongs to one row and keeps the DTO it was last
 * given.
 */
package com.privivio.cura.client.component.triage.history;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.triage.TriagePlanTextUtil;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanHistoryDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import javax.inject.Inject;

/**
 * ViewModel for triage history item
 */
public class TriagePlanHistoryItemViewModel
{
    /**
     * Stays null until setModel is called; getLength and the click handler both read it, so
     * setModel must run first.
     */
    private TriagePlanHistoryDTO dto;
    private final StringViewModel text = new StringViewModel();
    private final IconViewModel<TriageColorValueSet> triageColor = new IconViewModel<>(null);
    private final StringViewModel startEnd = new StringViewModel();
    /**
     * Built with a method reference, so a click runs navigateToPlan on this instance against
     * whatever dto it then holds.
     */
    private final ButtonViewModel selectPlan = new ButtonViewModel(this::navigateToPlan);
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;

    @Inject
    public TriagePlanHistoryItemViewModel(ResourceManager resourceManager, NavigationService navigationService)
    {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
    }

    private void navigateToPlan()
    {
        // A plan without an id cannot be opened, so the click does nothing.
        if (dto.id == null)
        {
            return;
        }
        // Open previous plan in a read only dialog.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG),
                new NeverEditableNavigationParameter(dto.id.getIdDt(),
                        new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class)));
    }

    /**
     * Returns this so a fresh instance from the provider can be created and filled in one
     * expression.
     */
    public TriagePlanHistoryItemViewModel setModel(TriagePlanHistoryDTO dto)
    {
        this.dto = dto;

        text.setValue(TriagePlanTextUtil.getHistoryText(resourceManager, dto));
        triageColor.setValue(dto.color);
        // Formatted once here; a later change to the DTO's dates is not reflected until setModel
        // is called again.
        startEnd.setValue(DateUtil.getPeriodString(dto.start, dto.end, true));
        
        return this;
    }

    public StringViewModel getText()
    {
        return text;
    }

    public IconViewModel<TriageColorValueSet> getTriageColor()
    {
        return triageColor;
    }

    public StringViewModel getStartEnd()
    {
        return startEnd;
    }

    public int getLength()
    {
        // Read by the fragment to pick the bar weight.
        return dto.dayLength;
    }

    public ButtonViewModel getSelectPlan()
    {
        return selectPlan;
    }
}
