/*
 * Builds the Android view tree for an observation editor from a DynamicObservationViewModel.
 * createView inflates a fixed layout, hands each of its static widgets the matching sub-model of
 * the view model, and then gives the list of field groups to a LinearLayoutListAdapter together
 * with an inner create action. That action builds each group as a vertical LinearLayout with an
 * optional label, one widget per field chosen by the field definition's input type, and a select
 * checkbox per field bound to that field's add-to-letter model. The held Fragment supplies the
 * Context and Resources for every widget built in code, and it is read again each time a widget is
 * created.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.DoubleDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.DynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.FormulaDynamicObservationFieldViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.dynamicfields.SelectButtonDynamicObservationFieldViewModel;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.filter.CuraDigitsKeyListener;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.AttachmentPicker;
import com.privivio.cura.client.core.uihelpers.widget.AttachmentPickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinkAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.AttachmentPickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.commons.lang3.StringUtils;

public class DynamicObservationViewCreator {
    /**
     * Source of Context and Resources for all widgets built by the inner classes; it is assigned
     * only in the constructor.
     */
    private Fragment fragment;

    public DynamicObservationViewCreator(Fragment fragment) {

        this.fragment = fragment;
    }

    /**
     * When attachToRoot is true, LayoutInflater.inflate returns container itself rather than the
     * inflated layout root, so every id lookup below then searches the whole container.
     */
    public View createView(DynamicObservationViewModel dynamicObservationViewModel, LayoutInflater layoutInflater, ViewGroup container, boolean attachToRoot) {
        // Create the root view
        View fragmentView = layoutInflater.inflate(R.layout.fragment_observation, container, attachToRoot);
        TextViewAdapter.installViewModel(
                fragmentView,
                R.id.observation_cant_create_step,
                dynamicObservationViewModel.getCantCreateStepViewModel());
        TextViewAdapter.installViewModel(
                fragmentView,
                R.id.observation_cant_save_as_preliminary,
                dynamicObservationViewModel.getCantSaveAsPreliminaryViewModel());

        // Each label takes the visibility-and-enablement sub-model of the field it captions, so it
        // follows that field's own model rather than a separate flag.
        VisibilityAdapter.installViewModel(fragmentView, R.id.observation_comment_label, dynamicObservationViewModel.getCommentModel().getVisibilityAndEnablementViewModel());
        EditTextAdapter.installViewModel(fragmentView, R.id.observation_comment, dynamicObservationViewModel.getCommentModel());
        CheckboxAdapter.installViewModel(fragmentView, R.id.observation_visible_in_cura_dialog, dynamicObservationViewModel.getVisibleInCuraDialogModel());
        VisibilityAdapter.installViewModel(fragmentView, R.id.observation_condition_reference_label, dynamicObservationViewModel.getConditionReference().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.observation_condition_reference_text, dynamicObservationViewModel.getConditionReference());
        VisibilityAdapter.installViewModel(fragmentView, R.id.observation_themes_label, dynamicObservationViewModel.getThemes().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.observation_themes_text, dynamicObservationViewModel.getThemes());
        VisibilityAdapter.installViewModel(fragmentView, R.id.observation_sub_themes_label, dynamicObservationViewModel.getSubThemes().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.observation_sub_themes_text, dynamicObservationViewModel.getSubThemes());
        ButtonAdapter.installViewModel(fragmentView, R.id.observation_sub_themes_selection, dynamicObservationViewModel.getSubThemesSelection());
        VisibilityAdapter.installViewModel(fragmentView, R.id.observation_description_reference_label, dynamicObservationViewModel.getDescriptionModel().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(fragmentView, R.id.observation_description_reference_text, dynamicObservationViewModel.getDescriptionModel(), true);

        // The single date, start date and end date pickers each get their own effective-time
        // model.
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.observation_date, dynamicObservationViewModel.getEffectiveTimeModel());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.observation_start_date, dynamicObservationViewModel.getEffectiveTimeStartModel());
        DateAndTimePickerAdapter.installViewModel(fragmentView, R.id.observation_end_date, dynamicObservationViewModel.getEffectiveTimeEndModel());

        //Now the dynamic content
        LinearLayoutListAdapter.installAdapter(fragmentView, R.id.observation_dynamic_content, dynamicObservationViewModel.getDynamicResultGroups(), new DynamicObservationFieldViewModelCreateViewAction());


        TextViewAdapter.installViewModel(fragmentView, R.id.observation_context_description, dynamicObservationViewModel.getObservationContextDescription());

        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(fragmentView, dynamicObservationViewModel.getUnfinishedDocumentationModel());
        TimestampAdapter.installViewModel(fragmentView, R.id.timestamp_layout, dynamicObservationViewModel.getCreatedTimestampViewModel(), dynamicObservationViewModel.getUpdatedTimestampViewModel());
        VisibilityAdapter.installViewModel(fragmentView,R.id.observation_editor_instructions_link, dynamicObservationViewModel.getInstructionsLinkViewModel());
        LinkAdapter.installViewModel(fragmentView,R.id.observation_editor_instructions_link_url, dynamicObservationViewModel.getInstructionsLinkUrlViewModel());

        FollowUpTaskAdapter.installViewModel(fragmentView, dynamicObservationViewModel.getFollowUpTaskViewModel());
        // edit_request_observation is bound twice: here to the button model's visibility
        // sub-model, and below to the button model itself for clicks.
        VisibilityAdapter.installViewModel(fragmentView, R.id.edit_request_observation, dynamicObservationViewModel.getEditObservationButtonViewModel().getVisibilityAndEnablementViewModel());
        // select_comment_for_correspondence likewise gets its visibility from one model and its
        // checked state from another, set a few lines below.
        VisibilityAdapter.installViewModel(fragmentView, R.id.select_comment_for_correspondence, dynamicObservationViewModel.getSelectVisibilityAndEnablementViewModel());
        ViewClickAdapter.installViewModel(fragmentView, R.id.edit_request_observation, dynamicObservationViewModel.getEditObservationButtonViewModel());
        ButtonAdapter.installViewModel(fragmentView, R.id.dynamic_observation_show_observation, dynamicObservationViewModel.getShowHistoryForDrilldownModel());
        CompoundButtonAdapter.installViewModel(fragmentView, R.id.select_comment_for_correspondence, dynamicObservationViewModel.getSelectCommentCheckBoxValueWidgetViewModel());
        // The view is found here and passed in directly; transparent and the header-row colour are
        // the two colour resources handed over with the select-background model.
        BackgroundAdapter.installViewModel(fragmentView.findViewById(R.id.observation_comment_selection_layout),
                dynamicObservationViewModel.getSelectBackground(), com.privivio.cura.client.androidcore.R.color.transparent,
                com.privivio.cura.client.androidcore.R.color.curaHeaderRowBackgroundColor);


        return fragmentView;
    }



    /**
     * Non-static inner class, so it can reach the enclosing fragment's Context; one instance is
     * passed to the list adapter, which uses it to build the view for a field group.
     */
    private class DynamicObservationFieldViewModelCreateViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<DynamicObservationViewModel.DynamicObservationFieldGroup> {

        /**
         * Example: a labelled group with two fields yields label, field1, checkbox, field2,
         * checkbox, with only field1 and field2 shifted by curaLeveledListPaddingStartLevel1. A
         * group with no fields yields only its label, or an empty container if it has no label.
         */
        @Override
        public View createView(ViewGroup parent, LayoutInflater layoutInflater, DynamicObservationViewModel.DynamicObservationFieldGroup fieldGroup) {

           LinearLayout linearLayout = new LinearLayout(fragment.getContext());
           linearLayout.setOrientation(LinearLayout.VERTICAL);
           linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                   ViewGroup.LayoutParams.MATCH_PARENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT
           ));
           // Records whether a label was added; only then do the field widgets get a start margin.
           boolean indent = false;
           if (fieldGroup.hasLabel()){
               // The label is a plain text view that takes the Style_Cura_TextView_AsEditText
               // style through a ContextThemeWrapper, not an input widget.
               TextView groupLabel = new AppCompatTextView(new ContextThemeWrapper(fragment.getContext(), com.privivio.cura.client.androidcore.R.style.Style_Cura_TextView_AsEditText));
               groupLabel.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                       ViewGroup.LayoutParams.MATCH_PARENT,
                       ViewGroup.LayoutParams.WRAP_CONTENT
               ));
               groupLabel.setText(fieldGroup.getLabel());
               linearLayout.addView(groupLabel);
               indent = true;
           }
            for (DynamicObservationFieldViewModel<?> field : fieldGroup.getFields()) {
                View child = createViewInternal(field);
                // New params are created for each child because every added view keeps its own
                // params object.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (indent){
                    // getDimensionPixelSize converts the dimension resource into whole pixels for
                    // the margin.
                    linearParams.setMarginStart(fragment.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaLeveledListPaddingStartLevel1));
                }
                linearLayout.addView(child, linearParams);
                // The checkbox gets plain ViewGroup params with no margin, so it stays at the
                // group's start edge even when the field above it is indented.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                CheckBox checkBox = new CheckBox(fragment.getContext());
                checkBox.setLayoutParams(params);
                checkBox.setText(fragment.getContext().getString(R.string.observation_editor_select_observation));
                // Each field has its own checkbox bound to its own add-to-letter model, through
                // the merge-support variant of the adapter.
                CompoundButtonAdapter.installViewModelWithMergeSupport(checkBox, field.getAddToLetterViewModel());
                linearLayout.addView(checkBox);

            }
            return linearLayout;
        }

        /**
         * Wraps one widget in a FloatingLabelView with error display turned on; the child fills
         * the width and takes its own height, and callers set the hint and bind models themselves.
         */
        private FloatingLabelView wrapInFloatingLabelView(View view) {
            FloatingLabelView ret = new FloatingLabelView(DynamicObservationViewCreator.this.fragment.getContext());
            ret.setErrorEnabled(true);

            ret.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            return ret;
        }

        /**
         * Chooses the widget from the definition's input type and casts getModel() to the model
         * class that widget's adapter takes. A model of another class fails with
         * ClassCastException, and an input type without a case throws IllegalArgumentException.
         */
        private View createViewInternal(DynamicObservationFieldViewModel<?> fieldViewModel) {
            DynamicObservationFieldDefinition resultField = fieldViewModel.getDefinition();
            switch (resultField.getInputType()) {

                case String: {
                    AppCompatEditText editText = new AppCompatEditText(new ContextThemeWrapper(fragment.getContext(), com.privivio.cura.client.androidcore.R.style.Style_Cura_EditText));
                    // Text class combined with sentence capitalisation and multi-line entry.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    // For String fields the hint goes on the EditText itself, whereas the spinner
                    // and select-button cases set it on the wrapper.
                    editText.setHint(resultField.getLabel());
                    FloatingLabelView ret = this.wrapInFloatingLabelView(editText);
                    EditTextAdapter.installViewModel(editText, ((TextValueWidgetViewModel) fieldViewModel.getModel()));

                    return ret;
                }
                case Decimal: {
                    // Decimal fields, including formula fields, are built separately because they
                    // need a numeric key listener and may be calculated.
                    return createDecimalView((DoubleDynamicObservationFieldViewModel) fieldViewModel, resultField);
                }
                case DateAndTime: {
                    // Date-time and attachment widgets are not wrapped in a FloatingLabelView;
                    // they carry their own hint and are returned directly.
                    DateAndTimePicker dateAndTimePicker = new DateAndTimePicker(DynamicObservationViewCreator.this.fragment.getContext());
                    dateAndTimePicker.setHint(resultField.getLabel());
                    dateAndTimePicker.setMode(DateAndTimePicker.DateAndTimePickerMode.DATE_AND_TIME_MODE);
                    DateAndTimePickerAdapter.installViewModel(dateAndTimePicker, ((DatePickerWidgetViewModel) fieldViewModel.getModel()));

                    return dateAndTimePicker;
                }
                case Spinner: {
                    CuraSpinner spinner = new CuraSpinner(DynamicObservationViewCreator.this.fragment.getContext());

                    FloatingLabelView ret = this.wrapInFloatingLabelView(spinner);
                    ret.setHint(resultField.getLabel());
                    ComboboxAdapter.installViewModel(spinner, ((ComboboxViewModel) fieldViewModel.getModel()), "");

                    return ret;
                }
                case CodesAsSelectButton: {
                    // Horizontal row that holds one radio button for each selectable option.
                    LinearLayoutCompat ll = new LinearLayoutCompat(DynamicObservationViewCreator.this.fragment.getContext());
                    ll.setOrientation(LinearLayoutCompat.HORIZONTAL);

                    // Make the adapter for the element buttons
                    LinearLayoutListAdapter.CreateListItemViewAction<SelectButtonDynamicObservationFieldViewModel.DynamicObservationRadioButtonValueWidgetViewModel> elementAdapter = (parent, layoutInflater, dynamicResultRadioButtonValueWidgetViewModel) -> {
                        // Each option becomes a DeselectableRadioButton, so a chosen option can be
                        // cleared by tapping it again.
                        RadioButton rb = new DeselectableRadioButton(fragment.getContext());
                        CompoundButtonAdapter.installLabelViewModel(rb, dynamicResultRadioButtonValueWidgetViewModel.getLabel());
                        RadioButtonAdapter.installViewModel(rb, dynamicResultRadioButtonValueWidgetViewModel);
                        rb.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ));
                        return rb;
                    };
                    // The field model is cast to an observable list of option models, and the list
                    // adapter builds one button per item through elementAdapter.
                    LinearLayoutListAdapter.installAdapter(ll, ((ObservableItems<SelectButtonDynamicObservationFieldViewModel.DynamicObservationRadioButtonValueWidgetViewModel>) fieldViewModel.getModel()), elementAdapter);
                    FloatingLabelView ret = this.wrapInFloatingLabelView(ll);
                    ret.setHint(resultField.getLabel());
                    // The mandatory marker is only switched on here and is never set to false.
                    if (resultField.isMandatory()) {
                        ret.setMandatory(true);
                    }

                    // The error listener is not added to the model directly; it is given, together
                    // with the model to validate, to a listener registered for attach and detach
                    // of the wrapper.
                    FloatingLabelViewErrorPropertyChangeListener listener = new FloatingLabelViewErrorPropertyChangeListener(fieldViewModel, ret);
                    ret.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(fieldViewModel.getModelToValidate(), listener));
                    return ret;
                }
                case Attachment: {
                    AttachmentPicker attachmentPicker = new AttachmentPicker(DynamicObservationViewCreator.this.fragment.getContext());
                    attachmentPicker.setHint(resultField.getLabel());
                    AttachmentPickerAdapter.installViewModel(attachmentPicker, (AttachmentPickerWidgetViewModel) fieldViewModel.getModel());

                    return attachmentPicker;
                }
                

                default:
                    // The message carries the unmatched input type.
                    throw new IllegalArgumentException("Unknown field type :" + resultField.getInputType());
            }
        }

        /**
         * Formula fields get a non-focusable ClearableEditText with a calculator icon, and a tap
         * on the text or on its wrapper calls the calculate model's click(). Plain decimal fields
         * get an ordinary editable numeric text.
         */
        private View createDecimalView(DoubleDynamicObservationFieldViewModel fieldViewModel, DynamicObservationFieldDefinition resultField) {
            // Formula field models are a subclass of the decimal field model, so the instanceof
            // test tells them apart.
            boolean isFormula = fieldViewModel instanceof FormulaDynamicObservationFieldViewModel;
            EditText editText;
            if (isFormula) {
                ClearableEditText clearableEditText = new ClearableEditText(new ContextThemeWrapper(fragment.getContext(), com.privivio.cura.client.androidcore.R.style.Style_Cura_EditText));
                // It cannot take focus for typing, so the click listeners set further down are
                // what act on it.
                clearableEditText.setFocusable(false);

                editText = clearableEditText;
            } else {
                editText = new AppCompatEditText(new ContextThemeWrapper(fragment.getContext(), com.privivio.cura.client.androidcore.R.style.Style_Cura_EditText));
            }
            // One flag drives both the input type and the key listener.
            boolean unsigned = fieldViewModel.isUnsignedValue();

            if (unsigned) {
                // Example: unsigned true gives number and decimal without the signed flag;
                // unsigned false also adds TYPE_NUMBER_FLAG_SIGNED.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            // Must follow setInputType, which installs its own key listener for the number class;
            // this call replaces it. The first argument is !unsigned, so signed fields pass true.
            editText.setKeyListener(CuraDigitsKeyListener.getInstance(!unsigned, true));
            editText.setHint(resultField.getLabel());
            FloatingLabelView fl = wrapInFloatingLabelView(editText);

            EditTextAdapter.installViewModel(editText, fieldViewModel.getModel());

            if (isFormula) {
                ClearableEditText clearableEditText = (ClearableEditText) editText;
                // Adds a calculator start icon tinted with curaColorAccent.
                clearableEditText.setStartIcon(CommunityMaterial.Icon.cmd_calculator, fragment.getContext().getResources().getColor(com.privivio.cura.client.androidcore.R.color.curaColorAccent));
                // Formula fields also put the hint on the wrapper, as the spinner and
                // select-button cases do.
                fl.setHint(resultField.getLabel());
                FormulaDynamicObservationFieldViewModel formulaFieldViewModel = (FormulaDynamicObservationFieldViewModel) fieldViewModel;
                // The same listener is set on the wrapper and on the edit text, so a tap on either
                // one starts the calculation.
                View.OnClickListener clickListener = v -> formulaFieldViewModel.getCalculateViewModel().click();
                fl.setOnClickListener(clickListener);
                editText.setOnClickListener(clickListener);
            }
            return fl;
        }

        // Radio button that can be unchecked again by tapping it while checked
        private class DeselectableRadioButton extends AppCompatRadioButton {
            public DeselectableRadioButton(Context context) {
                super(context);
            }

            /**
             * RadioButton's own toggle, which runs on a click, does nothing when the button is
             * already checked; flipping the state here is what allows a second tap to uncheck it.
             */
            @Override
            public void toggle() {
                this.setChecked(!isChecked());
            }
        }
    }

    /**
     * Copies the validated model's error text into a FloatingLabelView when an ERROR_CHANGED event
     * arrives, and ignores every other property name.
     */
    private class FloatingLabelViewErrorPropertyChangeListener implements PropertyChangeListener {
        private final DynamicObservationFieldViewModel<?> viewModel;
        private final FloatingLabelView view;

        FloatingLabelViewErrorPropertyChangeListener(DynamicObservationFieldViewModel<?> viewModel, FloatingLabelView view) {
            this.viewModel = viewModel;
            this.view = view;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The event only serves as a signal; the text is read back from getModelToValidate
            // rather than from the event's new value.
            if ("ERROR_CHANGED".equals(evt.getPropertyName())) {
                // trimToNull turns blank text into null, for example "  " becomes null, so
                // setError gets null instead of an empty or whitespace string.
                String error = StringUtils.trimToNull(viewModel.getModelToValidate().getErrorText());
                view.setError(error);
            }
        }
    }
}
