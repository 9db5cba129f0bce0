/*
 * Fills four label view models for showing one contact: a name line, a formatted address, a phone
 * number and an email. The two constructors take a professional contact or a related person, pull
 * out the name text, the address and the primary contact point, and pass them to the same
 * initViewModel. The address, phone and email labels are hidden when there is nothing to show,
 * while the name label always receives the name text. At most one of the phone and email labels is
 * filled.
 */
package com.privivio.cura.client.component.contactpoint;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTO;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.address.AddressHelper;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.service.fhir.model.contacts.ProfessionalContactHelper;
import com.privivio.cura.client.core.service.fhir.model.contacts.RelatedPersonHelper;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

public class ContactDisplayViewModel {

    /**
     * The labels are final and created here; the constructors only change their values and
     * visibility, so the getters always return these same instances.
     */
    private final LabelWidgetViewModel contactNameAndRelationVM = new LabelWidgetViewModel();
    private final LabelWidgetViewModel contactPersonAddressVM = new LabelWidgetViewModel();
    private final LabelWidgetViewModel contactPersonContactPhoneVM = new LabelWidgetViewModel();
    private final LabelWidgetViewModel contactPersonContactEmailVM = new LabelWidgetViewModel();



    /**
     * Both dto and dto.address are dereferenced here, so neither may be null; the primary contact
     * point, however, may turn out to be null.
     */
    public ContactDisplayViewModel(ProfessionalContactDTO dto, ResourceManager resourceManager) {
        String union = ProfessionalContactHelper.getNameAndAssociation(dto);
        AddressDTO address = dto.address.address;
        ContactPointDTO contactPoint = ContactPointHelper.getPrimaryContactPoint(dto.contactPoints);
        initViewModel(union, address, contactPoint, resourceManager);
    }

    public ContactDisplayViewModel(RelatedPersonDTO dto, ResourceManager resourceManager) {
        String union = RelatedPersonHelper.getNameAndRelation(dto);
        AddressDTO address = dto.address.address;
        ContactPointDTO contactPoint = ContactPointHelper.getPrimaryContactPoint(dto.contactPoints);
        initViewModel(union, address, contactPoint, resourceManager);
    }

    /**
     * Shared setup for both contact kinds; it runs once, from a constructor, and every label
     * except the name label ends up either filled or set gone.
     */
    private void initViewModel(String union, AddressDTO address, ContactPointDTO contactPoint, ResourceManager resourceManager) {

        contactNameAndRelationVM.setValue(union);

        String formattedAddress = AddressHelper.formatAddress(address);

        // A formatted address that is null, empty or only whitespace hides the address label
        // instead of showing an empty line.
        if(!StringUtils.isBlank(formattedAddress)) {
            contactPersonAddressVM.setValue(formattedAddress);
        } else {
            contactPersonAddressVM.setGone();
        }

        // When there is no primary contact point, the display string stays null, the blank check
        // below fails, and both contact labels are hidden.
        String longDisplayString = null;
        if (contactPoint != null){
            longDisplayString = ContactPointHelper.getLongDisplayString(resourceManager, contactPoint);
        }

        // Reaching this branch means the contact point is not null, because a null one leaves the
        // string null. Any contact point that is not a phone goes to the email label, and the
        // other label is hidden so that only one is shown.
        if (!StringUtils.isBlank(longDisplayString)) {
            if (contactPoint.isPhone()) {
                contactPersonContactPhoneVM.setValue(longDisplayString);
                contactPersonContactEmailVM.setGone();
            } else {
                contactPersonContactEmailVM.setValue(longDisplayString);
                contactPersonContactPhoneVM.setGone();
            }
        } else {
            contactPersonContactPhoneVM.setGone();
            contactPersonContactEmailVM.setGone();
        }

    }

    public LabelWidgetViewModel getContactNameAndRelationVM() {
        return contactNameAndRelationVM;
    }

    public LabelWidgetViewModel getContactPersonAddressVM() {
        return contactPersonAddressVM;
    }

    public LabelWidgetViewModel getContactPersonContactPhoneVM() {
        return contactPersonContactPhoneVM;
    }

    public LabelWidgetViewModel getContactPersonContactEmailVM() {
        return contactPersonContactEmailVM;
    }

}
