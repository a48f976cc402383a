// Stands for Play Core's ActivityResult: the result code that an in-app update flow's activity
// returns when the update failed (beside Activity.RESULT_OK and RESULT_CANCELED).
package com.google.android.play.core.install.model

object ActivityResult {
    const val RESULT_IN_APP_UPDATE_FAILED = 1
}
