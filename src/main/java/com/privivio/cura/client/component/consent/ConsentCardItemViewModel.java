/*
 * Adapts one ConsentDTO into the label, highlight and click models that a consent card row binds
 * to. The constructor fills most labels once from the DTO: it shows guardian or surrogate details
 * depending on who gave the consent, and it reveals the type label only for negative consents.
 * getDate instead recomputes its text on every call. The date and consent-given-by labels share
 * one visibility model, which becomes visible but disabled when the consent is not applicable. A
 * click opens a read-only consent screen, or the negative-consent-against-user screen when the DTO
 * has no category.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.component.negativeconsentagainstuser.NegativeConsentAgainstUserNavigationParameterFactory;
import com.privivio.cura.client.core.domain.common.RelatedResourceDTO;
import com.privivio.cura.client.core.domain.consent.ConsentDTO;
import com.privivio.cura.client.core.domain.consent.ConsentGivenBy;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

public class ConsentCardItemViewModel {

    /**
     * Shared by the date and consentGivenBy labels, so setting it in the constructor changes both
     * at once.
     */
    private final VisibilityAndEnablementViewModel visibilityViewModel = new VisibilityAndEnablementViewModel();
    /**
     * Starts GONE. initRelatedResourceComponents makes it visible only when a related resource
     * exists, and the card reuses its visibility for the whole related-resource line.
     */
    private final LabelWidgetViewModel relatedResourceType = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel relatedResourceDisplayText = new LabelWidgetViewModel();
    private final LabelWidgetViewModel date = new LabelWidgetViewModel(visibilityViewModel);
    private final LabelWidgetViewModel category = new LabelWidgetViewModel();
    private final LabelWidgetViewModel type = LabelWidgetViewModel.createGone();
    private final LabelWidgetViewModel purpose = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel consentGivenBy = new LabelWidgetViewModel(visibilityViewModel);
    private final LabelWidgetViewModel guardian = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel surrogateTitle = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel surrogateName = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel();
    /**
     * An inner class is used so the callback can reach this item's DTO and navigation service.
     */
    private final ButtonViewModel onClickViewModel = new ButtonViewModel(new OnClickCallback());
    private final VisibilityAndEnablementViewModel extraInfoVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    private final ConsentDTO consentDTO;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;

    public ConsentCardItemViewModel(ConsentDTO consentDTO, ResourceManager resourceManager, NavigationService navigationService, boolean negativeConsentsOnly) {
        this.consentDTO = consentDTO;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;

        // A null category marks a negative consent against a user. In that case a fixed resource
        // label is shown as the category, and the click callback uses the same test.
        if(consentDTO.category == null){
            category.setValue(resourceManager.getResource("negative_consent_against_user"));
        }else{
            category.setValue(consentDTO.category.value);
        }

        purpose.setValueAndChangeVisibility(consentDTO.purpose);

        // At most one of the guardian or surrogate groups is filled. For any other givenBy value,
        // both stay GONE.
        if(consentDTO.givenBy == ConsentGivenBy.GUARDIAN){
            if(consentDTO.guardianInfoDTO != null){
                guardian.setValueAndChangeVisibility(consentDTO.guardianInfoDTO.givenName + " " + consentDTO.guardianInfoDTO.familyName);
            }else{
                // A GUARDIAN consent without guardian info still shows the guardian line, filled
                // with the not-provided resource text.
                guardian.setValueAndChangeVisibility(resourceManager.getResource("consent_guardian_not_provided"));
            }
        }else if(consentDTO.givenBy == ConsentGivenBy.SURROGATE){
            surrogateTitle.setValueAndChangeVisibility(consentDTO.surrogateDTO.title);
            surrogateName.setValueAndChangeVisibility(consentDTO.surrogateDTO.name);
        }

        // A negative consent that still applies is marked important, except when the card is in
        // negative-only mode.
        if(!negativeConsentsOnly && (consentDTO.type == ConsentTypeValueSet.NEGATIVE && consentDTO.isApplicable())){
            itemHighlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        }

        // Only NEGATIVE reveals the type. Other types keep the gone label, so their category span
        // gets no type suffix.
        if(consentDTO.type == ConsentTypeValueSet.NEGATIVE){
            type.setValueAndChangeVisibility(ConsentTypeValueSetTranslator.translateConsentTypeValueToDisplayText(resourceManager,consentDTO.type));
        }

        // Non-applicable consents keep the date and given-by labels visible but disabled rather
        // than hiding them.
        if(!consentDTO.isApplicable()){
            visibilityViewModel.setVisibleAndDisabled();
        }else{
            visibilityViewModel.setVisibleAndEnabled();
        }

        initRelatedResourceComponents();
    }

    public ConsentCardItemViewModel(ConsentDTO consentDTO, ResourceManager resourceManager, NavigationService navigationService) {
        this(consentDTO,resourceManager,navigationService,false);
    }

    /**
     * Rebuilds the text and writes it into the date label on each call, so it reflects the DTO's
     * current state whenever the card binds the row.
     */
    public LabelWidgetViewModel getDate() {

        // A missing start or end date becomes an empty string, so the template still gets all
        // three arguments.
        String startDate = consentDTO.startDate == null ? "" : DateUtil.getDisplayDateString(consentDTO.startDate,DateUtil.DATE_ONLY);
        String endDate = consentDTO.endDate == null ? "" : DateUtil.getDisplayDateString(consentDTO.endDate,DateUtil.DATE_ONLY);
        String status = "";

        // Ended takes precedence over withdrawn. A consent that is neither leaves the status
        // empty.
        if(consentDTO.isEnded()){
           status = resourceManager.getResource("consent_status_ended");
        }else if(consentDTO.withdrawn){
           status = resourceManager.getResource("consent_status_withdrawn");
        }

        String finalDateText = resourceManager.getResource("consent_date_template",startDate,endDate,status);

        date.setValue(finalDateText);

        return date;
    }

    public LabelWidgetViewModel getCategory() {
        return category;
    }

    public LabelWidgetViewModel getType() {
        return type;
    }

    public LabelWidgetViewModel getPurpose() {
        return purpose;
    }

    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }

    public ButtonViewModel getOnClickViewModel() {
        return onClickViewModel;
    }

    public LabelWidgetViewModel getGuardian() {
        return guardian;
    }

    public LabelWidgetViewModel getSurrogateTitle() {
        return surrogateTitle;
    }

    public LabelWidgetViewModel getSurrogateName() {
        return surrogateName;
    }

    public boolean isApplicable(){
        return consentDTO.isApplicable();
    }

    public ConsentDTO getConsentDTO() {
        return consentDTO;
    }

    /**
     * Without a related resource this returns early, leaving the type label GONE and the display
     * text unset.
     */
    private void initRelatedResourceComponents(){
        RelatedResourceDTO relatedResourceDTO = consentDTO.relatedResource;
        if(relatedResourceDTO == null){
            return;
        }

        relatedResourceType.setVisibleAndEnabled();
        String typeLabel = resourceManager.getResource(relatedResourceDTO.labelKey);
        relatedResourceType.setValue(typeLabel);
        // The primary and secondary display strings are joined with no separator between them.
        relatedResourceDisplayText.setValue(consentDTO.relatedResource.displayStringPrimary + consentDTO.relatedResource.displayStringSecondary);
    }

    public LabelWidgetViewModel getRelatedResourceType() {
        return relatedResourceType;
    }

    public LabelWidgetViewModel getRelatedResourceDisplayText() {
        return relatedResourceDisplayText;
    }

    public VisibilityAndEnablementViewModel getExtraInfoVisibility() {
        return extraInfoVisibility;
    }

    private final class OnClickCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {

            // The same null-category test as in the constructor. A consent with a category opens
            // the consent screen read-only by its consent reference, and otherwise the
            // negative-consent-against-user screen opens by that record's reference.
            if(consentDTO.category != null) {
                navigationService.navigateTo(NavigationNameValue.CONSENT, ConsentNavigationParameterFactory.createReadonlyNavigationParameter(consentDTO.getConsentReference()));
            }else{
                navigationService.navigateTo(NavigationNameValue.NEGATIVE_CONSENT_AGAINST_USER, NegativeConsentAgainstUserNavigationParameterFactory.createReadonlyNavigationParameter(consentDTO.getNegativeConsentAgainstUserReference()));
            }
        }
    }

}
