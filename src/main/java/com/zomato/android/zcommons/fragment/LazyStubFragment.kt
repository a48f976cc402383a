package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * A fragment whose page is its layout [getLayoutResourceId], inflated with [getThemedInflater];
 * once the view is made it is bound ([getLayoutBinding], kept as [viewBinding]) and handed to
 * [onViewInflated], where the page looks up its views.
 */
abstract class LazyStubFragment : BaseFragment() {
    var viewBinding: ViewBinding? = null
        private set

    abstract fun getLayoutResourceId(): Int

    abstract fun getLayoutBinding(inflatedView: View): ViewBinding

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    /** The inflater the page's layout is made with; a page can give it another theme. */
    open fun getThemedInflater(inflater: LayoutInflater): LayoutInflater = inflater

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getThemedInflater(inflater).inflate(getLayoutResourceId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = getLayoutBinding(view)
        onViewInflated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
