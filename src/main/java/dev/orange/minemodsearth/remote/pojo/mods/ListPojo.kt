package dev.orange.minemodsearth.remote.pojo.mods

/**
 * The posts answer of the web API: a list of mods.
 */
class ListPojo : ArrayList<ModEntity>()
