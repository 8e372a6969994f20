// Stand-in for android-gif-drawable's GifDrawable: the served library decodes GIFs in a native
// library that can't load under Robolectric; this one shows the picture it wraps and keeps its
// playing state (start, stop, recycle).
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable implements Animatable {
    private final Drawable picture;
    private boolean running;
    private boolean recycled;

    /**
     * The library builds from GIF sources such as resources, files and streams; this one wraps any
     * Drawable.
     */
    public GifDrawable(Drawable picture) {
        this.picture = picture;
    }

    @Override
    public void start() {
        if (!recycled) {
            running = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Moves playback to the given millisecond; the picture shown is the same at every one. */
    public void seekTo(int position) {
        invalidateSelf();
    }

    public void recycle() {
        running = false;
        recycled = true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        picture.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return picture.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return picture.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled) {
            picture.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        picture.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        picture.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return picture.getOpacity();
    }
}
