/*
 * Fills the shared card adapter with the hosting UserContextActivity's cards for
 * BulletinBoardPageViewModel; the fragment must be attached to that activity when createAdapter
 * runs.
 */
package com.privivio.cura.client.component.usercontext.fragment;

import com.privivio.cura.client.component.usercontext.activity.UserContextActivity;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;

public class BulletinBoardFragment extends UserContextPageFragment {

    @Override
    protected void createAdapter() {
        UserContextActivity activity = (UserContextActivity) getActivity();
        adapter = new UserContextAdapter(activity.getCards(BulletinBoardPageViewModel.class));
    }
}
