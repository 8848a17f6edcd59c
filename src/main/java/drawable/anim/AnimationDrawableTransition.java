/*
 * Plays an AnimationDrawable's frames as a transition by animating its currentIndex property with
 * an ObjectAnimator. The FrameInterpolator supplies the total duration and maps elapsed time to a
 * frame position, so each frame holds for its own duration. When reversed is set, the animation
 * runs from the last frame to the first. The reversible flag is only reported back to callers.
 */
package drawable.anim;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

class AnimationDrawableTransition extends DrawableTransition {
    private final ObjectAnimator animator;
    private final boolean reversible;

    AnimationDrawableTransition(AnimationDrawable ad, boolean reversed, boolean reversible) {
        final int frameCount = ad.getNumberOfFrames();
        final int startFrame = (reversed) ? frameCount - 1 : 0;
        final int endFrame = (reversed) ? 0 : frameCount - 1;
        final FrameInterpolator interp = new FrameInterpolator(ad, reversed);

        ObjectAnimator animator = ObjectAnimator.ofInt(ad, "currentIndex", startFrame, endFrame);
        // With auto-cancel on, starting this animator cancels any running ObjectAnimator that has
        // the same target and property.
        animator.setAutoCancel(true);
        animator.setDuration(interp.getTotalDuration());
        animator.setInterpolator(interp);

        this.reversible = reversible;
        this.animator = animator;
    }

    @Override
    public boolean isReversible() {
        return reversible;
    }

    @Override
    public void reverse() {
        animator.reverse();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void cancel() {
        animator.cancel();
    }
}
