package testsupport

import stubs.backend.BackendServer

/**
 * One backend stand-in (stubs/server) per test JVM, started on a free loopback port on first use.
 * Starting it sets the system property `backend.url`, which the app's network layers read.
 */
object Backend {
    private val first: BackendServer by lazy {
        BackendServer.start(0).also { started ->
            System.setProperty("backend.url", started.url())
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }
    /** The stand-in now on the port: the first one, or the one [start] put back after [stop]. */
    private var restarted: BackendServer? = null
    private val server: BackendServer
        get() = restarted ?: first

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

    private var stoppedPort = 0

    /** Stops the stand-in, as when the network goes away: requests to [url] are refused. */
    fun stop() {
        stoppedPort = server.port()
        server.stop()
    }

    /** After [stop]: a new stand-in on the same port, as when the network comes back; it keeps nothing of the old one. */
    fun start() {
        restarted = BackendServer.start(stoppedPort)
    }
}
