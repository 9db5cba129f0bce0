package com.privivio.cura.client.core.uihelpers;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Add style to CuraRows
 */

public enum CuraRowStyle {

	/**
	 * The row will be rendered with the cura mask pattern
	 */
	INACTIVE,
	/**
	 * The row will be rendered with a yellow background.
	 */
	IMPORTANT,
	/**
	 * Will remove the cura top bottom padding of the row.
	 */
	NO_PADDING,
	/**
	 * Will set only for the data text to show in a bold font.
	 */
	BOLD;

	/**
	 * Shared maps handed to every caller, so changing one changes the style everywhere it is used.
	 */
	public static final Map<CuraRowStyle, BooleanViewModel> NO_STYLE = getMap(new BooleanViewModel(false), null, null, null);
	public static final Map<CuraRowStyle, BooleanViewModel> INACTIVE_STYLE = getMap(new BooleanViewModel(true), null, null, null);

	@NonNull
	public static Map<CuraRowStyle, BooleanViewModel> getInactiveOrNothing(boolean inactive) {
		if (inactive) return INACTIVE_STYLE;
		else return NO_STYLE;
	}

	@NonNull
	public static Map<CuraRowStyle, BooleanViewModel> createNoPadding(@NonNull BooleanViewModel inactive) {
		return getMap(inactive, new BooleanViewModel(false), new BooleanViewModel(true), new BooleanViewModel(false));
	}

	@NonNull
	public static Map<CuraRowStyle, BooleanViewModel> createInactiveAndImportant(boolean inactive, boolean important) {
		return getMap(new BooleanViewModel(inactive), new BooleanViewModel(important), null, null);
	}

	/**
	 * Puts all four styles into every map, with null arguments stored as false, so a lookup for
	 * any style never returns null.
	 */
	@NonNull
	private static Map<CuraRowStyle, BooleanViewModel> getMap(BooleanViewModel inactive,
															  BooleanViewModel important,
															  BooleanViewModel noPadding, BooleanViewModel bold) {
		HashMap<CuraRowStyle, BooleanViewModel> styleHashMap = new HashMap<>();
		addItemToMap(styleHashMap, INACTIVE, inactive);
		addItemToMap(styleHashMap, IMPORTANT, important);
		addItemToMap(styleHashMap, NO_PADDING, noPadding);
		addItemToMap(styleHashMap, BOLD, bold);
		return styleHashMap;
	}

	private static void addItemToMap(@NonNull Map<CuraRowStyle, BooleanViewModel> styleHashMap, CuraRowStyle style,
									 BooleanViewModel isActiveStyle) {
		// A fresh false model per missing style, so the entries do not share one model.
		styleHashMap.put(style, isActiveStyle == null ? new BooleanViewModel(false) : isActiveStyle);
	}
}
