package com.zomato.gamification.handcricket.teamselection

import android.view.View
import androidx.fragment.app.Fragment

/** The hand-cricket team selection page; [contentView] is its content below the status bar. */
class HCTeamSelectionFragment : Fragment() {

    var contentView: View? = null
}
