/*
 * Draws the citizen request card as a list of request items, each bound to a
 * CitizenOverviewRequestCardItemViewModel. The base list view supplies the card frame and calls
 * createItemView for each item. That method inflates the item layout and wires its text,
 * visibility, nested case and wait lists, action menu, attachment icon and tap handler to the
 * item's view models. Tapping the header is forwarded to the card view model.
 */
package com.privivio.cura.client.component.request.card.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.request.card.RequestCardCaseItemViewAction;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenRequestCardView extends AbstractCitizenContextCardListView<AbstractCitizenRequestCardViewModel, CitizenOverviewRequestCardItemViewModel> {

    public CitizenRequestCardView(Context context) {
        super(context);
    }

    /**
     * Passes the all-requests title resource to the base, which uses it for the card header.
     */
    public CitizenRequestCardView(Context context, AbstractCitizenRequestCardViewModel cardModel) {
        super(context, cardModel, R.string.all_request_card_title);
    }

    /**
     * Returns a new listener that hands every header tap to the card view model's onTouchHeader.
     */
    @Override
    protected OnClickListener getHeaderClickListener() {

        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onTouchHeader();
            }
        };

    }

    /**
     * Called once per item; each binding below connects one view in the inflated layout to one
     * item view model.
     */
    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenOverviewRequestCardItemViewModel itemViewModel) {

        // Inflates without attaching, so the parent only supplies layout parameters and the caller
        // adds the view itself.
        View view = inflater.inflate(R.layout.item_request, parent, false);

        //Binding
        TextViewAdapter.installViewModel(view, R.id.request_referred_from, itemViewModel.getReferredFrom());
        // The referred-from text has its own visibility model, so the row can be hidden
        // independently of its content.
        VisibilityAdapter.installViewModel(view, R.id.request_referred_from, itemViewModel.getReferredFromVisibilityModel());

        TextViewAdapter.installViewModel(view, R.id.request_cause, itemViewModel.getCause());

        TextViewAdapter.installViewModel(view, R.id.request_received_date, itemViewModel.getReceivedDate());

        // Each separator follows the visibility model of the list it introduces, so an empty case
        // or wait section hides its divider too.
        VisibilityAdapter.installViewModel(view, R.id.request_case_separator, itemViewModel.getCasesVisibilityModel());

        VisibilityAdapter.installViewModel(view, R.id.request_wait_separator, itemViewModel.getWaitVisibilityModel());

        // Only the visibility of the citizen-name view is bound here, not its text; for this item
        // type the name defaults to gone.
        VisibilityAdapter.installViewModel(view, R.id.request_citizen, itemViewModel.getCitizenName().getVisibilityModel());

        // Case rows are built by the shared request card case action, while wait rows below use
        // the citizen-overview wait period action.
        LinearLayoutListAdapter.installAdapter(view, R.id.request_case_list, itemViewModel.getCases(), new RequestCardCaseItemViewAction());

        LinearLayoutListAdapter.installAdapter(view, R.id.request_wait_list, itemViewModel.getWaitPeriods(), new CitizenRequestCardWaitPeriodItemViewAction());

        // The menu button shows or hides itself according to the item's action list.
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.request_card_item_button, itemViewModel.getActions());

        // The icon and colour are set first; the visibility binding on the next statement then
        // decides whether the icon is shown.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.request_paper_clip_icon, CommunityMaterial.Icon3.cmd_paperclip, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);

        VisibilityAdapter.installViewModel(view, R.id.request_paper_clip_icon, itemViewModel.getAttachmentViewModelOnRequest());

        // The whole item view is clickable, and a tap opens the request in read-only mode.
        ViewClickAdapter.installViewModel(view, itemViewModel.getOnClickModel());

        return view;

    }


}
