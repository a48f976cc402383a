package com.zomato.android.zcommons.init

import android.content.Context
import android.content.Intent
import android.net.Uri

/** What the commons kit asks of the app. */
object CommonsKitHolder {
    val communicator = Communicator()

    class Communicator {
        /** Opens [deeplink] in the app (a new task when [context] is not an activity). */
        fun openDeeplink(context: Context, deeplink: String) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
