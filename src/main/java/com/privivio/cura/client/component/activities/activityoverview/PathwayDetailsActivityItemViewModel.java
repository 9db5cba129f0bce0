/*
 * Presents one pathway activity as a row. Its name, supplier and start and end dates become label
 * view models built once from the DTO, its ordering status becomes an icon, and its appointments
 * become a list of appointment view models. Two visibility view models switch between an
 * appointments table and a no-appointments label. They start with the label shown, and the
 * constructor flips them only when the activity has at least one appointment.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsActivityAppointmentDTO;
import com.privivio.cura.client.core.domain.pathwaydetails.dto.PathwayDetailsActivityDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityOrderingStatus;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;
import java.util.stream.Collectors;

public class PathwayDetailsActivityItemViewModel
{
    /**
     * Filled once in the constructor; it stays empty when the DTO has no appointments.
     */
    private final ObservableArrayList<ActivityAppointmentViewModel> appointments = new ObservableArrayList<>();
    /**
     * The table starts gone and the label starts visible, matching the empty appointments list;
     * the constructor swaps both together so that exactly one of them is shown.
     */
    private final VisibilityAndEnablementViewModel appointmentsTableVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel noAppointmentsLabelVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final PathwayDetailsActivityDTO activity;
    private final LabelWidgetViewModel activityName;
    private final LabelWidgetViewModel supplierName;
    private final DateLabelWidgetViewModel periodStart;
    private final DateLabelWidgetViewModel periodEnd;

    public PathwayDetailsActivityItemViewModel(PathwayDetailsActivityDTO activity)
    {
        this.activity = activity;

        activityName = new LabelWidgetViewModel(activity.name);
        supplierName = new LabelWidgetViewModel(activity.supplierName);
        periodStart = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, activity.startDate);
        periodEnd = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, activity.endDate);

        // A null list is handled like an empty one: the defaults are kept, so the no-appointments
        // label stays visible.
        List<PathwayDetailsActivityAppointmentDTO> appointments = activity.appointments;
        if (appointments != null && !appointments.isEmpty())
        {
            this.appointments.replaceAll(getAppointmentsViewModels(appointments));
            appointmentsTableVisibilityViewModel.setVisibleAndEnabled();
            noAppointmentsLabelVisibilityViewModel.setGone();
        }
    }

    private List<ActivityAppointmentViewModel> getAppointmentsViewModels(List<PathwayDetailsActivityAppointmentDTO> list)
    {
        // Keeps the DTO order, with one view model per appointment DTO.
        return list.stream()
                .map(ActivityAppointmentViewModel::new)
                .collect(Collectors.toList());
    }

    public LabelWidgetViewModel getActivityName()
    {
        return activityName;
    }

    /**
     * Unlike the other getters, this builds a fresh icon view model from the DTO's current
     * ordering status on each call.
     */
    public IconViewModel<ActivityOrderingStatus> getActivityStatus()
    {
        return new IconViewModel<>(activity.orderingStatus);
    }

    public LabelWidgetViewModel getSupplierName()
    {
        return supplierName;
    }

    public DateLabelWidgetViewModel getPeriodStart()
    {
        return periodStart;
    }

    public DateLabelWidgetViewModel getPeriodEnd()
    {
        return periodEnd;
    }

    public ObservableItems<ActivityAppointmentViewModel> getAppointments()
    {
        return appointments.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getAppointmentsTableVisibilityViewModel()
    {
        return appointmentsTableVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getNoAppointmentsLabelVisibilityViewModel()
    {
        return noAppointmentsLabelVisibilityViewModel;
    }
}
