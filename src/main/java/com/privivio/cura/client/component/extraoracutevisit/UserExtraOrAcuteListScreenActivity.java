/*
 * Screen that shows the list of unassigned extra or acute visits, inflating its layout and then a
 * toolbar without a citizen context.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Registers this activity under the navigation name that the card's onTouchHeader navigates to.
 */
@NavigationName(NavigationNameValue.EXTRA_ACUTE_LIST_SCREEN)
public class UserExtraOrAcuteListScreenActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_or_acute_user_list);

        // Called after setContentView, so the toolbar ids refer to views in the inflated layout.
        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}
