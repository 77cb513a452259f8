/*
 * Sets Glide's app-wide default request options so that both bitmaps and GIF frames decode
 * preferring RGB_565.
 */
package dev.lordeza.maru;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * <code>AppGlideModule</code> implementation.
 */
@GlideModule
public final class MaruGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        RequestOptions requestOptions = new RequestOptions();
        // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888, so a 1000 by 1000 image needs
        // about 2 MB instead of 4 MB.
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        // The format goes under both keys, Downsampler's for still images and GifOptions' for GIF
        // frames.
        builder.setDefaultRequestOptions(requestOptions.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat));
    }

}
