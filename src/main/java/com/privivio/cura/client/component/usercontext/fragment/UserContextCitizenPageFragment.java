/*
 * Supplies the page adapter with the cards the hosting UserContextActivity returns for
 * UserContextCitizenPageViewModel; the host must be an attached UserContextActivity when
 * createAdapter runs.
 */
package com.privivio.cura.client.component.usercontext.fragment;

import com.privivio.cura.client.component.usercontext.activity.UserContextActivity;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;

public class UserContextCitizenPageFragment extends UserContextPageFragment {

    @Override
    protected void createAdapter() {
        UserContextActivity activity = (UserContextActivity) getActivity();
        adapter = new UserContextAdapter(activity.getCards(UserContextCitizenPageViewModel.class));
    }
}
