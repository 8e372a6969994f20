/*
 * Glide request manager whose builders come back as GlideRequest and whose stored options are kept
 * as GlideOptions. Each builder method other than as() calls the RequestManager version and casts
 * the result. The cast relies on that version creating its builder through as(), which is
 * overridden here to construct a GlideRequest, so callers get the typed subclass without casting.
 * setRequestOptions converts plain options on the way in.
 */
package com.telmeno.pspsyhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@code RequestManager} that hands out {@link GlideRequest} builders and keeps
 * its default options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

    /**
     * Passes all four arguments to RequestManager; the inherited glide and context fields read in
     * as() come from this call.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode,
                  @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds a fresh builder on each call with this manager as owner; nothing is cached, so
        // two calls give two independent requests.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The cast holds because the superclass returns this same instance, so callers can keep
        // chaining with the subclass type.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Replaces the defaults outright, where applyDefaultRequestOptions merges into them.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        // The boxed Integer lets null through; the annotations mark it as a raw or drawable
        // resource id.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Fallback for model types with no overload above; Java picks the overload at compile
        // time, so a String held in an Object variable lands here.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        // Gives a File request with no model yet, so a model must still be loaded onto it, unlike
        // download(model), which supplies the model at once.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }


    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Wraps plain {@link RequestOptions} in {@link GlideOptions} before storing them.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions are stored as they are, with no extra copy.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // A new GlideOptions takes the settings of toSet through apply(), so a plain
            // RequestOptions is never stored directly.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
