/*
 * Screen for transferring an FMK medication order after editing, split into an as-needed (PN) part
 * and a structured part. onCreate takes the prefill parameter either from the saved bundle or from
 * navigation, inflates one or both view stubs and labels their headers as "x of y". Saving can
 * start from the menu action or from the unsaved-changes flow. It reads the view models of the
 * part fragments found by tag, validates them and writes the edits into the converted order. A
 * background task then stores that order and, on success, broadcasts a change event and closes the
 * screen.
 */
package com.privivio.cura.client.component.medication.fmktransfer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderFragment;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderPrefillNavigationParameter;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrderViewModel;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrdersChangedEvent;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.FMKConvertedMedicationOrder;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;

@NavigationName(NavigationNameValue.FMK_MEDICATION_ORDERS_TRANSFER)
public class FMKMedicationOrderTransferActivity extends ActivityBase
{
    /**
     * Bundle key for the serialized state; its value is the class's own fully qualified name.
     */
    private static final String MODEL_OBJECT = "com.privivio.cura.client.component.medication.fmktransfer.FMKMedicationOrderTransferActivity";
    /**
     * Shared by onCreate, onSaveInstanceState and saveData. It decides which parts exist and
     * carries the converted order that gets saved.
     */
    private MedicationOrderPrefillNavigationParameter state;
    /**
     * Assigned in onCreate and used later by the background save task for performance and audit
     * logging.
     */
    private CuraLogger curaLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        curaLogger = CoreServiceLocator.get().getCuraLogger();

        setContentView(R.layout.activity_fmk_medication_order_transfer);

        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

        // A saved bundle takes precedence over the navigation parameter.
        if (savedInstanceState != null)
        {
            // Restore state when activity is destroyed by operation system (low memory etc...)
            state = (MedicationOrderPrefillNavigationParameter) savedInstanceState.getSerializable(MODEL_OBJECT);
        }
        else
        {
            state = (MedicationOrderPrefillNavigationParameter) getNavigationParameter();
        }

        ViewStub asNeededStub = findViewById(R.id.medication_integration_transfer_structured_pn);
        ViewStub structuredStub = findViewById(R.id.medication_integration_transfer_structured_scheduled);

        // If either stub is not found, all header and stub setup below is skipped and the layout
        // stays as inflated.
        if (asNeededStub == null || structuredStub == null)
        {
            return;
        }

        // Both parts: the structured part is labelled 1 of 2, the as-needed part 2 of 2, and both
        // stubs are inflated.
        if (state.hasPNPart() && state.hasStructuredPart())
        {
            TextView txtStructuredHeader = findViewById(R.id.medication_integration_transfer_structured_dosage_text);
            txtStructuredHeader.setText(getString(R.string.fmk_medication_transfer_x_of_y,
                                                  getString(R.string.fmk_medication_transfer_structured), "1", "2"));

            TextView txtAsNeededHeader = findViewById(R.id.medication_integration_transfer_asneeded_dosage_text);
            txtAsNeededHeader.setText(getString(R.string.fmk_medication_transfer_x_of_y,
                                                getString(R.string.fmk_medication_transfer_asneeded), "2", "2"));

            asNeededStub.inflate();
            structuredStub.inflate();
        }
        else if (state.hasPNPart() && !state.hasStructuredPart())
        {
            findViewById(R.id.medication_integration_transfer_structured_dosage_text).setVisibility(View.GONE);
            asNeededStub.inflate();
            structuredStub.setVisibility(View.GONE);

            TextView txtAsNeededHeader = findViewById(R.id.medication_integration_transfer_asneeded_dosage_text);
            txtAsNeededHeader.setText(getString(R.string.fmk_medication_transfer_x_of_y,
                                                getString(R.string.fmk_medication_transfer_asneeded), "1", "1"));
        }
        else if (!state.hasPNPart() && state.hasStructuredPart())
        {
            findViewById(R.id.medication_integration_transfer_asneeded_dosage_text).setVisibility(View.GONE);
            asNeededStub.setVisibility(View.GONE);
            structuredStub.inflate();

            TextView txtStructuredHeader = findViewById(R.id.medication_integration_transfer_structured_dosage_text);

            // A structured part without dosage instructions gets a type-not-set header instead of
            // a 1 of 1 count.
            if (state.getScheduledMedicationOrder().hasDosageInstructions())
            {
                // We have dosage instructions
                txtStructuredHeader.setText(getString(R.string.fmk_medication_transfer_x_of_y,
                                                      getString(R.string.fmk_medication_transfer_structured), "1", "1"));
            }
            else
            {
                // We do NOT have any dosage instructions
                txtStructuredHeader.setText(getString(R.string.fmk_medication_transfer_type_not_set));
            }
        }
        else
        {
            // State with neither part counts as invalid input and ends creation with an exception.
            throw new IllegalArgumentException(
                    "Neither structured nor pn part exists : " + state.getFmkMedicationOrder());
        }
    }

    /**
     * Combines the unsaved-changes models of the two part fragments, looked up by tag, into one
     * model. A fragment that is not found contributes nothing.
     */
    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment()
    {
        UnsavedChangesPage structuredModel = (UnsavedChangesPage) getSupportFragmentManager().findFragmentByTag(
                getString(R.string.fmk_medication_transfer_tag_asneeded));
        UnsavedChangesPage asNeededModel = (UnsavedChangesPage) getSupportFragmentManager().findFragmentByTag(
                getString(R.string.fmk_medication_transfer_tag_structured));

        UnsavedChangesModel structured = null;
        UnsavedChangesModel asneeded = null;

        if (structuredModel != null)
        {
            structured = structuredModel.getModelForHandlingUnsavedChanges();
        }

        if (asNeededModel != null)
        {
            asneeded = asNeededModel.getModelForHandlingUnsavedChanges();
        }

        final UnsavedChangesModel asNeeded = asneeded;
        final UnsavedChangesModel structured2 = structured;

        // The returned page builds a fresh combined model on each call, closing over the two
        // models captured above.
        return new UnsavedChangesPage()
        {
            @Override
            public UnsavedChangesModel getModelForHandlingUnsavedChanges()
            {
                return new UnsavedChangesModel()
                {
                    @Override
                    public boolean hasUnsavedChanges()
                    {
                        // Reports unsaved changes when either part's model does. With no part
                        // models found, it reports none.
                        if (asNeeded != null)
                        {
                            if (asNeeded.hasUnsavedChanges())
                            {
                                return true;
                            }
                        }

                        if (structured2 != null)
                        {
                            if (structured2.hasUnsavedChanges())
                            {
                                return true;
                            }
                        }

                        return false;
                    }

                    @Override
                    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback)
                    {
                        // Shows the shared unsaved-changes dialog, passing this combined model
                        // together with the caller's callback.
                        CoreServiceLocator.get().getDialogService().showUnsavedChangesDialog(
                                CoreServiceLocator.get().getResourceManager(), this, callback);
                    }

                    @Override
                    public void saveChanges()
                    {
                        // Saving goes through the same validation and background save as the
                        // toolbar action, so an invalid part stops the save and the screen stays
                        // open.
                        saveData();
                    }

                    @Override
                    public void leaveChanges()
                    {
                        // Discarding closes the screen without saving either part.
                        finish();
                    }
                };
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Stores the prefill state under MODEL_OBJECT so that onCreate can restore it from the
        // bundle.
        outState.putSerializable(MODEL_OBJECT, state);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_medication_order, menu);
        // The edit action item is shown with a save icon; selecting it runs saveData.
        ActionBarIcon.setSaveIcon(this, R.id.medication_order_edit_action, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.medication_order_edit_action)
        {
            saveData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Collects the view model of each present part, validates them, applies them to the converted
     * order and saves that order off the UI thread. Nothing is saved if any part is invalid.
     */
    private void saveData()
    {
        MedicationOrderViewModel pnViewModel = null;

        // A PN part means the fragment tagged as-needed must be present to supply its view model.
        if (state.hasPNPart())
        {
            MedicationOrderFragment pnFragment = (MedicationOrderFragment) getSupportFragmentManager().findFragmentByTag(
                    getString(R.string.fmk_medication_transfer_tag_asneeded));

            pnViewModel = pnFragment.getViewModel();
        }

        MedicationOrderViewModel structuredViewModel = null;

        if (state.hasStructuredPart())
        {
            MedicationOrderFragment structuredFragment = (MedicationOrderFragment) getSupportFragmentManager().findFragmentByTag(
                    getString(R.string.fmk_medication_transfer_tag_structured));

            structuredViewModel = structuredFragment.getViewModel();
        }

        // An absent PN part counts as valid, so with only a structured part the result rests
        // solely on that part's check.
        boolean valid = (pnViewModel == null || pnViewModel.getActionButtonModel().ensureValid());

        if (structuredViewModel != null)
        {
            // Validate the structured part even when the pn part is already invalid
            valid = structuredViewModel.getActionButtonModel().ensureValid() && valid;
        }

        if (!valid)
        {
            return;
        }

        // The edits are applied to the converted order held by the state, and that same object is
        // what the background task saves.
        final FMKConvertedMedicationOrder converted = state.getConverted();

        // A part that does not exist is passed as null.
        converted.modifyWithFixedOrders(pnViewModel != null ? pnViewModel.getModelForSaveOutside() : null,
                                        structuredViewModel != null ? structuredViewModel.getModelForSaveOutside() :
                                        null);


        AsyncExecutor asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
        DialogService dialogService = CoreServiceLocator.get().getDialogService();
        CuraBus curaBus = CoreServiceLocator.get().getCuraBus();
        final MedicationOrderService medicationOrderService = CoreServiceLocator.get().getMedicationOrderService();

        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock())
        {
            // Set in runBackground and read in onSuccess or onFailure. It stays null if the task
            // fails before the measurement begins.
            PerfToken perfToken;

            @Override
            public Void runBackground() throws ServiceException
            {
                perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.TRANSFER_FMK_MEDICATION_ORDER_AFTER_EDIT);

                medicationOrderService.saveConvertedMedicationOrder(converted);
                return null;
            }

            @Override
            public void onSuccess(Void result)
            {
                // Only success marks the token successful before ending the measurement; onFailure
                // ends it without that mark.
                if (perfToken != null)
                {
                    perfToken.setSuccess();
                    curaLogger.endPerfMeasurement(perfToken);
                }

                // Bus listeners are told that medication orders changed before the screen closes.
                curaBus.notifyChanged(new MedicationOrdersChangedEvent());
                finish();
            }

            @Override
            public boolean onFailure(ServiceException exception)
            {
                if (perfToken != null)
                {
                    curaLogger.endPerfMeasurement(perfToken);
                }
                // Failure handling and its return value are left to the base task class.
                return super.onFailure(exception);
            }
        });
    }
}
