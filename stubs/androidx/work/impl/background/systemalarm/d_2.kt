// Stands for WorkManager's alarm command dispatcher (androidx.work.impl.background.systemalarm
// .SystemAlarmDispatcher) under its shortened name: it queues the alarm commands given to it
// (add); c(dispatcher) processes the queue, running each command in order; b(dispatcher) runs
// only the next queued command.
package androidx.work.impl.background.systemalarm

class d_2 {
    private val commands = ArrayDeque<Runnable>()

    fun add(command: Runnable) {
        synchronized(commands) { commands.addLast(command) }
    }

    companion object {
        @JvmStatic
        fun b(dispatcher: d_2) {
            (synchronized(dispatcher.commands) { dispatcher.commands.removeFirstOrNull() })?.run()
        }

        @JvmStatic
        fun c(dispatcher: d_2) {
            while (true) {
                val next = synchronized(dispatcher.commands) { dispatcher.commands.removeFirstOrNull() } ?: return
                next.run()
            }
        }
    }
}
