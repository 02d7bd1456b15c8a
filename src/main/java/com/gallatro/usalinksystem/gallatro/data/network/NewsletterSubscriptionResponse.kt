/*
 * Holds one flag reporting the news unsubscription state from the server.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class NewsletterSubscriptionResponse(
    val unsubscribedNews: Boolean
)
