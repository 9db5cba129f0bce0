/*
 * Loads an image from a URL into either an ImageView or a Coil Target, bounded to a maximum size,
 * and shows a gray image-off icon when the URL is empty or the load fails. Every public overload
 * passes into one private method. That method builds the placeholder, rewrites the URL to https,
 * builds an ImageRequest and enqueues it. Each call builds its own ImageLoader, whose OkHttp
 * client trusts only one certificate read from the app assets.
 */
package com.privivio.cura.client.core.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;
import coil.target.Target;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;

public class ImageViewLoaderUtil {

    /**
     * Used in place of an unbounded height when a caller passes 0.
     */
    private static final int IMAGE_HEIGHT_MAX = Integer.MAX_VALUE;
    private static final int IMAGE_ERROR_SIZE_DP = 40;

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Uses a default bound of 300 by 300.
        loadImage(context, url, 300, 300, imageView);
    }

    public static void loadImage(Context context, String url, int maxWidth, int maxHeight, ImageView imageView) {
        loadImage(context, url, maxWidth, maxHeight, imageView, null);
    }

    public static void loadImage(Context context, String url, int maxWidth, int maxHeight, Target target) {
        loadImage(context, url, maxWidth, maxHeight, null, target);
    }

    /**
     * Only one of imageView and target is used; if both are given, imageView wins and target is
     * ignored.
     */
    private static void loadImage(Context context, String url, int maxWidth, int maxHeight, ImageView imageView, Target target) {

        if (imageView == null && target == null) {
            throw new IllegalArgumentException("Either imageView or target must be non-null");
        }

        Drawable errorPlaceholder = new IconicsDrawableBuilder(context)
            .icon(CommunityMaterial.Icon2.cmd_image_off)
            .color(Color.GRAY)
            .sizeDp(IMAGE_ERROR_SIZE_DP)
            .build();

        // Null and empty URLs skip the request and show the placeholder right away; a blank string
        // such as spaces still goes through.
        if (StringUtils.isEmpty(url)) {
            if (imageView != null) {
                imageView.setImageDrawable(errorPlaceholder);
            } else {
                target.onError(errorPlaceholder);
            }
            return;
        }

        // A height of 0 means unbounded height
        maxHeight = maxHeight == 0 ? IMAGE_HEIGHT_MAX : maxHeight;

        // Scale.FIT keeps the whole image within maxWidth by maxHeight. When maxHeight was 0 it is
        // now Integer.MAX_VALUE, so only the width limits the image. The same placeholder appears
        // if the load fails.
        ImageRequest.Builder builder = new ImageRequest.Builder(context)
            .data(ensureHttps(url))
            .size(maxWidth, maxHeight)
            .scale(Scale.FIT)
            .error(errorPlaceholder);

        if (imageView != null) {
            builder.target(imageView);
        } else {
            builder.target(target);
        }

        // Building the client can throw, so a missing or unreadable certificate fails here, before
        // any request is enqueued.
        ImageLoader loader = new ImageLoader.Builder(context)
            .okHttpClient(createHttpClientWithCertificate(context))
            .build();

        loader.enqueue(builder.build());
    }


    private static String ensureHttps(String url) {
        if (!url.isBlank() && url.contains("http://")) {
            return url.replace("http://", "https://");
        }

        return url;
    }

    private static okhttp3.OkHttpClient createHttpClientWithCertificate(Context context) {
        try {
            InputStream certInputStream = context.getAssets().open("certificates/usertrust.crt");

            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate = certificateFactory.generateCertificate(certInputStream);
            certInputStream.close();

            // After load(null, null) the keystore is empty, so the bundled certificate under alias
            // ca is its only entry and the trust manager accepts only chains ending in it.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

            return new okhttp3.OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0])
                    .build();
        } catch (Exception e) {
            // Any IO or security failure reaches the loadImage caller as an unchecked exception.
            throw new RuntimeException("Failed to create HTTP client with certificate", e);
        }
    }
}
