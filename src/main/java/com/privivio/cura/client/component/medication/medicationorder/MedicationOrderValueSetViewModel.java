package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.valuesets.MedicationOrderGeneratedValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A {@link ValueSetSearchViewModel} for {@link MedicationOrderGeneratedValueSet} values
 *
 * @param <VS>
 *            The {@link MedicationOrderGeneratedValueSet} to operate on
 */
public class MedicationOrderValueSetViewModel<VS extends Enum<VS> & MedicationOrderGeneratedValueSet> extends ValueSetSearchViewModel<VS> {

	/**
	 * Creates a new {@link MedicationOrderValueSetViewModel}
	 *
	 * @param valueSetClass
	 *            the {@link MedicationOrderGeneratedValueSet} to operate on
	 * @param resourceManager
	 *            used for translating
	 * @param resourceKey
	 *            the key to use, may be null
	 * @param visibilityAndEnablementViewModel
	 *            the {@link VisibilityAndEnablementViewModel} used for visibility and enablement
	 */
	public MedicationOrderValueSetViewModel(Class<VS> valueSetClass, ResourceManager resourceManager, String resourceKey,
			VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
		super(valueSetClass, resourceKey, resourceManager, visibilityAndEnablementViewModel);
	}

	public MedicationOrderValueSetViewModel(Class<VS> valueSetClass, ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
		super(valueSetClass, null, resourceManager, visibilityAndEnablementViewModel);
	}

	public static final class MedicationOrderValueSetWrapper<VS extends MedicationOrderGeneratedValueSet> extends ValueSetItemWrapper<VS> {

		public MedicationOrderValueSetWrapper(VS valueSet, String displayText, List<String> resources) {
			super(valueSet, displayText, resources);
		}

		// Shorter display texts sort first; equal lengths fall back to the default ordering
		@Override
		public int compareTo(ValueSetItemWrapper<VS> o) {
			// Example: "Tab" (3) sorts before "Tablet" (6), whatever the default ordering would
			// say.
			int r = Integer.compare(this.getDisplayText().length(), o.getDisplayText().length());
			return r == 0 ? super.compareTo(o) : r;
		}
	}

	@Override
	protected ValueSetItemWrapper<VS> wrapValue(VS value) {
		Pair<String, String> p = getResourcePair(value);
		// A null value yields no wrapper, so callers must expect null here.
		if (p == null) return null;

		// The right resource is the display text; both resources are kept for searching.
		return new MedicationOrderValueSetWrapper<>(value, p.getRight(), Arrays.asList(p.getLeft(), p.getRight()));
	}



	/**
	 * Return the first two resources (in that order) associated with the given {@link VS}
	 *
	 * @param value
	 *            the value
	 * @return the {@link Pair} of resources
	 */
	protected final Pair<String, String> getResourcePair(VS value) {
			if (value == null) return null;
		// Resources for the code are split on "#". Fewer than two parts makes the get calls below
		// throw IndexOutOfBoundsException.
		List<String> r = resourceManager.getResources(((ValueSetEnum) value).getCode(), "#");
		return Pair.of(r.get(0), r.get(1));
	}

	protected final List<String> getAllResources(VS value) {
		if (value == null) return null;
		return resourceManager.getResources(((ValueSetEnum) value).getCode(), "#");
	}

	/**
	 * Return the visibility and enablement view model
	 *
	 * @return the model
	 */
	public VisibilityAndEnablementViewModel getVisibilityAndEnablementViewModel() {
		// Delegates to the search widget's model, so it reflects whatever that widget holds.
		return getSearchValueWidgetViewModel().getVisibilityAndEnablementViewModel();
	}

	@Override
	public void setValue(ValueSetItemWrapper<VS> item) {
		super.setValue(item);
	}
}
