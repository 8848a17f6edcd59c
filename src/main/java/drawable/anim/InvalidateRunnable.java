/*
 * When run as a scheduled tick, advances the owning AnimatedSelector's animation and then requests
 * a redraw.
 */
package drawable.anim;

class InvalidateRunnable implements Runnable {
    final AnimatedSelector owner;

    InvalidateRunnable(AnimatedSelector owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.animate(true);
        owner.invalidateSelf();
    }
}
