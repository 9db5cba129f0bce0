/*
 * Hosts the flexview screen: it inflates the activity layout, installs the citizen-context
 * toolbars and spaces content around the system bars. The overrides tell the base class which
 * views and colour to use for edge-to-edge layout.
 */
package com.privivio.cura.client.component.archive;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Activity representing flexview.
 */
@NavigationName(NavigationNameValue.FLEXVIEW)
public class FlexviewActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flexview);
        // Installs the toolbars only after the layout is set, because the ids it is given must
        // already exist in the view tree.
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
    }

    /**
     * Names the header view that the edge-to-edge handling lays out around the status bar.
     */
    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    /**
     * Names the view that is coloured behind the system bars.
     */
    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }
}
