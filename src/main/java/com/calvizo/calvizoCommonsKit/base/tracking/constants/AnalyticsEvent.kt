package com.calvizo.calvizoCommonsKit.base.tracking.constants

/** The names of the analytics events that the calvizo snippets send. */
object AnalyticsEvent {
    /** A question row of the FAQ card was tapped. */
    const val PrintFAQClicked = "Print FAQ Clicked"

    /** The "select file" button of the print upload snippet was tapped. */
    const val PrintFileUpload = "Print File Upload"
}
