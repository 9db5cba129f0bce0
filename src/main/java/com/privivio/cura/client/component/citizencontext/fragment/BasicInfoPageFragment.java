/*
 * Builds the basic info page: a card grid plus a banner about syncing citizen master data with
 * FSK. The page view model comes from the hosting CitizenContextActivity and is kept in a field.
 * onCreateView reads the banner's sub view models from that field, so it calls createAdapter first
 * to set both the field and the inherited adapter.
 */
package com.privivio.cura.client.component.citizencontext.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.activity.CitizenContextActivity;
import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Fragment for the basic info page.
 */
public class BasicInfoPageFragment extends CitizenContextPageFragment {
    /**
     * Set only by createAdapter and null until it runs, which is why onCreateView calls
     * createAdapter before anything else.
     */
    private BasicInfoPageViewModel basicInfoPageViewModel;

    @Override
    protected void createAdapter() {
        // The fragment must be attached to a CitizenContextActivity; a null or different activity
        // makes this line or the next throw.
        CitizenContextActivity citizenActivity = (CitizenContextActivity) getActivity();
        // This page takes its cards from the page view model itself, while the other pages ask the
        // activity's getCards.
        this.basicInfoPageViewModel = (BasicInfoPageViewModel) citizenActivity.getPageViewModel(BasicInfoPageViewModel.class);
        this.adapter = new CitizenContextAdapter(basicInfoPageViewModel.getCards());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createAdapter();

        View view = inflater.inflate(R.layout.fragment_context_recyclerview_with_banner, container, false);

        // The red alert icon is bound to the banner's FSK error button view model, not to a fixed
        // state.
        IconicsImageViewAdapter.installColoredIcon(view,
                R.id.show_fsk_errors_icon,
                CommunityMaterial.Icon.cmd_alert_circle,
                com.privivio.cura.client.androidcore.R.color.curaImportantRed,
                basicInfoPageViewModel.getCitizenMasterdataFskSyncDateBannerViewModel().getBannerFSKErrorButtonViewModel());

        ButtonAdapter.installViewModel(view,
                R.id.see_and_transfer_fsk_data_button,
                basicInfoPageViewModel.getCitizenMasterdataFskSyncDateBannerViewModel().getBannerButtonViewModel());

		Button fskButton = view.findViewById(R.id.see_and_transfer_fsk_data_button);
		// The launch icon goes into the third slot of setCompoundDrawables, the right side, after
		// ButtonAdapter has already bound this same button.
		fskButton.setCompoundDrawables(null, null, new IconicsDrawableBuilder(view.getContext())
				.icon(CommunityMaterial.Icon2.cmd_launch)
				.sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaLeveledListItemIconSize)
				.colorRes(com.privivio.cura.client.androidcore.R.color.card_content_item_header_color)
				.build(), null);

        TextViewAdapter.installViewModel(view,
                R.id.last_citizen_fsk_data_update_banner_text,
                basicInfoPageViewModel.getCitizenMasterdataFskSyncDateBannerViewModel().getBannerTextViewModel());

        // This step comes last and uses the adapter that createAdapter built at the start of this
        // method.
        RecyclerViewAdapter.installCardGridAdapter(view,
                R.id.context_recyclerview,
                adapter);

        return view;
    }
}
