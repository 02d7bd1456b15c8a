package com.gallatro.usalinksystem.gallatro.data.repository

private const val ALL_POST_API_URL = "posts"
private const val SINGLE_POST_URL = "post"
private const val LIKE_POST_URL = "like"
private const val COMMENT_POST_URL = "comment"
private const val SHARE_POST_URL = "shares"

/**
 * Relative to the Retrofit base URL; the trailing slash lets the endpoint names above be appended.
 */
private const val BASE_DOMAIN_API_URl = "web-api/app/sm/"
