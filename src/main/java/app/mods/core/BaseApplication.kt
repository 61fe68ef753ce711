/*
 * Open Application base that adds no behaviour of its own.
 */
package app.mods.core

import android.app.Application

open class BaseApplication : Application()
