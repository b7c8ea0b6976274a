package app.callbacks

import com.huawei.hms.network.embedded.g8

import java.util.concurrent.ThreadFactory

/**
 * Thread factory that creates threads with a fixed name and daemon flag.
 */
class NamedThreadFactory(val kind: Int, val threadName: String, val daemon: Boolean) :
    ThreadFactory {
    /**
     * Kind 0 delegates to g8.a. Other kinds give every thread the same name, and the daemon flag
     * is set before the thread is returned, so it applies before start.
     */
    override fun newThread(runnable: Runnable): Thread {
        when (kind) {
            0 -> {
                return g8.a(threadName, daemon, runnable)
            }

            else -> {
                val result = Thread(runnable, threadName)
                result.isDaemon = daemon
                return result
            }
        }
    }
}
