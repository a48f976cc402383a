package com.application.zomato.user.stats

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A user's stats, over the profile: their name (marked when verified) and how many reviews they
 * wrote, on the header colour that the arguments name.
 */
class UserStatFragment : BottomSheetDialogFragment() {

    var nameView: TextView? = null
    var reviewsView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val name = args.getString("stats_user_name").orEmpty()
        nameView = TextView(context).apply {
            text = if (args.getBoolean("stats_user_verified")) "$name \u2713" else name
        }.also { root.addView(it) }
        reviewsView = TextView(context).apply {
            text = args.getInt("stats_num_reviews").toString()
        }.also { root.addView(it) }
        args.getString("color")?.let { color -> runCatching { Color.parseColor(color) }.getOrNull()?.let { root.setBackgroundColor(it) } }
        return root
    }

    companion object {
        const val ARG_SHOW_HEADER = "show_header"
        const val ARG_SHOW_REVIEWS = "show_reviews"

        /** The stats of the user that [bundle] names ("USERID", "stats_user_name" …); [showHeader] and [showReviews] are kept in its arguments. */
        @JvmStatic
        fun newInstance(bundle: Bundle, showHeader: Boolean, showReviews: Boolean): UserStatFragment =
            UserStatFragment().apply {
                arguments = Bundle(bundle).apply {
                    putBoolean(ARG_SHOW_HEADER, showHeader)
                    putBoolean(ARG_SHOW_REVIEWS, showReviews)
                }
            }
    }
}
