package drawable.anim;

import android.content.res.Resources;

/**
 * The drawable made from a StateListDrawableState: it shows the copy of the child whose state
 * set matches its own state.
 */
class AlarmItem extends AnimatedSelector {

    AlarmItem(StateListDrawableState orig, Resources res) {
        final StateListDrawableState state = new StateListDrawableState(orig, this, res);
        for (int i = 0; i < state.childCount; i++) {
            // Transition children have no state set and are not state entries.
            if (state.stateSets[i] != null) {
                addState(state.stateSets[i], state.children[i]);
            }
        }
    }
}
