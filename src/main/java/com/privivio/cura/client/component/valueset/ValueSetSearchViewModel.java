/*
 * Lets a user choose one constant of an enum value set by typing text. initializeValues fills an
 * observable list with wrapped constants: those passing isIncluded, each wrapped by the subclass's
 * wrapValue. The typed text lives in a separate text widget view model. isValid, ensureValid and
 * getPersistenceValue first try to select the list entry whose strict match strings contain that
 * text exactly. Validity requires both the text widget's validators and a non-null selection. The
 * list starts empty, so initializeValues must run before any typed text can select a value.
 */
package com.privivio.cura.client.component.valueset;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class ValueSetSearchViewModel<VS extends Enum<VS> & CuraInlineValueSet>
		extends ValueViewModel<ValueSetSearchViewModel.ValueSetItemWrapper<VS>> {

	/***** Instance properties *****/

	private static final int maxNumberOfResults = 15;

	/**
	 * Only this list is searched for exact matches. It is filled by initializeValues and extended
	 * by ensureValueIsInList.
	 */
	private final ObservableArrayList<ValueSetItemWrapper<VS>> values = new ObservableArrayList<>();
	private final Class<VS> valueSetClass;

	protected final ResourceManager resourceManager;

	private final TextValueWidgetViewModel valueSetSearchValueWidgetViewModel;

	/***** Constructors *****/

	public ValueSetSearchViewModel(Class<VS> valueSetEnumClass, String mandatoryMessage, ResourceManager resources,
			VisibilityAndEnablementViewModel viewModel) {
		valueSetClass = valueSetEnumClass;
		resourceManager = resources;

		valueSetSearchValueWidgetViewModel = new TextValueWidgetViewModel(viewModel);
		// When mandatoryMessage is null, the text widget gets no validator. The selection
		// validator still rejects an empty selection.
		if (mandatoryMessage != null) {
			valueSetSearchValueWidgetViewModel.setViewModelValidators(
					new ValueViewModelMandatoryString(resources, mandatoryMessage));
		}

		// Super validator
		setViewModelCallback(new ValueSetSelectionModelValidator());
	}

	@Override
	public void setValidationEnablementModel(BooleanViewModel enablementModel) {
		// Passes the same enablement model to the text widget, so both validations switch on and
		// off together.
		super.setValidationEnablementModel(enablementModel);
		valueSetSearchValueWidgetViewModel.setValidationEnablementModel(enablementModel);
	}

	/*** Instance methods *****/

	public void initializeValues() {
		VS[] vs = valueSetClass.getEnumConstants();
		List<ValueSetItemWrapper<VS>> newList = new ArrayList<>(vs.length);

		for (VS item : vs) {
			if (isIncluded(item)) {
				newList.add(wrapValue(item));
			}
		}

		// Replaces the whole contents. An entry added earlier by setInitialValue(VS) disappears if
		// isIncluded rejects it.
		values.replaceAll(newList);
	}

	public VS getPersistenceValue() {
		// Side effect: when the typed text matches no entry, the existing selection is kept rather
		// than cleared.
		autoSelectValue();
		return getValue() != null ? getValue().getWrappedItem() : null;
	}

	protected final void autoSelectValue() {
		setValueIfExactMatch(valueSetSearchValueWidgetViewModel.getValue());
	}

	private boolean setValueIfExactMatch(String enteredString) {
		// The first match in list order wins, which is enum declaration order after
		// initializeValues.
		for (ValueSetItemWrapper<VS> displaydata : values) {
			if (displaydata.matchesExactString(enteredString)) {
				setValue(displaydata);
				return true;
			}
		}

		return false;
	}

	public TextValueWidgetViewModel getSearchValueWidgetViewModel() {
		return valueSetSearchValueWidgetViewModel;
	}

	public List<ValueSetItemWrapper<VS>> getValueList() {
		return new ArrayList<>(values);
	}

	public ObservableItems<ValueSetItemWrapper<VS>> getObservableValues() {
		return values.getObservableItems();
	}

	@Override
	public boolean isValid() {
		autoSelectValue();
		// Selects from the typed text before validating. The && short-circuits, so the selection
		// is not checked when the text is invalid.
		return valueSetSearchValueWidgetViewModel.isValid()
				&& super.isValid();
	}

	@Override
	public boolean ensureValid() {
		autoSelectValue();
		// With short-circuiting, super.ensureValid is not even invoked when the text widget fails,
		// so only the text error is raised.
		return valueSetSearchValueWidgetViewModel.ensureValid()
				&& super.ensureValid();
	}

	public void setInitialValue(VS value) {
		ensureValueIsInList(value);
		setInitialValue(value != null ? wrapValue(value) : null);
	}

	private void ensureValueIsInList(VS value) {
		if (value != null) {
			for (ValueSetItemWrapper<VS> _value : values) {
				// Identity comparison is enough because enum constants are singletons.
				if (_value.getWrappedItem() == value) {
					return;
				}
			}

			values.add(wrapValue(value));
		}
	}

	public void setInitialValue(String newSelectionText) {
		setInitialValue(newSelectionText, false);
	}

	public void setInitialValue(String newSelectionText, boolean skipSearchText) {
		// A null, empty or unmatched text clears the selection and, unless skipSearchText is set,
		// puts the text into the search field. When a match is found, the search field is left
		// untouched.
		if (newSelectionText == null || newSelectionText.isEmpty() || !setValueIfExactMatch(newSelectionText)) {
			setValue(null);

			if (!skipSearchText) {
				valueSetSearchValueWidgetViewModel.setInitialValue(newSelectionText);
			}
		}
	}

	public void clearSelectionIfTextChanged(String newSelectionText) {
		// Compares against the display text, not the strict match strings.
		if (getValue() != null && !StringUtils.equals(newSelectionText, getValue().getDisplayText())) {
			clearValueSilently();
		}
	}

	@Override
	public String getDisplayText() {
		return getValue() != null ? getValue().getDisplayText() : "";
	}

	public String getSelectedCode() {
		// Requires the selected constant to implement ValueSetEnum; otherwise this cast throws
		// ClassCastException.
		return getValue() != null ? ((ValueSetEnum) getValue().getWrappedItem()).getCode() : null;
	}

	public VS getSelectedValue() {
		return getValue() != null ? getValue().getWrappedItem() : null;
	}

	@Override
	public void setDisplayText(String newText) {
		// The display text is derived from the selection, so it cannot be set directly.
		throw new UnsupportedOperationException("Not a string view model");
	}

	public void setGone(boolean gone) {
		valueSetSearchValueWidgetViewModel.setGone(gone);
	}

	public int getMaxResultsToShow() {
		// Only reported here; this class never truncates the list.
		return maxNumberOfResults;
	}

	protected boolean isIncluded(VS value) {
		return true;
	}

	protected abstract ValueSetItemWrapper<VS> wrapValue(VS value);

	/*** Inner class ***/

	private class ValueSetSelectionModelValidator implements ValueViewModelValidator<ValueSetItemWrapper<VS>> {

		@Override
		public String getErrorText() {
			return resourceManager.getResource("validation_error_missing_valueset_value");
		}

		@Override
		public boolean isValid(ValueSetItemWrapper<VS> value) {
			return value != null;
		}

	}

	public static class ValueSetItemWrapper<T extends CuraInlineValueSet>
			implements Comparable<ValueSetItemWrapper<T>> {

		/*** Instance Variables ***/

		private final T value;
		private final String displayText;
		private final String filterCompareString;
		private final List<String> strictMatchStrings;

		/*** Constructors ***/

		public ValueSetItemWrapper(T value, String displayText, List<String> listfilterCompareStrings) {
			this.value = value;
			this.displayText = displayText;
			// The strings are joined with spaces, then lowercased. For example, ["Ab","Cd"]
			// becomes "ab cd", so the search "b c" matches across the boundary.
			this.filterCompareString = Iterables.join(listfilterCompareStrings, " ").toLowerCase().trim();
			this.strictMatchStrings = listfilterCompareStrings;
		}

		/*** Instance Methods ***/

		public String getDisplayText() {
			return displayText;
		}

		public T getWrappedItem() {
			return value;
		}

		public boolean matchesExactString(String text) {
			// Exact and case-sensitive, unlike the lowercased search string.
			return strictMatchStrings.contains(text);
		}

		public boolean matchesSearchString(String... searchStrings) {
			// Every search string must occur (AND). Calling with no arguments returns true.
			// Matching is case-sensitive, so uppercase input never matches the lowercased text.
			for (String searchString : searchStrings) {
				if (!StringUtils.contains(filterCompareString, searchString)) {
					return false;
				}
			}

			return true;
		}

		@Override
		public int compareTo(ValueSetItemWrapper<T> o) {
			// Uses natural String order, which is case-sensitive. A null display text throws
			// NullPointerException.
			return getDisplayText().compareTo(o.getDisplayText());
		}
	}

}
