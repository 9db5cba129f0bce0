/*
 * Turns a multiplatform-UI navigation request into a native NavigationService call. The helper
 * picks a branch by the input's concrete type. A create-activity-from-pathway request becomes a
 * CREATE_SERVICE navigation carrying a CreateActivityNavigationParameter built from the activity
 * coding, variant and order-pathway input. An everyday-plan request becomes an EVERYDAY_PLAN_EDIT
 * navigation for the given citizen. Any other type is rejected with a ServiceException, so each
 * new multiplatform route needs its own branch here.
 */
package com.privivio.cura.client.core.navigation;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.CreateActivityNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINativeNavigationParameter;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.CreateActivityFromPathwayNativeNavigationParameter;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EverydayPlanNativeNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

class MultiplatformUINativeNavigationHelper {

    public static void handle(MultiplatformUINativeNavigationParameter multiplatformUINativeNavigationParameterInput, NavigationService navigationService) throws ServiceException {

        // Checks run in order and the first match wins. A null input fails both instanceof tests
        // and reaches the final branch, where getClass() throws a NullPointerException instead of
        // the ServiceException.
        if (multiplatformUINativeNavigationParameterInput instanceof CreateActivityFromPathwayNativeNavigationParameter){
            CreateActivityFromPathwayNativeNavigationParameter createActivityFromPathwayNativeNavigationParameterInput = (CreateActivityFromPathwayNativeNavigationParameter)multiplatformUINativeNavigationParameterInput;
            NavigationNameValue navigationName = NavigationNameValue.CREATE_SERVICE;
            // The Coding is built from the request's system and code only. The display name is
            // added through getCoding() on the next line, so system, code and display are all set
            // before the value reaches fromMultiplatformUI.
            ActivityValue activityValue = new ActivityValue(new Coding<>(createActivityFromPathwayNativeNavigationParameterInput.getActivitySystem(), createActivityFromPathwayNativeNavigationParameterInput.getActivityCode()));
            activityValue.getCoding().setDisplay(createActivityFromPathwayNativeNavigationParameterInput.getActivityName());
            CreateActivityNavigationParameter createActivityNavigationParameter =
                    CreateActivityNavigationParameter
                            .fromMultiplatformUI(activityValue, createActivityFromPathwayNativeNavigationParameterInput.getVariant(), createActivityFromPathwayNativeNavigationParameterInput.getOrderPathwayActivityInput());
            navigationService.navigateTo(navigationName, createActivityNavigationParameter);
        }
        else if (multiplatformUINativeNavigationParameterInput instanceof EverydayPlanNativeNavigationParameter){
            EverydayPlanNativeNavigationParameter everydayPlanNativeNavigationParameter =
                    (EverydayPlanNativeNavigationParameter) multiplatformUINativeNavigationParameterInput;

            // Two classes share the simple name EverydayPlanNativeNavigationParameter, so the
            // native one is written fully qualified. The citizen id from the multiplatform side is
            // converted to an IdDt by KotlinHelper and wrapped in a Reference.
            com.privivio.cura.client.component.everydayplan.EverydayPlanNativeNavigationParameter nativeParameter =
                    new com.privivio.cura.client.component.everydayplan.EverydayPlanNativeNavigationParameter(
                            new Reference<>(KotlinHelper.convertToIdDt(everydayPlanNativeNavigationParameter.getCitizenId())));
            NavigationNameValue navigationName = NavigationNameValue.EVERYDAY_PLAN_EDIT;
            navigationService.navigateTo(navigationName, nativeParameter);
        }
        else {
            // The runtime class is put into the message so the unsupported request type can be
            // identified from the error.
            throw new ServiceException("Unsupported MultiplatformUINativeNavigationParameter in navigation service - " + multiplatformUINativeNavigationParameterInput.getClass());
        }

    }
}
