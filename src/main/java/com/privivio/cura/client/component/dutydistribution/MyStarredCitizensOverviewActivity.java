/*
 * Hosts the starred-citizens overview screen. onCreate inflates the layout, installs a toolbar
 * without citizen context, then applies system-bar spacing. The three getters supply the header
 * view, the protection layout and its colour used for edge-to-edge drawing.
 */
package com.privivio.cura.client.component.dutydistribution;

import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.MY_CITIZENS_OVERVIEW)
public class MyStarredCitizensOverviewActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_starred_citizens);

        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);

        // Runs after setContentView, because the header and protection ids returned below name
        // views of the layout set here.
        updateSystemBarsSpacing();
    }

    @NonNull
    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @NonNull
    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @ColorInt
    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }
}
