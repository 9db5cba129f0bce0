/*
 * A floating action button action that carries a navigation target and an optional navigation
 * parameter. Both stay mutable after construction through their setters.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

public class FABNavigationAction extends FABAction {
	
	private NavigationTarget navigationTarget;
	
	/**
	 * Stays null when the two-argument constructor is used, so callers of getNavigationParameter
	 * must handle a missing parameter.
	 */
	private NavigationParameter navigationParameter;

	public FABNavigationAction(String text, NavigationTarget navigationTarget) {
		super(text);
		this.navigationTarget = navigationTarget;
	}

	public FABNavigationAction(String text, NavigationTarget navigationTarget, NavigationParameter navigationParameter) {
		super(text);
		this.navigationTarget = navigationTarget;
		this.navigationParameter = navigationParameter;
	}

	public NavigationTarget getNavigationTarget() {
		return navigationTarget;
	}

	/**
	 * Replaces the target in place; whatever holds this action sees the new target on its next
	 * read.
	 */
	public void setNavigationTarget(NavigationTarget navigationTarget) {
		this.navigationTarget = navigationTarget;
	}

	public NavigationParameter getNavigationParameter() {
		return navigationParameter;
	}

	public void setNavigationParameter(NavigationParameter navigationParameter) {
		this.navigationParameter = navigationParameter;
	}

}
