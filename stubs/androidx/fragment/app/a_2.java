// Stands for FragmentX's back stack record (androidx.fragment.app.BackStackRecord, package-private)
// under the shipped app's shortened name: a transaction on the given manager; committing hands its
// operations to a real record of that manager.
package androidx.fragment.app;

public final class a_2 extends FragmentTransaction {
    private final FragmentManager manager;

    public a_2(FragmentManager manager) {
        super(manager.getFragmentFactory(), manager.getHost() != null ? manager.getHost().getContext().getClassLoader() : null);
        this.manager = manager;
    }

    @Override
    void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        super.doAddOp(containerViewId, fragment, tag, opcmd);
        fragment.mFragmentManager = manager;
    }

    private BackStackRecord record() {
        BackStackRecord record = new BackStackRecord(manager);
        record.mOps.addAll(mOps);
        record.mEnterAnim = mEnterAnim;
        record.mExitAnim = mExitAnim;
        record.mPopEnterAnim = mPopEnterAnim;
        record.mPopExitAnim = mPopExitAnim;
        record.mTransition = mTransition;
        record.mAddToBackStack = mAddToBackStack;
        record.mName = mName;
        record.mReorderingAllowed = mReorderingAllowed;
        record.mSharedElementSourceNames = mSharedElementSourceNames;
        record.mSharedElementTargetNames = mSharedElementTargetNames;
        record.mCommitRunnables = mCommitRunnables;
        return record;
    }

    /**
     * Each commit call builds a fresh record, so committing this transaction a second time commits
     * its operations again, whereas a BackStackRecord throws once it has been committed.
     */
    @Override
    public int commit() { return record().commit(); }

    @Override
    public int commitAllowingStateLoss() { return record().commitAllowingStateLoss(); }

    @Override
    public void commitNow() { record().commitNow(); }

    @Override
    public void commitNowAllowingStateLoss() { record().commitNowAllowingStateLoss(); }
}
