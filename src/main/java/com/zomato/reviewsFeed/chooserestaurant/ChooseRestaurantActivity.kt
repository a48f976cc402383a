package com.zomato.reviewsFeed.chooserestaurant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.reviewsFeed.chooserestaurant.views.LoaderView

/** The page where the user picks the restaurant to review; [binding] holds its loader and progress bar. */
class ChooseRestaurantActivity : AppCompatActivity() {

    lateinit var binding: Binding

    /** What the picked restaurant is for: its photos, a review, or photos handed back to the caller. */
    enum class Target { TARGET_PHOTOS, TARGET_REVIEW, TARGET_PHOTOS_RESULT }

    /** The page's views. */
    class Binding(activity: AppCompatActivity) {
        val loaderView: LoaderView = activity.requireViewById(R.id.loader_view)
        val progressBar: ProgressBar = activity.requireViewById(R.id.choose_restaurant_progress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_restaurant)
        binding = Binding(this)
    }

    companion object {
        const val EXTRA_TARGET = "target"

        /** Opens the page from [activity] to pick a restaurant for [target]. */
        @JvmStatic
        fun start(activity: Activity, target: Target) {
            activity.startActivity(Intent(activity, ChooseRestaurantActivity::class.java).putExtra(EXTRA_TARGET, target))
        }
    }
}
