/*
 * Names a destination page plus an optional tab view-model class, and can carry a parameter for
 * navigating back; two targets are equal when they share the page instance and tab class, ignoring
 * that parameter.
 */
package com.privivio.cura.client.core.navigation;

import com.privivio.cura.client.core.context.PageViewModel;

import java.io.Serializable;
import java.util.Objects;

public class NavigationTarget implements Serializable {

    private final NavigationNameValue page;
    private final Class<? extends PageViewModel> tabName;
    private NavigationParameter navigateBackParameter;

    public NavigationTarget(NavigationNameValue page) {
        // The cast picks the Class overload; a bare null would match both two-argument
        // constructors and not compile.
        this(page, (Class<PageViewModel>) null);
    }

    public NavigationTarget(NavigationNameValue page, Class<? extends PageViewModel> tabName) {
        this.page = page;
        this.tabName = tabName;
    }

    public NavigationTarget(NavigationNameValue page, NavigationParameter navigationParameter) {
        this(page, (Class<PageViewModel>)null);
        this.navigateBackParameter = navigationParameter;
    }

    public NavigationNameValue getPage() {
        return page;
    }

    public Class<? extends PageViewModel> getTabName() {
        return tabName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NavigationTarget that = (NavigationTarget) o;
        // The page is matched by reference identity, not equals, and hashCode combines the same
        // two fields so equal targets hash alike.
        return page == that.page &&
                Objects.equals(tabName, that.tabName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabName, page);
    }

    public void setNavigateBackParameter(NavigationParameter navigateBackParameter) {
        this.navigateBackParameter = navigateBackParameter;
    }

    public NavigationParameter getNavigateBackParameter() {
        return navigateBackParameter;
    }
}
