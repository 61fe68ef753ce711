/*
 * One more-apps entry; it is Serializable, so it can be put into a Bundle.
 */
package dev.orange.minemodsearth.remote.pojo.moreapps

import java.io.Serializable

class MoreAppsItem(val name: String, val img: String, val link: String) : Serializable
