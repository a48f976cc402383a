package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/layout_feed_social_snippet. */
class LayoutFeedSocialSnippetBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
