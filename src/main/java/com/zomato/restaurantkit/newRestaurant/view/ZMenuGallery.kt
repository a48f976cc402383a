package com.zomato.restaurantkit.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The restaurant's menu pages shown as a gallery; its back button leaves it. */
class ZMenuGallery : AppCompatActivity() {

    /** The pager of the menu's pages. */
    lateinit var viewPager: ViewPager

    /** The menu page shown now. */
    val currentIndex: Int
        get() = viewPager.currentItem

    /** Draws the gallery's pages again. */
    fun renderGallery() {
        viewPager.adapter?.notifyDataSetChanged()
    }

    /** Goes back to the menu at page [index]: the caller gets it as the result [EXTRA_PAGE_INDEX]. */
    fun openMenuPage(index: Int) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_PAGE_INDEX, index))
        finish()
    }

    /**
     * What the gallery opens with (its intent's [INIT_MODEL]): its button's kind ([identifier] 1:
     * open the restaurant's online menu, unless [buttonType] is "disabled"; 3: the secondary action).
     */
    class InitModel(
        val identifier: Int = 0,
        val buttonType: String? = null,
        val restaurantId: Int = 0,
        val secondaryAction: ActionItemData? = null
    ) : Serializable

    val initModel: InitModel
        get() = intent.getSerializableExtra(INIT_MODEL) as? InitModel ?: InitModel()

    /** The restaurant's id, as its events name it. */
    val resId: String
        get() = initModel.restaurantId.toString()

    /** The menu's pages (their image urls), once loaded. */
    var menuData: List<String>? = null

    /** The secondary button was tapped: its action runs. */
    fun onSecondaryActionClicked() {
        ActionItemResolver.resolve(initModel.secondaryAction, this)
    }

    /** Opens the restaurant's online-ordering menu. */
    fun openO2Menu() {
        OrderSDK.openMenu(this, androidx.core.os.bundleOf("res_id" to initModel.restaurantId), "menu_gallery")
    }

    companion object {
        const val EXTRA_PAGE_INDEX = "page_index"
        const val INIT_MODEL = "init_model"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = ViewPager(this).also {
            it.id = View.generateViewId()
            setContentView(it)
        }
    }
}
