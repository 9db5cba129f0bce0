/*
 * Formats one enrolling record into four label view models, all computed once in the constructor:
 * a date period, the organization name, the practitioner name and the note. The getters hand out
 * the same label objects every time.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.core.domain.enrolling.EnrollingDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class CitizenEnrollingsCardItemViewModel {

    private final LabelWidgetViewModel periodViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel organizationViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel contactPersonViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel noteViewModel = new LabelWidgetViewModel();

    public CitizenEnrollingsCardItemViewModel(EnrollingDTO model) {
        // The labels receive strings copied at construction, so later changes to the DTO do not
        // reach them.
        modelToViewModel(model);
    }

    private void modelToViewModel(EnrollingDTO model) {

        // Period
        StringBuilder period = new StringBuilder();
        // startDate is always formatted, but endDate only when present. With an end date the
        // period reads "<start> - <end>"; without one it is just "<start>".
        period.append(DateUtil.DATE_ONLY.format(model.startDate));
        if (model.endDate != null) {
            period.append(" - ");
            period.append(DateUtil.DATE_ONLY.format(model.endDate));
        }
        periodViewModel.setValue(period.toString());



        // These three values are passed through unchanged, null included.
        organizationViewModel.setValue(model.organizationName);
        contactPersonViewModel.setValue(model.practitionerName);
        noteViewModel.setValue(model.note);
    }

    public LabelWidgetViewModel getPeriodViewModel() {
        return periodViewModel;
    }

    public LabelWidgetViewModel getOrganizationViewModel() {
        return organizationViewModel;
    }

    public LabelWidgetViewModel getContactPersonViewModel() {
        return contactPersonViewModel;
    }

    public LabelWidgetViewModel getNoteViewModel() {
        return noteViewModel;
    }

}
