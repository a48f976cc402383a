package com.zomato.gamification.handcricket.teamselection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

/** The hand-cricket team selection page; [contentView] is its content below the status bar. */
class HCTeamSelectionFragment : Fragment() {

    var contentView: View? = null

    /** The page's proceed button (loads while the team is being sent). */
    var proceedButton: ZButtonWithLoader? = null

    val viewModel: HCTeamSelectionViewmodel? by lazy { ViewModelProvider(this)[HCTeamSelectionViewmodel::class.java] }
}
