package com.zomato.ui.lib.utils.rv.viewrenderer

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import java.io.Serializable

/** Draws a full-page error row ([ErrorType1RVData]). */
class ErrorType1Renderer {
    /** The row of a full-page error: its [errorData]. */
    class ErrorType1RVData(
        @SerializedName("error_data")
        val errorData: ErrorType1Data? = null,
    ) : UniversalRvData, Serializable
}
