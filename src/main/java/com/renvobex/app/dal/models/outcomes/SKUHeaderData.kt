/*
 * Product header with name, description, media URLs, creation time and its nested SingleSKUData
 * entries.
 */
package com.renvobex.app.dal.models.outcomes

data class SKUHeaderData(
    val id: String,
    val name: String,
    val description: String,
    val image_url: String,
    val video_url: String,
    val created_at: String,
    val product_skus: List<SingleSKUData>
)
