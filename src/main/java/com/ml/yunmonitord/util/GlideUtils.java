/*
 * Thin helpers around Glide: load a url into an ImageView with the given options, and build
 * options for a placeholder, an error image, or a circle crop.
 */
package com.ml.yunmonitord.util;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImage(Fragment fragment, String url, RequestOptions options, ImageView imageView) {
        // Glide.with(fragment) ties the load to the fragment's lifecycle, so it pauses when the
        // fragment stops and is cleared when the fragment is destroyed.
        Glide.with(fragment).load(url).apply(options).into(imageView);
    }

    public static RequestOptions optionsAddDefultErrorImage(RequestOptions options, int placeholder, int error) {
        // The placeholder shows while the image loads, and the error image shows if the load
        // fails.
        return options.placeholder(placeholder).error(error);
    }

    public static RequestOptions creatRequestCircleCropOptions() {
        // Crops the loaded image to a circle, for example for round avatars.
        return RequestOptions.circleCropTransform();
    }
}
