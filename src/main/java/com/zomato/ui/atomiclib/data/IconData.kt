package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.DefaultConstructorMarker
import java.io.Serializable

/**
 * An icon-font glyph: [code] is the glyph's hex code point (e.g. "e873").
 */
class IconData(
    @SerializedName("code")
    val code: String?,
    @SerializedName("color")
    val color: ColorData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("border")
    val border: Border? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : BaseTrackingData(), Serializable {

    /**
     * The defaults form of the thirteen-field icon model: only the code, colour and click action
     * are kept here; each set bit of [mask] leaves its argument unset.
     */
    constructor(
        code: String?, color: ColorData?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?,
        a9: Any?, a10: Any?, a11: Any?, clickAction: ActionItemData?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0) null else code,
        if (mask and 2 != 0) null else color,
        if (mask and 4096 != 0) null else clickAction
    )

    /** The icon's size in dp (null: the view's own). */
    @SerializedName("size")
    var size: Int? = null

    /**
     * The ten-argument form: the code and colour; the seven middle arguments (size, sides, border …)
     * and the font weight ([weight], e.g. "600") are not kept here.
     */
    constructor(
        code: String?, color: ColorData?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?, weight: String?
    ) : this(code, color)

    @SerializedName("disable_click_tracking")
    var shouldDisableClickTracking: Boolean? = null

    /** Whether a tap on this icon is left untracked. */
    override fun disableClickTracking(): Boolean = shouldDisableClickTracking == true
}
