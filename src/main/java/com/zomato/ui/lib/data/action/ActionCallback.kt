package com.zomato.ui.lib.data.action

/** A page that is told of its snippets' actions (a marker its rows look for). */
interface ActionCallback
