package com.bs.rdiresults.activity

/** Called when back on the landing page leaves the app. */
object ExitHandler {
    fun onExit() {}
}
