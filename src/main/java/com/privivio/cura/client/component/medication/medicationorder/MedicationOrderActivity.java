/*
 * Hosts the medication order fragment and uses that fragment's view model to drive history mode
 * and back handling. For never-editable navigation it also times loading. onCreate starts a
 * performance token and registers the activity as a busy-lock listener. The first unlocked
 * callback then ends the measurement, lets the fragment mark success and unregisters the listener.
 * In history mode the up arrow becomes a white close icon, and back presses go to the view model
 * instead of the default handling.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.BusyLockListener;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;

import java.util.List;

@NavigationName(NavigationNameValue.MEDICATION_ORDER)
public class MedicationOrderActivity extends ActivityBase implements BusyLockListener {

    private CuraLogger curaLogger;
    private MedicationOrderViewModel viewModel;
    /**
     * Non-null only from the start of a measurement until the first unlock; clearing it means a
     * later unlock ends nothing.
     */
    private PerfToken perfToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curaLogger = CoreServiceLocator.get().getCuraLogger();
        // Only never-editable navigation is measured, so perfToken stays null for editable orders.
        if (getNavigationParameter() instanceof NeverEditableNavigationParameter) {
            beginPerformanceMeasurement();
        }
        setContentView(R.layout.activity_medication_order);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
        // Must run after setContentView, which inflates the layout that holds this fragment; the
        // fragment's own view model is reused here.
        MedicationOrderFragment fragment = ((MedicationOrderFragment) getSupportFragmentManager().findFragmentById(R.id.medication_order_fragment));
        viewModel = fragment.getViewModel();
        if (viewModel.isHistoryMode()) {
            Drawable closeIcon = new IconicsDrawableBuilder(this, CommunityMaterial.Icon.cmd_close).color(Color.WHITE).sizeDp((int) getResources().getDimension(com.privivio.cura.client.androidcore.R.dimen.curaCloseDialogIconSize)).build();
            getSupportActionBar().setHomeAsUpIndicator(closeIcon);
        }
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // The same layout fragment is the page checked for unsaved changes.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.medication_order_fragment);
    }

    @Override
    public void unlocked() {
        // The busy lock being released marks the end of loading for the measurement.
        endPerformanceMeasurement();
    }

    @Override
    public void onBackPressedCallbackAction() {
        // In history mode, back goes to the view model so it can leave history instead of closing
        // the activity.
        if (viewModel.isHistoryMode()) {
            viewModel.onHistoryBackPressed();
        } else {
            super.onBackPressedCallbackAction();
        }
    }

    private void beginPerformanceMeasurement() {
        getBusyActivityHandler().registerLockListener(this);
        // The token covers offline search, resource saving and parsing, and UI-thread busy time,
        // and it is written to the audit log.
        CuraPerformanceLogger.PerfTokenBuilder builder = new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.LOCAL_MEDICATION_ORDER_VIEW).auditLog(true).measureOfflineSearch(true).measureSaveResources(true).measureParseResources(true).measureUiThreadBusy(true);
        perfToken = curaLogger.beginPerfMeasurement(builder);
    }

    private void endPerformanceMeasurement() {
        getBusyActivityHandler().unregisterLockListener(this);
        if (perfToken != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Success is reported only when the medication order fragment is the one fragment
            // present; the token is ended either way.
            if (fragments.size() == 1 && fragments.get(0) instanceof MedicationOrderFragment) {
                ((MedicationOrderFragment) fragments.get(0)).setSuccessAfterLoad(perfToken);
            }
            curaLogger.endPerfMeasurement(perfToken);
            perfToken = null;
        }
    }
}
