package testsupport

import stubs.backend.BackendServer

/**
 * One backend stand-in (stubs/server) per test JVM, started on a free loopback port on first use.
 * Starting it sets the system property `backend.url`, which the app's network layers read.
 */
object Backend {
    private val server: BackendServer by lazy {
        BackendServer.start(0).also { started ->
            System.setProperty("backend.url", started.url())
            Runtime.getRuntime().addShutdownHook(Thread { started.stop() })
        }
    }

    /** `http://127.0.0.1:<port>` of the running stand-in; reading it starts the server. */
    val url: String
        get() = server.url()

    /** The install reports the stand-in took, oldest first. */
    fun installReports() = server.installReports()

    /** The requests that made AI tasks, oldest first, each with its "task_id" and current "status". */
    fun taskRequests() = server.taskRequests()

    /** The report kinds the stand-in took, each {task_id, report_kind}. */
    fun taskReports() = server.taskReports()

    /** Forgets uploads, AI tasks, chats, sign-ins and reports kept by the stand-in. */
    fun reset() = server.reset()
}
