/*
 * Groups one selectable choice into a radio button view model, a text view model and an identifier
 * of any type. The identifier is not interpreted here and comes back unchanged from getItemId,
 * which lets a caller tell which item a selected button belongs to.
 */
package com.privivio.cura.client.component.internalcontacts;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;

/**
 * A class used for handling a selectable item and creating the
 * corresponding viewmodel objects.
 *
 */
public class InternalContactItemViewModel<ITEM_ID> {

	/**
	 * All three are set only in the constructor and have no setters, so the same view model
	 * objects are handed out on every get call.
	 */
	private RadioButtonValueWidgetViewModel radioButtonValueWidgetViewModel;
	private StringViewModel stringViewModel;
	private ITEM_ID itemId;

	/**
	 * The Boolean selected value and enabledViewModel go straight to the radio button view model,
	 * and displayText goes to the string view model.
	 */
	public InternalContactItemViewModel(Boolean selected, String displayText, ITEM_ID itemId, VisibilityAndEnablementViewModel enabledViewModel){
		this.radioButtonValueWidgetViewModel = new RadioButtonValueWidgetViewModel(selected, enabledViewModel);
		this.stringViewModel =  new StringViewModel(displayText);
		this.itemId = itemId;
	}

	public RadioButtonValueWidgetViewModel getRadioButtonValueWidgetViewModel() {
		return radioButtonValueWidgetViewModel;
	}

	public StringViewModel getDisplayText() {
		return stringViewModel;
	}

	public ITEM_ID getItemId() {
		return itemId;
	}
}
