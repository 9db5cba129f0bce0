/*
 * Feeds merge results for an enum-backed combobox. The code of a concept's first coding is looked
 * up as an enum constant with the same name, and that constant becomes the combobox selection. For
 * a simple conflict, both versions are shown using the combobox's own translation to display text.
 * List conflicts have no effect.
 */
package com.privivio.cura.client.core.util.viewmodel.merge;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

public class ComboboxEnumMergeCallback<TComboboxViewModel extends ComboboxViewModel<TEnumValue>, TEnumValue extends Enum<TEnumValue>> implements MergeCallback<CodeableConceptDt> {

	private TComboboxViewModel comboboxModel;
	private Class<TEnumValue> enumValues;
	
	public ComboboxEnumMergeCallback(TComboboxViewModel comboboxModel, Class<TEnumValue> enumValueClass) {
		this.comboboxModel = comboboxModel;
		this.enumValues = enumValueClass;
	}
	
	@Override
	public void setSelectedValue(CodeableConceptDt value) {
		// Enum.valueOf needs an exact name match. A code "EMAIL" selects a constant EMAIL, while
		// "email" or an unknown code throws IllegalArgumentException.
		TEnumValue selectedValue = Enum.valueOf(enumValues, value.getCodingFirstRep().getCode());
		comboboxModel.setSelectedValue(selectedValue);
	}

	/**
	 * Uses the same name lookup as setSelectedValue, so a conflict value whose code is not a
	 * constant name throws instead of producing text.
	 */
	private String getDisplayValue(CodeableConceptDt code) {
		TEnumValue selectedValue = Enum.valueOf(enumValues, code.getCodingFirstRep().getCode());
		return comboboxModel.translateComboboxValueToDisplayText(selectedValue);
	}
	
	@Override
	public void setConflict(String user, MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts allConflicts) {
		String version1DisplayText = getDisplayValue((CodeableConceptDt)conflict.getVersion1Value());
		String version2DisplayText = getDisplayValue((CodeableConceptDt)conflict.getVersion2Value());
		// The widget model is reached through the combobox's value view model, so it must be
		// attached there before this is called.
		comboboxModel.getValueViewModel().getMergeConflictWidgetViewModel().setSimpleMergeConflict(user, conflict, version1DisplayText, version2DisplayText);		
	}

	/**
	 * List conflicts are not shown for this field type.
	 */
	@Override
	public void setConflict(String user, MergeOperationOutcome.ListMergeConflict conflict, MergeConflicts allConflicts){
	}
	
	
}
