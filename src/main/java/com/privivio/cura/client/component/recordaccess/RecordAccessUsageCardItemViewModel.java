/*
 * Turns one record access usage record into label view models for a card row, plus a click action.
 * Each getter rewrites its label from the record on every call and returns the same label
 * instance, so repeated calls refresh the value instead of allocating a new label. The click
 * action opens the usage detail screen and passes the record along as the navigation parameter.
 */
package com.privivio.cura.client.component.recordaccess;

import com.privivio.cura.client.core.domain.recordaccess.RecordAccessUsageDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

public class RecordAccessUsageCardItemViewModel
{
   private final RecordAccessUsageDTO usageDTO;
   private final LabelWidgetViewModel date = new LabelWidgetViewModel();
   private final LabelWidgetViewModel creator = new LabelWidgetViewModel();
   private final LabelWidgetViewModel purpose = new LabelWidgetViewModel();
   private final LabelWidgetViewModel created = new LabelWidgetViewModel();
   private final NavigationService navigationService;

   public RecordAccessUsageCardItemViewModel(RecordAccessUsageDTO dto, NavigationService navigationService)
   {
      this.usageDTO = dto;
      this.navigationService = navigationService;
   }

   /**
    * Joins start and end, both formatted with date and time, as "start - end"; the label held in
    * the date field carries the whole period.
    */
   public LabelWidgetViewModel getPeriod()
   {
      String startDate = DateUtil.getDisplayDateString(usageDTO.startDate, DateUtil.DATE_AND_TIME);
      String endDate = DateUtil.getDisplayDateString(usageDTO.endDate, DateUtil.DATE_AND_TIME);
      date.setValue(startDate + " - " + endDate);
      return date;
   }

   public ValueWidgetViewModel getCreator()
   {
      // Reads the creator's name directly, so a record with a null creator would throw here.
      creator.setValue(usageDTO.creator.name);
      return creator;
   }

   public ValueWidgetViewModel getPurpose()
   {
      purpose.setValue(usageDTO.purpose);
      return purpose;
   }

   public ValueWidgetViewModel getCreated()
   {
      // Only the date part of the creation time is shown, unlike the period, which includes time.
      String creationDate = DateUtil.getDisplayDateString(usageDTO.created, DateUtil.DATE_ONLY);
      created.setValue(creationDate);
      return created;
   }

   public SimpleAction getOnClickAction()
   {
      return () -> navigationService.navigateTo(NavigationNameValue.RECORD_ACCESS_USAGE, new RecordAccessUsageNavigationParameter(usageDTO));
   }
}
