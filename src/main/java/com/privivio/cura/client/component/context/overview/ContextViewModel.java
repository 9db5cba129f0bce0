/*
 * Declares what a context screen's view model offers: the general floating action buttons, the
 * list of pages, a view model for the network connectivity problem icon, a logger, a get/set pair
 * for offline icon listeners, and unregister.
 */
package com.privivio.cura.client.component.context.overview;

import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.offline.AbstractOfflineIssueIconViewModel;
import com.privivio.cura.client.core.util.offline.OfflineIconPropertyChangeListeners;

import java.util.Collection;
import java.util.List;

public interface ContextViewModel {
    Collection<? extends FABAction> getGeneralContextFabActions();

    List<AbstractPageViewModel> getPages();

    AbstractOfflineIssueIconViewModel getNetworkConnectivityProblemIconViewModel();

    CuraLogger getLogger();

    void unregister();

    OfflineIconPropertyChangeListeners getOfflineIconPropertyChangeListeners();

    void setOfflineIconPropertyChangeListeners(OfflineIconPropertyChangeListeners listeners);
}
