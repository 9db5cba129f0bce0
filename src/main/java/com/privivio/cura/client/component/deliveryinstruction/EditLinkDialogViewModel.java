package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityLinkItemViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelWebLinkValidator;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * View model for the dialog that edits one link's title and URL. With VAR healthcare enabled, the
 * dialog can open the VAR portal and take a link copied from there out of the clipboard.
 */
public final class EditLinkDialogViewModel {

  /**
   * The portal opened by the VAR button.
   */
  static final String VAR_PORTAL_URL = "https://www.varportal.dk";

  private static final Pattern URL_PATTERN = Pattern.compile("https?://\\S+");

  private final ResourceManager resourceManager;
  private final DialogService dialogService;
  private final NavigationService navigationService;
  private final FeatureConfigurationService featureConfigurationService;
  private final AsyncExecutor asyncExecutor;

  private final TextValueWidgetViewModel titleViewModel = new TextValueWidgetViewModel();
  private final TextValueWidgetViewModel linkViewModel = new TextValueWidgetViewModel();
  /**
   * Starts gone, and stays gone until the feature check in modelToViewModel succeeds with true.
   */
  private final ButtonViewModel openVarViewModel = new ButtonViewModel(this::openVarPortal, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
  private final VisibilityAndEnablementViewModel parseLinkViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

  private EditLinkDialogModel model;
  private ConfirmActionWithValue<LinkDTO> callback;

  @Inject
  public EditLinkDialogViewModel(ResourceManager resourceManager, DialogService dialogService, NavigationService navigationService,
                                 FeatureConfigurationService featureConfigurationService, AsyncExecutor asyncExecutor) {
    this.resourceManager = resourceManager;
    this.dialogService = dialogService;
    this.navigationService = navigationService;
    this.featureConfigurationService = featureConfigurationService;
    this.asyncExecutor = asyncExecutor;
    // Only the link is validated; getValidationModels hands out the link view model alone, so any
    // title passes.
    linkViewModel.setViewModelValidators(new ValueViewModelWebLinkValidator(resourceManager));
  }

  /**
   * Opens the dialog for the link of the given item, or for a new link when the item is null.
   */
  public void initialize(NavigationParameter navigationParameter) {
    // The parameter must be an EditLinkDialogNavigationParameter, or the cast throws.
    ActivityLinkItemViewModel item = ((EditLinkDialogNavigationParameter) navigationParameter).getActivityLinkItemViewModel();
    modelToViewModel(new EditLinkDialogModel(item != null ? item.getWeblink() : null));
  }

  /**
   * The VAR buttons show only while VAR healthcare is enabled in the feature configuration.
   */
  public void modelToViewModel(EditLinkDialogModel model) {
    this.model = model;
    titleViewModel.setValue(model.getTitle());
    linkViewModel.setValue(model.getLink());

    // The feature check runs in the background under the dialog's busy lock. The title and link
    // are set before it starts, so they show at once.
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Boolean>(dialogService.busyLock()) {
      @Override
      public Boolean runBackground() throws ServiceException {
        return featureConfigurationService.getFeatureConfiguration().getVarHealthcareConfiguration().isVarHealthcareEnabled();
      }

      @Override
      public void onSuccess(Boolean varHealthcareEnabled) {
        // setGone takes the negation: enabled means not gone. Both VAR controls always share one
        // visibility.
        openVarViewModel.getVisibilityAndEnablementViewModel().setGone(!varHealthcareEnabled);
        parseLinkViewModel.setGone(!varHealthcareEnabled);
      }
    });
  }

  /**
   * Writes into the same model object that modelToViewModel stored, so modelToViewModel must have
   * run first.
   */
  public EditLinkDialogModel viewModelToModel() {
    model.setTitle(titleViewModel.getValue());
    model.setLink(linkViewModel.getValue());
    return model;
  }

  public void setCallback(ConfirmActionWithValue<LinkDTO> callback) {
    this.callback = callback;
  }

  /**
   * Hands the edited link to the callback. An existing link is edited in place, so the caller can
   * find it among its links.
   */
  public void saveChanges() {
    // setCallback must have been called before this, or the call fails on a null callback.
    callback.execute(viewModelToModel().getCuraWeblink());
  }

  /**
   * Takes the first http(s) address in the copied text as the link and the text around it as the
   * title. Text without an address leaves both fields unchanged and shows the clipboard error.
   */
  public void parseClipboardText(String clipboardText) {
    // clipboardText must not be null; Pattern.matcher throws on null. Only the first address is
    // used, and any later address stays in the title text.
    Matcher matcher = URL_PATTERN.matcher(clipboardText);
    if (!matcher.find()) {
      showClipboardError();
      return;
    }
    // The space keeps the text before and after the address from running together. Example: "A",
    // then the address, then "B" gives the title "A B". trim drops that space when the address
    // stands at either end.
    String title = (clipboardText.substring(0, matcher.start()) + " " + clipboardText.substring(matcher.end())).trim().replaceAll("\\s+", " ");
    linkViewModel.setValue(matcher.group());
    // An address with no text around it keeps the current title.
    if (!title.isEmpty()) {
      titleViewModel.setValue(title);
    }
  }

  public void showClipboardError() {
    dialogService.showError(resourceManager.getResource("edit_link_clipboard_error_message"), resourceManager.getResource("edit_link_clipboard_error_title"));
  }

  private void openVarPortal() {
    navigationService.openURLInBrowser(VAR_PORTAL_URL);
  }

  public TextValueWidgetViewModel getTitleViewModel() {
    return titleViewModel;
  }

  public TextValueWidgetViewModel getLinkViewModel() {
    return linkViewModel;
  }

  public ButtonViewModel getOpenVarViewModel() {
    return openVarViewModel;
  }

  public VisibilityAndEnablementViewModel getParseLinkViewModel() {
    return parseLinkViewModel;
  }

  public List<ValidationViewModel> getValidationModels() {
    List<ValidationViewModel> validationModels = new ArrayList<>();
    validationModels.add(linkViewModel);
    return validationModels;
  }
}
