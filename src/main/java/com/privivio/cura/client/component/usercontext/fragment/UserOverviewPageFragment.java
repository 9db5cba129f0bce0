/*
 * Gives the page adapter the cards the hosting UserContextActivity holds for
 * UserOverviewPageViewModel; createAdapter requires an attached UserContextActivity as host.
 */
package com.privivio.cura.client.component.usercontext.fragment;

import com.privivio.cura.client.component.usercontext.activity.UserContextActivity;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;

public class UserOverviewPageFragment extends UserContextPageFragment {

    @Override
    protected void createAdapter() {
        UserContextActivity activity = (UserContextActivity) getActivity();
        adapter = new UserContextAdapter(activity.getCards(UserOverviewPageViewModel.class));
    }
}
