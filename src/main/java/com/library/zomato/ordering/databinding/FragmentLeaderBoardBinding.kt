package com.library.zomato.ordering.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

/** The user's own row on the leaderboard: its tag image ([ivUserTag]). */
class LayoutLeaderBoardUserInfoBinding(private val rootView: View) : ViewBinding {
    val ivUserTag: ImageView = rootView.requireViewById(R.id.iv_user_tag)

    override fun getRoot(): View = rootView
}
