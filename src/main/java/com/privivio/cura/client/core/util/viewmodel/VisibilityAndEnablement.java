/*
 * Four states; isVisible counts only the two VISIBLE_ states as visible.
 */
package com.privivio.cura.client.core.util.viewmodel;

public enum VisibilityAndEnablement {
	VISIBLE_AND_ENABLED, VISIBLE_AND_DISABLED, INVISIBLE, GONE;

	public boolean isVisible() {
		return (this == VISIBLE_AND_DISABLED) || (this == VISIBLE_AND_ENABLED);
	}
}
