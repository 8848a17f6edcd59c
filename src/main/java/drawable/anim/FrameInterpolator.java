/*
 * Maps animator time to a frame position so that each frame of an AnimationDrawable holds for its
 * own duration. The durations are copied once at construction, in reverse order when the flag is
 * set. getInterpolation walks through them on every call.
 */
package drawable.anim;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

class FrameInterpolator implements TimeInterpolator {
    private int[] frameDurations;
    private int frameCount;
    private int totalDuration;

    FrameInterpolator(AnimationDrawable dr, boolean in) {
        computeFrameDurations(dr, in);
    }

    int getTotalDuration() {
        return totalDuration;
    }

    int computeFrameDurations(AnimationDrawable dr, boolean in) {
        int totalDuration = 0;
        final int N = dr.getNumberOfFrames();
        frameCount = N;

        final int[] oldDurations = frameDurations;
        // The array is reused when it is large enough, so frameCount rather than the array length
        // bounds every loop.
        if ((oldDurations == null) || oldDurations.length < N) {
            frameDurations = new int[N];
        }

        final int[] durations = frameDurations;
        for (int i = 0; i < N; i++) {
            final int duration = dr.getDuration(in ? N - i - 1 : i);
            totalDuration += durations[i] = duration;
        }

        this.totalDuration = totalDuration;
        return totalDuration;
    }

    @Override
    public float getInterpolation(float input) {
        float currentFrameFraction = 0.0f;
        final int totalDuration = this.totalDuration;
        // Example with durations 100, 200 and 100 (total 400) at input 0.5: duration is 200. Frame
        // 0 consumes 100, leaving 100, and the loop stops at frame 1. The result is 1/3 + 100/400
        // = 0.583.
        int duration = (int) (input * totalDuration + 0.5f);
        final int N = frameCount;
        final int[] durations = frameDurations;

        int i = 0;
        for (; i < N; i++) {
            final int frameDuration = durations[i];
            if (duration < frameDuration) {
                break;
            }
            duration -= frameDuration;
        }
        // At input 1 every frame is consumed, so i equals N and the result is exactly 1.
        if (i < N) {
            currentFrameFraction = (float) duration / totalDuration;
        }

        return (float) i / N + currentFrameFraction;
    }
}
