/*
 * Attachment field widget whose behaviour on tap is driven by the widget view model's mode. In add
 * mode it opens a capture screen, or first a dialog to choose image, video or audio. In view mode
 * it opens the attachment viewer, and in none mode it does nothing. The clear icon asks for
 * confirmation and then sets the attachment view model's value to null and restores the hint. Both
 * view models come in through setters after construction and are read at click, clear and
 * icon-update time. Services are fetched from CoreServiceLocator when the widget is created.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.attachments.AttachmentViewerNavigationParamenter;
import com.privivio.cura.client.core.attachment.AttachmentCaptureType;
import com.privivio.cura.client.core.attachment.CaptureAttachmentNavigationParameter;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.viewmodel.AttachmentViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.AttachmentPickerWidgetViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttachmentPicker extends FrameLayout {

  private ClearableEditText attachmentEditText;
  private FloatingLabelView attachmentEditTextLabel;
  private AttachmentViewModel attachmentViewModel;
  private AttachmentPickerWidgetViewModel attachmentPickerWidgetViewModel;
  private CharSequence hint;

  /**
   * Each service is looked up once per widget instance, during field initialisation.
   */
  private DialogService dialogService = CoreServiceLocator.get().getDialogService();
  private NavigationService navigationService = CoreServiceLocator.get().getNavigationService();
  private AttachmentViewerService attachmentViewerService = CoreServiceLocator.get().getAttachmentViewerService();
  private ResourceManager resourceManager = CoreServiceLocator.get().getResourceManager();

  public AttachmentPicker(Context context) {
    super(context, null, 0);

    // With a null AttributeSet only theme values are read, so the label is the theme's value or
    // null until setHint is called.
    final TypedArray a = context.obtainStyledAttributes(null, R.styleable.LabelAttribute);
    try {
      final String label = a.getString(R.styleable.LabelAttribute_label);

      LayoutInflater inflater = (LayoutInflater) context.getSystemService(
          Context.LAYOUT_INFLATER_SERVICE);
      // Inflated without attaching so it can be added below with explicit match-parent size.
      View view = inflater.inflate(R.layout.attachment_picker_component, this, false);

      attachmentEditTextLabel = view.findViewById(R.id.attachment_picker_textinputlayout);
      // The label and the edit text get equivalent listeners, so a tap on either behaves the same.
      attachmentEditTextLabel.setOnClickListener(getAttachmentClickListener());
      attachmentEditTextLabel.setHint(label);

      attachmentEditText = view.findViewById(R.id.attachment_picker_edittext);
      attachmentEditText.setRequestClearValueListener(new AttachmentRequestClearValueListener());
      attachmentEditText.setOnClickListener(getAttachmentClickListener());

      addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    } finally {
      // Recycling in finally returns the TypedArray even if inflation or lookup throws.
      a.recycle();
    }

  }

  public void setHint(CharSequence hint) {
    // Kept so that clearing the attachment can restore it; before any setHint call the stored hint
    // is null.
    this.hint = hint;
    attachmentEditTextLabel.setHint(hint);
  }

  private View.OnClickListener getAttachmentClickListener() {

    return new OnClickListener() {

      @Override
      public void onClick(View v) {
        // The mode is read at click time, so mode changes take effect without new listeners; the
        // widget view model must be set by then or this throws NullPointerException.
        switch (attachmentPickerWidgetViewModel.getMode()) {
          case ADD_ATTACHMENT:
            // A read-only field ignores taps in add mode.
            if (!attachmentPickerWidgetViewModel.isReadOnly()) {
              // Permission for video and audio opens the chooser; otherwise image capture starts
              // directly when allowed; with neither allowed an information dialog is shown.
              if (attachmentPickerWidgetViewModel.isAddVideoAndAudioAttachmentAllowed()) {
                //Show dialog to choose the input type
                showChooseInputDialog();
              } else if(attachmentPickerWidgetViewModel.isAddImageAttachmentAllowed()) {
                //Only image
                captureImage();
              } else {
                showCaptureImageNotAllowedDialog();
              }
            }
            break;
          case VIEW_ATTACHMENT:
            showAttachment();
            break;
          case NONE:
            //Do nothing
            break;
          default:
            throw new IllegalStateException(
                "Unhandled mode: " + attachmentPickerWidgetViewModel.getMode());
        }
      }
    };

  }

  private void showChooseInputDialog() {
    // LinkedHashMap keeps insertion order, so options line up by index with the icons list: image,
    // video, audio when images are allowed, otherwise just video and audio. Keys are resource keys
    // for the option labels.
    LinkedHashMap<String, AttachmentCaptureType> inputChoices = new LinkedHashMap<>();
    List<String> icons = new ArrayList<>();

    if(attachmentPickerWidgetViewModel.isAddImageAttachmentAllowed()) {
      inputChoices.put("attachment_choose_input_image", AttachmentCaptureType.IMAGE);
      icons.add(CommunityMaterial.Icon.cmd_camera.getName());
    }

    inputChoices.put("attachment_choose_input_video", AttachmentCaptureType.VIDEO);
    icons.add(CommunityMaterial.Icon3.cmd_video.getName());

    inputChoices.put("attachment_choose_input_audio", AttachmentCaptureType.AUDIO);
    icons.add(CommunityMaterial.Icon3.cmd_microphone.getName());

    DialogService.OptionWithIconDialogConfiguration<AttachmentCaptureType> dialogConfiguration =
        new DialogService.OptionWithIconDialogConfiguration<>(inputChoices,icons,"attachment_choose_input_dialog_title" , new ConfirmActionWithValue<AttachmentCaptureType>(){

          @Override
          public void execute(AttachmentCaptureType value) {
            // Receives the capture type mapped from the chosen option.
            switch (value){
              case IMAGE:
                captureImage();
                break;
              case VIDEO:
                captureVideo();
                break;
              case AUDIO:
                captureAudio();
                break;
              default:
                throw new IllegalStateException("Unhandled inputtype: " + value);
            }
          }
        });

    dialogService.showOptionsListWithIcons(dialogConfiguration);
  }

  private void showCaptureImageNotAllowedDialog() {
    // Texts are resolved through the resource manager here, whereas the other dialog calls pass
    // resource keys.
    dialogService.showInformation(resourceManager.getResource("image_capture_not_allowed_message"),
        resourceManager.getResource("camera_unavailable_dialog_error_title"),
        resourceManager.getResource("close_imperative"));
  }


  public AttachmentViewModel getAttachmentViewModel() {
    return attachmentViewModel;
  }

  public void setAttachmentViewModel(final AttachmentViewModel attachmentViewModel) {
    this.attachmentViewModel = attachmentViewModel;
  }

  public void setAttachmentPickerWidgetViewModel(
      final AttachmentPickerWidgetViewModel attachmentPickerWidgetViewModel) {
    this.attachmentPickerWidgetViewModel = attachmentPickerWidgetViewModel;
  }

  public ClearableEditText getAttachmentEditText() {
    return attachmentEditText;
  }

  public FloatingLabelView getAttachmentEditTextLabel() {
    return attachmentEditTextLabel;
  }

  private void captureImage() {
    // Image and video share one navigation target and differ only in capture type; the resource id
    // and field identifier go along in the parameter, and the capture type's value is passed as
    // the last argument.
    navigationService.navigateForResult(
        new NavigationTarget(NavigationNameValue.ATTACHMENT_OBTAIN_IMAGE_AND_VIDEO),
        new CaptureAttachmentNavigationParameter(
            attachmentPickerWidgetViewModel.getResourceId(),
            attachmentPickerWidgetViewModel.getFieldIdentifier(), AttachmentCaptureType.IMAGE),
        AttachmentCaptureType.IMAGE.getValue());
  }

  private void captureVideo() {
    navigationService.navigateForResult(
        new NavigationTarget(NavigationNameValue.ATTACHMENT_OBTAIN_IMAGE_AND_VIDEO),
        new CaptureAttachmentNavigationParameter(
            attachmentPickerWidgetViewModel.getResourceId(),
            attachmentPickerWidgetViewModel.getFieldIdentifier(), AttachmentCaptureType.VIDEO),
        AttachmentCaptureType.VIDEO.getValue());
  }

  private void captureAudio() {
    // Audio uses its own navigation target, unlike image and video.
    navigationService.navigateForResult(
        new NavigationTarget(NavigationNameValue.ATTACHMENT_CAPTURE_AUDIO),
        new CaptureAttachmentNavigationParameter(
            attachmentPickerWidgetViewModel.getResourceId(),
            attachmentPickerWidgetViewModel.getFieldIdentifier(), AttachmentCaptureType.AUDIO),
        AttachmentCaptureType.AUDIO.getValue());
  }

  private void showAttachment() {
    // Opens the viewer with the widget view model's current value, not the attachment view
    // model's.
    attachmentViewerService.showAttachment(new AttachmentViewerNavigationParamenter(
        attachmentPickerWidgetViewModel.getResourceId(),
        attachmentPickerWidgetViewModel.getValue()));
  }


  public void updateStartIcon() {
    // Matches the click handling: a read-only add field and none mode hide the icon, add mode
    // shows the add-file icon, view mode shows a paperclip.
    switch (attachmentPickerWidgetViewModel.getMode()) {
      case ADD_ATTACHMENT:
        if (attachmentPickerWidgetViewModel.isReadOnly()) {
          attachmentEditText.hideStartTextIcon();
        } else {
          attachmentEditText.setStartIcon(CuraFont.Icon.Cura_Add_File);
        }
        break;
      case VIEW_ATTACHMENT:
        attachmentEditText.setStartIcon(CommunityMaterial.Icon3.cmd_paperclip);
        break;
      case NONE:
        attachmentEditText.hideStartTextIcon();
        break;
      default :
        throw new IllegalStateException("Unhandled mode: " + attachmentPickerWidgetViewModel.getMode());
    }

  }

  public void hideClearTextIcon() {
    attachmentEditText.hideClearTextIcon();
  }

  public void showClearTextIcon() {
      attachmentEditText.showClearTextIcon();
  }

  private final class AttachmentRequestClearValueListener implements RequestClearValueListener {

    @Override
    public void onRequestClearValue() {
      // The attachment is only cleared when the user confirms; cancelling leaves the value and
      // hint untouched.
      dialogService.showConfirmation("attachment_confirm_delete_message",
          "attachment_confirm_delete_title", "ok_button",
          "cancel_meaning_do_nothing", new PositiveAction() {

            @Override
            public void execute() {
              // Clears the value, then puts back the hint last given to setHint.
              attachmentViewModel.setValue(null);
              attachmentEditTextLabel.setHint(hint);
            }
          });
    }
  }
}
