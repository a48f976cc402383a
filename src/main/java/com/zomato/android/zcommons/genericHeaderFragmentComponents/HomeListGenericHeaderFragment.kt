package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment

/** A home list page under a generic header, whose buttons run their actions through the base page. */
class HomeListGenericHeaderFragment : BaseCommonsKitLazyStubFragment() {
    /** The header's action button (its data's action runs on a tap). */
    var actionButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The page's model: a pull down asks for the list again ([isRefreshing] until it loads). */
    class ViewModel : androidx.lifecycle.ViewModel() {
        val isRefreshing = androidx.lifecycle.MutableLiveData(false)

        fun onSwipeRefresh() {
            isRefreshing.value = true
        }
    }

    fun getViewModel() = androidx.lifecycle.ViewModelProvider(this)[ViewModel::class.java]

    companion object
}
