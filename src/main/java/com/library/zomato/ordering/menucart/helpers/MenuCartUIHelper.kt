package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.util.Locale

/** How the menu's lists react to scrolling. */
object MenuCartUIHelper {
    /** The default corner radius of the menu's snippets, in pixels. */
    val cornerRadius: Int get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_corner_radius)

    /** The list settled: the rows on screen redraw their animations. */
    @JvmStatic
    fun handleScrollIdle(recyclerView: RecyclerView, adapter: UniversalAdapter?) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (adapter != null && first >= 0 && last >= first) adapter.notifyItemRangeChanged(first, last - first + 1, MenuItemAnimationPayload())
    }

    /** The rows of [recyclerView] on screen bind again (e.g. after the menu changed). */
    @JvmStatic
    fun refreshVisibleItems(recyclerView: RecyclerView?, adapter: UniversalAdapter?) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (adapter != null && first >= 0 && last >= first) adapter.notifyItemRangeChanged(first, last - first + 1)
    }

    /** The user started dragging the list: the keyboard goes away. */
    @JvmStatic
    fun handleScrollDragging(recyclerView: RecyclerView, adapter: UniversalAdapter?) {
        val inputMethodManager = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
    }

    /** Sends [payload] to the row of [adapter] whose server id is [id] (no row: nothing). */
    @JvmStatic
    fun updateItemWithPayload(adapter: UniversalAdapter?, id: String?, payload: Any) {
        adapter ?: return
        val index = adapter.items.indexOfFirst {
            it is IdentificationDataProvider && it.identificationData?.id == id
        }
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    /** The keyboard footer's buttons: cancel and save. */
    @JvmStatic
    fun getKeyboardFooterData(): KeyboardFooterView.KeyboardFooterData =
        KeyboardFooterView.KeyboardFooterData(
            ButtonData(text = ResourceUtils.getString(R.string.cancel)),
            ButtonData(text = ResourceUtils.getString(R.string.keyboard_footer_save))
        )

    /** The menu page's colour when its colour config gives none. */
    @JvmStatic
    fun getDefaultPageBgColor(): Int = ResourceUtils.getColor(R.color.sushi_white)

    /**
     * Loads the picture of the menu item [itemId] of restaurant [resId] (the menu that [fragment]'s
     * screen shares) into [imageView]: its first image, else its video's thumbnail. Nothing loads
     * once [fragment] is gone, for another restaurant's menu, or for an item the menu lacks.
     */
    @JvmStatic
    fun loadItemImage(imageView: ImageView, fragment: Fragment, resId: Int?, itemId: String?) {
        if (!fragment.isAdded || itemId == null) return
        val menu = (fragment.activity as? MenuCartCommunicator)
            ?.get(MenuCartRepository::class.java) as? MenuRepoImpl ?: return
        if (resId != null && resId != menu.resId) return
        val media = menu.getMenuItem(itemId)?.media ?: return
        val image = media.firstOrNull { it.type == "image" }?.image ?: media.firstOrNull { it.type == "video" }?.video?.thumbnail
        AtomicViewUtils.loadImage(imageView, image, null)
    }

    /** Whether the cart of [cartConfigMode] shows as a bottom sheet (else as a full page). */
    @JvmStatic
    fun isBottomSheetCart(cartConfigMode: String?): Boolean = cartConfigMode == "bottom_sheet"

    /**
     * The full-page cart's header for the delivery [location]: [headerConfig]'s click action, with a
     * button naming the location (its title, else its name). No header without a location.
     */
    fun getCartHeaderData(
        location: ZomatoLocation?,
        configMode: CartConfigMode,
        headerConfig: CartHeaderData?
    ): CartHeaderData? {
        location ?: return null
        val button = ButtonData(text = location.displayTitle ?: location.entityTitle ?: location.entityName)
        return CartHeaderData(headerConfig?.clickAction, button)
    }

    /** Whether the cart of [configMode] shows its header apart from its rows (the bottom sheet does; the full page lists it). */
    @JvmStatic
    fun shouldShowSeparateHeader(configMode: CartConfigMode): Boolean =
        configMode == CartConfigMode.bottom_sheet

    /** The cart's header row of the restaurant header's row [item]: its click action and its button. */
    fun getCartHeaderData(
        item: CartHeaderItemData,
        configMode: CartConfigMode
    ): CartHeaderData =
        CartHeaderData(item.clickAction, item.button ?: ButtonData())

    /**
     * The cart's location row for the delivery [location]: titled with the location (its title, else
     * its name); a tap runs [headerConfig]'s click action (e.g. change the location).
     */
    fun getCartLocationData(
        location: ZomatoLocation?,
        configMode: CartConfigMode,
        headerConfig: CartHeaderData?
    ): CartLocationData = CartLocationData(
        title = TextData(location?.displayTitle ?: location?.entityTitle ?: location?.entityName),
        primaryaction = CartLocationData.PrimaryAction(headerConfig?.clickAction)
    )

    /** [amount] as text: a whole amount without decimals (20.0 → "20"), else with two ("20.50"). */
    fun getFormattedAmount(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format(Locale.US, "%.2f", amount)

    /** Colours [stepper] as [config] says; colours it cannot resolve keep the stepper's theme ones. */
    @JvmStatic
    fun setStepperColorConfig(
        context: Context,
        stepper: ZStepper,
        config: CustomisationBottomSheetColorConfig.StepperColorConfig?
    ) {
        config ?: return
        val theme = ResourceUtils.getColorFromAttr(R.attr.themeColor500)
        fun color(data: ColorData?, default: Int) =
            AtomicViewUtils.getColorFromData(context, data) ?: default
        stepper.setColors(
            color(config.textColor, ResourceUtils.getColor(R.color.sushi_black)),
            color(config.iconColor, theme),
            null,
            color(config.borderColor, theme),
            color(config.bgColor, ResourceUtils.getColorFromAttr(R.attr.themeColor050))
        )
    }
}
