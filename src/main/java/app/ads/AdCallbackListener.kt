/*
 * Runs the supplied callback from both y and the error-taking t.
 */
package app.ads

import j.c.b.c.a.o_2

class AdCallbackListener(private val callback: () -> Unit) : j.c.b.c.a.c() {
    override fun k() {}

    override fun y() {
        callback()
    }

    override fun t(error: o_2) {
        callback()
    }
}
