package com.privivio.cura.client.component.diagnosis;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextView;
import com.privivio.cura.client.core.uihelpers.widget.CodingArrayAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

/**
 * Android implementation of diagnosis search box.
 * Based on the DiagnosisSearchViewModel.
 */
public class DiagnosisSearchComponent extends FrameLayout {
    /**
     * Autocomplete suggestions appear only after three characters are typed, which keeps the
     * dropdown from listing most of a coding list on the first keystroke.
     */
    private static final int SEARCH_AUTO_COMPLETE_THRESHOLD = 3;
    private DiagnosisSearchViewModel viewModel;
    private CodingArrayAdapter diagnosisArrayAdapterICD10;
    private CodingArrayAdapter diagnosisArrayAdapterICPC2;

    /*
     Initialising the search field with a diagnosis text is followed by an invocation of the
     afterTextChanged callback. In order to not have the validation errors kick in for this kind
     of initialisation, we remember in this instance variable if we've done the initialisation.
     */
    private boolean initialisedSearchFieldWithText;

    public DiagnosisSearchComponent(Context context) {
        super(context);
        init(context);
    }

    public DiagnosisSearchComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        //Inflates the xml to android view and add it to this view
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so the container can be added below with explicit
        // MATCH_PARENT size in both directions.
        LinearLayout diagnosisSearchContainer =
                (LinearLayout) inflater.inflate(R.layout.component_diagnosis_search, this,
                        false);
        addView(diagnosisSearchContainer, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Must be called once the view is inflated and before any user input; the listeners below read
     * viewModel and the two adapters set here.
     */
    public void install(final DiagnosisSearchViewModel viewModel) {
        this.viewModel = viewModel;

        // The adapter is built over the view model's live list, which is filled asynchronously, so
        // suggestions appear once loading finishes without rebuilding the adapter.
        diagnosisArrayAdapterICD10 = new CodingArrayAdapter(getContext(),
                com.privivio.cura.client.androidcore.R.layout.item_coding_autocomplete,
                com.privivio.cura.client.androidcore.R.id.autocomplete_text,
                viewModel.getDiagnosisCodingsICD10(), true);
        diagnosisArrayAdapterICPC2 = new CodingArrayAdapter(getContext(),
                com.privivio.cura.client.androidcore.R.layout.item_coding_autocomplete,
                com.privivio.cura.client.androidcore.R.id.autocomplete_text,
                viewModel.getDiagnosisCodingsICPC2(), true);

        // Reset so the first afterTextChanged after install is treated as the initial fill and
        // does not show validation errors.
        initialisedSearchFieldWithText = false;

        configureAutoCompletion();
        configureSelectionOfDiagnosisType();
    }

    private void configureAutoCompletion() {
        // Bind a generic textview with simply this.viewModel via the text value widget view model
        EditTextAdapter.installViewModel(this, R.id.diagnosis_search_edit_text, viewModel
                .getDiagnosisViewModel());

        // Now configure the auto completion specifics
        final ClearableAutoCompleteTextView editText =
                (ClearableAutoCompleteTextView) findViewById(R.id.diagnosis_search_edit_text);
        // The adapter, hint and icon must be set before the threshold and listeners, so the field
        // matches the radio button already selected.
        configureAutoCompletionTextViewAccordingToSelectedDiagnosisType();
        editText.setThreshold(SEARCH_AUTO_COMPLETE_THRESHOLD);
        editText.setOnAfterTextChangedListener(new ClearableAutoCompleteTextView
                .OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Every text change replaces the diagnosis with a text-only one, dropping any
                // coding, including one picked from the dropdown just before.
                viewModel.setDiagnosisText(s.toString());

                // The first callback skips validation; a later edit is validated, including one
                // that clears the field.
                if (initialisedSearchFieldWithText) {
                    viewModel.getDiagnosisViewModel().ensureValid();
                } else {
                    // If we haven't initialised the search field with text, it means that this
                    // callback was triggered by this very initialisation --> remember that we have done
                    // the initialisation
                    initialisedSearchFieldWithText = true;
                }
            }
        });
        editText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
                                    long id) {
                // The item is a Coding because both adapters are CodingArrayAdapters; free text
                // has no adapter, so this never fires in that mode.
                Coding selectedCoding = (Coding) parent.getItemAtPosition(position);
                // Remember that the user has selected a coding (and not just typed something)
                selectedCoding.setUserSelected(true);
                // Now inform the view model about the new diagnosis
                viewModel.setDiagnosisCoding(selectedCoding);
                // Validated right away because picking an item is a deliberate user action and
                // never the initial fill.
                viewModel.getDiagnosisViewModel().ensureValid();
            }
        });
    }

    /**
     * The three buttons form one mutually exclusive group in the view model, so exactly one is
     * selected and getCurrentDiagnosisType does not throw.
     */
    private void configureSelectionOfDiagnosisType() {
        // Bind all three radio buttons with our corresponding view models
        RadioButtonAdapter.installViewModel(this, R.id.diagnosis_search_option_icd10, viewModel
                .getSearchOptionICD10ViewModel());
        RadioButtonAdapter.installViewModel(this, R.id.diagnosis_search_option_icpc2, viewModel
                .getSearchOptionICPC2ViewModel());
        RadioButtonAdapter.installViewModel(this, R.id.diagnosis_search_option_free_text,
                viewModel.getSearchOptionFreeTextViewModel());

        // Make sure to update autoCompletionTextView
        viewModel.getSearchOptionGroupViewModel().addMutuallyExclusiveChangeListener(new
                                                                                             MutuallyExclusiveChangeListener() {
            @Override
            public void selectionChanged() {
                // Swaps the adapter and hint but keeps the typed text, and rewrites it, which also
                // triggers afterTextChanged.
                configureAutoCompletionTextViewAccordingToSelectedDiagnosisType();
                // Changing the diagnosis type does not change the text, so validate directly here.
                // Note that doing so will produce a subsequent call to DiagnosisViewModel.ensureValid
                // if the user does enter any text in the search box.
                viewModel.getDiagnosisViewModel().ensureValid();
            }
        });
    }

    /**
     * Called both at install and whenever the selected type changes, so it must be safe to run
     * more than once.
     */
    private void configureAutoCompletionTextViewAccordingToSelectedDiagnosisType() {
        ClearableAutoCompleteTextView editText = (ClearableAutoCompleteTextView) findViewById(R
                .id.diagnosis_search_edit_text);
        FloatingLabelView diagnosisSearchLabel = (FloatingLabelView) findViewById(R.id
                .diagnosis_search_edit_text_label);

        String labelTextFreeForm = getResources().getString(R.string
                .diagnosis_diagnosis_freeform_hint);
        String labelTextSearch = getResources().getString(R.string.diagnosis_diagnosis_search_hint);

        // The searchbox has three options, depending on the diagnosis type.
        // Depending on which radio button has been clicked, we change the search label and
        // search on the matching coding list, or on none in the case of free form
        switch (viewModel.getCurrentDiagnosisType()) {
            case ICD10:
                diagnosisSearchLabel.setHint(labelTextSearch);
                editText.showSearchIcon(true);
                editText.setAdapter(diagnosisArrayAdapterICD10);
                break;
            case ICPC2:
                diagnosisSearchLabel.setHint(labelTextSearch);
                editText.showSearchIcon(true);
                editText.setAdapter(diagnosisArrayAdapterICPC2);
                break;
            case FREE_TEXT:
                diagnosisSearchLabel.setHint(labelTextFreeForm);
                editText.showSearchIcon(false);
                // A null adapter turns off suggestions, so the free text typed is kept as entered.
                editText.setAdapter(null); // Make sure to use no content assist when editing free
                // text diagnosis
                break;
            // Only the three known types reach here; getCurrentDiagnosisType throws before an
            // unselected state gets this far.
            default:
        }

        // The diagnosis field is always mandatory
        diagnosisSearchLabel.setMandatory(true);

        // Comes last so the re-evaluated field sees the new hint, adapter and mandatory flag.
        triggerAutoCompletionDropdownIfDesired(editText);
    }

    private void triggerAutoCompletionDropdownIfDesired(ClearableAutoCompleteTextView editText) {
        // Diagnosis is mandatory so we want to ensure that we correctly show whether or not
        // there is text present.
        // Setting the existing text again makes the field re-evaluate its content, so it
        // displays the correct state when there is no text and when it should be in error mode.
        editText.setText(editText.getText());
    }
}
