package com.application.zomato.app

/** The app's logger of errors that are caught and reported as non-fatal. */
class ZeusLogger {
    companion object
}
