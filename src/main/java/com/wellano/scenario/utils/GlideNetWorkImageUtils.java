/*
 * Loads a URL into an ImageView with Glide. The Context and Activity overloads use identical
 * settings: the memory cache is skipped, disk caching is automatic, img_nothing is shown as both
 * placeholder and error image, and the image cross-fades in over 3000 ms. Passing an Activity ties
 * the request to that activity's lifecycle.
 */
package com.wellano.scenario.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.wellano.scenario.R;

public class GlideNetWorkImageUtils {

    public static void showNetworkImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        RequestOptions options = new RequestOptions();
        // The return values are ignored, but these calls still take effect because a new, unlocked
        // RequestOptions is modified in place.
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.img_nothing)
                .error(R.drawable.img_nothing);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(3000));//加载有淡入淡出效果；
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The options are attached only here, so every change to options must be made before this
        // line.
        requestBuilder.apply(options).into(imageView);
    }

    public static void showNetworkImage(Activity activity, String url, ImageView imageView) {
        // Same steps as the Context overload. Keep both overloads in step when changing the
        // settings.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(url);
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true);
        options.placeholder(R.drawable.img_nothing)
                .error(R.drawable.img_nothing);
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(3000));//加载有淡入淡出效果；
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        requestBuilder.apply(options).into(imageView);
    }
}
