/*
 * Runs the medication catalogue search screen: the user enters a drug name, an ingredient or an
 * ATC code, the matching catalogue medications are listed, and one is picked. loadDataForReadOnly
 * reads the navigation parameters into fields and returns a SaveState, which modelToViewModel
 * copies into the three text fields. The search button checks the input and starts searchAction,
 * which queries the service in the background, sorts and caps the list, then builds one item view
 * model per medication. An item calls back into selectMedication, which may ask for confirmation
 * on a substitution group mismatch and then either closes with a result or navigates to medication
 * ordering. getExtraViewState and setExtraViewState persist the inputs, results and navigation
 * settings, so a restored screen rebuilds its list without a new query.
 */
package com.privivio.cura.client.component.medication.medicationcatalogue;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the item selection callback, so every item built in createItemViewModels reports the
 * user's choice back here through selectMedication.
 */
public class MedicationCatalogueViewModel extends OverviewViewModel<MedicationCatalogueViewModel.SaveState, MedicationCatalogueNavigationParameter> implements MedicationCatalogueItemViewModel.MedicationCatalogueSelectedAction {

    /**
     * When true the navigation will finish with a result for calling activity
     */
    private boolean finishActivityForResult;

    /**
     * Keep track of any navigation target to which finish with
     */
    private NavigationTarget navigationTarget;

    /**
     * The three search inputs; searchAction reads their current values on the background thread,
     * and the button callback requires at least one of them to be non-blank.
     */
    private final TextValueWidgetViewModel drugNameViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel ingredientViewModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel atcViewModel = new TextValueWidgetViewModel();
    private final ButtonViewModel searchButtonViewModel = new ButtonViewModel(new SearchButtonCallback());
    /**
     * Holds the item view models currently shown; it is replaced as a whole on each search or
     * restore, never appended to.
     */
    private final ObservableArrayList<MedicationCatalogueItemViewModel> searchResult = new ObservableArrayList<>();
    /**
     * When true the "too many results" label stays hidden; runBackground sets it,
     * createItemViewModels applies it, and it is saved in the extra view state.
     */
    private boolean shouldHideLimitMessage = true;
    /**
     * Null means no substitution group check is done on selection; otherwise the chosen product's
     * group is compared against it.
     */
    private MedicationCatalogueNavigationParameter.SubstitutionGroupValidation substitutionGroupToValidate = null;

    /**
     * Called once per search result, so each listed medication gets its own item view model.
     */
    private final Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider;
    private final AsyncExecutor asyncExecutor;
    private final ResourceManager resourceManager;
    private final MedicationCatalogueService medicationCatalogueService;
    private final NavigationService navigationService;
    private final DialogService dialogService;

    /**
     * Info row whose label warns that results were cut off; its visibility follows
     * shouldHideLimitMessage.
     */
    private final InfoRowViewModel infoRowViewModel;
    private final MedicationOrderValueSetHelper medicationOrderValueSetHelper;

    @Inject
    public MedicationCatalogueViewModel(Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider, AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager, MedicationCatalogueService medicationCatalogueService, NavigationService navigationService, MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
        this.medicationCatalogueItemViewModelProvider = medicationCatalogueItemViewModelProvider;
        this.asyncExecutor = asyncExecutor;
        this.resourceManager = resourceManager;
        this.medicationCatalogueService = medicationCatalogueService;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        // The label starts gone and the row's button has an empty click action, so the row only
        // ever shows text.
        this.infoRowViewModel = new InfoRowViewModel(LabelWidgetViewModel.createGone(resourceManager.getResource("medication_catalogue_too_many_results")), new ButtonViewModel(() -> {
        }));
        this.medicationOrderValueSetHelper = medicationOrderValueSetHelper;
        this.infoRowViewModel.getHighlightValueViewModel().setValue(InfoRowViewModel.InfoRowHighlight.INFO);
    }

    @Override
    protected SaveState loadDataForReadOnly(MedicationCatalogueNavigationParameter navigationParameters) throws ServiceException {
        // Copies the navigation settings into fields that selectMedication and selectMedicationOK
        // later read.
        finishActivityForResult = navigationParameters.finishActivityForResultCode;
        navigationTarget = navigationParameters.getNavigateToAfter();
        substitutionGroupToValidate = navigationParameters.substitutionGroupToValidate;
        // The constructor order is name, ATC, ingredient, which differs from the name, ingredient,
        // ATC order used by ExtraViewState.
        return new SaveState(navigationParameters.drugName, navigationParameters.drugATC, navigationParameters.drugIngredient);
    }

    @Override
    protected void modelToViewModel(SaveState saveStateInformation) {
        drugNameViewModel.setValue(saveStateInformation.drugName);
        atcViewModel.setValue(saveStateInformation.drugATC);
        ingredientViewModel.setValue(saveStateInformation.drugIngredient);
    }

    public TextValueWidgetViewModel getDrugNameViewModel() {
        return drugNameViewModel;
    }

    public TextValueWidgetViewModel getIngredientViewModel() {
        return ingredientViewModel;
    }

    public TextValueWidgetViewModel getAtcViewModel() {
        return atcViewModel;
    }

    public ButtonViewModel getSearchButtonViewModel() {
        return searchButtonViewModel;
    }

    public InfoRowViewModel getInfoRowViewModel() {
        return infoRowViewModel;
    }

    public ObservableItems<MedicationCatalogueItemViewModel> getSearchResult() {
        return searchResult.getObservableItems();
    }

    /**
     * Wraps each medication in a new item view model and publishes the list with a single
     * replaceAll, so observers see one change instead of one per item. It reads
     * shouldHideLimitMessage, so callers must set that flag before calling.
     */
    private void createItemViewModels(List<CuraIntCatalogueMedication> result) {
        List<MedicationCatalogueItemViewModel> modelList = new ArrayList<>();
        for (CuraIntCatalogueMedication medication : result) {
            MedicationCatalogueItemViewModel medicationCatalogueItemViewModel = medicationCatalogueItemViewModelProvider.get();
            medicationCatalogueItemViewModel.configure(medication, this);
            modelList.add(medicationCatalogueItemViewModel);
        }
        searchResult.replaceAll(modelList);
        infoRowViewModel.getTextViewModel().setGone(shouldHideLimitMessage);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Item view models are not stored; only their medications are saved, and setExtraViewState
        // wraps them again through createItemViewModels.
        List<CuraIntCatalogueMedication> medications = new ArrayList<>();
        for (MedicationCatalogueItemViewModel medication : searchResult) {
            medications.add(medication.getMedication());
        }
        return new ExtraViewState(drugNameViewModel.getValue(), ingredientViewModel.getValue(), atcViewModel.getValue(),
                medications, shouldHideLimitMessage, navigationTarget, substitutionGroupToValidate, finishActivityForResult);
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Assumes the value came from getExtraViewState; any other type makes this cast throw
        // ClassCastException.
        final ExtraViewState viewState = (ExtraViewState) extraViewState;
        drugNameViewModel.setValue(viewState.drugName);
        ingredientViewModel.setValue(viewState.ingredient);
        atcViewModel.setValue(viewState.atc);
        // Must be restored before createItemViewModels runs, because that call sets the label's
        // visibility from this flag.
        shouldHideLimitMessage = viewState.shouldHideLimitMessage;
        createItemViewModels(viewState.searchResults);
        navigationTarget = viewState.navigationTarget;
        finishActivityForResult = viewState.finishActivityForResult;
        substitutionGroupToValidate = viewState.substitutionGroup;
    }

    private void searchAction() {
        // The task holds the dialog service's busy lock while it runs, and onSuccess builds the
        // list once the background result arrives.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CuraIntCatalogueMedication>>(getClass(), dialogService.busyLock()) {
            @Override
            public List<CuraIntCatalogueMedication> runBackground() throws ServiceException {
                List<CuraIntCatalogueMedication> searchMedications = medicationCatalogueService.searchMedications(drugNameViewModel.getValue(), ingredientViewModel.getValue(), atcViewModel.getValue());
                // Sorts by the display text of the coding in the drug name identifier system; a
                // medication without such a coding gets a null compare text.
                Collections.sort(searchMedications, new AlphabeticComparator<CuraIntCatalogueMedication>() {
                    @Override
                    protected String getCompareText(CuraIntCatalogueMedication curaIntCatalogueMedication) {
                        CodingDt codingDt = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value(), curaIntCatalogueMedication.getCode());
                        if (codingDt != null) {
                            return codingDt.getDisplay();
                        }
                        return null;
                    }
                });
                // For example, 250 hits are sorted, the first 100 are kept and the label is shown;
                // exactly 100 hits are kept whole and the label stays hidden. The sublist is
                // copied so the returned list does not depend on the full one.
                if (searchMedications.size() > 100) {
                    shouldHideLimitMessage = false;
                    return new ArrayList<>(searchMedications.subList(0, 100));
                } else {
                    shouldHideLimitMessage = true;
                    return searchMedications;
                }
            }

            @Override
            public void onSuccess(List<CuraIntCatalogueMedication> result) {
                createItemViewModels(result);
            }
        });
    }

    @Override
    public void selectMedication(CuraIntCatalogueMedication medication) {

        // Objects.equals treats two null groups as a match. On a mismatch the confirmation is
        // shown and its callback continues with selectMedicationOK; the return stops the selection
        // from going ahead before that.
        if (substitutionGroupToValidate != null && !Objects.equals(substitutionGroupToValidate.group, medication.getProduct().getSubstitutionGroup())) {
            dialogService.showConfirmation(substitutionGroupToValidate.warnMessageKey, substitutionGroupToValidate.warnTitleKey, "yes", "no", () -> selectMedicationOK(medication));
            return;
        }

        selectMedicationOK(medication);

    }

    private void selectMedicationOK(CuraIntCatalogueMedication medication) {
        // In result mode the medication is mapped to a DTO and the screen closes with it;
        // otherwise the medication order screen is opened and the stored navigation target is
        // passed along so that flow can continue to it afterwards.
        if (finishActivityForResult) {
            navigationService.closeWithResult(MedicationCatalogueDTO.map(medication, medicationOrderValueSetHelper));
        } else {
            SelectedFromMedicationCatalogueNavigationParameter navigationParameter = new SelectedFromMedicationCatalogueNavigationParameter(medication);
            navigationParameter.setNavigateToAfter(navigationTarget);
            navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, navigationParameter);
        }
    }

    private class SearchButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Whitespace-only input counts as blank, so a search needs at least one field with
            // real text; otherwise an information dialog with an empty title and a close button is
            // shown.
            if (StringUtils.isNotBlank(drugNameViewModel.getValue()) || StringUtils.isNotBlank(atcViewModel.getValue()) || StringUtils.isNotBlank(ingredientViewModel.getValue())) {
                searchAction();
            } else {
                dialogService.showInformation(resourceManager.getResource("medication_catalogue_no_search_parameter_validation_error"), "", resourceManager.getResource("close_imperative"));
            }
        }
    }

    /**
     * Representation of saved state of the view model. The saved state should not contain any resource objects.
     */
    static class SaveState implements Serializable {
        final String drugName;
        final String drugATC;
        final String drugIngredient;

        SaveState(String drugName, String drugATC, String drugIngredient) {
            this.drugName = drugName;
            this.drugATC = drugATC;
            this.drugIngredient = drugIngredient;
        }
    }

    /**
     * Serializable snapshot used by getExtraViewState and setExtraViewState; it holds raw
     * medications rather than view models so it can be stored and restored.
     */
    static class ExtraViewState implements Serializable {
        String drugName;
        String ingredient;
        String atc;
        List<CuraIntCatalogueMedication> searchResults;
        boolean shouldHideLimitMessage;
        NavigationTarget navigationTarget;
        MedicationCatalogueNavigationParameter.SubstitutionGroupValidation substitutionGroup;
        /**
         * Private, but still readable from the enclosing view model, which reads it in
         * setExtraViewState.
         */
        private boolean finishActivityForResult;

        /**
         * Argument order is name, ingredient, ATC, then results, the limit flag, the navigation
         * target, the substitution group and the result mode; callers must match it because the
         * three strings share a type.
         */
        ExtraViewState(String drugName, String ingredient, String atc, List<CuraIntCatalogueMedication> searchResult,
                       boolean shouldHideLimitMessage, NavigationTarget navigationTarget,
                       MedicationCatalogueNavigationParameter.SubstitutionGroupValidation substitutionGroup,
                       boolean finishActivityForResult) {
            this.drugName = drugName;
            this.ingredient = ingredient;
            this.atc = atc;
            this.searchResults = searchResult;
            this.shouldHideLimitMessage = shouldHideLimitMessage;
            this.navigationTarget = navigationTarget;
            this.substitutionGroup = substitutionGroup;
            this.finishActivityForResult = finishActivityForResult;
        }

    }
}
