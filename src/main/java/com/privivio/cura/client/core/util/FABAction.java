package com.privivio.cura.client.core.util;

/**
 * An entry of a floating action button menu: a label, whether it is offered, and optionally the
 * page whose icon it shows.
 */
public abstract class FABAction {

	private final String text;

	protected FABAction(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Disabled actions are left out of the menu.
	 */
	public boolean isEnabled() {
		// Subclasses override this to hide the entry from the menu. By default every action is
		// offered.
		return true;
	}

	/**
	 * The page view model class whose icon the entry shows; null takes the icon of the current page.
	 */
	public Class<?> getPageViewModelIconSelector() {
		return null;
	}
}
