/*
 * Holds the label and text view models for one list item, plus a vertical alignment flag for the
 * item's layout.
 */
package com.privivio.cura.client.component.general;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class LabelWithTextItemViewModel {

	/**
	 * Starts gone with an empty value; the constructor passes the label to
	 * setValueAndChangeVisibility.
	 */
	private LabelWidgetViewModel labelViewModel = LabelWidgetViewModel.createGone("");
	private StringViewModel textViewModel = new StringViewModel();
	private boolean shouldAlignVertical = false;

	public LabelWithTextItemViewModel(String label, String text, boolean shouldAlignVertical) {
		labelViewModel.setValueAndChangeVisibility(label);
		textViewModel.setValue(text);
		this.shouldAlignVertical = shouldAlignVertical;
	}

	public LabelWidgetViewModel getLabelViewModel() {
		return labelViewModel;
	}

	public StringViewModel getTextViewModel() {
		return textViewModel;
	}

	public boolean isShouldAlignVertical() {
		return shouldAlignVertical;
	}
}
