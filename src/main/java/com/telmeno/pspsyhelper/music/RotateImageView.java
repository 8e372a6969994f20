/*
 * setRotate builds a single infinite, linear ObjectAnimator on the view's rotation property the
 * first time rotation is asked for. After that it only pauses and resumes that animator. Detaching
 * the view from the window cancels the animator and drops it, so the next setRotate(true) builds a
 * new one that starts again from 0 degrees.
 */
package com.telmeno.pspsyhelper.music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * The record disk of the music screen: setRotate(true) turns the picture round its centre (one
 * turn every 20 seconds), setRotate(false) stops it where it is, and the next setRotate(true)
 * goes on from that angle.
 */
public class RotateImageView extends ImageView {

    private static final long TURN_MILLIS = 20000L;

    private ObjectAnimator animator;

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRotate(boolean rotate) {
        if (rotate) {
            if (animator == null) {
                animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
                animator.setDuration(TURN_MILLIS);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
            } else if (animator.isPaused()) {
                animator.resume();
            } else if (!animator.isStarted()) {
                animator.start();
            }
        } else if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Setting the field to null makes a reattached view build a fresh animator.
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
