/*
 * Holds the shared constant state behind AlarmItem drawables. On top of the container's children
 * and state sets, it keeps two maps. indexMap maps each state index to the id given when the state
 * was added. flagMap maps a packed (from id, to id) pair to the child that plays that transition,
 * plus direction bits. newDrawable creates AlarmItem instances backed by this state.
 */
package drawable.anim;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

class StateListDrawableState extends DrawableContainerState {
    LongSparseArray flagMap;

    SparseArrayCompat indexMap;

    /**
     * A copy shares both maps with orig until mutate() replaces them with clones.
     */
    StateListDrawableState(StateListDrawableState orig, AlarmItem owner, Resources res) {
        super(orig, owner, res);

        if (orig != null) {
            flagMap = orig.flagMap;
            indexMap = orig.indexMap;
        } else {
            flagMap = new LongSparseArray();
            indexMap = new SparseArrayCompat();
        }
    }

    @Override
    public Drawable newDrawable() {
        return new AlarmItem(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new AlarmItem(this, res);
    }

    /**
     * b is sign-extended before the OR, so a negative b fills the high bits too: (1, -1) gives -1.
     */
    private static long generateHashCode(int a, int b) {
        return (long) a << 32 | b;
    }

    int addStateIndexed(int[] stateSet, Drawable dr, int id) {
        final int index = super.addStateSet(stateSet, dr);
        indexMap.put(index, id);
        return index;
    }

    // Stored value: child index in the low bits, bit 32 for the swapped
    // direction, bit 33 for a reversible transition.
    int addTransition(int fromId, int toId, Drawable anim, boolean reversible) {
        final int animIndex = super.addChild(anim);
        long transHash = generateHashCode(fromId, toId);
        long reverseTransHash = generateHashCode(toId, fromId);

        // Example with fromId 2, toId 5, child 7 and reversible set: key (2,5) stores 7 with bit
        // 33, and key (5,2) stores 7 with bits 32 and 33. When reversible is not set, only key
        // (2,5) is written.
        long reverseValue = (long) animIndex;

        if (reversible) {
            reverseValue |= 0x2_0000_0000L;
        }

        flagMap.put(transHash, reverseValue);

        if (reversible) {
            final long forwardValue = (long) animIndex | 0x2_0000_0000L | 0x1_0000_0000L;
            flagMap.put(reverseTransHash, forwardValue);
        }

        return animIndex;
    }

    /**
     * Looks up, by state index, the id that addStateIndexed stored. Negative or unknown indexes
     * give 0.
     */
    int getTransitionTarget(int id) {
        if (id < 0) {
            return 0;
        }
        return (Integer) indexMap.get(id, 0);
    }



    /**
     * When no exact state set matches (a negative index), falls back to the entry for
     * StateSet.WILD_CARD.
     */
    int findStateIndex(int[] stateSet) {
        final int stateIndex = super.indexOfStateSet(stateSet);
        if (stateIndex >= 0) {
            return stateIndex;
        }
        return super.indexOfStateSet(StateSet.WILD_CARD);
    }

    int getTransition(int fromId, int toId) {
        final long hash = generateHashCode(fromId, toId);
        // The int cast keeps the low 32 bits, which hold the child index. A pair with no entry
        // gives -1.
        return (int) ((Long) flagMap.get(hash, -1L)).longValue();
    }

    boolean hasForwardTransition(int fromId, int toId) {
        long hash = generateHashCode(fromId, toId);
        // Tests bit 32. For a pair with no entry, the default -1 has every bit set, so the result
        // is also true.
        return (((Long) flagMap.get(hash, -1L)).longValue() & 0x1_0000_0000L) != 0;
    }

    boolean hasReverseTransition(int fromId, int toId) {
        long hash = generateHashCode(fromId, toId);
        // Tests bit 33. As with the forward test, a pair with no entry also reads as true.
        return (((Long) flagMap.get(hash, -1L)).longValue() & 0x2_0000_0000L) != 0;
    }

    @Override
    void mutate() {
        // Cloning both maps gives this state its own copies, so later additions do not reach
        // states that were sharing them.
        flagMap = flagMap.clone();
        indexMap = indexMap.clone();
    }
}
