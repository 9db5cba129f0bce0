/*
 * Declares a single callback method that takes no arguments and returns nothing.
 */
package com.privivio.cura.client.core.uihelpers.widget;

public interface RequestClearValueListener {
	public void onRequestClearValue();
}
