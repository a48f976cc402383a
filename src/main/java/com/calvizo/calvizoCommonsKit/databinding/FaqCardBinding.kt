package com.calvizo.calvizoCommonsKit.databinding

import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** The views of layout/qd_faq_card: the card's title and the list that holds its question rows. */
class FaqCardBinding(val root: LinearLayout, val faqFeature: LinearLayout, val title: ZTextView)
