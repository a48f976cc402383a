package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment

/** A home list page under a generic header, whose buttons run their actions through the base page. */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {
    companion object
}
