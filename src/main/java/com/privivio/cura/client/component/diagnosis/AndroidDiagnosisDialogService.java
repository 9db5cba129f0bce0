package com.privivio.cura.client.component.diagnosis;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.InputUtility;

import javax.inject.Inject;

/**
 * <p>
 *     An android specific implementation of the Diagnosis dialog service.
 * </p>
 */
public class AndroidDiagnosisDialogService implements DiagnosisDialogService {

    private final ResourceManager resourceManager;
    private final DiagnosisSearchViewModel diagnosisSearchViewModel;

    @Inject
    public AndroidDiagnosisDialogService(ResourceManager resourceManager,
                                         DiagnosisSearchViewModel diagnosisSearchViewModel) {
        this.resourceManager = resourceManager;
        this.diagnosisSearchViewModel = diagnosisSearchViewModel;
    }

    /**
     * <p>
     *     Shows a dialog with the possible diagnoses.
     * </p>
     *
     * @param diagnosisReceiver the object receiving the resulting diagnosis
     */
    @Override
    public void showDiagnosesSearchDialog(final DiagnosisReceiver diagnosisReceiver) {
        final String selectText = resourceManager.getResource("diagnosis_search_popup_select");
        final String cancelText = resourceManager.getResource("cancel_meaning_do_nothing");
        final String title = resourceManager.getResource("diagnosis_search_popup_title");

        // find the main layout id. Needed by the input utility to hide the soft keyboard once the
        // dialog window is closed.
        final View callingView = ActivityBase.getCurrentActivity().findViewById(android.R.id.content);

        AlertDialog dialog = new AlertDialog.Builder(ActivityBase.getCurrentActivity())
                // if negative button is clicked, do nothing
                .setNegativeButton(cancelText, null)
                // when positive button is clicked, the chosen diagnosis is passed to the receiver
                .setPositiveButton(selectText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the diagnosis when the button is pressed, so it reflects whatever
                        // the search view model holds at that moment.
                        diagnosisReceiver.diagnosisChosen(diagnosisSearchViewModel.getDiagnosis());
                    }
                })
                // hide the soft keyboard when the dialog is dismissed
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        InputUtility.hideKeyboard(callingView);
                    }
                }).create();

        // Clears the search text left from a previous showing, since the same view model instance
        // is reused for each dialog.
        diagnosisSearchViewModel.getDiagnosisViewModel().setValue("");
        // create the view (our layout) and add it to the dialog
        DiagnosisSearchComponent view = new DiagnosisSearchComponent(ActivityBase.getCurrentActivity());
        // add some padding to the component
        Resources resources = callingView.getResources();
        view.setPaddingRelative(resources.getDimensionPixelSize(R.dimen.curaDialogPadding),
                resources.getDimensionPixelSize(R.dimen.curaDialogPadding),
                resources.getDimensionPixelSize(R.dimen.curaDialogPadding),
                0);
        DiagnosisSearchComponentAdapter.installViewModel(view, diagnosisSearchViewModel);

        dialog.setTitle(title);
        dialog.setView(view);

        // resize the dialog when the soft keyboard is shown
        dialog.getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // display the dialog
        dialog.show();
    }
}
