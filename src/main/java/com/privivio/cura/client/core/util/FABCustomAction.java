/*
 * A floating action button action whose display is left to subclasses through show().
 */
package com.privivio.cura.client.core.util;

public abstract class FABCustomAction extends FABAction {

	public FABCustomAction(String text) {
		super(text);
	}

	public abstract void show();
	
}
