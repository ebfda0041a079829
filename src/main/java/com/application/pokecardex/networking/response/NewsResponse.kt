/*
 * Three separate lists of the same NewsItem type, one for each JSON key. ServiceAPI's getNews and
 * fetchNews return the reply unchanged.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

class NewsResponse(
    @SerializedName("news") val news: List<NewsItem>,
    @SerializedName("articlesStrategiques") val articlesStrategiques: List<NewsItem>,
    @SerializedName("articlesCollection") val articlesCollection: List<NewsItem>
)
