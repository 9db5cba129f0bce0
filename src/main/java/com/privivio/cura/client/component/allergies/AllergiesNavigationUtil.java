/*
 * Builds the navigation parameter for opening an allergy page, from either an AllergyModel or a
 * DrugAllergyDTO. A non-null recorded date selects a read-only parameter that carries the record's
 * id. A null recorded date selects a create parameter. Both overloads then attach the target to
 * return to once the allergy page is left.
 */
package com.privivio.cura.client.component.allergies;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.AllergyModel;
import com.privivio.cura.client.core.service.fhir.model.allergy.DrugAllergyDTO;

public class AllergiesNavigationUtil {
    public static NavigationParameter createNavigationParameter(AllergyModel allergyModel, NavigationTarget navigateToAfter){
        AbstractNavigationParameter navParam;
        if (allergyModel.getRecordedDate() != null) {
            // The id is passed only when the model has a resource wrapper; without one the
            // read-only parameter gets a null id.
            navParam = new ReadOnlyNavigationParameter(allergyModel.getResourceWrapper() != null ?  allergyModel.getId() : null);
        } else {
            navParam = new CreateNavigationParameter();
        }
        navParam.setNavigateToAfter(navigateToAfter);
        return navParam;
    }

    public static NavigationParameter createNavigationParameter(DrugAllergyDTO alleryDTO, NavigationTarget navigateToAfter){
        AbstractNavigationParameter navParam;
        if (alleryDTO.recordedDate != null) {
            // A null id object yields a null id here rather than calling getIdDt on it.
            navParam = new ReadOnlyNavigationParameter(alleryDTO.id != null ? alleryDTO.id.getIdDt() : null);
        } else {
            navParam = new CreateNavigationParameter();
        }
        navParam.setNavigateToAfter(navigateToAfter);
        return navParam;
    }
}
