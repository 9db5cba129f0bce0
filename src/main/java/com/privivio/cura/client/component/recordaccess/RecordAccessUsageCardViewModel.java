/*
 * Loads the record access usages of the current citizen for the usage card and wraps each one as a
 * card item view model. The base card list view model supplies the bus, executor, dialogs and
 * contexts. This class adds the record access service and the navigation service, and hands the
 * latter to each item so that a click can open the detail screen. The annotation ties the card to
 * the configure record access permission, and getWrappersUsed names the one resource wrapper the
 * card depends on.
 */
package com.privivio.cura.client.component.recordaccess;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.recordaccess.RecordAccessService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.RecordAccessUsage;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

@RequiresPermissions(value = CuraPermissions.ConfigureRecordAccess)
public class RecordAccessUsageCardViewModel  extends AbstractCitizenContextCardListViewModel<RecordAccessUsageCardItemViewModel>
{
   private final RecordAccessService recordAccessService;
   private final NavigationService navigationService;

   @Inject
   public RecordAccessUsageCardViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, NavigationService navigationService,
                                         RecordAccessService recordAccessService)
   {
      super(bus, asyncExecutor, dialogService, citizenContext, userContext);
      this.recordAccessService = recordAccessService;
      this.navigationService = navigationService;
   }

   @Override
   protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed()
   {
      return Collections.singletonList(RecordAccessUsage.class);
   }

   @Override
   protected List<RecordAccessUsageCardItemViewModel> getDataInBackground() throws ServiceException
   {
      // The citizen is read at load time, so each reload follows whichever citizen is current
      // then. A ServiceException from the service propagates to the caller. Results keep the
      // service's order with one item per usage, and an empty result gives an empty list.
      Reference<CuraCitizen> currentCitizenReference = citizenContext.getCurrentCitizenReference();
      return recordAccessService.findUsagesByCitizen(currentCitizenReference).stream()
            .map(r -> new RecordAccessUsageCardItemViewModel(r, navigationService))
            .collect(Collectors.toList());
   }

   @Override
   public HelpIdEnum getHelpId()
   {
      return HelpIdEnum.CITIZEN_RECORDACCESS_USAGE_CARD_APP;
   }
}
