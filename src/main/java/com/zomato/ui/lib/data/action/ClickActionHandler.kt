package com.zomato.ui.lib.data.action

/** A page that handles the click actions of its snippets itself (a marker its rows look for). */
interface ClickActionHandler
