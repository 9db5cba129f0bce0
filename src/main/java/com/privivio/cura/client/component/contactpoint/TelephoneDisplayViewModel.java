/*
 * Shows a contact's home, mobile and work phone numbers as three labels, plus a visibility state
 * for the contact section that holds them. initViewModel sets every label's text from the
 * formatted number and hides each label whose raw number is null or empty. The section stays
 * visible while at least one number is present.
 */
package com.privivio.cura.client.component.contactpoint;

import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.List;

public class TelephoneDisplayViewModel {
    /**
     * The labels start visible and enabled, so they appear, possibly empty, until initViewModel
     * sets their value and visibility.
     */
    private final LabelWidgetViewModel homePhoneViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
    private final LabelWidgetViewModel mobilePhoneViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
    private final LabelWidgetViewModel workPhoneViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
    /**
     * Not final: initViewModel replaces this object instead of updating it, so callers should read
     * it through the getter after initialisation rather than keep an earlier reference.
     */
    private VisibilityAndEnablementViewModel contactInformationVisibilityViewModel = new VisibilityAndEnablementViewModel();


    /**
     * The formatted text is set even when a label is then hidden. The contact points are looked up
     * again for each label and for the section visibility, so the list should not change while
     * this runs.
     */
    public void initViewModel(List<ContactPointDTO> contactPoints, ResourceManager resourceManager) {

        homePhoneViewModel.setValue(ContactPointHelper.formatHomePhone(contactPoints, resourceManager));
        mobilePhoneViewModel.setValue(ContactPointHelper.formatMobilePhone(contactPoints, resourceManager));
        workPhoneViewModel.setValue(ContactPointHelper.formatWorkPhone(contactPoints, resourceManager));

        homePhoneViewModel.getVisibilityAndEnablementViewModel().setValue(getHomePhoneVisibility(contactPoints));
        mobilePhoneViewModel.getVisibilityAndEnablementViewModel().setValue(getMobilePhoneVisibility(contactPoints));
        workPhoneViewModel.getVisibilityAndEnablementViewModel().setValue(getWorkPhoneVisibility(contactPoints));

        // The section visibility is worked out again from the raw numbers, not read back from the
        // three label view models.
        contactInformationVisibilityViewModel = new VisibilityAndEnablementViewModel(getContactLabelVisibility(contactPoints));

    }


    public LabelWidgetViewModel getHomePhoneViewModel() {
        return homePhoneViewModel;
    }

    public LabelWidgetViewModel getMobilePhoneViewModel() {
        return mobilePhoneViewModel;
    }

    public LabelWidgetViewModel getWorkPhoneViewModel() {
        return workPhoneViewModel;
    }


    public VisibilityAndEnablementViewModel getContactInformationVisibilityViewModel() {
        return contactInformationVisibilityViewModel;
    }


    /**
     * The raw value is fetched twice, once for the null check and once for the empty check. An
     * empty string hides the label, but a whitespace-only value counts as present, because only
     * isEmpty is checked.
     */
    private VisibilityAndEnablement getHomePhoneVisibility(List<ContactPointDTO> contactPoints ){
        if (ContactPointHelper.getHomePhoneValue(contactPoints) != null && !ContactPointHelper.getHomePhoneValue(contactPoints).isEmpty()){
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    private VisibilityAndEnablement getMobilePhoneVisibility(List<ContactPointDTO> contactPoints ){
        if (ContactPointHelper.getMobilePhoneValue(contactPoints) != null && !ContactPointHelper.getMobilePhoneValue(contactPoints).isEmpty()){
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    private VisibilityAndEnablement getWorkPhoneVisibility(List<ContactPointDTO> contactPoints ){
        if (ContactPointHelper.getWorkPhoneValue(contactPoints) != null && !ContactPointHelper.getWorkPhoneValue(contactPoints).isEmpty()){
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    /**
     * Visible when any of the three checks passes. For example, if only a work number of "123" is
     * present, the home and mobile checks give GONE, the work check gives VISIBLE_AND_ENABLED, and
     * so the section is shown.
     */
    private VisibilityAndEnablement getContactLabelVisibility(List<ContactPointDTO> contactPoints ){
        if (getHomePhoneVisibility(contactPoints).isVisible() || getMobilePhoneVisibility(contactPoints).isVisible() || getWorkPhoneVisibility(contactPoints).isVisible()){
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }



}
