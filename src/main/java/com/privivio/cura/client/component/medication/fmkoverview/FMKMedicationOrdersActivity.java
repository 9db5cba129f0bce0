/*
 * Hosts the FMK medication orders fragment and times how long the overview takes to load. onCreate
 * gets the logger, registers the activity as a busy-lock listener and opens a performance token
 * before it inflates the layout. When the busy handler reports an unlock, the activity stops
 * listening, lets the fragment add its fetch details to the token, ends the measurement and drops
 * the token. After a relogin it finds the fragment among the support fragment manager's fragments
 * and asks it to retry the SOSI login.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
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

@NavigationName(NavigationNameValue.FMK_MEDICATION_ORDERS)
public class FMKMedicationOrdersActivity extends ActivityBase implements BusyLockListener, ActivityTaskToInvokeAfterNspRelogin {

    CuraLogger curaLogger;
    PerfToken perfToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curaLogger = CoreServiceLocator.get().getCuraLogger();
        // Must follow the logger lookup because it uses curaLogger, and precede setContentView so
        // the measurement covers inflation and the fragment's first fetch.
        beginPerformanceMeasurement();
        setContentView(R.layout.activity_fmk_medication_orders);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    public void unlocked() {
        // Ending also unregisters this listener, so later unlocks no longer reach the activity.
        endPerformanceMeasurement();
    }

    private void beginPerformanceMeasurement() {
        getBusyActivityHandler().registerLockListener(this);

        perfToken = curaLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.FMK_MEDICATION_ORDERS_OVERVIEW_PERFORMANCE)
                .auditLog(true).measureOfflineSearch(true).measureSaveResources(true).measureParseResources(true).measureUiThreadBusy(true));

    }

    private void endPerformanceMeasurement() {
        getBusyActivityHandler().unregisterLockListener(this);

        // Clearing the token afterwards means a second call does nothing, so the token is ended at
        // most once.
        if (perfToken != null) {
            getFMKMedicationOrdersFragment().populatePerfTokenAfterFetch(perfToken);
            curaLogger.endPerfMeasurement(perfToken);
            perfToken = null;
        }
    }

    private FMKMedicationOrdersFragment getFMKMedicationOrdersFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Returns the first attached fragment of this type and throws IllegalStateException,
        // listing the attached fragments, when there is none.
        return (FMKMedicationOrdersFragment)fragments.stream().filter(f -> f instanceof FMKMedicationOrdersFragment).findFirst().orElseThrow(() -> {
            throw new IllegalStateException("Could not find FMKMedicationOrdersFragment in " + fragments);
        });
    }

    @Override
    public void invokeActionAfterLogin() {
        FMKMedicationOrdersFragment fmkMedicationOrdersFragment = getFMKMedicationOrdersFragment();
        fmkMedicationOrdersFragment.retrySOSILogin();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no items itself; returning true lets the menu show the items that the fragment
        // inflates.
        return true;
    }
}
