/*
 * Puts together the bulletin board page of the user context from one bulletin board card and, for
 * users who may edit the bulletin board, a floating action that opens bulletin creation. The
 * constructor checks the permission once and stores the answer in a field. getFABActions reads
 * that field, so the action list matches the permission as it stood when the page was built. The
 * creation action carries a parameter that points back to this page for when creation ends.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel;
import com.privivio.cura.client.component.bulletinboard.navigation.CreateBulletinNavigationParameter;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.FABNavigationAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BulletinBoardPageViewModel extends AbstractPageViewModel {

    /**
     * Stays false unless the authorizer grants EditBulletinBoard. It is package-private, so code
     * elsewhere in this package can also change it.
     */
    boolean hasCreateEditRemovePermission = false;
    private ResourceManager resourceManager;

    @Inject
    public BulletinBoardPageViewModel(ResourceManager resourceManager, BulletinBoardCardViewModel taskOverviewCardViewModel,
                                      UserAuthorizer userAuthorizer){
        super();
        cardViewModels.add(taskOverviewCardViewModel);
        this.resourceManager = resourceManager;

        hasCreateEditRemovePermission = userAuthorizer.hasPermission(CuraPermissions.EditBulletinBoard);
    }

    @Override
    public List<? extends FABAction> getFABActions() {
        CreateBulletinNavigationParameter bulletinNavigationParameter = new CreateBulletinNavigationParameter();
        // When creation finishes, the flow goes back to the user context, aimed at this page
        // class.
        bulletinNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, BulletinBoardPageViewModel.class));

        List<FABAction> actions = new ArrayList<>();
        // Without the permission the method returns an empty list, not null.
        if(hasCreateEditRemovePermission) {
            actions.add(new FABNavigationAction(resourceManager.getResource("user_create_bulletin"), new NavigationTarget(NavigationNameValue.BULLETIN_CREATION), bulletinNavigationParameter));
        }

        return actions;
    }
}
