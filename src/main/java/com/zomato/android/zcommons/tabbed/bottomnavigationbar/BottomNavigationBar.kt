package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

/** The home screen's bottom bar: one [TabView] per tab; [fontConfig] gives its texts' fonts by selected state. */
class BottomNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var fontConfig: FontConfig? = null

    /** The fonts of a selected and of an unselected tab (from the server). */
    class FontConfig(
        @SerializedName("selected_font") @Expose val selectedFont: TextSizeData? = null,
        @SerializedName("unselected_font") @Expose val unselectedFont: TextSizeData? = null
    ) : Serializable

    /** A tab of the bar (from the server): its id and the badge on it. */
    class TabItem(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("badge") @Expose val badge: TextData? = null
    ) : Serializable

    /** The view of [tabItem] in [navigationBar], with its badge ([badgeTextView]). */
    class TabView(context: Context, val navigationBar: BottomNavigationBar, val tabItem: TabItem) : LinearLayout(context) {
        val badgeTextView = ZTextView(context)

        init {
            addView(badgeTextView)
        }
    }
}
