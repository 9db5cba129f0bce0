/*
 * Picks the navigation parameter for the terminal screen based on whether an existing entry is
 * given.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;

/**
 * Factory class for directly creating navigation parameters for the appropriate {@link TerminalCitizenDTO}.
 */
public class TerminalCitizenNavigationParameterUtils {

   /**
    * A null DTO gives a CreateNavigationParameter, so the screen fetches the entry itself;
    * otherwise the DTO is carried inside a ReadOnlyTerminalCitizenNavigationParameter. Either way
    * the after-target is set and setNavigateToAfter's result is returned.
    */
   public static NavigationParameter createTerminalNavigationParameter(TerminalCitizenDTO actModel, NavigationTarget navigateToAfterTarget) {
      AbstractNavigationParameter parameter;
      if (actModel == null) {
         parameter = new CreateNavigationParameter();
      } else {
         parameter = new ReadOnlyTerminalCitizenNavigationParameter(actModel);
      }
      return parameter.setNavigateToAfter(navigateToAfterTarget);
   }

}
