/*
 * An Android card that lists extra and acute visits for the user context. It builds on
 * AbstractUserContextListViewCard, which receives the card view model and a title resource. For
 * each item, createItemView inflates the row layout and binds each widget to the matching model
 * from UserExtraOrAcuteCardItemViewModel through the adapter helpers. It then returns the row
 * wrapped in a highlight container. A header tap is forwarded to the card view model's
 * onTouchHeader.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.SimpleAction;

public class UserExtraOrAcuteCardView extends AbstractUserContextListViewCard<UserExtraOrAcuteCardViewModel, UserExtraOrAcuteCardItemViewModel> {

    public UserExtraOrAcuteCardView(Context context) {
        super(context);
    }

    public UserExtraOrAcuteCardView(Context context, UserExtraOrAcuteCardViewModel viewModel) {
        super(context, viewModel, R.string.extra_or_acute_visits_other_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, UserExtraOrAcuteCardItemViewModel viewModel) {
        // Inflating with attachToRoot false uses the parent only for layout parameters. The row is
        // not added to the parent here.
        View itemView = inflater.inflate(R.layout.item_user_extra_or_acute_visit, parent, false);

        CitizenNameAndIdAdapter.installViewModel(itemView, viewModel.getCitizenNameAndIdViewModel());

        TextViewAdapter.installViewModel(itemView, R.id.extra_or_acute_address, viewModel.getAddressLabelWidgetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.extra_or_acute_item_type, viewModel.getVisitTypeLabelWidgetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.extra_or_acute_item_date_message, viewModel.getStartDateViewModel());

        TextViewAdapter.installViewModel(itemView, R.id.extra_or_acute_start_time, viewModel.getStartShiftLabelWidgetViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.extra_or_acute_end_time, viewModel.getEndShiftLabelWidgetViewModel());

        // The alert icon is coloured once here. Whether it is shown is controlled separately by
        // the visibility binding below.
        IconicsImageViewAdapter.installColoredIcon(itemView, R.id.extra_or_acute_important_icon, CommunityMaterial.Icon.cmd_alert_circle_outline, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);

        // The same acute flag drives the text colour of both the type label and the date label, so
        // the two always switch colour together.
        TextColorChangeAdapter.installViewModel(itemView, R.id.extra_or_acute_item_type, viewModel.getIsAcuteOrderBooleanViewModel(), com.privivio.cura.client.androidcore.R.color.curaColorAccent, com.privivio.cura.client.androidcore.R.color.curaErrorColor);
        TextColorChangeAdapter.installViewModel(itemView, R.id.extra_or_acute_item_date_message, viewModel.getIsAcuteOrderBooleanViewModel(), com.privivio.cura.client.androidcore.R.color.curaColorAccent, com.privivio.cura.client.androidcore.R.color.curaErrorColor);

        VisibilityAndEnablementAdapter.installViewModel(itemView, R.id.extra_or_acute_important_icon, viewModel.getImportantIconVisibilityViewModel());

        // The auto-visibility variant is used so that the menu button's visibility can follow the
        // action list.
        PopupMenuAdapter.installViewModelWithAutoVisibility(itemView, R.id.action_menu, viewModel.getActions());

        ViewClickAdapter.installClickListener(itemView, viewModel.getItemPressedAction());

        // The returned view is the highlight wrapper, not itemView, so the list holds the wrapper
        // that reacts to the item's highlight model.
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getItemHighlightViewModel());
    }

    @Override
    protected SimpleAction getHeaderClickListener() {
        // The lambda reads the inherited viewModel field when the header is tapped, not when this
        // method is called.
        return () -> viewModel.onTouchHeader();
    }
}
