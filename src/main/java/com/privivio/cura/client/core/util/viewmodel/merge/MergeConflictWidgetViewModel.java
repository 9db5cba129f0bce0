/*
 * Holds one field's merge conflict: the conflict itself, two labelled options (the user's change
 * and the remote change), an icon that tracks the merge state, and a button that opens an options
 * dialog. Setting a conflict fills the options and marks it unmerged, which shows the icon and
 * makes validation fail. Picking an option in the dialog marks the conflict merged and passes the
 * converted value to the registered MergeCallback, so the model stays invalid until the user makes
 * a choice.
 */
package com.privivio.cura.client.core.util.viewmodel.merge;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ConditionalValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

import java.util.Date;
import java.util.LinkedHashMap;

public class MergeConflictWidgetViewModel extends ConditionalValidationViewModel {

	private BooleanViewModel enableValidationViewModel;
	private DialogService dialogService;
	/**
	 * Maps each option label to its raw conflict value. Insertion order puts the user's change
	 * first in the dialog. The map is rebuilt each time a conflict is set and is null before that.
	 */
	private LinkedHashMap<CharSequence, Object> options;
	private MergeOperationOutcome.MergeConflict conflict;
	/**
	 * Starts as NO_CONFLICT and invisible, becomes CONFLICT_NOT_MERGED and visible when a conflict
	 * is set, and becomes CONFLICT_MERGED after a choice. This class never sets it back to
	 * NO_CONFLICT.
	 */
	private final IconViewModel<MergeState> mergeState;
	private final ButtonViewModel mergeButtonModel;
    private ResourceManager resourceManager;    
	
    /**
     * Kept raw so Object values can be passed to a callback of any value type. Callers must pair
     * each callback with values of its own type.
     */
    @SuppressWarnings("rawtypes")
	private MergeCallback mergeCallback;
		
	public MergeConflictWidgetViewModel(DialogService dialogService, ResourceManager resourceManager) {
		this.dialogService = dialogService;
		this.resourceManager = resourceManager;
		mergeButtonModel = new ButtonViewModel(new MergeConflictCallback());
		mergeState = new IconViewModel<>(MergeState.NO_CONFLICT, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
		
	}
		
	/**
	 * Only an unmerged conflict makes the model invalid; having no conflict, or a merged one,
	 * counts as valid.
	 */
	@Override
	public boolean isValid() {
		return !hasUnresolvedConflict();
	}

	/**
	 * Applies the same conflict check as isValid.
	 */
	@Override
	public boolean ensureValidKnowingValidationIsEnabled() {
		return isValid();
	}
	
	public ButtonViewModel getMergeButtonModel() {
		return mergeButtonModel;
	}

	public IconViewModel<MergeState> getMergeState() {
		return mergeState;
	}
	
	public MergeOperationOutcome.MergeConflict getConflict(){
		return conflict;
	}
	
	public enum MergeState {
		NO_CONFLICT, CONFLICT_NOT_MERGED, CONFLICT_MERGED;
	}
	
	public boolean hasUnresolvedConflict() {		
		return mergeState.getValue() == MergeState.CONFLICT_NOT_MERGED;
	}
	

	/**
	 * Each call replaces the conflict and options and resets the state to unmerged, even after an
	 * earlier merge. With texts "A" and "B", the labels are the user-change title followed by
	 * ":\nA", and the remote-change title followed by ":\nB".
	 */
	public void setSimpleMergeConflict(String user, MergeOperationOutcome.SimpleMergeConflict conflict, String version1DisplayText, String version2DisplayText) {
		this.conflict = conflict;
		this.options = new LinkedHashMap<CharSequence, Object>();
		
		String userChangeTitle = resourceManager.getResource("merge_dialog_users_change");
		// The user name is passed as an argument to the remote-change text.
		String remoteChangeTitle = resourceManager.getResource("merge_dialog_remote_change", user);
		options.put(getUserString(userChangeTitle, version1DisplayText), conflict.getVersion1Value());
		options.put(getUserString(remoteChangeTitle, version2DisplayText), conflict.getVersion2Value());				
		
		this.mergeState.setValue(MergeState.CONFLICT_NOT_MERGED);
		this.mergeState.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
	}

	/**
	 * Display text is chosen by the converted version 1 type, and version 2 is cast to the same
	 * type. Dates use DateUtil.DATE_AND_TIME, coded concepts show their first coding's code and
	 * references use toString. A Boolean or BigDecimal value reaches the exception.
	 */
	public void setSimpleMergeConflict(String user, MergeOperationOutcome.SimpleMergeConflict conflict) {
		Object version1Value = MergeConflictHandler.convertFHIRToJava(conflict.getVersion1Value());
		Object version2Value = MergeConflictHandler.convertFHIRToJava(conflict.getVersion2Value());
		
		if(version1Value instanceof Date){
			setSimpleMergeConflict(user, conflict, getString((Date)version1Value), getString((Date)version2Value));			
		} else if (version1Value instanceof Integer){
			setSimpleMergeConflict(user, conflict, version1Value.toString(), version2Value.toString());			
		} else if(version1Value instanceof String){
			setSimpleMergeConflict(user, conflict, (String)version1Value, (String)version2Value);		
		} else if(version1Value instanceof CodeableConceptDt){
			String v1Text = ((CodeableConceptDt)version1Value).getCodingFirstRep().getCode();
			String v2Text = ((CodeableConceptDt)version2Value).getCodingFirstRep().getCode();
			setSimpleMergeConflict(user, conflict, v1Text, v2Text);
		} else if(version1Value instanceof ResourceReferenceDt) {
			String version1DisplayText = version1Value.toString();
			String version2DisplayText = version2Value.toString();
			setSimpleMergeConflict(user, conflict, version1DisplayText, version2DisplayText);
		}else{
			throw new IllegalArgumentException("Unknown type " + version1Value.getClass().toString());
		}
	}
	
	/**
	 * Works like the simple variant, but each option holds a whole value list.
	 */
	public void setListMergeConflict(String user, MergeOperationOutcome.ListMergeConflict conflict, String version1DisplayText, String version2DisplayText) {
		this.conflict = conflict;
		this.options = new LinkedHashMap<CharSequence, Object>();
		
		String userChangeTitle = resourceManager.getResource("merge_dialog_users_change");
		String remoteChangeTitle = resourceManager.getResource("merge_dialog_remote_change", user);
		options.put(getUserString(userChangeTitle, version1DisplayText), conflict.getVersion1Values());
		options.put(getUserString(remoteChangeTitle, version2DisplayText), conflict.getVersion2Values());				
		
		this.mergeState.setValue(MergeState.CONFLICT_NOT_MERGED);
		this.mergeState.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
	}

	/**
	 * The display text is the toString of the converted value: the single element for a
	 * one-element ArrayList, otherwise the list itself.
	 */
	public void setListMergeConflict(String user, MergeOperationOutcome.ListMergeConflict conflict) {
		Object version1Value = MergeConflictHandler.convertFHIRToJava(conflict.getVersion1Values());
		Object version2Value = MergeConflictHandler.convertFHIRToJava(conflict.getVersion2Values());
		
		setListMergeConflict(user, conflict, version1Value.toString(), version2Value.toString());					
	}
	
	private String getString(Date date) {
		return DateUtil.DATE_AND_TIME.format(date);
	}

	/**
	 * Used for both option labels; title "Yours" with text "5" gives "Yours:\n5".
	 */
	private CharSequence getUserString(String remoteChangeTitle, String displayText) {		
		return remoteChangeTitle + ":\n"+ displayText;
	}

	/**
	 * setCallbackValue and setCallbackConflict require this to be set first. Dialog selection
	 * skips the callback when it is null.
	 */
	public void setCallback(MergeCallback<?> mergeCallback){
		this.mergeCallback = mergeCallback;
	}
	
	@SuppressWarnings("unchecked")
	public void setCallbackValue(Object object){
		mergeCallback.setSelectedValue(object);
	}
	
	@SuppressWarnings("unchecked")
	public void setCallbackConflict(String user, MergeOperationOutcome.SimpleMergeConflict conflict, MergeConflicts allConflicts){
		mergeCallback.setConflict(user, conflict, allConflicts);
	}
	
	@SuppressWarnings("unchecked")
	public void setCallbackConflict(String user, MergeOperationOutcome.ListMergeConflict conflict, MergeConflicts allConflicts) {
		mergeCallback.setConflict(user, conflict, allConflicts);
	}
	
	
	private class MergeConflictCallback implements ButtonViewModelCallback {	

		@Override
		public void onClick() {			
			String mergeTitle = resourceManager.getResource("merge_dialog_title");
			dialogService.showOptionsList(options, mergeTitle, new MergeConflictValueSelected());
		}
		
		private class MergeConflictValueSelected implements ConfirmActionWithValue<Object>{			
			
			@Override
			public void execute(Object selectedValue) {
				// The state becomes merged before the callback runs, so the field counts as valid
				// even when no callback is set.
				MergeConflictWidgetViewModel.this.mergeState.setValue(MergeState.CONFLICT_MERGED);	
				
				if(mergeCallback != null){
					// The raw option value is converted the same way MergeConflictHandler converts
					// it, so a one-element list arrives as its element.
					Object javaValue = MergeConflictHandler.convertFHIRToJava(selectedValue);
					mergeCallback.setSelectedValue(javaValue);
				}
			}
		}

		
	}	
}
