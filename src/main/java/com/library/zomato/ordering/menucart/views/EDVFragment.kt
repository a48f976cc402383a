package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The dish's detail page (EDV); its review button shows the dish's reviews text. */
class EDVFragment : Fragment() {
    lateinit var reviewButton: TextView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        reviewButton = TextView(inflater.context).also { root.addView(it) }
        return root
    }
}
