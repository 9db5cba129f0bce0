/*
 * Routes merge conflicts to UI models by field name. Each conflict's field name is looked up in
 * the supplied map, and a MergeConflictWidgetViewModel is found or created and attached to the
 * field. The widget's callback then receives the version 1 value, converted from FHIR datatypes to
 * plain Java values, followed by the conflict itself. A conflict is skipped when its field name is
 * not mapped or maps to another kind of object. convertFHIRToJava is static and is also used by
 * the widget model.
 */
package com.privivio.cura.client.core.util.viewmodel.merge;

import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds merge conflicts to the view models registered under the conflicting field names.
 */
public class MergeConflictHandler {
			
	/**
	 * Keys are conflict field names. Values may be value widget view models, value view models or
	 * widget models; other types are skipped. The constructor replaces the initial empty map.
	 */
	private Map<String, Object> nameToFieldMap = new HashMap<>();
	private final DialogService dialogService;	
	private final ResourceManager resourceManager;
	

	public MergeConflictHandler(Map<String, Object> nameToFieldMap, DialogService dialogService, ResourceManager resourceManager) {
		this.dialogService = dialogService;
		this.resourceManager = resourceManager;
		this.nameToFieldMap = nameToFieldMap;
	}

	/**
	 * For value widget and value view models, a new widget model is created and set on every call.
	 * A mapped widget model is reused as is. Returns null when the name is absent or maps to
	 * another type.
	 */
	private MergeConflictWidgetViewModel getMergeConflictWidgetViewModel(MergeOperationOutcome.MergeConflict conflict) {
		String fieldName = conflict.getFieldName().getValue();
		Object field = nameToFieldMap.get(fieldName);
		MergeConflictWidgetViewModel widgetModel = null;
		if(field instanceof ValueWidgetViewModel) {
			widgetModel = new MergeConflictWidgetViewModel(dialogService, resourceManager);			
			((ValueWidgetViewModel<?, ?>) field).getValueViewModel().setMergeConflictWidgetViewModel(widgetModel);
		} else if (field instanceof ValueViewModel) {			
			widgetModel = new MergeConflictWidgetViewModel(dialogService, resourceManager);
			((ValueViewModel<?>) field).setMergeConflictWidgetViewModel(widgetModel);
		}else if(field instanceof MergeConflictWidgetViewModel) {			
			widgetModel = (MergeConflictWidgetViewModel) field;		
		}		
		return widgetModel;
	}

	public void handleField(String user, MergeOperationOutcome.SimpleMergeConflict simpleMergeConflict, MergeConflicts allConflicts){		
		MergeConflictWidgetViewModel widgetModel = getMergeConflictWidgetViewModel(simpleMergeConflict);
		if(widgetModel != null) {
			// The version 1 value, which the widget lists as the user's own change, is applied
			// before the conflict is reported. The field therefore holds it until the user picks
			// an option.
			widgetModel.setCallbackValue(convertFHIRToJava(simpleMergeConflict.getVersion1Value()));
			widgetModel.setCallbackConflict(user, simpleMergeConflict, allConflicts);			
		}
	}
	
	/**
	 * Passes the whole version 1 list; convertFHIRToJava unwraps it only when it has exactly one
	 * element.
	 */
	public void handleField(String user, MergeOperationOutcome.ListMergeConflict listMergeConflict, MergeConflicts allConflicts){
		MergeConflictWidgetViewModel widgetModel = getMergeConflictWidgetViewModel(listMergeConflict);
		if(widgetModel != null) {
			widgetModel.setCallbackValue(convertFHIRToJava(listMergeConflict.getVersion1Values()));
			widgetModel.setCallbackConflict(user, listMergeConflict, allConflicts);			
		}
	}
	
	
	/**
	 * Examples: an ArrayList holding one StringDt "abc" gives "abc"; a list of two comes back
	 * unchanged; a DateTimeDt gives its Date. Null, coded concepts, references and unknown types
	 * are returned as they are.
	 */
	public static Object convertFHIRToJava(Object value){
		
		// Only ArrayList is unwrapped; other collections fall through to the final return.
		if(value instanceof ArrayList) {
			ArrayList<?> valueArrayList = (ArrayList<?>)value;
			if(valueArrayList.size()==1) {
				return convertFHIRToJava(valueArrayList.get(0));
			}
		}			
		
		if(value instanceof DateTimeDt){
			return ((DateTimeDt)value).getValue();
		}
		
		if(value instanceof InstantDt) {
			return ((InstantDt)value).getValue();
		}
		if(value instanceof AnnotationDt){
			return ((AnnotationDt)value).getText();
		}
		
		if(value instanceof StringDt){
			return ((StringDt)value).getValue();
		}
		
		if(value instanceof BooleanDt){
			return ((BooleanDt)value).getValue();
		}
		
		if(value instanceof IntegerDt){
			return ((IntegerDt)value).getValue();
		}
		
		if(value instanceof DecimalDt){
			return ((DecimalDt)value).getValue();
		}
		
		// Coded concepts stay FHIR objects because the coded-value callbacks read their first
		// coding directly. References are likewise returned as they are.
		if(value instanceof CodeableConceptDt){
			return value;
		}
		
		if(value instanceof ResourceReferenceDt){
			return value;
		}
		
		return value;
	}
}
