/*
 * Feeds merge results for a coded field into a plain value view model. A chosen concept's first
 * coding code becomes the model's value. For a simple conflict, both versions are turned into
 * display text and handed to the model's merge conflict widget model. List conflicts have no
 * effect.
 */
package com.privivio.cura.client.core.util.viewmodel.merge;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

public class CodeableConceptMergeCallback implements MergeCallback<CodeableConceptDt>{

	private ValueViewModel valueViewModel;
	
	public CodeableConceptMergeCallback(ValueViewModel valueViewModel){
		this.valueViewModel = valueViewModel;
	}
	
	@Override
	public void setSelectedValue(CodeableConceptDt value) {
		// Only the first coding's code is kept; its display text and any further codings are
		// dropped.
		valueViewModel.setValue(value.getCodingFirstRep().getCode());
	}

	
	/**
	 * Prefers the first coding's display and falls back to its code, so a coding with code "A1"
	 * and no display shows "A1". An empty concept yields "".
	 */
	private String getCodeableConceptDisplayText(CodeableConceptDt codeableConcept) {
		if (!codeableConcept.isEmpty()) {
			CodingDt coding = codeableConcept.getCodingFirstRep();
			if(coding.getDisplay() != null){
				return coding.getDisplay();	
			}			
			return coding.getCode();			
		} else {
			return "";
		}
	}

	@Override
	public void setConflict(String user, MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts allConflicts) {
		String version1DisplayText = getCodeableConceptDisplayText((CodeableConceptDt)conflict.getVersion1Value());
		String version2DisplayText = getCodeableConceptDisplayText((CodeableConceptDt)conflict.getVersion2Value());
		// Relies on a widget model being attached to the view model; MergeConflictHandler attaches
		// one before it reports the conflict.
		valueViewModel.getMergeConflictWidgetViewModel().setSimpleMergeConflict(user, conflict, version1DisplayText, version2DisplayText);	
	}

	/**
	 * List conflicts are not shown for this field type.
	 */
	@Override
	public void setConflict(String user, MergeOperationOutcome.ListMergeConflict conflict, MergeConflicts allConflicts) {
	}

	
}
