package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.domain.observation.SelectionListItem;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Accepts a selection only if its option code matches the code of one of the configured items; a
 * null selection is always accepted.
 */
public class ValueViewModelSpinnerOptionValidation implements ValueViewModelValidator<SelectionListItem>{

	private final String errorText;
	private final List<SelectionListItem> values;
	
	/**
	 * The error text argument is a resource key and is resolved once here, so later resource
	 * changes are not picked up.
	 */
	public ValueViewModelSpinnerOptionValidation(ResourceManager resourceManager, String errorText, List<SelectionListItem> values){
		this.errorText = resourceManager.getResource(errorText);
		this.values = values;
	}
	
	@Override
	public String getErrorText() {
		return errorText;
	}

	@Override
	public boolean isValid(SelectionListItem otherValue) {
		// DE: Null Optionen sind immer erlaubt
		// EN: Null options are always permitted
		if(otherValue == null)
			return true;
		
		// DE: Filter null Werte
		// EN: Filter null values
		return values
			.stream()
			.filter(o -> Objects.nonNull(o))
			// DE: Filter alle Optionen raus, welche keinen Code besitzen, wie z.B. Platzhalter Codes
			// EN: Filter all options out which have no code, like e.g. placeholder codes
			.filter(item -> StringUtils.isNotBlank(item.getSelectedOption().getCode()))
			// DE: Prüft ob ein übergebener Wert in der Liste der erlaubten Werte gefunden werden kann.
			// EN: Checks whether a received value can be found in the list of allowed values.
			.anyMatch(item -> item.getSelectedOption().getCode().equals(otherValue.getSelectedOption().getCode()));
	}

}
