/*
 * Holds one process-wide thread pool, built lazily by getInstance and reached through getExecutor.
 * The pool keeps 3 core threads, allows up to 6, and lets extra idle threads end after 10 seconds.
 * Waiting tasks go into an unbounded queue, and rejected tasks throw.
 */
package app.common

import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TaskExecutor private constructor() {
    // 线程池
    private val executor = ThreadPoolExecutor(
        3, 6, 10L,
        TimeUnit.SECONDS, LinkedBlockingQueue(),
        Executors.defaultThreadFactory(),
        ThreadPoolExecutor.AbortPolicy()
    )

    fun getExecutor(): ThreadPoolExecutor {
        return executor
    }

    companion object {
        private var instance: TaskExecutor? = null

        /**
         * Double-checked locking means the lock is taken only while no instance exists yet.
         */
        fun getInstance(): TaskExecutor {
            if (TaskExecutor.instance == null) {
                synchronized(TaskExecutor::class.java) {
                    if (TaskExecutor.instance == null) {
                        TaskExecutor.instance = TaskExecutor()
                    }
                }
            }
            return TaskExecutor.instance!!
        }
    }
}
