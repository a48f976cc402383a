package com.application.zomato.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** The binding of layout/review_social_action_snippet. */
class ReviewSocialActionSnippetBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root)
