/*
 * Backs the pincode dialog with two text fields, their validators and the two actions that use the
 * result. Each field must be present, six characters long, not one digit repeated, not a run of
 * consecutive digits, and equal to the other field. The pincode is turned into a hash through
 * PincodeValidation. The hash is then either stored for the current practitioner in a background
 * task or passed to LoginAction to complete a login.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.HashedPincode;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.PincodeValidation;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class ConfigurePincodeViewModel {
    private final TextValueWidgetViewModel pincode1 = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel pincode2 = new TextValueWidgetViewModel();
    private final PincodeValidation pincodeValidation;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final LoginService loginService;
    private final UserContext userContext;
    private final LoginAction loginAction;

    @Inject
    public ConfigurePincodeViewModel(ResourceManager resourceManager,
                                     PincodeValidation pincodeValidation, AsyncExecutor asyncExecutor, DialogService dialogService,
                                     LoginService loginService, UserContext userContext, LoginAction loginAction) {
        this.pincodeValidation = pincodeValidation;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.loginService = loginService;
        this.userContext = userContext;
        this.loginAction = loginAction;

        // Setup pincode validations
        pincode1.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager), new PincodeLengthValidatior(resourceManager),
                new PincodeSameDigitsValidatior(resourceManager), new PincodeSequenceOfDigitsValidatior(resourceManager), new StringValueViewModelValidator(pincode2, resourceManager));
        pincode2.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager), new PincodeLengthValidatior(resourceManager),
                new PincodeSameDigitsValidatior(resourceManager), new PincodeSequenceOfDigitsValidatior(resourceManager), new StringValueViewModelValidator(pincode1, resourceManager));
        // Each field's match validator reads the other field's value, so each field is registered
        // as depending on the other, in both directions.
        pincode2.addDependingViewModel(pincode1);
        pincode1.addDependingViewModel(pincode2);
    }

    public TextValueWidgetViewModel getPincode1() {
        return pincode1;
    }

    public TextValueWidgetViewModel getPincode2() {
        return pincode2;
    }

    public HashedPincode getPincodeHash() {
        // Only the first field is hashed, because after validation passes both fields hold the
        // same text.
        return pincodeValidation.hash(pincode1.getValue());
    }

    public void commit() {
        // The task runs under the dialog service's busy lock: runBackground carries the update and
        // onSuccess carries the confirmation.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                // Stores the hash for the practitioner held in the user context; a
                // ServiceException propagates out of runBackground to the task.
                loginService.updatePincode(userContext.getPractitioner(), getPincodeHash());
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Show message to user
                dialogService.showInformationWithResources("login_pincode_changed", "login_pincode_changed_title", "ok_button");
            }
        });
    }

    public void finishLoginAfterNewPincode() {
        // Hands the hash to the login flow instead of storing it through the login service.
        loginAction.finishLogin(getPincodeHash());
    }

    /**
     * Rejects a value found inside the ascending or descending digit string: "345678" and "876543"
     * are rejected, while "345679" passes. Null passes, so only the mandatory check reports a
     * missing value.
     */
    private static class PincodeSequenceOfDigitsValidatior implements ValueViewModelValidator<String> {
        private final String errorText;

        public PincodeSequenceOfDigitsValidatior(ResourceManager resourceManager) {
            errorText = resourceManager.getResource("login_pincode_sequence_of_digits");
        }

        @Override
        public String getErrorText() {
            return errorText;
        }

        @Override
        public boolean isValid(String value) {
            return value == null || (!"01234567890".contains(value) && !"09876543210".contains(value));
        }
    }

    /**
     * Looks up its error text on every call, unlike the sequence validator, which reads it once at
     * construction.
     */
    private static class PincodeSameDigitsValidatior implements ValueViewModelValidator<String> {
        private final ResourceManager resourceManager;

        public PincodeSameDigitsValidatior(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("login_pincode_same_digits");
        }

        @Override
        public boolean isValid(String value) {
            // The backreference requires six copies of the first digit, so "111111" fails and
            // "111112" passes; any other length passes here and is left to the length check.
            return value == null || !value.matches("^([0-9])\\1{5}$");
        }
    }

    private static class PincodeLengthValidatior implements ValueViewModelValidator<String> {
        private final ResourceManager resourceManager;

        public PincodeLengthValidatior(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("login_pincode_length");
        }

        @Override
        public boolean isValid(String value) {
            // Requires exactly six characters, so "12345" fails; null passes.
            return value == null || value.length() == 6;
        }
    }

    /**
     * Checks a field against the partner field passed at construction, using Objects.equals. The
     * partner's current value is read on every check, so editing either field changes the outcome.
     */
    private static class StringValueViewModelValidator implements ValueViewModelValidator<String> {
        private final String errorText;
        private TextValueWidgetViewModel dependingViewModel;

        public StringValueViewModelValidator(TextValueWidgetViewModel dependingViewModel, ResourceManager resourceManager) {
            this.dependingViewModel = dependingViewModel;
            errorText = resourceManager.getResource("login_pincode_not_same");
        }

        @Override
        public String getErrorText() {
            return errorText;
        }

        @Override
        public boolean isValid(String value) {
            return value == null || Objects.equals(value, dependingViewModel.getValue());
        }
    }
}
