package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivityInputDTO;

/**
 * Navigation parameter for creating an activity. The fields from multiplatform UI and the order
 * pathway input are set only by the fromMultiplatformUI factory; the public constructors always
 * leave them false and null.
 */
public class CreateActivityNavigationParameter extends CreateNavigationParameter {

    private final ActivityValue activityType;
    private final String variant;
    private final IdDt mappedResourceId;
    private final boolean allowSaveAndOrderOnly;
    private final boolean fromMultiplatformUI;
    private final OrderPathwayActivityInputDTO orderPathwayActivityInputDTO;

    /**
     * Create activity navigation obj
     *
     * @param activityValue                    the activity value
     * @param variant                          the flavour / variant
     * @param orderPathwayActivityInputDTO     required to order from multiplatform ui
     * @return navigation parameter obj
     */
    public static CreateActivityNavigationParameter fromMultiplatformUI(ActivityValue activityValue, String variant, OrderPathwayActivityInputDTO orderPathwayActivityInputDTO) {
        return new CreateActivityNavigationParameter(activityValue, variant, true, orderPathwayActivityInputDTO);
    }

    private CreateActivityNavigationParameter(ActivityValue activityValue, String variant, boolean fromMultiplatformUI,
                                              OrderPathwayActivityInputDTO orderPathwayActivityInputDTO) {
        // No back navigation target is given; the cast picks the NavigationNameValue overload of
        // the super constructor, because a bare null would be ambiguous.
        super((NavigationNameValue) null);
        this.activityType = activityValue;
        this.variant = variant;
        // The multiplatform path never maps a resource back and never allows ordering without
        // saving.
        this.mappedResourceId = null;
        this.allowSaveAndOrderOnly = false;
        this.fromMultiplatformUI = fromMultiplatformUI;
        this.orderPathwayActivityInputDTO = orderPathwayActivityInputDTO;
    }

    /**
     * The plain create path: no mapped resource, ordering without saving is not allowed, and it is
     * not from multiplatform UI.
     */
    public CreateActivityNavigationParameter(ActivityValue activityType, String variant, NavigationNameValue backNavigation) {
        super(backNavigation);
        this.variant = variant;
        this.activityType = activityType;
        this.mappedResourceId = null;
        this.allowSaveAndOrderOnly = false;
        this.fromMultiplatformUI = false;
        this.orderPathwayActivityInputDTO = null;
    }

    /**
     * @param activityType           The activity type
     * @param variant                The flavour / variant
     * @param backNavigation         The previous backnavigation
     * @param navigationParameter    The navigation parameter passed on with the back navigation
     * @param mappedResourceId       The resource id that will be mapped when navigating back
     * @param allowSaveAndOrderOnly  Set if user should be allowed to order without saving
     */
    public CreateActivityNavigationParameter(ActivityValue activityType, String variant, NavigationNameValue backNavigation,
                                             NavigationParameter navigationParameter, IdDt mappedResourceId, boolean allowSaveAndOrderOnly) {
        super(backNavigation, navigationParameter);
        this.variant = variant;
        this.activityType = activityType;
        this.mappedResourceId = mappedResourceId;
        this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
        this.fromMultiplatformUI = false;
        this.orderPathwayActivityInputDTO = null;
    }

    public ActivityValue getActivityType() {
        return activityType;
    }

    /**
     * @return The edit activity flavour / variant
     */
    public String getVariant() {
        return variant;
    }

    /**
     * Null unless the six-argument constructor was used.
     */
    public IdDt getMappedResourceId() {
        return mappedResourceId;
    }

    /**
     * @return The order pathway activity from multiplatform ui
     */
    public OrderPathwayActivityInputDTO getOrderPathwayActivityInputDTO() {
        return orderPathwayActivityInputDTO;
    }

    public boolean isAllowSaveAndOrderOnly() {
        return allowSaveAndOrderOnly;
    }

    public boolean isFromMultiplatformUI() {
        return fromMultiplatformUI;
    }
}
