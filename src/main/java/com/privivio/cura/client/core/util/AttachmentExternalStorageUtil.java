package com.privivio.cura.client.core.util;

import org.apache.commons.lang3.StringUtils;

public class AttachmentExternalStorageUtil {
    public static final String EXTERNAL_STORAGE_SCHEME = "externalstorageid://";

    public static boolean isExternallyStored(String attachmentUrl) {
        if (StringUtils.isBlank(attachmentUrl)){
            throw new IllegalStateException("attachmentUrl is null or blank");
        }

        return attachmentUrl.startsWith(EXTERNAL_STORAGE_SCHEME);
    }

    public static String getHostPart(String attachmentUrl){
        if (isExternallyStored(attachmentUrl)){
            return attachmentUrl.replace(EXTERNAL_STORAGE_SCHEME, "");
        } else {
            return attachmentUrl;
        }
    }

    public static String prependScheme(String attachmentUrl){
        // Prepends without checking for an existing prefix, so getHostPart undoes this only for
        // input that lacked the scheme.
        return EXTERNAL_STORAGE_SCHEME + attachmentUrl;
    }
}
