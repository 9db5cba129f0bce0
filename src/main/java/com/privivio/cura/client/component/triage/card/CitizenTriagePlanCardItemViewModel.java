/*
 * Builds the display state for one triage plan entry on the citizen card from a
 * TriagePlanCitizenCardDTO. The constructor derives the colour word, the text line and the icon
 * value once from the DTO's colour and start, and no setter here recomputes them. The button's
 * callback opens the triage plan edit dialog for the DTO's id, with the citizen context page
 * (MyLifePageViewModel) as the return target.
 */
package com.privivio.cura.client.component.triage.card;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.triage.TriagePlanTextUtil;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanCitizenCardDTO;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

/**
 * View Model for Citizen Card of a single Triage Plan
 */
public class CitizenTriagePlanCardItemViewModel {

    /**
     * Starts with a null value; the constructor sets the DTO's colour, so the icon is empty only
     * if the DTO's colour is null.
     */
    private final IconViewModel<TriageColorValueSet> color = new IconViewModel<>(null);

    private final StringViewModel triageText = new StringViewModel();

    /**
     * The anonymous callback reads dto and navigationService, which are still null while this
     * field initializer runs because initializers run before the constructor body; this works only
     * because onClick is invoked later, after construction has assigned both.
     */
    private final ButtonViewModel buttonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
        @Override
        public void onClick() {
            // Passes the plan's id so the dialog edits this plan, and a citizen context target
            // tied to MyLifePageViewModel as where to return.
            navigationService.navigate(
                new NavigationTarget(NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG),
                    new ReadOnlyNavigationParameter(dto.id.getIdDt(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MyLifePageViewModel.class)));
        }
    });

    private final TriagePlanCitizenCardDTO dto;
    private final NavigationService navigationService;

    /**
     * Kept as a plain string rather than a view model; set once in the constructor and only read
     * afterwards.
     */
    private String triageColorWord;

    public CitizenTriagePlanCardItemViewModel(TriagePlanCitizenCardDTO dto, NavigationService navigationService, ResourceManager resourceManager) {
        this.dto = dto;
        this.navigationService = navigationService;

        // A null dto fails here with a NullPointerException on dto.color, before any view model is
        // populated.
        triageColorWord = TriagePlanTextUtil.getTriageColorWord(resourceManager, dto.color);
        triageText.setValue(TriagePlanTextUtil.getTriageText(resourceManager, dto.color, dto.start));
        color.setValue(dto.color);
    }

    public IconViewModel<TriageColorValueSet> getColor() {
        return color;
    }

    public StringViewModel getTriageText() {
        return triageText;
    }

    public ButtonViewModel getButtonViewModel() {
        return buttonViewModel;
    }

    public String getTriageColorWord() {
        return triageColorWord;
    }
}
