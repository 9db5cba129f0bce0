package com.privivio.cura.client.component.diagnosis;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.util.CodingUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Provides the ViewModel for the Diagnosis search box.
 */

public class DiagnosisSearchViewModel {
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final DiagnosisService diagnosisService;

    private final RadioButtonValueWidgetViewModel searchOptionICD10ViewModel;
    private final RadioButtonValueWidgetViewModel searchOptionICPC2ViewModel;
    private final RadioButtonValueWidgetViewModel searchOptionFreeTextViewModel;
    private final MutuallyExclusiveBooleanViewModels searchOptionGroupViewModel;

    private final TextValueWidgetViewModel diagnosisViewModel;

    /**
     * Never null after construction, except when setInitialValue is given null; setDiagnosisText
     * reads it without checking.
     */
    private CodeableConceptDt diagnosis;

    private List<Coding> diagnosisCodingsICD10;
    private List<Coding> diagnosisCodingsICPC2;

    @Inject
    public DiagnosisSearchViewModel(AsyncExecutor asyncExecutor,
                                    DialogService dialogService, DiagnosisService
                                            diagnosisService) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.diagnosisService = diagnosisService;

        // ICD10 starts selected, so a fresh model always has exactly one type chosen.
        searchOptionICD10ViewModel = new RadioButtonValueWidgetViewModel(true, new
                VisibilityAndEnablementViewModel());
        searchOptionICPC2ViewModel = new RadioButtonValueWidgetViewModel(false, new
                VisibilityAndEnablementViewModel());
        searchOptionFreeTextViewModel = new RadioButtonValueWidgetViewModel(false, new
                VisibilityAndEnablementViewModel());

        searchOptionGroupViewModel = MutuallyExclusiveBooleanViewModels.group(
                searchOptionICD10ViewModel, searchOptionICPC2ViewModel, searchOptionFreeTextViewModel);

        diagnosisViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());

        diagnosis = new CodeableConceptDt();

        diagnosisCodingsICD10 = new ArrayList<>();
        diagnosisCodingsICPC2 = new ArrayList<>();

        // Starts loading as soon as the model is built; the lists stay empty until the background
        // task finishes.
        loadAllDiagnosisCodings();
    }

    /**
     * Disables the free text option by hiding its radio button
     */
    public void disableFreeTextOption() {
        searchOptionFreeTextViewModel.setGone();
    }

    /**
     * Loads all diagnosis codings via the diagnosisService (asynchronously)
     */
    private void loadAllDiagnosisCodings() {
        // The busy lock from dialogService is held by the task while it runs, keeping the UI busy
        // during the load.
        asyncExecutor.executeAsyncTask(
                new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                    @Override
                    public Void runBackground() throws ServiceException {
                        // Cleared and refilled in place rather than replaced, since the adapters
                        // already hold references to these exact lists.
                        diagnosisCodingsICD10.clear();
                        diagnosisCodingsICD10.addAll(diagnosisService.getAllAvailableDiagnoses
                                (false));
                        diagnosisCodingsICPC2.clear();
                        diagnosisCodingsICPC2.addAll(diagnosisService.getAllAvailableDiagnoses(true));
                        return null;
                    }
                });
    }

    /**
     * Sets up our diagnosis into this model
     */
    public void setInitialValue(CodeableConceptDt codeableConceptDt) {
        // Sets the text view model directly, so the search field is filled without calling
        // setDiagnosisText; the afterTextChanged that follows does that.
        diagnosis = codeableConceptDt;

        // Calls getText on the argument, so a null value throws NullPointerException here.
        diagnosisViewModel.setInitialValue(diagnosis.getText());
    }

    /**
     * Exposes the radio button view model associated with the ICD10 coding system
     */
    public RadioButtonValueWidgetViewModel getSearchOptionICD10ViewModel() {
        return searchOptionICD10ViewModel;
    }

    /**
     * Exposes the radio button view model associated with the ICPC2 coding system
     */
    public RadioButtonValueWidgetViewModel getSearchOptionICPC2ViewModel() {
        return searchOptionICPC2ViewModel;
    }

    /**
     * Exposes the radio button view model associated with diagnosis without a code
     */
    public RadioButtonValueWidgetViewModel getSearchOptionFreeTextViewModel() {
        return searchOptionFreeTextViewModel;
    }

    /**
     * Exposes the view model associated with the above radio buttons.
     * All radio buttons in the RadioButtonGroup are mutually exclusive
     */
    public MutuallyExclusiveBooleanViewModels getSearchOptionGroupViewModel() {
        return searchOptionGroupViewModel;
    }

    /**
     * Exposes the view model associated with the single text entry box in the diagnosis search
     * control
     */
    public TextValueWidgetViewModel getDiagnosisViewModel() {
        return diagnosisViewModel;
    }

    /**
     * Exposes the list of diagnosis codings for the ICD10 coding system
     */
    public List<Coding> getDiagnosisCodingsICD10() {
        return diagnosisCodingsICD10;
    }

    /**
     * Exposes the list of diagnosis codings for the ICPC2 coding system
     */
    public List<Coding> getDiagnosisCodingsICPC2() {
        return diagnosisCodingsICPC2;
    }

    /**
     * Retrieve the diagnosis attached to this model (as a codeable concept)
     */
    public CodeableConceptDt getDiagnosis() {
        return diagnosis;
    }

    /**
     * Sets the diagnosis passed as text (no corresponding code)
     */
    public void setDiagnosisText(String text) {
        // Same text keeps the current diagnosis, so a coding chosen earlier survives when the
        // field echoes its own display text.
        if (null != diagnosis.getText() && diagnosis.getText().equals(text)) {
            return;
        }

        // A new object is built, not the old one changed, so a concept handed out by getDiagnosis
        // is not altered later.
        diagnosis = new CodeableConceptDt();

        // For free form textual diagnosis, we do not need codings
        diagnosis.setCoding(null);
        diagnosis.setText(text);
    }

    /**
     * Sets the current diagnosis via a coding (in the case of ICD10 or ICPC2)
     */
    public void setDiagnosisCoding(Coding coding) {
        // The concept keeps both the system and code and a single-element coding list, with the
        // display text as its text.
        diagnosis = new CodeableConceptDt(coding.getSystem(), coding.codingDt.getCode());
        diagnosis.setCoding(Collections.singletonList(coding.codingDt));

        // This text is what setDiagnosisText compares against, so the echo from the field keeps
        // the coding.
        diagnosis.setText(CodingUtil.getDisplayText(coding));
    }

    /**
     * Resolves the current diagnosis type depending on the radio button clicked from the
     * radio button group
     */
    public DiagnosisType getCurrentDiagnosisType() {
        if (this.searchOptionICD10ViewModel.isSelected()) {
            return DiagnosisType.ICD10;
        } else if (this.searchOptionICPC2ViewModel.isSelected()) {
            return DiagnosisType.ICPC2;
        } else if (this.searchOptionFreeTextViewModel.isSelected()) {
            return DiagnosisType.FREE_TEXT;
        } else {
            // Only reached if no button in the group is selected.
            throw new RuntimeException("No known diagnosis type was selected");
        }
    }

    /**
     * Enum representing the current diagnosis type selected
     */
    enum DiagnosisType {
        ICD10("ICD-10"),
        ICPC2("ICPC-2"),
        /**
         * Free text has an empty name because it belongs to no coding system.
         */
        FREE_TEXT("");

        private String name;

        DiagnosisType(String name) {
            this.name = name;
        }

        /**
         * Simple getter to retrieve the name of the diagnosis type
         */
        public String getName() {
            return this.name;
        }
    }
}
