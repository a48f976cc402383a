package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionBarStripView

/** The dining table's review page: its strip of actions ([actionStripView]) while its view exists. */
class DineTableReviewFragment : Fragment() {
    var actionStripView: ActionBarStripView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ActionBarStripView(inflater.context).also { actionStripView = it }
}
