/*
 * Backs the offline pincode dialog with two text models: the editable pincode and a read-only
 * description. setData stores the LoginInfo and fills the description with the name, practitioner
 * id, unit and token expiry. isSessionTokenValid checks the stored token. The pincode model
 * carries two validators: one for a mandatory value and one for an exact length of six characters.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.security.JwtTokenExpiryUtil;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;

import java.util.Date;

import javax.inject.Inject;

public class PincodeLoginViewModel {

    private final TextValueWidgetViewModel pincode = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel text = new TextValueWidgetViewModel();
    private final ResourceManager resourceManager;
    private final LoginContextService loginContextService;
    private final DialogService dialogService;
    /**
     * Null until setData is called, and isSessionTokenValid returns false while it is null.
     */
    private LoginInfo data;

    @Inject
    public PincodeLoginViewModel(ResourceManager resourceManager, LoginContextService loginContextService, DialogService dialogService) {
        this.resourceManager = resourceManager;
        this.loginContextService = loginContextService;
        this.dialogService = dialogService;

        // The validators are split by case: the mandatory validator rejects a missing value, and
        // the length validator lets null through, so each error is reported by exactly one of
        // them.
        this.pincode.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager),
                new PincodeLengthValidatior(resourceManager));
    }

    public TextValueWidgetViewModel getPincode() {
        return pincode;
    }

    public TextValueWidgetViewModel getText() {
        return text;
    }

    public LoginInfo getData() {
        return data;
    }

    public void setData(LoginInfo loginInfo) {
        this.data = loginInfo;
        // A null expiration, for example when the token carries none, makes the text show the
        // expired resource instead of a formatted date. With name "X Y" and id "42", the first
        // argument becomes "X Y (42)".
        Date sessionTokenExpire = JwtTokenParserUtil.getExpiration(loginInfo.getSecurityToken());
        text.setValue(resourceManager.getResource("login_offline_pin_code_text",
                loginInfo.getFullName() + " (" + loginInfo.getPractitionerId() + ")",
                loginInfo.getUnitName(),
                sessionTokenExpire != null
                        ? DateUtil.DATE_AND_TIME.format(sessionTokenExpire)
                        : resourceManager.getResource("login_offline_pin_token_expired")));
    }

    /**
     * Check if the security token is still valid.
     *
     * @return True if token is still valid, false if no login data is set or the token is invalid.
     */
    public boolean isSessionTokenValid() {
        return data != null && JwtTokenExpiryUtil.isValid(data.getSecurityToken());
    }

    /**
     * Show a dialog informing the user that offline login is not possible.
     */
    public void showOfflineLoginNotPossibleDialog() {
        dialogService.showInformationWithResources(
                "login_offline_not_possible_message",
                "login_offline_not_possible_title",
                "ok_button");
    }

    /**
     * Validates pincode length only; the error text is resolved once, in the constructor.
     */
    private static class PincodeLengthValidatior implements ValueViewModelValidator<String> {
        private final String errorText;

        public PincodeLengthValidatior(ResourceManager resourceManager) {
            this.errorText = resourceManager.getResource("login_pincode_length");
        }

        @Override
        public String getErrorText() {
            return errorText;
        }

        @Override
        public boolean isValid(String value) {
            // Counts characters, not digits, so "123456" and "abcdef" both pass while "12345"
            // fails. A null value passes here because the mandatory validator covers it.
            return value == null || value.length() == 6;
        }
    }
}
