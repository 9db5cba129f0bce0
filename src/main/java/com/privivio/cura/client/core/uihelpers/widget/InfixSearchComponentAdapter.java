/*
 * Static helpers that bind an InfixSearchViewModel to an InfixSearchComponent. They bind the
 * generic widget state, attach an InfixSearchArrayAdapter to the contained autocomplete field, and
 * add listeners that feed typing, focus, clicks, touches and the IME Next action back into the
 * view model. The overloads differ in whether the component is looked up by id, whether a
 * mandatory flag is applied and whether an icon provider is passed. The organization variants
 * supply an icon provider that marks suggested organizations.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.organizations.InfixListSearchViewModel;
import com.privivio.cura.client.component.organizations.SuggestionsInfixSearchViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Objects;

public class InfixSearchComponentAdapter {

    /**
     * The id must point to an InfixSearchComponent; a missing view reaches requireNonNull and
     * fails with "view must not be null".
     */
    public static <T> void installViewModel(View view, int viewId,
                                            InfixSearchViewModel<T> viewModel) {
        installViewModel((InfixSearchComponent) view.findViewById(viewId), viewModel);
    }

    public static <T> void installViewModel(View view, int viewId,
                                            InfixSearchViewModel<T> viewModel, boolean mandatory) {
        // Boxing a primitive means the mandatory flag is always applied on this path.
        installViewModel((InfixSearchComponent) view.findViewById(viewId), viewModel, Boolean.valueOf(mandatory));
    }

    public static <T>  void installViewModel(View view, int viewId,
                                             InfixSearchViewModel<T> viewModel, IconicsIconAdapter.ColoredIconSelector<T> iconProvier) {
        installViewModel((InfixSearchComponent) view.findViewById(viewId), viewModel, iconProvier);
    }

    /**
     * The icon-provider overloads never touch the mandatory flag, so the label keeps whatever its
     * XML attributes set.
     */
    public static <T> void installViewModel(InfixSearchComponent infixSearchComponent,
                                            InfixSearchViewModel<T> viewModel, IconicsIconAdapter.ColoredIconSelector<T> iconProvider) {
        Objects.requireNonNull(infixSearchComponent, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        install(infixSearchComponent, viewModel, iconProvider);
    }

    public static <T> void installViewModel(InfixSearchComponent infixSearchComponent,
                                            InfixSearchViewModel<T> viewModel) {
        // The cast selects the mandatory overload over the icon-provider one; null leaves the
        // label's mandatory flag untouched.
        installViewModel(infixSearchComponent, viewModel, (Boolean) null);
    }

    public static <T> void installViewModel(InfixSearchComponent infixSearchComponent,
                                            InfixSearchViewModel<T> viewModel, Boolean mandatory) {
        Objects.requireNonNull(infixSearchComponent, "view must not be null");
        Objects.requireNonNull(viewModel, "viewModel must not be null");

        install(infixSearchComponent, viewModel, null);

        if (mandatory != null) {
            infixSearchComponent.setMandatory(mandatory);
        }
    }


    /**
     * The view model serves both as the search model and as the source for which organizations get
     * the suggestion icon.
     */
    public static void installViewModelWithSuggestions(View view,
                                                       int viewId,
                                                       AllOrganizationSearchViewModel viewModel) {
        installViewModel(view, viewId, viewModel, new SuggestionIconProviderReference(viewModel));
    }

    public static void installViewModelWithSuggestions(InfixSearchComponent view,
                                                       AllOrganizationSearchViewModel viewModel) {
        installViewModel(view, viewModel, new SuggestionIconProviderReference(viewModel));
    }

    /**
     * Order matters: widget state is bound first, then the text field's own view model, then the
     * adapter. The adapter must exist before the touch and editor listeners, which read its filter
     * and items.
     */
    private static <T> void install(InfixSearchComponent infixSearchComponent,
                                              final InfixSearchViewModel<T> viewModel,
                                              IconicsIconAdapter.ColoredIconSelector<T> iconProvider) {
        WidgetViewAdapter.installWidgetViewModel(infixSearchComponent, viewModel);

        // Find my custom ClearableAutoCompleteTextView and configure it.

        final InfixSearchArrayAdapter<T> infixSearchArrayAdapter = new InfixSearchArrayAdapter<>(
                infixSearchComponent.getContext(), R.layout.item_autocomplete,
                R.id.autocomplete_text, R.id.autocomplete_icon, viewModel, iconProvider);


        // The component's layout must contain this field id; all the listeners below attach to it.
        final ClearableAutoCompleteTextView autoCompleteTextView = infixSearchComponent.findViewById(R.id.item_infix_search_search_field);
        ClearableAutoCompleteTextViewAdapter.installViewModel(autoCompleteTextView, viewModel);
        autoCompleteTextView.setAdapter(infixSearchArrayAdapter);

        // Set the threshold, the minimum number of characters ruquired before the drop down list is shown
        autoCompleteTextView.setThreshold(viewModel.getThreshold());

        // Capitalize the first letter of each sentence
        autoCompleteTextView.setInputType(autoCompleteTextView.getInputType() | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES);


        autoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View theView, boolean hasFocus) {
                // On leaving the field, list-based models get the typed text through
                // setValueIfExactMatch, so a fully typed entry can be resolved without a click.
                if (!hasFocus) {
                    if (viewModel instanceof InfixListSearchViewModel) {
                        ((InfixListSearchViewModel) viewModel).setValueIfExactMatch(autoCompleteTextView.getText().toString());
                    }
                }

                // Models with suggestions open the dropdown on focus, but only when the component
                // is visible, so suggestions appear before any typing.
                if (viewModel instanceof SuggestionsInfixSearchViewModel) {
                    if (hasFocus && infixSearchComponent.isShown()) {
                        autoCompleteTextView.showDropDown();
                    }
                }
            }
        });

        autoCompleteTextView.setOnAfterTextChangedListener(new ClearableAutoCompleteTextView.OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String currentText = s.toString();

                // The view model receives every edit and decides whether the current selection
                // still fits the text.
                viewModel.clearSelectionIfTextChanged(currentText);
            }
        });

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                @SuppressWarnings("unchecked")
                InfixSearchViewModel.InfixSearchItem<T> item = (InfixSearchViewModel.InfixSearchItem<T>) parent.getItemAtPosition(position);
                setSelectedInfixResult(viewModel, item, autoCompleteTextView);
            }
        });

        // Touch handling is needed only where an empty field still has rows to show: show-all
        // lists or suggestions.
        if (viewModel.isShowAllWhenFilterIsEmpty() || viewModel instanceof SuggestionsInfixSearchViewModel) {
            autoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Filtering with null takes the adapter's empty-text branch, which fills the
                    // list with suggestions or all items before the dropdown opens.
                    if (autoCompleteTextView.getText().length() == 0) {
                        // Filter with empty string to trigger onFilterComplete, in which we can then show the popup
                        infixSearchArrayAdapter.getFilter().filter(null);
                        autoCompleteTextView.showDropDown();
                    }

                    // Reacting only to ACTION_UP calls onTouch once per tap rather than for every
                    // move event.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        infixSearchArrayAdapter.onTouch();
                    }

                    // Returning false lets the text field still handle the touch normally, such as
                    // placing the cursor and taking focus.
                    return false;
                }
            });
        }
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME Next with the popup open picks row 0. A delimiter only follows non-empty
                // suggestions, so row 0 is a suggestion or a hit, never a delimiter. Returning
                // false lets the default Next action proceed.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (autoCompleteTextView.isPopupShowing() && autoCompleteTextView.getAdapter().getCount() > 0) {
                        @SuppressWarnings("unchecked")
                        InfixSearchViewModel.InfixSearchItem<T> value = (InfixSearchViewModel.InfixSearchItem<T>) autoCompleteTextView.getAdapter().getItem(0);
                        setSelectedInfixResult(viewModel, value, autoCompleteTextView);
                    }
                }

                return false;
            }
        });
    }

    /**
     * Too-many rows are ignored. Reselecting the current value restores its display text in the
     * field, while any other value becomes the new result.
     */
    private static <T> void setSelectedInfixResult(InfixSearchViewModel<T> infixSearchViewModel, InfixSearchViewModel.InfixSearchItem<T> value, ClearableAutoCompleteTextView autoCompleteTextView) {
        if(value instanceof InfixSearchArrayAdapter.TooManyItemsResult) {
            // Do nothing
        } else if(infixSearchViewModel.isSearchItemEqual(value.getValue(), infixSearchViewModel.getInfixResult())) {
            // Handle the case where the user selects the value that was already set, but has manually edited the text
            autoCompleteTextView.setText(value.getDisplayText());
        } else {
            infixSearchViewModel.setInfixResult(value.getValue());
        }
    }

    /**
     * Gives suggested organizations the citizen icon and all others no icon, which the adapter
     * renders as a hidden icon view; the color is always the primary color resource.
     */
    private static final class SuggestionIconProviderReference implements IconicsIconAdapter.ColoredIconSelector<Reference<CuraOrganization>> {

        private final SuggestionsInfixSearchViewModel<Reference<CuraOrganization>> viewModel;

        public SuggestionIconProviderReference(SuggestionsInfixSearchViewModel<Reference<CuraOrganization>> viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public int getIconColor(Reference<CuraOrganization> item) {
            return R.color.curaColorPrimary;
        }

        @Override
        public IIcon getIconImage(Reference<CuraOrganization> item) {
            if(viewModel.isSuggestion(item)) {
                return CuraFont.Icon.Cura_font_Citizen;
            }
            return null;
        }
    }


}
