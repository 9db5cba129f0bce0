/*
 * Draws the user calendar card on top of the user-context list card and titles it with the
 * calendar card string. For each item view model it inflates a card_calendar layout and attaches a
 * week view adapter to it. Header taps are passed to the view model's onHeaderClick.
 */
package com.privivio.cura.client.component.calendar.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.widget.WeekViewAdapter;
import com.privivio.cura.client.core.util.SimpleAction;

public class UserCalendarCardView extends AbstractUserContextListViewCard<UserCalendarCardViewModel, UserCalendarCardItemViewModel> {

    public UserCalendarCardView(Context context) {
        super(context);
    }

    public UserCalendarCardView(Context context, UserCalendarCardViewModel viewModel) {
        super(context, viewModel, R.string.title_calendar_card);
    }

    @Override
    protected View createItemView(ViewGroup container, LayoutInflater inflater, UserCalendarCardItemViewModel itemViewModel) {
        // The layout is inflated with attachToRoot set to false, so the returned view is not yet a
        // child of container.
        View cardView = inflater.inflate(R.layout.card_calendar, container, false);
        // The card's view model is passed in as well and implements CalendarCallback, so its
        // onEventClick is where clicks on events in this week view arrive.
        WeekViewAdapter.installAdapter(cardView, R.id.calendar, itemViewModel.getEvents(), viewModel);
        return cardView;
    }

    @Override
    protected SimpleAction getHeaderClickListener() {
        return new SimpleAction() {
            @Override
            public void execute() {
                viewModel.onHeaderClick();
            }
        };
    }

}
