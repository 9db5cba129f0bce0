/*
 * Renders the citizen calendar card. Each item becomes an inflated week view bound to that item's
 * events, and a tap on the card header is forwarded to the view model.
 */
package com.privivio.cura.client.component.calendar.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.WeekViewAdapter;

public class CitizenCalendarCardView extends AbstractCitizenContextCardListView<CitizenCalendarCardViewModel, CitizenCalendarCardItemViewModel>
{
    public CitizenCalendarCardView(Context context) {
        super(context);
    }

    public CitizenCalendarCardView(Context context, CitizenCalendarCardViewModel viewModel) {
        super(context, viewModel, R.string.title_calendar_card);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, CitizenCalendarCardItemViewModel citizenCalendarCardItemViewModel) {
        // With attachToRoot false, inflate returns the new item view itself rather than the
        // parent.
        View v = layoutInflater.inflate(R.layout.card_calendar, parent, false);
        // Along with the item's events, this passes the card view model, which implements
        // CalendarCallback, so event taps in the week view can reach its onEventClick.
        WeekViewAdapter.installAdapter(v, R.id.calendar, citizenCalendarCardItemViewModel.getEvents(), viewModel);
        return v;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the view model, which runs its header button action.
                viewModel.onHeaderClick();
            }
        };
    }
}
