/*
 * Shows the user's calendar screen, which is reached under the USER_CALENDAR navigation name.
 * onCreate inflates the layout, installs a toolbar that has no citizen context and updates the
 * system bar spacing. The three getters give the edge-to-edge handling the header view, the
 * protection layout and its colour.
 */
package com.privivio.cura.client.component.calendar.user;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.USER_CALENDAR)
public class UserCalendarActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_calendar);
        // The toolbar is installed after setContentView because it is handed view ids from this
        // layout, which only exist in the window once the layout is set.
        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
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
        return getColor(R.color.curaColorPrimary);
    }
}
