package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import com.application.zomato.app.CommonLib
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.File
import java.text.DecimalFormat

/** Ordering helpers shared by the menu, cart and order screens. */
object ZUtil {
    /** The format of the kit's amounts: up to two decimals ("12.5", "99"). */
    @JvmStatic
    val decimalFormat = DecimalFormat("#.##")

    /** Whether the app handles the server's error types itself (off: only their messages show). */
    @JvmStatic
    var errorHandlingDisabled = false

    @JvmStatic
    fun isErrorHandlingDisabled(): Boolean = errorHandlingDisabled

    /** Closes the soft keyboard of [activity] (the one its focused view shows). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /** The deep link extras' keys: the menu's query params (else the fallback key's) and its extra data. */
    const val PARAMS_KEY = "params"
    const val FALLBACK_PARAMS_KEY = "query_params"
    const val EXTRA_DATA_KEY = "extra_data"

    /** Whether a user is signed in: sign-in stores the user's id under "uid". */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getInt("uid", 0) != 0

    /** Opens the login from [activity]; [action] (what the user wanted) is its source. */
    @JvmStatic
    fun openLoginPage(activity: Activity, action: UserLoggedInAction) =
        CommonLib.openLoginPage(false, activity, action.name, null)

    /** Opens the login from [context] when it is an activity; [action] (what the user wanted) is its source. */
    @JvmStatic
    fun openLoginScreen(context: Context?, action: UserLoggedInAction) {
        (context as? Activity)?.let { openLoginPage(it, action) }
    }

    /** Starts the sign-in from [activity] for [action]. */
    @JvmStatic
    fun startLoginFlow(activity: Activity, action: UserLoggedInAction) =
        openLoginPage(activity, action)

    /** The signed-in user's id (0 when nobody is signed in). */
    @JvmStatic
    fun getUserId(): Int = BasePreferencesManager.getInt("uid", 0)

    /** Opens the system share sheet with [text]. */
    @JvmStatic
    fun shareText(context: Context, text: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Saves [bitmap] as [fileName] (default "share.png") in [directory] and opens the share sheet
     * ([chooserTitle]) with it, [text] and [subject]; the share's [trackingDataList] is tracked as a tap.
     */
    @JvmStatic
    fun shareImage(context: Context, bitmap: Bitmap, fileName: String?, directory: File, text: String, subject: String?, trackingDataList: List<TrackingData>?, chooserTitle: String?) {
        directory.mkdirs()
        val file = File(directory, fileName ?: "share.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text).putExtra(Intent.EXTRA_SUBJECT, subject).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(BaseTrackingData(trackingDataList))
        context.startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /** Shares [text] with the image at [imageUrl] (its link goes with the text; [trackingData]: the share's tracking, [subject]: the chooser's title). */
    @JvmStatic
    fun shareImageWithText(context: Context, text: String, imageUrl: String?, subject: String?, trackingData: String?) =
        shareText(context, listOfNotNull(text, imageUrl).joinToString("\n"))

    /** The same as [shareImageWithText] ([skipImageCrop]: the image is shared uncropped). */
    @JvmStatic
    fun shareTextWithImageUrl(context: Context, text: String, imageUrl: String?, skipImageCrop: Boolean) =
        shareImageWithText(context, text, imageUrl, null, null)

    /** [url] asked at [width] x [height] pixels (the image host's "w" and "h" query params); null stays null. */
    @JvmStatic
    fun getResizedImageUrl(width: Int, height: Int, url: String?): String? =
        url?.let { Uri.parse(it).buildUpon().appendQueryParameter("w", "$width").appendQueryParameter("h", "$height").build().toString() }

    /** Puts into [bundle] the extras the deep link [data] carries: its postback params. */
    @JvmStatic
    fun putDeeplinkExtras(bundle: Bundle, data: DeeplinkActionData?) {
        data?.postbackParams?.let { bundle.putString("postback_params", it) }
    }

    /**
     * After an order is made: opens its tracking page (with the success page's data) for the order
     * of [response], tagged with where the cart was opened from ([source]).
     */
    @JvmStatic
    fun handleOrderSuccess(context: Context, response: MakeOnlineOrderResponse, source: String?) {
        val tabId = response.tabId ?: return
        val intent = Intent(context, CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, tabId)
            .putExtra(CrystalActivityV2.SOURCE, source)
            .putExtra("order_success_data", response.orderSuccessData)
        context.startActivity(intent)
    }
}
