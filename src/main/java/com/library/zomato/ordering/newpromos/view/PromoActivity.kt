package com.library.zomato.ordering.newpromos.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.utils.ErrorHandler

/**
 * The offers page of the cart: shows [PromoFragmentV3] with the "init_model" it was opened with;
 * the chosen offer comes back as this activity's result. A page that cannot start reports the
 * error and closes.
 */
class PromoActivity : AppCompatActivity(), ErrorHandler {

    /** The business whose offers are listed. */
    enum class BusinessType { ORDER, DINING }

    /** The field above the offers where a promo code is typed. */
    lateinit var promoCodeInput: PromoCodeInputView

    /** The offers' part of the page: its content, its progress and its error views ([binding]). */
    class PageView(val binding: Binding) {
        class Binding(val content: View, val progress: View, val errorContainer: View)

        fun showProgress() {
            binding.progress.visibility = View.VISIBLE
        }

        fun hideProgress() {
            binding.progress.visibility = View.GONE
        }

        /** Shows the offers (the error goes). */
        fun showContent() {
            binding.errorContainer.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        }
    }

    lateinit var pageView: PageView

    /** The promo rows under the field ([com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter]). */
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        val progress = ProgressBar(this).apply { visibility = View.GONE }
        val errorContainer = FrameLayout(this).apply { visibility = View.GONE }
        pageView = PageView(PageView.Binding(container, progress, errorContainer))
        val page = FrameLayout(this).apply {
            addView(container)
            addView(errorContainer)
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        promoCodeInput = PromoCodeInputView(this)
        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@PromoActivity)
            adapter = PromoAdapter()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(promoCodeInput)
            addView(recyclerView)
            // The offers fill the rest of the page: their list keeps a fixed size once laid out.
            addView(page, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (savedInstanceState == null) {
            val fragment = PromoFragmentV3().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().replace(container.id, fragment, "PromoFragmentV3").commitNow()
        }
    }

    override fun handleError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }
}
