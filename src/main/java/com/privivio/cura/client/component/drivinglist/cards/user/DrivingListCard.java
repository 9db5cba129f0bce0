/*
 * Builds the view for one visit in the driving list by inflating the item layout and binding each
 * child view to one part of the item's view model through small adapter helpers. Most bindings
 * find their child by id inside the inflated card, and the card is then wrapped in a highlight
 * container before it is returned. One selector turns the delivery state into a colored status
 * icon, and a touch handler is installed on the whole card.
 */
package com.privivio.cura.client.component.drivinglist.cards.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListItemViewModel;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.SpannableTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class DrivingListCard extends AbstractUserContextListViewCard<DrivingListCardViewModel, DrivingListItemViewModel> {

    /**
     * Passes only the context, so no view model or title is set here.
     */
    public DrivingListCard(Context context) {
        super(context);
    }
    /**
     * Gives the base card its view model and the driving list title.
     */
    public DrivingListCard(Context context, DrivingListCardViewModel cardViewModel) {
        super(context, cardViewModel, R.string.driving_list_card_title);
    }

    @Override
    protected View createItemView(ViewGroup container, LayoutInflater layoutInflater, DrivingListItemViewModel itemViewModel) {
        // The container is passed for layout parameters only; the card is not attached here
        // because the highlight wrapper is returned instead.
        final View card = layoutInflater.inflate(R.layout.card_item_driving_list_visit, container, false);

        // The dash between start and end uses the end time's visibility model, so it shows or
        // hides together with the end time.
        VisibilityAdapter.installViewModel(card, R.id.driving_list_start_dash, itemViewModel.getEnd().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(card, R.id.driving_list_start,      itemViewModel.getStart());
        // Start time is bolded according to getStartBold; the boolean flag here is true, while the
        // activities binding below passes false.
        BoldnessAdapter.installViewModel(card, R.id.driving_list_start,      itemViewModel.getStartBold(), true);
        TextViewAdapter.installViewModel(card, R.id.driving_list_end,        itemViewModel.getEnd());

        // The brief icon gets a fixed glyph, its own visibility model and the show-brief action,
        // so it can be hidden without losing its click handler.
        IconicsImageViewAdapter.installIcon(card, R.id.driving_list_show_brief_icon, CommunityMaterial.Icon2.cmd_file_search);
        VisibilityAdapter.installViewModel(card, R.id.driving_list_show_brief_icon, itemViewModel.getShowBriefVisibilityViewModel());
        ViewClickAdapter.installClickListener(card, R.id.driving_list_show_brief_icon, itemViewModel.getShowBriefAction());

        // Name, id and address are bound to the card's own fixed child ids inside the adapter,
        // with the address on one line.
        CitizenNameAndIdAdapter.installViewModelWithOnelineAddress(card, itemViewModel.getCitizenNameModel());

        TextViewAdapter.installViewModel(card, R.id.driving_list_important_observation_info, itemViewModel.getImportantObservation());
        TextViewAdapter.installViewModel(card, R.id.driving_list_important_reminder_info, itemViewModel.getImportantReminder());
        TextViewAdapter.installViewModel(card, R.id.driving_list_other_practitioners, itemViewModel.getOtherPractitioners());

        // The activities text is read once here, when the view is created, and the visit type
        // string inside it is colored important red. The color comes from the core module's R
        // class, not the components R used for layouts.
        SpannableTextViewAdapter.HighlightedSubStringTextCreator visitSubStringHighlighter = new SpannableTextViewAdapter.HighlightedSubStringTextCreator(itemViewModel.getActivities().getValue(), itemViewModel.getTypeString(), com.privivio.cura.client.androidcore.R.color.curaImportantRed);

        SpannableTextViewAdapter.installViewModel(card, R.id.driving_list_activities, visitSubStringHighlighter, itemViewModel.getActivities());
        // Activities use the visibility model held inside their own text model rather than a
        // separate one.
        VisibilityAdapter.installViewModel(card, R.id.driving_list_activities, itemViewModel.getActivities().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(card, R.id.driving_list_description, itemViewModel.getAppointmentDescriptionViewModel());

        BoldnessAdapter.installViewModel(card, R.id.driving_list_activities, itemViewModel.getActivitiesBold(), false);
        
        TextViewAdapter.installViewModel(card, R.id.driving_list_location, itemViewModel.getLocationViewModel());

        //Delivery status in form of a icon and/or colour
        DeliveryStateColoredIconSelector deliveryStateColoredIconSelector = new DeliveryStateColoredIconSelector();
        // The selector keeps no state, so a new one for each item view is harmless; it supplies
        // both icon and tint from the item's delivery state.
        IconicsImageViewAdapter.installViewModel(card, R.id.driving_list_delivery_status_icon, itemViewModel.getDeliveryState(), deliveryStateColoredIconSelector);

        VisibilityAdapter.installViewModel(card, R.id.delivery_list_video_meeting, itemViewModel.getVideoMeetingVisibilityViewModel());
        VisibilityAdapter.installViewModel(card, R.id.delivery_list_phone_meeting, itemViewModel.getPhoneMeetingVisibilityViewModel());
        // Video meeting, phone meeting, missing consent and no-resuscitation lines are each shown
        // or hidden by their own view model.
        VisibilityAdapter.installViewModel(card, R.id.delivery_no_consent_given, itemViewModel.getNoConsentGivenWarningEnablementViewModel());
        VisibilityAdapter.installViewModel(card, R.id.no_resuscitation_card_line, itemViewModel.getNoResuscitationVisibilityViewModel());
        IconicsImageViewAdapter.installIcon(card, R.id.no_resuscitation_icon, CuraFont.Icon.Cura_font_union);

        // The touch handler goes on the whole card, not on one child.
        ViewClickAdapter.installViewModel(card, itemViewModel.getOnTouchHandler()); 
        
        // Callers get the highlight wrapper, not the inflated card, so any lookups on the returned
        // view see the wrapper first.
        return ItemHighlightAdapter.wrapViewInHighlight(card, container, itemViewModel.getItemHighlightViewModel());
    }
}
