package com.library.zomato.ordering.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R

/** The binding of layout/fragment_leader_board: the page's row of the user's own info ([llUserInfo]). */
class FragmentLeaderBoardBinding private constructor(
    private val rootView: View,
    val llUserInfo: LayoutLeaderBoardUserInfoBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLeaderBoardBinding {
            val root = inflater.inflate(R.layout.fragment_leader_board, parent, attachToParent)
            return FragmentLeaderBoardBinding(root, LayoutLeaderBoardUserInfoBinding(root.requireViewById(R.id.ll_user_info)))
        }
    }
}

/** The user's own row on the leaderboard: its tag image ([ivUserTag]) and its top part ([llTopContainer]). */
class LayoutLeaderBoardUserInfoBinding(private val rootView: View) : ViewBinding {
    val ivUserTag: ImageView = rootView.requireViewById(R.id.iv_user_tag)
    val llTopContainer = LayoutLeaderBoardTopContainerBinding(rootView.requireViewById(R.id.ll_top_container))

    override fun getRoot(): View = rootView
}

/** The top part of the user's row: its container ([clUserTopContainer]). */
class LayoutLeaderBoardTopContainerBinding(private val rootView: View) : ViewBinding {
    val clUserTopContainer: ConstraintLayout = rootView.requireViewById(R.id.cl_user_top_container)

    override fun getRoot(): View = rootView
}
