package com.application.zomato.zpl

import com.google.android.datatransport.runtime.scheduling.jobscheduling.n

/** The critical section in which [component] does its scheduling work, under its guard's lock. */
class CriticalSectionTask(private val component: n) : Runnable {
    override fun run() = component.a()
}
