package com.privivio.cura.client.core.navigation;

/**
 * Intended as base class for NavigationParameters with navigateAfter attribute
 */
public abstract class AbstractNavigationParameter implements NavigationParameter {

    /**
     * Stays null unless a setter is called; callers must handle a missing after-target.
     */
    private NavigationTarget navigateToAfter;

    public NavigationTarget getNavigateToAfter() {
        return navigateToAfter;
    }

    /**
     * Set target to navigate to when current page is closed/saved (i.e. go back).
     *
     * @param navigateToAfter the target to navigate to after the current page has been closed.
     * @return This instance, to enable fluent usage.
     */
    public AbstractNavigationParameter setNavigateToAfter(NavigationTarget navigateToAfter) {
        this.navigateToAfter = navigateToAfter;
        return this;
    }

    /**
     * Shorthand for a target with only a page and no parameter.
     */
    public AbstractNavigationParameter setNavigateToAfter(NavigationNameValue page) {
        navigateToAfter = new NavigationTarget(page);
        return this;
    }

    public AbstractNavigationParameter setNavigateToAfter(NavigationNameValue page, NavigationParameter parameter) {
        navigateToAfter = new NavigationTarget(page, parameter);
        return this;
    }
}
