package dev.orange.minemodsearth

import j.c.b.c.a.a0.c
import j.c.b.c.e.a.co2

/**
 * No-op listener for the end of the ads SDK initialisation.
 */
class InitListener() : c {
    override fun a(status: co2?) {}

    companion object {
        /**
         * Shared instance avoids a new object per call.
         */
        val instance = InitListener()
    }
}
