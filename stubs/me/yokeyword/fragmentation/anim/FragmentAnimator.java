/* Stand-in for me.yokeyword:fragmentation (not served for the support library): only the members this app calls. */
package me.yokeyword.fragmentation.anim;

/**
 * The animation resources for fragment transitions; 0 means no animation.
 */
public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
