package com.privivio.cura.client.component.pdf;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Navigation parameter to show a pdf stored at the assets folder
 * of the app.
 */
public class StaticPdfViewerNavigationParameter implements NavigationParameter {
    /**
     * Path relative to the assets folder, as passed to AssetManager.open; not final, so it can be
     * replaced through the setter after construction.
     */
    private String assetsPath;

    public StaticPdfViewerNavigationParameter(final String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String getAssetsPath() {
        return assetsPath;
    }

    public void setAssetsPath(final String assetsPath) {
        this.assetsPath = assetsPath;
    }
}
