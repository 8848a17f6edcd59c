package drawable.anim;

/**
 * A transition animation between two states; only reversible ones support reverse().
 */
abstract class DrawableTransition {

    public abstract void start();

    public abstract void cancel();

    public void reverse() {
    }

    public boolean isReversible() {
        return false;
    }
}
