package drawable.anim;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;

/**
 * A state list drawable that keeps redrawing itself while its current child runs an animation.
 */
class AnimatedSelector extends StateListDrawable {
    // About 60 frames per second.
    private static final int FRAME_DELAY = 1000 / 60;

    private final InvalidateRunnable animationRunnable = new InvalidateRunnable(this);

    @Override
    protected boolean onStateChange(int[] stateSet) {
        final boolean changed = super.onStateChange(stateSet);
        if (changed) {
            animate(true);
        }
        return changed;
    }

    /**
     * Returns whether the current child still animates; if so and schedule is true, the next
     * redraw is scheduled one frame later.
     */
    boolean animate(boolean schedule) {
        final Drawable current = getCurrent();
        final boolean running = current instanceof Animatable && ((Animatable) current).isRunning();
        if (running && schedule) {
            scheduleSelf(animationRunnable, SystemClock.uptimeMillis() + FRAME_DELAY);
        }
        return running;
    }
}
