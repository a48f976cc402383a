package com.zomato.ui.atomiclib.data.image

import java.io.Serializable

/**
 * An image ready for the UI kit's image views: the server image and the theme attribute of the
 * placeholder shown while it loads (0 for none).
 */
class ZImageData(
    val imageData: ImageData?,
    val placeholderAttr: Int
) : Serializable {

    /**
     * The factory, reached as `ZImageData.Companion` from Kotlin and Java alike.
     */
    class CompanionObject {

        fun create(imageData: ImageData?, placeholderAttr: Int = 0): ZImageData = ZImageData(imageData, placeholderAttr)

        companion object {
            /**
             * The defaults form of [create] as the Java callers call it: bit 1 of [mask] leaves
             * the placeholder unset; the other optional arguments are not kept here.
             */
            @JvmStatic
            fun create(
                companion: CompanionObject, imageData: ImageData?, placeholderAttr: Int,
                a3: Int, a4: Int, a5: Any?, a6: Any?, mask: Int
            ): ZImageData = companion.create(imageData, if (mask and 2 != 0) 0 else placeholderAttr)
        }
    }

    companion object Factory {
        @JvmField
        val Companion: CompanionObject = CompanionObject()

        /** [data] with no placeholder. */
        @JvmStatic
        fun fromImageData(data: ImageData?): ZImageData = ZImageData(data, 0)
    }
}
