/*
 * Describes a paged posts response as Gson-mapped data classes: the outer model holds the self
 * link, total and found counts and a list of Data entries, each with a Cover and an optional
 * PostComment list. Every class implements Serializable, so a whole response tree can go through
 * Java serialization.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave even a non-null Kotlin
 * property null at runtime.
 */
data class MSPostModel(
    @SerializedName("self_link")
    val self_link: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("found")
    val found: Int,
    @SerializedName("data")
    val data: List<Data>
):Serializable{
    data class Data(
        @SerializedName("type")
        val type: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("author")
        val author: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("created")
        val created: Long,
        @SerializedName("modified")
        val modified: Long,
        @SerializedName("content")
        val content: String,
        @SerializedName("cover")
        val cover: Cover,
        @SerializedName("images")
        val images: List<String>,
        @SerializedName("views")
        val views: Int,
        @SerializedName("likes")
        val likes: Int,
        @SerializedName("commentsCount")
        val commentsCount: Int,
        @SerializedName("shares")
        val shares: Int,
        @SerializedName("isPublic")
        val isPublic: Boolean,
        @SerializedName("location")
        val location: String?,
        @SerializedName("webLink")
        val webLink: String,
        @SerializedName("creator")
        val creator: Int,
        @SerializedName("didLike")
        val didLike: Boolean,
        @SerializedName("comments")
        val comments: List<PostComment>?
    ):Serializable

    /**
     * Has no SerializedName annotations, so Gson matches the JSON keys by property name.
     */
    data class Cover(
        val main: String,
        val medium: String,
        val small: String,
        val xsmall: String
    ):Serializable
    /**
     * The JSON key user fills appUserId and dateAdded fills createdAt; comment is a var, so its
     * text can change after parsing.
     */
    data class PostComment(
        @SerializedName("id")
        val id: Int,
        @SerializedName("comment")
        var comment: String,
        @SerializedName("user")
        val appUserId: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("dateAdded")
        val createdAt: Long
    ):Serializable

}
