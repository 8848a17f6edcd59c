package drawable.anim;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import java.util.Arrays;

/**
 * The children of a container drawable, kept in an array, and the state set of each child
 * (null for a child added without one).
 */
abstract class DrawableContainerState extends Drawable.ConstantState {
    final AlarmItem owner;

    Drawable[] children;

    int[][] stateSets;

    int childCount;

    int changingConfigurations;

    /**
     * A copy gets new drawables made from the constant states of orig's children.
     */
    DrawableContainerState(DrawableContainerState orig, AlarmItem owner, Resources res) {
        this.owner = owner;

        if (orig != null) {
            childCount = orig.childCount;
            changingConfigurations = orig.changingConfigurations;
            children = new Drawable[orig.children.length];
            stateSets = orig.stateSets.clone();
            for (int i = 0; i < childCount; i++) {
                final Drawable.ConstantState cs = orig.children[i].getConstantState();
                final Drawable dr = (cs != null) ? cs.newDrawable(res) : orig.children[i];
                dr.setCallback(owner);
                children[i] = dr;
            }
        } else {
            children = new Drawable[10];
            stateSets = new int[10][];
        }
    }

    /**
     * Returns the index of the new child; the child starts hidden.
     */
    int addChild(Drawable dr) {
        if (childCount == children.length) {
            children = Arrays.copyOf(children, childCount + 10);
            stateSets = Arrays.copyOf(stateSets, childCount + 10);
        }
        dr.setVisible(false, true);
        dr.setCallback(owner);
        children[childCount] = dr;
        changingConfigurations |= dr.getChangingConfigurations();
        return childCount++;
    }

    int addStateSet(int[] stateSet, Drawable dr) {
        final int index = addChild(dr);
        stateSets[index] = stateSet;
        return index;
    }

    /**
     * Returns the first child whose state set matches stateSet, or -1.
     */
    int indexOfStateSet(int[] stateSet) {
        for (int i = 0; i < childCount; i++) {
            if (stateSets[i] != null && StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }
        return -1;
    }

    void mutate() {
        for (int i = 0; i < childCount; i++) {
            children[i].mutate();
        }
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
