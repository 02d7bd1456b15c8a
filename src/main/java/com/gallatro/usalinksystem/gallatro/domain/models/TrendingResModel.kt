/*
 * Maps a paged JSON response of cards into Kotlin objects through Gson, with each @SerializedName
 * fixing the JSON key for its property. The nesting follows the JSON: the root holds the data
 * list, links and meta, each card holds its attributes, the attributes hold one cover, and the
 * cover holds its thumbs. Every class is Serializable, so a parsed card can be passed whole
 * through Java serialization.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Renaming a Kotlin property here is safe because the annotation keeps the JSON key unchanged.
 */
data class TrendingResModel(
    @SerializedName("data")
    val `data`: List<Cards>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
) : Serializable {
    /**
     * id is an Int, so Gson fails the whole parse if the JSON id is not a whole number.
     */
    data class Cards(
        @SerializedName("attributes")
        val attributes: Attributes,
        @SerializedName("id")
        val id: Int,
        @SerializedName("type")
        val type: String
    ) : Serializable {
        /**
         * published is the only Date field, so Gson must parse its text with the date format it
         * was built with; created and modified stay raw strings. views and isPublished are
         * Strings, and Gson's String adapter also accepts JSON numbers or booleans there and keeps
         * their text.
         */
        data class Attributes(
            @SerializedName("author")
            val author: String,
            @SerializedName("content")
            val content: String,
            @SerializedName("cover")
            val cover: Cover,
            @SerializedName("created")
            val created: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("images")
            val images: List<Any>,
            @SerializedName("is_published")
            val isPublished: String,
            @SerializedName("modified")
            val modified: String,
            @SerializedName("published")
            val published: Date,
            @SerializedName("title")
            val title: String,
            @SerializedName("views")
            val views: String,
            @SerializedName("web_link")
            val webLink: String
        ) : Serializable {
            /**
             * height, width and size are Ints, so fractional JSON values fail to parse.
             */
            data class Cover(
                @SerializedName("basename")
                val basename: String,
                @SerializedName("dirname")
                val dirname: String,
                @SerializedName("extension")
                val extension: String,
                @SerializedName("filename")
                val filename: String,
                @SerializedName("height")
                val height: Int,
                @SerializedName("mime")
                val mime: String,
                @SerializedName("original")
                val original: String,
                @SerializedName("relpath")
                val relpath: String,
                @SerializedName("size")
                val size: Int,
                @SerializedName("thumbs")
                val thumbs: List<Thumb>,
                @SerializedName("width")
                val width: Int
            ) : Serializable {
                /**
                 * Thumb has Cover's fields without original and thumbs, so thumbs nest only one
                 * level deep.
                 */
                data class Thumb(
                    @SerializedName("basename")
                    val basename: String,
                    @SerializedName("dirname")
                    val dirname: String,
                    @SerializedName("extension")
                    val extension: String,
                    @SerializedName("filename")
                    val filename: String,
                    @SerializedName("height")
                    val height: Int,
                    @SerializedName("mime")
                    val mime: String,
                    @SerializedName("relpath")
                    val relpath: String,
                    @SerializedName("size")
                    val size: Int,
                    @SerializedName("width")
                    val width: Int
                ) : Serializable
            }
        }
    }

    /**
     * self is kept as a plain string.
     */
    data class Links(
        @SerializedName("self")
        val self: String
    ) : Serializable

    /**
     * found and total are both required to be whole numbers.
     */
    data class Meta(
        @SerializedName("found")
        val found: Int,
        @SerializedName("total")
        val total: Int
    ) : Serializable
}
