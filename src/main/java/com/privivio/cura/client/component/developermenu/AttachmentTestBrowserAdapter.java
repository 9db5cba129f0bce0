package com.privivio.cura.client.component.developermenu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Adapter helping to display file from an attachment listed in the AttachmentTestBrowser view.
 * See R.layout.activity_attachment_test_browser_item for the layout used by this adapter for listing
 * attachments.
 */
public class AttachmentTestBrowserAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<File> attachmentFiles;
    private static final FastDateFormat dateFormat = FastDateFormat.getInstance("dd.MM.yyyy HH:mm:ss");
    public List<File> selectedFiles;

    /**
     * Keeps the list given by the caller, not a copy, so positions in it must match what the list
     * view shows; selectedFiles starts empty and is filled only by the checkboxes.
     */
    public AttachmentTestBrowserAdapter(Context context, List<File> attachmentFiles) {
        layoutInflater = LayoutInflater.from(context);
        this.attachmentFiles = attachmentFiles;
        this.selectedFiles = new ArrayList<>();
    }

    /**
     * <p>
     *     Returns the total number of files displayed in the list.
     * </p>
     */
    @Override
    public int getCount() {
        return attachmentFiles.size();
    }

    /**
     * <p>
     *     Returns the file at the given position wrapped as an object.
     * </p>
     */
    @Override
    public Object getItem(int position) {
        return attachmentFiles.get(position);
    }

    /**
     * <p>
     *     Returns the ID of the row, which in our case is the row position.
     * </p>
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * <p>
     *     Creates a view displaying the data as provided by the attachment.
     * </p>
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // inflate the item view
        if (convertView == null) {
            // Inflated with no parent, so the row's layout params from the XML root are not
            // applied by the parent.
            convertView = layoutInflater.inflate(R.layout.activity_attachment_test_browser_item, null);

            holder = new ViewHolder();
            holder.tvFileName = convertView.findViewById(R.id.tvFileName);
            holder.tvSecondLine = convertView.findViewById(R.id.tvDate);
            holder.ivIcon = convertView.findViewById(R.id.ivFileIcon);
            holder.cbSelector = convertView.findViewById(R.id.cbSelect);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // get the file to populate the view
        File file = attachmentFiles.get(position);
        holder.tvFileName.setText(file.getName());

        // restore the checkbox from the selection without notifying the listener of a recycled row
        holder.cbSelector.setOnCheckedChangeListener(null);
        holder.cbSelector.setChecked(selectedFiles.contains(file));

        // if the file exists, populate the viewholder with its properties
        if (file.exists()) {
            // get the mime type
            String mimeType = getMimeType(file);
            Drawable mimeDrawable = getFileImageType(file, mimeType);
            holder.ivIcon.setImageDrawable(mimeDrawable);
            String details = getFileDetails(file, mimeType);
            holder.tvSecondLine.setText(details);
            // A recycled row gets a new listener bound to this position; rows for missing files
            // are left without a listener.
            holder.cbSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        // The checkbox was restored from the selection above, so a check adds a
                        // file that is not yet selected.
                        selectedFiles.add(attachmentFiles.get(position));
                    } else {
                        // The checkbox was restored from the selection above, so an uncheck
                        // removes a file that is selected.
                        selectedFiles.remove(selectedFiles.indexOf(attachmentFiles.get(position)));
                    }
                }
            });
        }
        else {
            // file doesnt exist, clear the details line
            holder.tvSecondLine.setText("");
        }

        return convertView;
    }

    /**
     * <p>
     *     Returns the mime type for the file extension of the file provided.
     * </p>
     *
     * @param file
     * @return the mime type, or an empty string if the file has no extension
     */
    private String getMimeType(File file) {
        // get file url suffix
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());

        // check to see if we can retrieve the mime type from the extension
        String mimeType = "";
        if (extension != null) {
            // The extension is passed as is, so a capitalised one may give no mime type, and the
            // lookup may return null as well as a type.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return mimeType;
    }

    /**
     * <p>
     *     Returns a text describing the provided file.
     * </p>
     */
    private String getFileDetails(File file, String mimeType) {
        StringBuilder details = new StringBuilder();

        // Any failure, such as a media file that cannot be opened, ends the details with the
        // exception message instead of failing the row.
        try {
            // add the date
            details.append(dateFormat.format(file.lastModified()));

            // append the size
            details.append(" - " + getFileSize(file));

            if (file.isDirectory()) {
                details.append(" - folder");
                return details.toString();
            }

            // if we dont have a mimetype we can return the details now since there is no more
            // info to process
            if (StringUtils.isBlank(mimeType)) {
                details.append(" - no mime type");
                return details.toString();
            }

            details.append(" - " + mimeType);

            // get more mime specific details if available
            if (mimeType.startsWith("video/")) {
                // Returns null when no track matches; the reason has then already been appended to
                // details.
                MediaFormat format = getMediaFormat(mimeType, file, details);
                if (format == null) {
                    return details.toString();
                }
                // Throws if the track format lacks one of these keys, which the catch below turns
                // into an error suffix.
                details.append(" - " + format.getInteger(MediaFormat.KEY_WIDTH));
                details.append("x" + format.getInteger(MediaFormat.KEY_HEIGHT));
                details.append(" - " + getDurationInSeconds(format));
                details.append(" - " + format.getInteger(MediaFormat.KEY_FRAME_RATE) + " fps");
            }
            else if (mimeType.startsWith("audio/")) {
                MediaFormat format = getMediaFormat(mimeType, file, details);
                if (format == null) {
                    return details.toString();
                }
                details.append(" - " + getDurationInSeconds(format));
                details.append(" - " + format.getInteger(MediaFormat.KEY_BIT_RATE) + " bps");
            }
            else if (mimeType.startsWith("image/")) {
                details.append(" - " + getImageDimension(file));
            }
            else {
                details.append(" - unhandled mime type: " + mimeType);
            }
        }
        catch (Exception ex) {
            details.append(" - error: " + ex.getMessage());
        }


        return details.toString();
    }

    /**
     * <p>
     *     Returns the reported file size in KB or MB.
     * </p>
     */
    private String getFileSize(File file) {
        if (file.isDirectory()) {
            return "";
        }

        // Sizes up to 1023 KB show as whole KB, larger ones in MB with one decimal; e.g. 1,572,864
        // bytes is 1536 KB and shows as "1.5 MB".
        float sizeKB = file.length() / 1024f;
        String sizeText;
        if (sizeKB < 1024) {
            sizeText = new DecimalFormat("#").format(sizeKB) + " KB";
        }
        else {
            float sizeMB = (sizeKB / 1024f);
            sizeText = new DecimalFormat("0.0").format(sizeMB) + " MB";
        }

        return sizeText;
    }

    /**
     * <p>
     *     Checks to see if media information for the given mime type can be retrieved. This is
     *     generically implemented for media extractors.
     * </p>
     */
    private MediaFormat getMediaFormat(String mimeType, File file, StringBuilder details) throws IOException {
        // video/mp4 returns "video", audio/mp4a/aac returns "audio", audio/3gpp returns "audio".
        String prefix = mimeType.substring(0, mimeType.indexOf("/"));

        MediaExtractor extractor = new MediaExtractor();
        // If this throws, the extractor is not released here; the caller's catch only records the
        // message.
        extractor.setDataSource(file.getAbsolutePath());
        MediaFormat format = selectTrack(prefix, extractor);
        if (format == null) {
            details.append(" - track not found for mime type: " + mimeType);
            extractor.release();
            return null;
        }

        extractor.release();

        return format;
    }

    /**
     * <p>
     *     Selects the first track which has the same prefix as the one provided. The extractor
     *     must be released by the caller.
     * </p>
     */
    private MediaFormat selectTrack(String prefix, MediaExtractor extractor) {
        int trackCount = extractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            // Every track checked is selected on the extractor, not only the one returned.
            extractor.selectTrack(i);
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (! mime.startsWith(prefix))
                continue;

            // no further processing needed, a track has been found
            return format;
        }

        return null;
    }

    /**
     * <p>
     *      Returns the media duration in seconds.
     * </p>
     */
    private String getDurationInSeconds(MediaFormat format) {
        long durationUs = format.getLong(MediaFormat.KEY_DURATION);
        // Integer division drops the fraction before formatting, e.g. 2,900,000 µs shows as "2
        // secs.".
        return new DecimalFormat("#").format(durationUs / 1000000) + " secs.";
    }

    /**
     * <p>
     *     Returns the image dimension of the given file as (width x height).
     * </p>
     *
     * @param file image file
     */
    public String getImageDimension(File file) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Only reads the bounds, so no bitmap memory is allocated; an unreadable file leaves both
        // sizes at -1.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);

        String imageDimension = bmOptions.outWidth + "x" + bmOptions.outHeight;

        return imageDimension;
    }

    /**
     * <p>
     *     Returns the image type to display in the list.
     * </p>
     */
    private Drawable getFileImageType(File file, String mimeType) {
        // show a folder icon
        if (file.isDirectory()) {
            // Icons are built from the current activity rather than the adapter's context.
            return new IconicsDrawableBuilder(ActivityBase.getCurrentActivity(),
                    CommunityMaterial.Icon2.cmd_folder.getName())
                    .build();
        }

        // show a generic file icon
        if (StringUtils.isBlank(mimeType)) {
            return new IconicsDrawableBuilder(ActivityBase.getCurrentActivity(),
                    CommunityMaterial.Icon2.cmd_file.getName())
                    .build();
        }

        if (mimeType.startsWith("video/")) {

            return new IconicsDrawableBuilder(ActivityBase.getCurrentActivity(),
                    CommunityMaterial.Icon3.cmd_video.getName())
                    .build();
        }
        if (mimeType.startsWith("audio/")) {
            return new IconicsDrawableBuilder(ActivityBase.getCurrentActivity(),
                    CommunityMaterial.Icon3.cmd_microphone.getName())
                    .build();
        }
        if (mimeType.startsWith("image/")) {
            return new IconicsDrawableBuilder(ActivityBase.getCurrentActivity(),
                    CommunityMaterial.Icon.cmd_camera.getName())
                    .build();
        }
        return new IconicsDrawableBuilder(ActivityBase.getCurrentActivity(),
                CommunityMaterial.Icon2.cmd_file.getName())
                .build();
    }

    /**
     * <p>
     *     Class encapsulating the data to be shown on a list item.
     * </p>
     */
    private class ViewHolder {
        /**
         * <p>
         *     The main text for the list item corresponding to a file name.
         * </p>
         */
        TextView tvFileName;
        /**
         * <p>
         *     The secondary text for the list item corresponding to file details.
         * </p>
         */
        TextView tvSecondLine;
        /**
         * <p>
         *     The image representing the file as a drawable.
         * </p>
         */
        ImageView ivIcon;
        /**
         * <p>
         *     A checkbox which can be checked.
         * </p>
         */
        CheckBox cbSelector;

    }
}
