// Stands for the Facebook SDK's web dialog (com.facebook.internal.WebDialog) under its shortened
// name: a dialog that the app's close button cancels.
package com.facebook.internal

import android.app.Dialog
import android.content.Context

open class c0(context: Context) : Dialog(context)
