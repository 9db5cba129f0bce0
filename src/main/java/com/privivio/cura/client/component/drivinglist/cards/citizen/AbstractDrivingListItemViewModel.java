/*
 * Holds the display state shared by every driving-list entry: start and end time labels, address,
 * title, two info labels, a highlight, a temporary-address flag, and a list of popup actions that
 * subclasses fill. Subclasses supply the ID and set the values. setImportantInfo builds the
 * important-info text from a citizen's flags and reminders. isAppointmentActive tests an
 * appointment against a time passed in by the caller.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class AbstractDrivingListItemViewModel {

	/**
	 * Formats the value as time only and starts with GONE visibility, as do the end, address, info
	 * and title labels below.
	 */
	private final DateLabelWidgetViewModel start = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	private final DateLabelWidgetViewModel end = new DateLabelWidgetViewModel(DateUtil.TIME_ONLY, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	private final LabelWidgetViewModel addressLabel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	/**
	 * Starts with no highlight; DrivingListCardViewModel counts the items highlighted as important
	 * on this model to set its card badge.
	 */
	private final ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);

	private final LabelWidgetViewModel importantInfo = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	private final LabelWidgetViewModel extraOrAcuteInfo = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	private final LabelWidgetViewModel title = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    private final BooleanViewModel isTemporaryAddress = new BooleanViewModel(false);

	/**
	 * Protected so that subclasses can add their own entries; outside callers only reach the
	 * observable view that getActions returns.
	 */
	protected final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    abstract public IdDt getID();

	public final DateLabelWidgetViewModel getEnd() {
		return end;
	}

	public final DateLabelWidgetViewModel getStart() {
		return start;
	}

	public final LabelWidgetViewModel getImportantInfo() {
		return importantInfo;
	}

	public final LabelWidgetViewModel getExtraOrAcuteInfo() {
		return extraOrAcuteInfo;
	}

	public LabelWidgetViewModel getTitle() {
		return title;
	}

	public final LabelWidgetViewModel getAddressLabel() {
		return addressLabel;
	}

	public final ItemHighlightViewModel getItemHighlightViewModel() {
		return itemHighlightViewModel;
	}
	
	public ObservableItems<PopupAction> getActions() {
		return actions.getObservableItems();
	}

    /**
     * Adds the title of each flag's dynamic observation first, then each reminder comment for the
     * same citizen, and joins them one per line. For example, flags titled "A" and "B" and a
     * reminder "C" give "A\nB\nC". An empty reference skips both loops, so the label is set to an
     * empty string.
     */
    protected void setImportantInfo(Reference<CuraCitizen> patientReference, MultiMap<Reference<CuraCitizen>, CuraObservationFlag> importantObservationsByCitizen, MultiMap<Reference<CuraCitizen>, ReminderTask> remindersByCitizen) {
        List<String> infos=new ArrayList<>();
        if (!FHIRResourceHelper.isEmptyReference(patientReference)) {
            for (CuraObservationFlag flag:importantObservationsByCitizen.get(patientReference)) {
                CuraDynamicObservation curaDynamicObservation = flag.getDynamicObservation().getResource(CuraDynamicObservation.class);
                DynamicObservation dynamicObservation = new DynamicObservation(curaDynamicObservation, null);
                infos.add(dynamicObservation.getTitle());
            }
            for (ReminderTask task:remindersByCitizen.get(patientReference)) {
                infos.add(task.getComment());
            }
        }
        getImportantInfo().setValueAndChangeVisibility(StringUtils.join(infos, "\n"));
    }

    public BooleanViewModel getHasTemporaryAddress() {
        return isTemporaryAddress;
    }

    /**
     * True when start is strictly before now and end is not before now, so the end instant still
     * counts as active but the start instant does not. For example, a 09:00–10:00 appointment is
     * active at 10:00 but not at 09:00.
     */
    protected static boolean isAppointmentActive(AbstractAppointment wrapper, Date now) {
        return wrapper.getStart().before(now) && !wrapper.getEnd().before(now);
    }
}
