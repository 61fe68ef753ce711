package dev.orange.minemodsearth.remote.pojo.moreapps

/**
 * The more-apps answer of the web API: a list of apps.
 */
class MoreApps : ArrayList<MoreAppsItem>()
