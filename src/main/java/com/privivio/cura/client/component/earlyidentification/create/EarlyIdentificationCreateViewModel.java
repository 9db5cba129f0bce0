/*
 * Backs the dialog for creating an early identification for the current citizen. loadDataForCreate
 * fetches the word list, the condition value set, the word-to-condition concept map and the
 * citizen's health and functioning conditions. modelToViewModel turns each category of that model
 * into a category view model, and viewModelToModel gathers their selections back. saveModel maps
 * the selected categories into earlyIdentificationDTO, which doFinishNavigation then reads. With
 * nothing selected it shows a notice; otherwise it looks up the reflections linked to the chosen
 * words, and either navigates on at once or lists them for the user to confirm first.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationCreateNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategory;
import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapHelper;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.conceptmaps.EarlyIdentificationWordToConditionMap;
import com.privivio.cura.services.api.conceptmaps.EarlyIdentificationWordToEarlyIdentificationReflectionMap;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationReflection;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class EarlyIdentificationCreateViewModel extends DialogViewModel2<EarlyIdentificationCreationModel> {

    /**
     * Kept final and refilled through replaceAll rather than reassigned, so the items from
     * getEarlyIdentificationCategoryViewModels come from one list for the life of this view model.
     */
    private final ObservableArrayList<EarlyIdentificationCreateCategoryViewModel> earlyIdentificationCategoryViewModels = new ObservableArrayList<>();

    private final CitizenContext citizenContext;
    private final EarlyIdentificationService earlyIdentificationService;
    private final ValueSetService valueSetService;
    private final ConceptMapService conceptMapService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;

    /**
     * Null until saveModel runs; doFinishNavigation and its async task read it, so they need
     * saveModel to have run first.
     */
    private EarlyIdentificationDTO earlyIdentificationDTO;
    
    @Inject
    public EarlyIdentificationCreateViewModel(CitizenContext citizenContext,
                                              EarlyIdentificationService earlyIdentificationService,
                                              ValueSetService valueSetService,
                                              ConceptMapService conceptMapService,
                                              ResourceManager resourceManager,
                                              NavigationService navigationService,
                                              DialogService dialogService,
                                              AsyncExecutor asyncExecutor) {
        this.citizenContext = citizenContext;
        this.earlyIdentificationService = earlyIdentificationService;
        this.valueSetService = valueSetService;
        this.conceptMapService = conceptMapService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
    }

    ObservableItems<EarlyIdentificationCreateCategoryViewModel> getEarlyIdentificationCategoryViewModels() {
        return earlyIdentificationCategoryViewModels.getObservableItems();
    }

    @Override
    protected EarlyIdentificationCreationModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
        ValueSet<EarlyIdentificationWord> wordValueSet = earlyIdentificationService.getWordList();
        Map<IdDt, Coding> codeToFSIIIHealthConditionIdMap = earlyIdentificationService.getCitizenFsiiiHealthConditionIdToCodeMap(citizenContext.getCurrentCitizenReference());
        Map<IdDt, Coding> codeToFSIIIFunctioningConditionIdMap = earlyIdentificationService.getCitizenFsiiiFunctioningConditionIdToCodeMap(citizenContext.getCurrentCitizenReference());
        ValueSet<FSIIICondition> conditionValueSet = valueSetService.getValueSetByDefinition(FSIIICondition.class);
        CuraConceptMap wordToFsiiiConditionConceptMap = conceptMapService.getConceptMapByDefinition(EarlyIdentificationWordToConditionMap.class);
        return new EarlyIdentificationCreationModel(wordValueSet, conditionValueSet, wordToFsiiiConditionConceptMap, codeToFSIIIHealthConditionIdMap, codeToFSIIIFunctioningConditionIdMap);
    }

    @Override
    protected boolean hasUnsavedChanges(EarlyIdentificationCreationModel unchangedModel) {
        for (EarlyIdentificationCreateCategoryViewModel viewModel : earlyIdentificationCategoryViewModels) {
            if (viewModel.hasSelections()) return true;
        }
        return false;
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialogContinue(resourceManager, this, callback);
    }

    @Override
    public void leaveChanges() {
        navigationService.goBack();
    }

    @Override
    protected void saveModel(EarlyIdentificationCreationModel model) throws ServiceException {
        earlyIdentificationDTO = EarlyIdentificationDTO.mapDTO(model.getSelectedCategories(), model.getConceptMap(), model.getConditionValueSet());
    }

    @Override
    protected void doFinishNavigation() {
        if (model.getSelectedCategories().isEmpty()) {
            dialogService.showInformationWithResources("earlyidentification_no_words_chosen_text", "earlyidentification_no_words_chosen", "ok_button");
        } else {
            // The task holds dialogService's busy lock; runBackground loads the word-to-reflection
            // concept map and reflection value set and turns the DTO's categories into sorted
            // reflection names for onSuccess.
            CuraProgressAsyncTask2<List<String>> getRelevantReflectionsTask = new CuraProgressAsyncTask2<List<String>>(dialogService.busyLock()) {
                @Override
                public List<String> runBackground() throws ServiceException {
                    return getUniqueReflectionsFromWords(
                            earlyIdentificationDTO.categories,
                            conceptMapService.getConceptMapByDefinition(EarlyIdentificationWordToEarlyIdentificationReflectionMap.class),
                            valueSetService.getValueSetByDefinition(EarlyIdentificationReflection.class));
                }

                @Override
                public void onSuccess(List<String> result) {
                    // With no reflections the early identification screen opens at once; otherwise
                    // the names go into a confirmation whose create button continues with the same
                    // DTO through ProceedFromReflectionsAction.
                    if (result.isEmpty()) {
                        navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION, new EarlyIdentificationCreateNavigationParameter(earlyIdentificationDTO));
                    } else {
                        String reflectionsText = getReflectionTextForDisplay(result);
                        dialogService.showConfirmationWithResolvedMessage(reflectionsText, "earlyidentification_reflections_header", "create_button", "earlyidentification_reflections_register_more", new ProceedFromReflectionsAction(earlyIdentificationDTO));
                    }
                }
            };
            asyncExecutor.executeAsyncTask(getRelevantReflectionsTask);
        }
    }

    @Override
    protected void modelToViewModel(EarlyIdentificationCreationModel model) {
        List<EarlyIdentificationCreateCategoryViewModel> categoryViewModels = new ArrayList<>();
        for (EarlyIdentificationSelectionCategory categorySelection : model.getCategorySelectionModels()) {
            categoryViewModels.add(new EarlyIdentificationCreateCategoryViewModel(categorySelection,
                    model.getConceptMap(),
                    model.getConditionValueSet(),
                    model.getHealthConditionCodesForCitizen(),
                    model.getFunctioningConditionCodesForCitizen(),
                    navigationService,
                    dialogService,
                    resourceManager));
        }

        earlyIdentificationCategoryViewModels.replaceAll(categoryViewModels);
    }

    /**
     * Collapses every subcategory of every category view model; with no categories loaded it does
     * nothing.
     */
    public void collapseCategoriesAfterRotating() {
        for (EarlyIdentificationCreateCategoryViewModel viewModel : earlyIdentificationCategoryViewModels) {
            viewModel.collapseAllSubcategories();
        }
    }

    @Override
    protected EarlyIdentificationCreationModel viewModelToModel(EarlyIdentificationCreationModel originalData) {
        List<EarlyIdentificationSelectionCategory> categorySelectionModels = originalData.getCategorySelectionModels();
        categorySelectionModels.clear();

        for (EarlyIdentificationCreateCategoryViewModel viewModel : earlyIdentificationCategoryViewModels) {
            EarlyIdentificationSelectionCategory categoryModel = viewModel.getSelections();
            categorySelectionModels.add(categoryModel);
        }

        return originalData;
    }

    /**
     * Each name gets a small square bullet, and entries are separated by a blank line. For ["A",
     * "B"] the result is "\n▪ A\n\n▪ B", and an empty list gives an empty string.
     */
    private String getReflectionTextForDisplay(List<String> reflectionNames) {
        StringBuilder reflectionTextBuilder = new StringBuilder();
        boolean first = true;

        for (String reflectionName : reflectionNames) {
            if (first) {
                reflectionTextBuilder.append("\n").append("\u25AA ").append(reflectionName);
                first = false;
            } else {
                reflectionTextBuilder.append("\n\n").append("\u25AA ").append(reflectionName);
            }
        }

        return reflectionTextBuilder.toString();
    }

    /**
     * CodeDTOHelper gives the distinct words across all categories, and each word adds every
     * reflection Coding it maps to, with the HashSet dropping codings that are equal. Display
     * names are then sorted in natural String order, because HashSet iteration order is
     * unspecified. For example, words mapping to {R2, R1} and {R1} yield the names of R1 and R2
     * once each, alphabetized.
     */
    private List<String> getUniqueReflectionsFromWords(List<EarlyIdentificationWordCategory> wordCategories, CuraConceptMap wordToReflectionConceptMap, ValueSet<EarlyIdentificationReflection> reflectionValueSet) {
        Set<Coding> relevantReflections = new HashSet<Coding>();

        Set<String> uniqueWords = CodeDTOHelper.getUniqueWords(wordCategories);

        for (String word : uniqueWords) {
            relevantReflections.addAll(ConceptMapHelper.getMappingValues(wordToReflectionConceptMap, word, reflectionValueSet));
        }

        List<String> uniqueReflectionNames = new ArrayList<String>();

        for (Coding relevantReflection : relevantReflections) {
            uniqueReflectionNames.add(relevantReflection.getDisplay());
        }

        Collections.sort(uniqueReflectionNames);
        return uniqueReflectionNames;
    }

    /**
     * Positive action of the reflections confirmation; it keeps the DTO given when the dialog was
     * built and navigates to the early identification screen with it.
     */
    private class ProceedFromReflectionsAction implements PositiveAction {

        private final EarlyIdentificationDTO dto;

        public ProceedFromReflectionsAction(EarlyIdentificationDTO dto) {
            this.dto = dto;
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION, new EarlyIdentificationCreateNavigationParameter(dto));
        }
    }
}
