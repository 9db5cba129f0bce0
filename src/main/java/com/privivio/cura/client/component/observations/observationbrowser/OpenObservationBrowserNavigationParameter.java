/*
 * Carries the options for opening the observation browser in final fields: the category, an
 * optional context and citizens, back and icon navigation targets, a sub-header, the definitions
 * to leave out, whether to return a definition instead of creating an observation, and whether to
 * ignore the user role. Three factory methods fill the common combinations, and the public
 * constructor takes every field directly. The lists are stored as given, not copied.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.CitizenWithResourceContextDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;

import java.util.List;

public class OpenObservationBrowserNavigationParameter
    extends AbstractNavigationParameter
{

    private final ObservationCategory observationCategory;

    private final ResourceContext context;

    private final List<CitizenWithResourceContextDTO> citizens;

    private final NavigationTarget navigateBackTarget;

    private final NavigationTarget navigateForIcon;

    private final String subHeaderInfo;

    /**
     * Read through getIfReturnObservationDefinition by
     * ObservationsBrowserViewModel.navigateCreation. When true, control goes to
     * doFinishNavigation, which returns the picked definition; when false, it goes to the create
     * path.
     */
    private final boolean ifReturnObsDefinition;

    /**
     * Stored by reference, so later changes to the caller's list are visible through
     * getObservationsToFilterOut.
     */
    private final List<DynamicObservationDefinition> observationsToFilterOut;

    /**
     * Among the three factory methods, only openObservationBrowserIgnoreUserRole sets this to
     * true.
     */
    private final boolean ignoreUserRole;

    /**
     * Create mode: the return flag and ignoreUserRole are both false, and the context, citizens,
     * targets and sub-header are supplied. createSelectedItemValidated copies these into the
     * create screen's parameter.
     */
    public static OpenObservationBrowserNavigationParameter openObservationBrowserWithSearchItems(ObservationCategory observationCategory,
                                                                                                  ResourceContext context,
                                                                                                  List<CitizenWithResourceContextDTO> citizens,
                                                                                                  NavigationTarget navigateBackTarget,
                                                                                                  NavigationTarget navigateForIcon,
                                                                                                  String subHeaderInfo,
                                                                                                  List<DynamicObservationDefinition> observationsToFilterOut)
    {
        return new OpenObservationBrowserNavigationParameter(observationCategory, context, citizens, navigateBackTarget, navigateForIcon, subHeaderInfo, false, observationsToFilterOut, false);
    }

    /**
     * Return-a-definition mode: the context, citizens, targets and sub-header are null. With the
     * return flag true, navigateCreation takes doFinishNavigation, which does not read them.
     */
    public static OpenObservationBrowserNavigationParameter openObservationBrowser(ObservationCategory observationCategory,
                                                                                   List<DynamicObservationDefinition> observationsToFilterOut)
    {
        return new OpenObservationBrowserNavigationParameter(observationCategory, null, null, null, null, null, true, observationsToFilterOut, false);
    }

    /**
     * Same as openObservationBrowser except that ignoreUserRole is true.
     */
    public static OpenObservationBrowserNavigationParameter openObservationBrowserIgnoreUserRole(ObservationCategory observationCategory,
                                                                                   List<DynamicObservationDefinition> observationsToFilterOut)
    {
        return new OpenObservationBrowserNavigationParameter(observationCategory, null, null, null, null, null, true, observationsToFilterOut, true);
    }

    /**
     * Stores each argument unchanged, with no null checks or copying.
     */
    public OpenObservationBrowserNavigationParameter(ObservationCategory observationCategory, ResourceContext context,
                                                     List<CitizenWithResourceContextDTO> citizens,
                                                     NavigationTarget navigateBackTarget,
                                                     NavigationTarget navigateForIcon,
                                                     String subHeaderInfo,
                                                     boolean ifReturnObsDefinition,
                                                     List<DynamicObservationDefinition> observationsToFilterOut,
                                                     boolean ignoreUserRole)
    {
        this.observationCategory = observationCategory;
        this.context = context;
        this.citizens = citizens;
        this.navigateBackTarget = navigateBackTarget;
        this.navigateForIcon = navigateForIcon;
        this.subHeaderInfo = subHeaderInfo;
        this.ifReturnObsDefinition = ifReturnObsDefinition;
        this.observationsToFilterOut = observationsToFilterOut;
        this.ignoreUserRole = ignoreUserRole;
    }

    public ObservationCategory getObservationCategory()
    {
        return observationCategory;
    }

    public ResourceContext getContext()
    {
        return context;
    }

    public List<CitizenWithResourceContextDTO> getCitizens()
    {
        return citizens;
    }

    public NavigationTarget getNavigateBackTarget()
    {
        return navigateBackTarget;
    }

    public NavigationTarget getNavigateForIcon()
    {
        return navigateForIcon;
    }

    public String getSubHeaderInfo()
    {
        return subHeaderInfo;
    }

    /**
     * The getter name differs from the field ifReturnObsDefinition, but both refer to the same
     * flag.
     */
    public boolean getIfReturnObservationDefinition()
    {
        return ifReturnObsDefinition;
    }

    public List<DynamicObservationDefinition> getObservationsToFilterOut()
    {
        return observationsToFilterOut;
    }

    public boolean isIgnoreUserRole()
    {
        return ignoreUserRole;
    }
}
