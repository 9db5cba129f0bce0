/*
 * Shows the group-session SKS code picker under a toolbar with no citizen context and reports the
 * picker fragment for unsaved-changes checks. It also supplies the header, protection view and
 * colour used for edge-to-edge system-bar spacing.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Hosts the SKS code picker. Its unsaved-changes handling goes through the fragment that has the
 * SKS codes fragment id.
 */
@NavigationName(NavigationNameValue.GROUP_SESSION_DELIVERY_SKS_CODES)
public class GroupSessionDeliveryOverviewSKSCodesActivity extends ActivityBase implements EdgeToEdgeCompliant {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_session_delivery_sks_codes);
        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Returns null if no fragment with that id is in the layout; a fragment that does not
        // implement UnsavedChangesPage throws ClassCastException.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.group_session_delivery_sks_codes_fragment);
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        // Returns the resolved colour value, not the resource id.
        return getColor(R.color.curaColorPrimary);
    }

}
