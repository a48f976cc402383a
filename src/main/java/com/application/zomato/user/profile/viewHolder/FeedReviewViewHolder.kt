package com.application.zomato.user.profile.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.profile.viewModel.FeedReviewViewModel

/** A feed's review card as a row; a tap on it goes to [listener]. */
class FeedReviewViewHolder(itemView: View, val listener: FeedReviewViewModel.Listener?) : RecyclerView.ViewHolder(itemView)
