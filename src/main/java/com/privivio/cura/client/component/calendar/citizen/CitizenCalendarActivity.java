/*
 * Hosts the citizen calendar screen: onCreate sets the layout, installs the citizen-context
 * toolbar and adjusts spacing for the system bars. After a relogin, invokeActionAfterLogin finds
 * the attached CitizenCalendarFragment and asks it to retry its login. The remaining overrides
 * supply the header view, the protection layout and that layout's colour for edge-to-edge drawing.
 */
package com.privivio.cura.client.component.calendar.citizen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.ActivityTaskToInvokeAfterNspRelogin;

import java.util.List;

@NavigationName(NavigationNameValue.CITIZEN_CALENDAR)
public class CitizenCalendarActivity extends ActivityBase implements ActivityTaskToInvokeAfterNspRelogin,
                                                                     EdgeToEdgeCompliant
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_calendar);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
    }

    /**
     * Scans the fragment manager's current fragments and returns the first
     * CitizenCalendarFragment. If none is attached it throws IllegalStateException, with the list
     * of fragments it found in the message.
     */
    private CitizenCalendarFragment getCitizenCalenderFragment()
    {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();

        return (CitizenCalendarFragment) fragments.stream()
                                                  .filter((fragment) -> (fragment instanceof CitizenCalendarFragment))
                                                  .findFirst()
                                                  .orElseThrow(() -> new IllegalStateException("Could not find DoseDispenseCardFragment in " + fragments));
    }

    @Override
    public void invokeActionAfterLogin()
    {
        // Throws rather than skipping when the fragment is not attached, so this must run only
        // while the fragment is present.
        getCitizenCalenderFragment().retrySOSILogin();
    }

    @Override
    public Integer getHeaderViewId()
    {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId()
    {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor()
    {
        return getColor(R.color.curaColorPrimary);
    }
}
