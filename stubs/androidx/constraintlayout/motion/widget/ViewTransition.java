// Stands for ConstraintLayout's view transition (androidx.constraintlayout.motion.widget.ViewTransition;
// constraintlayout 2.1+, the build has 2.0.4): mSetsTag and mClearsTag are the tag ids that it sets on and
// clears from the views it runs on (-1: none).
package androidx.constraintlayout.motion.widget;

public class ViewTransition {
    public int mSetsTag = -1;
    public int mClearsTag = -1;
}
