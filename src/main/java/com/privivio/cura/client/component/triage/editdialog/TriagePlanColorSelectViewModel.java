/*
 * Drives a dialog in which the user picks one triage colour and ticks reasons for each colour.
 * Loading puts three reason value sets, a flag for green and the current status from the
 * navigation parameter into a TriagePlanColorSelectModel. modelToViewModel turns that model into
 * checkbox lists, button states and one highlighted colour icon, and the colour buttons call
 * changeColor, which sets one icon and clears the other two. On save, viewModelToModel writes the
 * chosen colour and ticked reasons back into the model's result object, and saveModel keeps it.
 * doFinishNavigation then returns that result as the dialog result, or closes without one.
 */
package com.privivio.cura.client.component.triage.editdialog;

import static com.privivio.cura.services.api.valuesets.TriageColorValueSet.GREEN;
import static com.privivio.cura.services.api.valuesets.TriageColorValueSet.RED;
import static com.privivio.cura.services.api.valuesets.TriageColorValueSet.YELLOW;

import com.privivio.cura.client.component.triage.TriagePlanTextUtil;
import com.privivio.cura.client.component.triage.navigation.TriagePlanColorAndCriteriaResult;
import com.privivio.cura.client.component.triage.navigation.TriagePlanEditColorNavigationParameter;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsGreen;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsRed;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsYellow;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class TriagePlanColorSelectViewModel extends DialogViewModel2<TriagePlanColorSelectViewModel.TriagePlanColorSelectModel> {
    /**
     * Each colour icon holds its own colour while selected and null otherwise. All three start
     * null, so no colour counts as chosen until modelToViewModel runs.
     */
    private final IconViewModel<TriageColorValueSet> red = new IconViewModel<>(null, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final IconViewModel<TriageColorValueSet> yellow = new IconViewModel<>(null, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final IconViewModel<TriageColorValueSet> green = new IconViewModel<>(null, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    /**
     * Each button selects its colour through changeColor. modelToViewModel disables all three
     * buttons when the stored colour is locked, so a locked colour cannot be changed from these
     * buttons.
     */
    private final ButtonViewModel redButton = new ButtonViewModel(() -> changeColor(RED), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final ButtonViewModel yellowButton = new ButtonViewModel(() -> changeColor(YELLOW), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final ButtonViewModel greenButton = new ButtonViewModel(() -> changeColor(GREEN), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    private final StringViewModel redButtonText = new StringViewModel();
    private final StringViewModel yellowButtonText = new StringViewModel();
    private final StringViewModel greenButtonText = new StringViewModel();
    /**
     * One checkbox list per colour, rebuilt by every modelToViewModel call. Their ticked entries
     * are what viewModelToModel and hasUnsavedChanges read.
     */
    private final ObservableArrayList<CheckboxAndLabelViewModel<TriageReasonsRed>> redCriterias = new ObservableArrayList<>();
    private final ObservableArrayList<CheckboxAndLabelViewModel<TriageReasonsYellow>> yellowCriterias = new ObservableArrayList<>();
    private final ObservableArrayList<CheckboxAndLabelViewModel<TriageReasonsGreen>> greenCriterias = new ObservableArrayList<>();

    /**
     * Set only by saveModel. While it stays null, doFinishNavigation closes the dialog without a
     * result.
     */
    private TriagePlanColorAndCriteriaResult savedColor = null;
    private final NavigationService navigationService;
    private final ValueSetService valueSetService;
    private final FeatureConfigurationService featureConfigurationService;
    private final ResourceManager resourceManager;

    @Inject
    public TriagePlanColorSelectViewModel(NavigationService navigationService,
                                          ValueSetService valueSetService,
                                          FeatureConfigurationService featureConfigurationService,
                                          ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.valueSetService = valueSetService;
        this.featureConfigurationService = featureConfigurationService;
        this.resourceManager = resourceManager;
    }

    @Override
    protected TriagePlanColorSelectModel loadDataForSpecialized(NavigationParameter navigationParameter) throws ServiceException {
        // Load list of the possible triage reasons
        List<CodeDTO<TriageReasonsRed>> valuesRed = valueSetService.getValueSetByDefinition(TriageReasonsRed.class).getCodes();
        List<CodeDTO<TriageReasonsYellow>> valuesYellow = valueSetService.getValueSetByDefinition(TriageReasonsYellow.class).getCodes();
        List<CodeDTO<TriageReasonsGreen>> valuesGreen = valueSetService.getValueSetByDefinition(TriageReasonsGreen.class).getCodes();
        boolean greenColorEnabled = featureConfigurationService.getFeatureConfiguration().getTriageFeatureConfiguration().isGreenColourEnabled();
        // The navigation parameter must be a TriagePlanEditColorNavigationParameter, or this cast
        // throws ClassCastException. Its current status becomes the model's result object. The
        // lists are passed as green, yellow, red to match the model constructor, the reverse of
        // the order in which they were loaded.
        return new TriagePlanColorSelectModel(((TriagePlanEditColorNavigationParameter) navigationParameter).getCurrentStatus(), valuesGreen, valuesYellow, valuesRed, greenColorEnabled);
    }

    @Override
    protected void setEnablementFromMode() {
        // Editing is enabled in every dialog mode; a locked colour is handled by disabling the
        // individual buttons instead.
        setEnabled(true);
    }

    /**
     * Each criteria list is rebuilt from the full value set for its colour and the reasons already
     * stored in the result for that colour. The button texts also depend on whether the colour is
     * locked.
     */
    @Override
    protected void modelToViewModel(TriagePlanColorSelectModel model) {

        // Stored status
        TriagePlanColorAndCriteriaResult result = model.result;

        // Lists of values
        redCriterias.replaceAll(CheckboxAndLabelViewModel.convertToViewModelsRemovable(model.valuesRed, result.redCriterias));
        yellowCriterias.replaceAll(CheckboxAndLabelViewModel.convertToViewModelsRemovable(model.valuesYellow, result.yellowCriterias));
        greenCriterias.replaceAll(CheckboxAndLabelViewModel.convertToViewModelsRemovable(model.valuesGreen, result.greenCriterias));

        // Colour buttons are disabled while the colour is locked
        redButton.setEnablement(!result.isColorLocked);
        yellowButton.setEnablement(!result.isColorLocked);
        greenButton.setEnablement(!result.isColorLocked);

        // Button texts
        redButtonText.setValue(TriagePlanTextUtil.getTriageTextForSelect(resourceManager, RED, result.isColorLocked));
        yellowButtonText.setValue(TriagePlanTextUtil.getTriageTextForSelect(resourceManager, YELLOW, result.isColorLocked));
        greenButtonText.setValue(TriagePlanTextUtil.getTriageTextForSelect(resourceManager, GREEN, result.isColorLocked));

        // A null stored colour clears all three icons. This call must come before the green check
        // below, which reads green's value.
        changeColor(result.currentColor);

        // Green is only shown if it is enabled through feature configuration or if it is the current colour
        if (green.getValue() == null) {
            // Example: with green disabled in configuration and a stored colour of RED, green has
            // no value and is hidden. With a stored colour of GREEN it keeps its value, setGone is
            // skipped, and the icon keeps its earlier visibility.
            green.setGone(!model.greenColorEnabled);
        }
    }

    /**
     * Sets the chosen icon to its colour and clears the other two, so getColor afterwards returns
     * exactly this colour, and null clears all three. The default branch throws
     * IllegalArgumentException for any constant other than the three handled here.
     */
    private void changeColor(TriageColorValueSet color) {
        if (color != null) {
            switch (color) {
                case RED:
                    red.setValue(RED);
                    yellow.setValue(null);
                    green.setValue(null);
                    break;
                case YELLOW:
                    red.setValue(null);
                    yellow.setValue(YELLOW);
                    green.setValue(null);
                    break;
                case GREEN:
                    red.setValue(null);
                    yellow.setValue(null);
                    green.setValue(GREEN);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported color " + color);
            }
        } else {
            red.setValue(null);
            yellow.setValue(null);
            green.setValue(null);
        }
    }


    @Override
    protected TriagePlanColorSelectModel viewModelToModel(TriagePlanColorSelectModel model) {
        // Writes into the same result object the model already holds rather than into a copy.
        // After this call, model.result describes the dialog's current selections.
        TriagePlanColorAndCriteriaResult result = model.result;
        // Selected values
        result.currentColor = getColor();
        result.redCriterias = getSelectedCriteria(redCriterias);
        result.yellowCriterias = getSelectedCriteria(yellowCriterias);
        result.greenCriterias = getSelectedCriteria(greenCriterias);

        return model;
    }

    /**
     * Checks red, then yellow, then green, and returns the colour of the first icon that has a
     * value, or null if none does.
     */
    private TriageColorValueSet getColor() {

        if (red.hasValue()) {
            return RED;
        } else if (yellow.hasValue()) {
            return YELLOW;
        } else if (green.hasValue()) {
            return GREEN;
        } else {
            return null;
        }
    }

    /**
     * Keeps only ticked checkboxes, in list order, and collects their codes into a new ArrayList.
     */
    private <T extends ValueSetDeclaration> List<CodeDTO<T>> getSelectedCriteria(ObservableArrayList<CheckboxAndLabelViewModel<T>> criterias) {
        return criterias.stream()
                .filter(viewModel -> viewModel.checkbox.isSelected())
                .map(viewModel -> viewModel.code)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    protected void saveModel(TriagePlanColorSelectModel model) throws ServiceException {
        // Nothing is stored beyond this field; the result is only kept so that doFinishNavigation
        // can hand it back to the caller.
        this.savedColor = model.result;
    }

    @Override
    protected void doFinishNavigation() {
        TriagePlanColorAndCriteriaResult savedColor = this.savedColor;
        NavigationService navigationService = this.navigationService;
        // savedColor is non-null only after saveModel, so a dialog left without saving ends
        // through closeNoSave.
        if (savedColor != null) {
            navigationService.closeWithResult(savedColor);
        } else {
            navigationService.closeNoSave();
        }
    }

    @Override
    protected boolean hasUnsavedChanges(TriagePlanColorSelectModel model) {
        // The colour comparison uses identity, which for enum constants matches equality and also
        // works when either side is null. The criteria are then compared colour by colour, and the
        // first difference ends the check.
        return model.result.currentColor != getColor() ||
                hasChanged(model.result.redCriterias, redCriterias) ||
                hasChanged(model.result.yellowCriterias, yellowCriterias) ||
                hasChanged(model.result.greenCriterias, greenCriterias);
    }

    private boolean hasChanged(List<? extends CodeDTO<? extends ValueSetDeclaration>> valueAtStart, ObservableArrayList<? extends CheckboxAndLabelViewModel<? extends ValueSetDeclaration>> observableArrayList) {
        // Compares the set of codes stored at the start with the set of codes of ticked
        // checkboxes, ignoring order and duplicates. Example: stored [A, B] against ticked B then
        // A gives equal sets, so no change is reported. Stored [A] against ticked A and C gives
        // different sets, so a change is reported.
        return !(valueAtStart.stream().map(dto -> dto.code).collect(Collectors.toSet())).equals(observableArrayList.stream().filter(vm -> vm.checkbox.isSelected()).map(vm -> vm.code.code).collect(Collectors.toSet()));
    }

    /**
     * The icon objects themselves are returned, so a view bound to them sees every value that
     * changeColor sets.
     */
    public IconViewModel<TriageColorValueSet> getRed() {
        return red;
    }

    public IconViewModel<TriageColorValueSet> getYellow() {
        return yellow;
    }

    public IconViewModel<TriageColorValueSet> getGreen() {
        return green;
    }

    public ButtonViewModel getRedButton() {
        return redButton;
    }

    public ButtonViewModel getYellowButton() {
        return yellowButton;
    }

    public ButtonViewModel getGreenButton() {
        return greenButton;
    }

    public StringViewModel getRedButtonText() {
        return redButtonText;
    }

    public StringViewModel getYellowButtonText() {
        return yellowButtonText;
    }

    public StringViewModel getGreenButtonText() {
        return greenButtonText;
    }

    public ObservableItems<CheckboxAndLabelViewModel<TriageReasonsRed>> getRedCriterials() {
        return redCriterias.getObservableItems();
    }

    public ObservableItems<CheckboxAndLabelViewModel<TriageReasonsYellow>> getYellowCriterias() {
        return yellowCriterias.getObservableItems();
    }

    public ObservableItems<CheckboxAndLabelViewModel<TriageReasonsGreen>> getGreenCriterias() {
        return greenCriterias.getObservableItems();
    }

    /**
     * Carries the loaded reason lists and the green flag, which stay fixed, together with result,
     * which the outer class reads directly and whose fields viewModelToModel overwrites. Because
     * the class is Serializable, every field, result included, must be serializable for an
     * instance to serialize.
     */
    final static class TriagePlanColorSelectModel implements Serializable {

        TriagePlanColorAndCriteriaResult result;
        private final List<CodeDTO<TriageReasonsGreen>> valuesGreen;
        private final boolean greenColorEnabled;
        private final List<CodeDTO<TriageReasonsYellow>> valuesYellow;
        private final List<CodeDTO<TriageReasonsRed>> valuesRed;

        public TriagePlanColorSelectModel(TriagePlanColorAndCriteriaResult triagePlanColorAndCriteriaResult, List<CodeDTO<TriageReasonsGreen>> valuesGreen, List<CodeDTO<TriageReasonsYellow>> valuesYellow, List<CodeDTO<TriageReasonsRed>> valuesRed, boolean greenColorEnabled) {
            this.result = triagePlanColorAndCriteriaResult;
            this.valuesGreen = valuesGreen;
            this.valuesYellow = valuesYellow;
            this.valuesRed = valuesRed;
            this.greenColorEnabled = greenColorEnabled;
        }
    }
}
