/*
 * One news entry parsed by Gson from forum and topic identifiers, a title, a date string and an
 * optional path.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

data class NewsItem(
    @SerializedName("forum_id")
    val forumId: String,
    @SerializedName("topic_id")
    val topicId: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("path")
    val path: String?,
    var flags: List<FlagsNews> = listOf()
)
