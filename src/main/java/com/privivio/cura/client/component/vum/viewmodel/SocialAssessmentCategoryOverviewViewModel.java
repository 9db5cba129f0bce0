/*
 * Builds the list of per-theme view models that a social assessment category overview binds to.
 * initialize stores the category and walks its themes in order: for each one it takes a
 * SocialThemeViewModel from the injected provider, works out whether the theme has a current
 * functional score, initialises the theme model with that flag and appends it to an observable
 * list, which the view reads through getSocialThemeViewModels. The collapse and expand labels and
 * flags are created here and only exposed for binding. The list stays empty until initialize runs.
 */
package com.privivio.cura.client.component.vum.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentCategoryDTO;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentThemeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Iterator;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class SocialAssessmentCategoryOverviewViewModel {

    private final SocialAssessmentService socialAssessmentService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;

    private LabelWidgetViewModel collapse_text = new LabelWidgetViewModel();
    private LabelWidgetViewModel expand_text = new LabelWidgetViewModel();

    /**
     * Collapse starts true and expand starts false; nothing in this class changes either value
     * afterwards.
     */
    private BooleanViewModel collapseBooleanViewModel = new BooleanViewModel(true);
    private BooleanViewModel expandBooleanViewModel = new BooleanViewModel(false);
    ObservableArrayList<SocialThemeViewModel> socialThemeViewModels = new ObservableArrayList<>();
    /**
     * Queried once per theme in buildThemes, because each SocialThemeViewModel holds the state of
     * a single theme after its init call.
     */
    private final Provider<SocialThemeViewModel> socialThemeViewModelProvider;
    private SocialAssessmentCategoryDTO<?> socialAssessmentCategoryDTO;
    private final TimestampService timestampService;

    @Inject
    public SocialAssessmentCategoryOverviewViewModel(SocialAssessmentService socialAssessmentService, NavigationService navigationService, ResourceManager resourceManager, DialogService dialogService,
                                                     AsyncExecutor asyncExecutor, CitizenContext citizenContext, TimestampService timestampService, Provider<SocialThemeViewModel> socialThemeViewModelProvider) {

        this.socialAssessmentService = socialAssessmentService;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.socialThemeViewModelProvider = socialThemeViewModelProvider;
        this.timestampService = timestampService;
    }

    /**
     * Hands out the list as ObservableItems rather than the mutable list itself.
     */
    public ObservableItems<SocialThemeViewModel> getSocialThemeViewModels() {
        return socialThemeViewModels.getObservableItems();
    }

    /**
     * Call once after construction. The theme list is appended to and never cleared, so a second
     * call adds a second copy of every theme.
     */
    public void initialize(SocialAssessmentCategoryDTO<?> socialAssessmentCategoryDTO) {
        this.socialAssessmentCategoryDTO = socialAssessmentCategoryDTO;
        buildThemes();
    }

    /**
     * Keeps the category's theme order, and themes must be non-null; an empty themes list leaves
     * the overview empty. Example: theme A with a current score and theme B without one give two
     * entries, A initialised with true and B with false.
     */
    private void buildThemes() {
        for (SocialAssessmentThemeDTO socialAssessmentThemeDTO : socialAssessmentCategoryDTO.themes) {
            boolean doWeHaveData = false;
            // Only the current score sets the flag, so a theme with just a future or previous
            // score counts as having no data.
            if (Objects.nonNull(socialAssessmentThemeDTO.currentFunctionalScore)) {
                doWeHaveData = true;
            }
            SocialThemeViewModel socialThemeViewModel = socialThemeViewModelProvider.get();
            // init runs before the item is added, so the list never exposes an unfilled view
            // model.
            socialThemeViewModel.init(socialAssessmentThemeDTO, doWeHaveData);
            socialThemeViewModels.add(socialThemeViewModel);
        }
    }

    public LabelWidgetViewModel getCollapse_text() {
        return collapse_text;
    }

    public LabelWidgetViewModel getExpand_text() {
        return expand_text;
    }

    public BooleanViewModel getCollapseBooleanViewModel() {
        return collapseBooleanViewModel;
    }

    public BooleanViewModel getExpandBooleanViewModel() {
        return expandBooleanViewModel;
    }

}
