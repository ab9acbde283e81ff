package com.pelsafen.zbj.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the image and rounds its corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * This id feeds the cache key and hash, so it must stay unique to this class.
     */
    private static final String ID = "com.pelsafen.zbj.view.widget.GlideRoundTransform";

    private final int radius;

    /** context may be null (a fragment's field built before it is attached): the system density is used then. */
    public GlideRoundTransform(Context context, int dp) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        // The radius is in pixels and at least 1; e.g. 4 dp at density 2.75 gives 11, and 0 dp
        // gives 1.
        this.radius = Math.max(1, Math.round(res.getDisplayMetrics().density * dp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the bitmap at its final size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the disk cache key, so each radius is cached apart; this must
        // agree with equals and hashCode.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
