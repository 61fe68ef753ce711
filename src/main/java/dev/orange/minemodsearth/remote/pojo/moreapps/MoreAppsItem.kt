package dev.orange.minemodsearth.remote.pojo.moreapps

class MoreAppsItem(val name: String, val img: String, val link: String)
