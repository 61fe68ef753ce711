/*
 * Open AppCompatActivity base with no members, for activities to extend.
 */
package app.mods.core

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
