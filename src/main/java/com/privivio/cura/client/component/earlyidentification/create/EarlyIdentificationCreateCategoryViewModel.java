/*
 * Builds the view-model tree for one early-identification category and keeps its selected-word
 * count and list filters in step with the user's choices. A category built without a parent action
 * is top-level: it creates a child view model for each subcategory and passes its own
 * updateThisCategoryAction as the children's parent callback. Subcategories create only word view
 * models. Every category builds its words with its shared wordUpdatedAction. A word toggle changes
 * the local count and moves up through updateCategories: subcategories forward to the parent's
 * categoryUpdated, and the top level decides whether to refresh the category filter or the word
 * filter. Collapsing or expanding runs SelectCategoryCallback, which switches the filters on or
 * off.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationCompactCategoryFilter;
import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationCompactWordFilter;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategoryType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EarlyIdentificationCreateCategoryViewModel extends LabelWidgetViewModel {
    /**
     * Starts gone with empty text and gets the category's display value in the constructor.
     */
    private final LabelWidgetViewModel categoryNameViewModel = LabelWidgetViewModel.createGone("");
    private final ObservableArrayList<EarlyIdentificationCreateCategoryViewModel> subcategoryViewModels =
            new ObservableArrayList<>();
    private final ObservableArrayList<EarlyIdentificationCreateWordViewModel> wordViewModels =
            new ObservableArrayList<>();

    /**
     * Starts at 0 and is set once during generation; after that it moves by exactly one per word
     * or subcategory update.
     */
    private final IntegerValueWidgetViewModel countSelectedWordsViewModel = IntegerValueWidgetViewModel.createVisibleAndEnabled(0);
    /**
     * Handed to each subcategory as its parent callback, so their changes reach this instance's
     * count and filters.
     */
    private final EarlyIdentificationCategoryUpdatedAction updateThisCategoryAction =
            new EarlyIdentificationCategoryUpdatedAction();
    /**
     * Shared by every word view model of this category; each word reports its toggles through it.
     */
    private final EarlyIdentificationWordUpdatedAction wordUpdatedAction = new EarlyIdentificationWordUpdatedAction();
    private final EarlyIdentificationCompactWordFilter wordFilter = new EarlyIdentificationCompactWordFilter();
    private final EarlyIdentificationCompactCategoryFilter categoryFilter =
            new EarlyIdentificationCompactCategoryFilter();

    private final CodeDTO<EarlyIdentificationWord> category;
    private final CuraConceptMap conceptMap;
    private final ValueSet<FSIIICondition> conditionValueSet;

    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final IconViewModel<EarlyIdentificationWordCategoryType> iconViewModel;
    private final CollapseExpandViewModel collapseExpandViewModel;
    private final EarlyIdentificationSelectionCategory earlyIdentificationCreateCategorySelections;
    private final boolean isSubcategory;
    /**
     * Null for a top-level category; isSubcategory is derived from this being non-null.
     */
    private final EarlyIdentificationCategoryUpdatedAction updateParentCategoryAction;

    private EarlyIdentificationCreateCategoryViewModel(EarlyIdentificationSelectionCategory earlyIdentificationCreateCategorySelections,
                                                       EarlyIdentificationCategoryUpdatedAction updateParentCategoryAction,
                                                       CuraConceptMap conceptMap,
                                                       ValueSet<FSIIICondition> conditionValueSet,
                                                       Map<IdDt, Coding> codingsById, Map<IdDt, Coding> secondaryCodingsById,
                                                       NavigationService navigationService, DialogService dialogService,
                                                       ResourceManager resourceManager) {
        category = earlyIdentificationCreateCategorySelections.getCategoryDTO();
        this.conceptMap = conceptMap;
        this.conditionValueSet = conditionValueSet;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        iconViewModel = new IconViewModel<>(EarlyIdentificationWordCategoryType.getFrom(category.code));
        // The selection flag seeds the collapse/expand state, and its negation seeds whether the
        // word and category filters start enabled.
        boolean isCategoryCollapsed = earlyIdentificationCreateCategorySelections.isSelected();
        collapseExpandViewModel = CollapseExpandViewModel.createVisibleExpanded(isCategoryCollapsed);
        collapseExpandViewModel.getViewSwitcherModel().setViewModelCallback(new SelectCategoryCallback());
        categoryNameViewModel.setValueAndChangeVisibility(category.value);
        this.earlyIdentificationCreateCategorySelections = earlyIdentificationCreateCategorySelections;
        // The package-private constructor passes null here, so instances built from outside this
        // class are always top-level, and only top-level instances create subcategories.
        this.isSubcategory = updateParentCategoryAction != null;
        this.updateParentCategoryAction = updateParentCategoryAction;
        // Must run after the fields above are assigned, because generation reads isSubcategory,
        // the selections and the shared services; called earlier it would see false and null.
        generateWordAndSubCategoryViewModels(codingsById, secondaryCodingsById);
        wordFilter.enableFilter(!isCategoryCollapsed);
        categoryFilter.enableFilter(!isCategoryCollapsed);
    }

    EarlyIdentificationCreateCategoryViewModel(EarlyIdentificationSelectionCategory earlyIdentificationCreateCategorySelections,
                                               CuraConceptMap conceptMap,
                                               ValueSet<FSIIICondition> conditionValueSet,
                                               Map<IdDt, Coding> codingsById, Map<IdDt, Coding> secondaryCodingsById,
                                               NavigationService navigationService, DialogService dialogService,
                                               ResourceManager resourceManager) {
        this(earlyIdentificationCreateCategorySelections, null, conceptMap, conditionValueSet,
                codingsById, secondaryCodingsById, navigationService, dialogService, resourceManager);
    }

    EarlyIdentificationSelectionCategory getSelections() {
        return earlyIdentificationCreateCategorySelections;
    }

    private void generateWordAndSubCategoryViewModels(Map<IdDt, Coding> codingsById,
                                                      Map<IdDt, Coding> secondaryCodingsById) {
        // Worked example: subcategories holding 2 and 1 selected words, plus 1 selected direct
        // word, give a starting count of 2 + 1 + 1 = 4.
        int countSelectedWords = 0;
        if (!isSubcategory) {
            List<EarlyIdentificationCreateCategoryViewModel> subCategories =
                    new ArrayList<>(earlyIdentificationCreateCategorySelections.getSubcategories().size());
            for (EarlyIdentificationSelectionCategory selectionCategory :
                    earlyIdentificationCreateCategorySelections.getSubcategories()) {
                // Each child builds its own words and count in its constructor, so its count can
                // be read right away on the next lines.
                EarlyIdentificationCreateCategoryViewModel subCategoryViewModel =
                        new EarlyIdentificationCreateCategoryViewModel(selectionCategory, updateThisCategoryAction,
                                conceptMap, conditionValueSet, codingsById, secondaryCodingsById, navigationService,
                                dialogService, resourceManager);
                subCategories.add(subCategoryViewModel);
                countSelectedWords += subCategoryViewModel.getCountSelectedWordsViewModel().getValue();
            }
            // The children are collected in a plain list first and then handed over in a single
            // replaceAll call.
            subcategoryViewModels.replaceAll(subCategories);
        }
        // Receives the subcategory total so far; direct words are added to it before the count is
        // stored.
        addWordViewModelToCategoryViewModel(countSelectedWords, codingsById, secondaryCodingsById);
    }

    private void addWordViewModelToCategoryViewModel(int countSelectedWords,
                                                     Map<IdDt, Coding> codingsById,
                                                     Map<IdDt, Coding> secondaryCodingsById) {
        List<EarlyIdentificationCreateWordViewModel> wordViewModels =
                new ArrayList<>(earlyIdentificationCreateCategorySelections.getWords().size());
        for (EarlyIdentificationSelectionWord selectionCategory : earlyIdentificationCreateCategorySelections.getWords()) {
            wordViewModels.add(new EarlyIdentificationCreateWordViewModel(selectionCategory, wordUpdatedAction,
                    conceptMap, conditionValueSet, codingsById, secondaryCodingsById, navigationService, dialogService,
                    resourceManager));
            // Only words that are already selected count toward the starting value.
            if (selectionCategory.isSelected) {
                countSelectedWords++;
            }
        }
        // The count is set before the word list is published.
        countSelectedWordsViewModel.setValue(countSelectedWords);
        this.wordViewModels.replaceAll(wordViewModels);
    }

    CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public LabelWidgetViewModel getHeaderStringViewModel() {
        return categoryNameViewModel;
    }

    IntegerValueWidgetViewModel getCountSelectedWordsViewModel() {
        return countSelectedWordsViewModel;
    }

    public boolean hasSelections() {
        return countSelectedWordsViewModel.getValue() > 0;
    }

    public EarlyIdentificationCompactWordFilter getWordFilter() {
        return wordFilter;
    }

    public EarlyIdentificationCompactCategoryFilter getCategoryFilter() {
        return categoryFilter;
    }

    public CodeDTO<EarlyIdentificationWord> getCategory() {
        return category;
    }

    ObservableItems<EarlyIdentificationCreateCategoryViewModel> getSubcategoryViewModels() {
        return subcategoryViewModels.getObservableItems();
    }

    public IconViewModel getIconViewModel() {
        return iconViewModel;
    }

    ObservableItems<EarlyIdentificationCreateWordViewModel> getWordViewModels() {
        return wordViewModels.getObservableItems();
    }

    /**
     * Collapses only this category; its subcategories keep their state.
     */
    protected void collapse() {
        collapseExpandViewModel.setStateCollapsed(true);
    }

    protected void collapseAllSubcategories() {
        for (EarlyIdentificationCreateCategoryViewModel subcategoryViewModel : subcategoryViewModels) {
            subcategoryViewModel.collapseExpandViewModel.setStateCollapsed(true);
        }
    }

    /**
     * Word view models call wordUpdated after a toggle. The count is updated first, so the value
     * read next is the count after the change.
     */
    class EarlyIdentificationWordUpdatedAction {
        public void wordUpdated(boolean wordSelected) {
            updateWordCount(wordSelected);
            int countSelectedWords = countSelectedWordsViewModel.getValue();
            // When updateCategories returns false, meaning the category's own visibility did not
            // change or the call was forwarded to a parent, only the word filter is told that its
            // contents changed.
            if (!updateCategories(wordSelected, countSelectedWords)) {
                wordFilter.filteredContentChanged();
            }
        }
    }

    /**
     * Adds one on select and subtracts one on deselect, with no bounds check, so the count stays
     * correct only while each deselect follows a matching select.
     */
    private void updateWordCount(boolean wordSelected) {
        if (wordSelected) {
            countSelectedWordsViewModel.setValue(countSelectedWordsViewModel.getValue() + 1);
        } else {
            countSelectedWordsViewModel.setValue(countSelectedWordsViewModel.getValue() - 1);
        }
    }

    private class EarlyIdentificationCategoryUpdatedAction {

        /**
         * Called by a subcategory after one of its words changed. This category's count is
         * adjusted by one, and the subcategory's own count, not this category's total, is passed
         * on to the visibility check.
         */
        public void categoryUpdated(boolean wordSelected, int countSelectedWordsInSubcategory) {
            updateWordCount(wordSelected);
            updateCategories(wordSelected, countSelectedWordsInSubcategory);
        }
    }

    /**
     * Returns true only for a top-level category whose visibility just changed. A subcategory
     * always forwards to its parent and returns false.
     */
    private boolean updateCategories(boolean wordSelected, int countSelectedWordsInCategory) {
        if (!isSubcategory) {
            if (categoryVisibilityChanged(wordSelected, countSelectedWordsInCategory)) {
                categoryFilter.filteredContentChanged();
                return true;
            }
        } else {
            updateParentCategoryAction.categoryUpdated(wordSelected, countSelectedWordsInCategory);
        }
        return false;
    }

    // Visibility changes when the first word gets selected or the last one deselected
    private boolean categoryVisibilityChanged(boolean wordSelected, int countSelectedWordsInCategory) {
        // Example: a select that brings the count to 1 returns true, a select that brings it to 2
        // returns false, and a deselect that brings it to 0 returns true.
        return (wordSelected && countSelectedWordsInCategory == 1) ||
                (!wordSelected && countSelectedWordsInCategory == 0);
    }

    private class SelectCategoryCallback implements ValueViewModelChangeListener {

        @Override
        public void valueChanged(Object oldValue, Object newValue) {
            // Reads the state after the change rather than using oldValue or newValue.
            boolean isCollapsed = collapseExpandViewModel.isCollapsed();
            wordFilter.enableFilter(isCollapsed);
            // Only a top-level category owns subcategories and a category filter. Any change to
            // its state collapses every child and switches the category filter on or off to match.
            if (!isSubcategory) {
                for (EarlyIdentificationCreateCategoryViewModel subCategory : subcategoryViewModels) {
                    subCategory.collapseExpandViewModel.setStateCollapsed(true);
                }
                categoryFilter.enableFilter(isCollapsed);
            }
        }
    }
}
