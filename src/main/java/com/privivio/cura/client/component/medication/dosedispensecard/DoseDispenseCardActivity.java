/*
 * Hosts the dose dispense card screen and times how long fetching and showing the card takes. Each
 * resume registers the activity as a busy-lock listener and opens a performance token. When the
 * lock is released, unlocked closes the measurement: the fragment first adds its fetch details to
 * the token, then the token is marked successful and logged. After a relogin the activity forwards
 * the retry to the fragment, and it supplies the header view, protection layout and colour used
 * for edge-to-edge layout.
 */
package com.privivio.cura.client.component.medication.dosedispensecard;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.BusyLockListener;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.ActivityTaskToInvokeAfterNspRelogin;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;

import java.util.List;

@NavigationName(value = NavigationNameValue.FMK_MEDICATION_DOSE_DISPENSE_CARD)
public class DoseDispenseCardActivity
        extends ActivityBase
        implements BusyLockListener, ActivityTaskToInvokeAfterNspRelogin, EdgeToEdgeCompliant {

    /**
     * Holds the open measurement; null means none is open, so the end step only logs when a token
     * exists.
     */
    PerfToken perfToken;

    CuraLogger curaLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curaLogger = CoreServiceLocator.get().getCuraLogger();
        setContentView(R.layout.activity_fmk_dose_dispense_card);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new measurement starts on every resume, not only on first creation.
        beginPerformanceMeasurement();
    }

    @Override
    public void unlocked() {
        endPerformanceMeasurement();
    }

    private void beginPerformanceMeasurement() {
        // Registering makes unlocked, and so the end of the measurement, run once the busy lock is
        // released.
        getBusyActivityHandler().registerLockListener(this);
        perfToken =
                this.curaLogger.beginPerfMeasurement(
                        (new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.FETCH_AND_DISPLAY_FMK_DOSE_DISPENSE_CARD))
                                .auditLog(true)
                                .measureParseResources(true)
                                .measureUiThreadBusy(true));
    }

    private void endPerformanceMeasurement() {
        getBusyActivityHandler().unregisterLockListener(this);
        if (perfToken != null) {
            // Throws IllegalStateException if no DoseDispenseCardFragment is attached.
            DoseDispenseCardFragment fragment = getDoseDispenseCardFragment();
            fragment.populatePerfTokenAfterFetch(perfToken);
            perfToken.setSuccess();
            curaLogger.endPerfMeasurement(perfToken);

            // Clearing the token keeps a later unlock from ending and logging the same measurement
            // twice.
            perfToken = null;
        }
    }

    private DoseDispenseCardFragment getDoseDispenseCardFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Takes the first attached fragment of the right type; if there is none, the error message
        // lists the fragments that were found.
        return fragments.stream()
                .filter(f -> f instanceof DoseDispenseCardFragment)
                .findFirst()
                .map(f -> (DoseDispenseCardFragment) f)
                .orElseThrow(
                        () ->
                                new IllegalStateException(
                                        "Could not find DoseDispenseCardFragment in " + fragments));
    }

    @Override
    public void invokeActionAfterLogin() {
        getDoseDispenseCardFragment().retrySOSILogin();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    public Integer getHeaderViewId() {
        // Header view used by the edge-to-edge handling.
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        // Protection layout painted in the colour returned below.
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }
}
