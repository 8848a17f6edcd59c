/*
 * Declares an empty abstract base type with no members.
 */
package drawable.anim;

abstract class DrawableBase {
}
