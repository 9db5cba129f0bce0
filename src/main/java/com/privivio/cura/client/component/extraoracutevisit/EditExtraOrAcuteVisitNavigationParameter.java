/*
 * Edit navigation parameter for a care-home task. The superclass gets the task's id, and the
 * parameter returns to the given navigation target afterwards. The full task reference is kept in
 * a package-private field.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class EditExtraOrAcuteVisitNavigationParameter extends EditNavigationParameter {

   Reference<CuraCareHomeTask> curaCareHomeTaskReference;

   public EditExtraOrAcuteVisitNavigationParameter(Reference<CuraCareHomeTask> curaCareHomeTaskReference, NavigationNameValue navigationNameValue) {
      super(curaCareHomeTaskReference.getId());
      this.setNavigateToAfter(navigationNameValue);
      this.curaCareHomeTaskReference = curaCareHomeTaskReference;
   }

}
