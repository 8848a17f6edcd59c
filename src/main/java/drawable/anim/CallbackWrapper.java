/*
 * Acts as a Drawable.Callback that forwards scheduling calls to a swappable delegate and ignores
 * invalidation requests. setDelegate returns the wrapper so calls can be chained. takeCallback
 * hands the delegate back and clears it, after which scheduling calls do nothing.
 */
package drawable.anim;

import android.graphics.drawable.Drawable;

class CallbackWrapper implements Drawable.Callback {
    private Drawable.Callback delegate;

    public Drawable.Callback takeCallback() {
        final Drawable.Callback delegate = this.delegate;
        this.delegate = null;
        return delegate;
    }

    public CallbackWrapper setDelegate(Drawable.Callback callback) {
        delegate = callback;
        return this;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (delegate != null) {
            delegate.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (delegate != null) {
            delegate.unscheduleDrawable(who, what);
        }
    }
}
