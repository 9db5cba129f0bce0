/*
 * Checks a contact value against the contact type currently selected in a combobox view model.
 * Telephone and fax values must be empty or match a phone pattern, e-mail values go through the
 * Apache Commons EmailValidator, and any other type is rejected. The error text is resolved once,
 * in the constructor.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactInfoType;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import org.apache.commons.validator.routines.EmailValidator;

public class ViewModelIsMailOrPhoneValid implements ValueViewModelValidator<String>{

	protected String errorText;
	protected ComboboxViewModel<ContactInfoType> contactTypeViewModel;
	
	public ViewModelIsMailOrPhoneValid(ResourceManager resourceManager, String errorText, ComboboxViewModel<ContactInfoType> contactTypeViewModel){
		this.errorText = resourceManager.getResource(errorText);
		this.contactTypeViewModel = contactTypeViewModel;
	}
	
	@Override
	public String getErrorText() {
		return errorText;
	}

	@Override
	public boolean isValid(String otherValue) {
		EmailValidator validator = EmailValidator.getInstance();
		
		// The selected type is read on each call. Example: "+4930123456" passes, being a plus sign
		// followed by ten digits, while "1234567" fails because it has only seven characters.
		if(contactTypeViewModel.getSelectedValue().equals(ContactInfoType.TELEPHONE) || contactTypeViewModel.getSelectedValue().equals(ContactInfoType.FAX)){
			return otherValue.isEmpty() || otherValue.matches("\\+?[0-9#pw()]{8,}");
		}else{
			if(contactTypeViewModel.getSelectedValue().equals(ContactInfoType.EMAIL)){
				return validator.isValid(otherValue);
			}else{
				// Any type other than telephone, fax or e-mail is never valid.
				return false;
			}
		}
	}
}
