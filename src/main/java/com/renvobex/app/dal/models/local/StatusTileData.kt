/*
 * Holds a tile's id, title, optional desc and currentLevel; to leave out desc, callers must pass
 * currentLevel by name.
 */
package com.renvobex.app.dal.models.local

data class StatusTileData(
    val id: Int, val title: String, val desc: String?
    = null,
    val currentLevel: Int
)
