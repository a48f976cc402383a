// Stands for an AppsFlyer SDK internal task under its shortened name (com.appsflyer.internal
// .AFa1eSDK): a(task) and e(task) run the work it was made with; c(component) starts a component;
// b(task, answer) hands it the answer first.
package com.appsflyer.internal

class AFa1eSDK(private val work: Runnable) {
    var answer: AFf1qSDK? = null

    companion object {
        @JvmStatic
        fun a(task: AFa1eSDK) = task.work.run()

        @JvmStatic
        fun e(task: AFa1eSDK) = task.work.run()

        @JvmStatic
        fun c(component: AFc1xSDK) = component.a()

        @JvmStatic
        fun b(task: AFa1eSDK, answer: AFf1qSDK) {
            task.answer = answer
            task.work.run()
        }
    }
}
