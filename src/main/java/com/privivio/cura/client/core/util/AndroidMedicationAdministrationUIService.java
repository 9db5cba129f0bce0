/*
 * Builds the Android UI for medication administration: a dialog for editing the administration
 * time, effect and remark, and the short list of time strings shown on an administration card. The
 * dialog attaches to the activity from ActivityBase.getCurrentActivity. It reports the typed
 * effect and remark through the supplied confirm action, while the date picker writes through the
 * bound view model. The timeslot preview formats a schedule relative to a reference time and takes
 * its length cap from an application resource.
 */
package com.privivio.cura.client.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;

import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AndroidMedicationAdministrationUIService implements MedicationAdministrationUIService {
    /**
     * Application instance read once at construction; only its resources are used, for the
     * timeslot limit.
     */
    private final CuraApplication application = CuraApplication.getApplication();
    private final ResourceManager resourceManager;

    @Inject
    public AndroidMedicationAdministrationUIService(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public void showMedicationAdministrationEffectAndRemarkDialog(ConfirmActionWithValue<MedicationAdministrationConfirmValues> action, DatePickerWidgetViewModel model, MedicationAdministration medicationAdministration) {
        // The dialog needs an activity context, so the current activity is taken at call time
        // rather than stored.
        Context context = ActivityBase.getCurrentActivity();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(
                context.getResources().getDimensionPixelSize(R.dimen.curaDialogPadding),
                context.getResources().getDimensionPixelSize(R.dimen.curaDialogPadding),
                context.getResources().getDimensionPixelSize(R.dimen.curaDialogPadding),
                context.getResources().getDimensionPixelSize(R.dimen.curaDialogPadding));

        final DateAndTimePicker dateAndTimePicker = new DateAndTimePicker(context);
        dateAndTimePicker.setMode(DateAndTimePicker.DateAndTimePickerMode.DATE_AND_TIME_MODE);
        dateAndTimePicker.setHint(resourceManager.getResource("medication_administration_date"));
        // The picker is bound to the given view model, so the chosen date is never copied into the
        // confirm values below.
        DateAndTimePickerAdapter.installViewModel(dateAndTimePicker, model);
        container.addView(dateAndTimePicker);

        final EditText editEffect = new EditText(context);

        // The effect field is shown only for as-needed orders. editEffect is still created in
        // every case so the save handler can always read it. For other orders it was never filled,
        // so the effect comes back empty.
        if (medicationAdministration.getMedicationOrder().isAsNeeded()) {
            FloatingLabelView labelViewEffect = new FloatingLabelView(context);
            editEffect.setHint(resourceManager.getResource("medication_administration_effect"));
            editEffect.setText(medicationAdministration.getEffect());
            labelViewEffect.addView(editEffect);

            container.addView(labelViewEffect);
        }

        final EditText editRemark = new EditText(context);
        FloatingLabelView labelViewRemark = new FloatingLabelView(context);
        editRemark.setHint(resourceManager.getResource("medication_administration_remark"));
        editRemark.setText(medicationAdministration.getRemark());
        labelViewRemark.setHint(resourceManager.getResource("medication_administration_remark"));
        labelViewRemark.addView(editRemark);

        container.addView(labelViewRemark);

        alertDialog.setView(container);

        alertDialog.setPositiveButton(resourceManager.getResource("unsaved_changes_save_changes"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Values are read when Save is pressed, so the action receives the final
                        // text of both fields.
                        MedicationAdministrationConfirmValues confirmValues = new MedicationAdministrationConfirmValues();
                        confirmValues.remark = editRemark.getText().toString();
                        confirmValues.effect = editEffect.getText().toString();
                        action.execute(confirmValues);
                    }
                }
        );
        // Cancel uses the neutral slot with a no-op listener, so closing the dialog changes
        // nothing.
        alertDialog.setNeutralButton(resourceManager.getResource("unsaved_changes_cancel"),
                new AndroidDialogService.DoNothingOnClick());

        alertDialog.show();
    }

    @Override
    public List<String> getTimeslotsForDisplayOnCard(List<Date> scheduleTimeslots, Date dateTime) {
        Format dateFormatter = DateUtil.TIME_ONLY;
        List<String> timeslotsToPreview = new ArrayList<>();

        //Add the last timeslot before the current time, preceded by "..." if there are more
        List<Date> timeslotsBefore = scheduleTimeslots.parallelStream().filter(time -> time.before(dateTime)).collect(Collectors.toList());
        if (timeslotsBefore.size() > 0) {
            if (timeslotsBefore.size() > 1) {
                timeslotsToPreview.add("...");
            }
            // Example: slots 08:00, 12:00 and 16:00 with reference 13:00 give before = [08:00,
            // 12:00], so the preview starts with "..." and then 12:00.
            timeslotsToPreview.add(dateFormatter.format(timeslotsBefore.get(timeslotsBefore.size() - 1)));
        }

        //Add timeslots from the current time, cut off with "..." past the configured limit
        List<Date> timeslotsAfter = scheduleTimeslots.stream().filter(time -> (time.equals(dateTime) || time.after(dateTime))).collect(Collectors.toList());
        int timeslotsMaxPreview = application.getResources().getInteger(R.integer.AdministrationCardItem_TimeslotsToShow);
        for (Date timeslotAfter : timeslotsAfter) {
            // The limit is checked against everything already in the list, including the leading
            // "..." and the past slot. Example: with a limit of 3 and a preview of [..., 12:00],
            // the slots 16:00, 20:00 and 22:00 add 16:00 and 20:00. The size is then 4, which
            // exceeds 3, so "..." ends the list.
            if (timeslotsToPreview.size() > timeslotsMaxPreview) {
                timeslotsToPreview.add("...");
                break;
            }

            timeslotsToPreview.add(dateFormatter.format(timeslotAfter));
        }
        // An empty schedule gives an empty list.
        return timeslotsToPreview;
    }
}
