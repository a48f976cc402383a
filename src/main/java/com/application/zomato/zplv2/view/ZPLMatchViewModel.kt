package com.application.zomato.zplv2.view

/** What the ZPL match page asks of its view model. */
interface ZPLMatchViewModel {
    /** Fetches the match page with [postBody] as the request's form fields. */
    fun getData(postBody: HashMap<String, String>)
}
