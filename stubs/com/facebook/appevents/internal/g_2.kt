// Stands for the Facebook SDK's file download task (com.facebook.appevents.internal, its shortened
// name g_2): a_2 is what it calls with the downloaded file.
package com.facebook.appevents.internal

import java.io.File

class g_2 {
    interface a_2 {
        fun a(file: File)
    }
}
