package com.calvizo.calvizoCommonsKit.databinding

import android.view.View

/** The views of the quick-delivery tracking page's top part: its [root] and its [topBar]. */
class CalvizoFragmentBinding(val root: View, val topBar: TopBar) {
    /** The top bar: the brand's logo ([logoView]). */
    class TopBar(val root: View, val logoView: View?)
}
