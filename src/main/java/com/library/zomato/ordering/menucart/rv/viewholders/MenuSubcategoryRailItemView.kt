package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An item of the menu's subcategory rail; a tap goes to [menuInteractionListener] with the subcategory. */
class MenuSubcategoryRailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** A subcategory of the menu, as the server sends it. */
    class SubcategoryData(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable

    var data: SubcategoryData? = null

    var menuInteractionListener: MenuInteractionListener? = null

    interface MenuInteractionListener {
        fun onSubcategoryClicked(data: SubcategoryData?)
    }
}
