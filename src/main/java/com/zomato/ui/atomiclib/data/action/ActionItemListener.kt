package com.zomato.ui.atomiclib.data.action

/** A page that is told of the action items its rows carry (a marker its rows look for). */
interface ActionItemListener
