package com.zomato.ui.atomiclib.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.DefaultConstructorMarker
import java.io.Serializable

/**
 * A colour of the design system: its type (e.g. "white") and tint (e.g. "500").
 */
class ColorData(
    @SerializedName("type")
    val type: String?,
    @SerializedName("tint")
    val tint: String?,
    @SerializedName("alpha")
    val alpha: Double?,
    @SerializedName("transparency")
    val transparency: Double?,
    @SerializedName("hex")
    val hex: String?,
    @SerializedName("theme")
    val theme: String?
) : Serializable {

    /** A colour of the design system by [type] and [tint] alone. */
    constructor(type: String?, tint: String?) : this(type, tint, null, null, null, null)

    /** A colour of the design system by [type] and [tint] at [alpha] (0 to 1). */
    constructor(type: String?, tint: String?, alpha: Double?) : this(type, tint, alpha, null, null, null)

    /** The defaults form: each set bit of [mask] from bit 2 on leaves that argument unset. */
    constructor(
        type: String?, tint: String?, alpha: Double?, transparency: Double?, hex: String?, theme: String?,
        mask: Int, marker: DefaultConstructorMarker?
    ) : this(
        type, tint,
        if (mask and 4 != 0) null else alpha,
        if (mask and 8 != 0) null else transparency,
        if (mask and 16 != 0) null else hex,
        if (mask and 32 != 0) null else theme
    )

    /** This colour as a colour int in [context]; [defaultColor] when it cannot be resolved. */
    fun getColor(context: Context, defaultColor: Int): Int =
        AtomicViewUtils.getColorFromData(context, this) ?: defaultColor
}
