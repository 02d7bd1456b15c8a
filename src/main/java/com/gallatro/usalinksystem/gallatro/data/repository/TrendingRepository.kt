/*
 * Wraps the post endpoints of a backend in callback-style methods: listing, fetching one post,
 * likes, shares and comments. Each network method starts its own coroutine on the IO dispatcher
 * and sends the request with a bearer header built by a fresh UserRepository. It then switches to
 * the main dispatcher and branches on the HTTP status code. An IOException from the call is only
 * logged and ends the coroutine, so the callback is not run; the same holds for each status code a
 * method only logs. No state is kept between calls, so the methods can be called in any order.
 */
package com.gallatro.usalinksystem.gallatro.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gallatro.usalinksystem.gallatro.data.handlers.DataManager
import com.gallatro.usalinksystem.gallatro.data.network.PostCommentBodyModel
import com.gallatro.usalinksystem.gallatro.data.network.PostCommentResponseModel
import com.gallatro.usalinksystem.gallatro.data.network.PostDeleteBodyModel
import com.gallatro.usalinksystem.gallatro.data.network.PostEditBodyModel
import com.gallatro.usalinksystem.gallatro.data.network.PostLikeBodyModel
import com.gallatro.usalinksystem.gallatro.domain.NotificationsCenter
import com.gallatro.usalinksystem.gallatro.domain.models.MSPostModel
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ALL_POST_API_URL = "posts"
private const val SINGLE_POST_URL = "post"
private const val LIKE_POST_URL = "like"
private const val COMMENT_POST_URL = "comment"
private const val SHARE_POST_URL = "shares"

private const val BASE_DOMAIN_API_URl = "web-api/app/sm/"

class TrendingRepository {

    /**
     * Requests one page with pageSize, offset and the sort argument "desc" passed as given, then
     * narrows it locally with filterList. The query therefore filters only the fetched page, not
     * everything on the server. Only status 200 can reach callBack, and the list it receives is
     * null when the parsed data is null.
     */
    fun apiCall(
        offset: Int,
        pageSize: Int,
        queryString: String,
        callBack: (List<MSPostModel.Data>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.getPostsAsync(
                    UserRepository().getBearer(), "https://api.salon-app.example/web-api/app/sm/posts",
                    pageSize, offset, "desc"
                )
            } catch (error: IOException) {
                Log.d("error_posts", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        try {
                            // The body is deserialized a second time with Gson into MSPostModel. A
                            // null body throws at the !!, and that error is caught below with
                            // parse failures, so NotificationsCenter is told instead of callBack
                            // being called.
                            val dataType = object : TypeToken<MSPostModel>() {}.type
                            val dataObj =
                                Gson().fromJson<MSPostModel>(response.body()!!, dataType)
                            callBack(filterList(dataObj.data, queryString))
                        } catch (error: Exception) {
                            Log.d("error_posts", error.toString())
                            NotificationsCenter.postJsonConverterError()
                        }
                    }
                    // Neither 404 nor any other code calls callBack, so a caller waiting on it
                    // gets no signal for these outcomes.
                    404 -> {
                        Log.e("TrendingFragment", "404 Bad Status Code")
                    }
                    else -> {
                        Log.e("TrendingFragment", "Bad Status Code")
                    }
                }
            }
        }
    }

    // Keeps only posts whose title contains the query, ignoring case
    fun filterList(
        data: List<MSPostModel.Data>?,
        queryString: String
    ): List<MSPostModel.Data>? {
        // An empty query returns data unchanged, even when it is null. Otherwise null stays null,
        // and both title and query are uppercased with Locale.ROOT, so locale-specific case rules
        // do not change the match. For example, the query "cut" keeps a post titled "Best
        // Haircuts", because "BEST HAIRCUTS" contains "CUT".
        if (queryString.isEmpty()) {
            return data
        }
        return data?.filter {
            it.title.uppercase(Locale.ROOT)
                .contains(queryString.uppercase(Locale.ROOT))
        }
    }

    /**
     * Sends postId to the shares endpoint. On 200 it passes the response body string to callback;
     * 404 and every other code are only logged.
     */
    fun sharePost(
        postId: Int,
        callback: (String) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.sharePostAsync(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/shares",
                    postId
                )
            } catch (error: IOException) {
                Log.d("postApi", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        callback(response.body()!!)
                    }
                    404 -> {
                        Log.d("postApi", "Error like event")
                    }
                    else -> {
                        Log.d("postApi", "Unknown error")
                    }
                }
            }
        }
    }

    /**
     * Success here is 201, not 200, and every status that arrives calls callback. On 201 it
     * receives the response model with a null error. On 404 it receives a null model with "Server
     * error", and on any other code a null model with text built from errorBody.
     */
    fun commentPost(
        postId: Int,
        text: String,
        callback: (PostCommentResponseModel?, String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.commentPostAsync(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/comment", PostCommentBodyModel(postId, text)
                )
            } catch (error: IOException) {
                Log.d("postApi", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    201 -> {
                        callback(response.body(), null)
                    }
                    404 -> {
                        callback(null, "Server error")
                    }
                    else -> {
                        callback(null, response.errorBody().toString())
                    }
                }
            }
        }
    }

    /**
     * Sends commentID in a PostDeleteBodyModel to the comment endpoint. Only a 200 response calls
     * callback with the parsed model; 404 and other codes are logged.
     */
    fun deleteCommentPost(
        commentID: Int,
        callback: (PostCommentResponseModel) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.deleteCommentPostAsync(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/comment",
                    PostDeleteBodyModel(commentID)
                )
            } catch (error: IOException) {
                Log.d("postApi", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        callback(response.body()!!)
                    }
                    404 -> {
                        Log.d("postApi", "Error comment post")
                    }
                    else -> {
                        response.errorBody()?.let { Log.d("postApi", it.toString()) }
                    }
                }
            }
        }
    }

    /**
     * Sends commentID and the new text to the comment endpoint. Both 200 and 201 call callback
     * with the body in the same way, so the caller cannot tell them apart.
     */
    fun editCommentPost(
        commentID: Int,
        text: String,
        callback: (PostCommentResponseModel) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.editCommentPostAsync(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/comment",
                    PostEditBodyModel(commentID, text)
                )
            } catch (error: IOException) {
                Log.d("postApi", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        callback(response.body()!!)
                    }
                    201 -> {
                        callback(response.body()!!)
                    }
                    404 -> {
                        Log.d("postApi", "Error comment post")
                    }
                    else -> {
                        response.errorBody()?.let { Log.d("postApi", it.toString()) }
                    }
                }
            }
        }
    }

    /**
     * Treats 200 and 201 alike and passes the body string to callback. There is no separate 404
     * branch, so every other status is logged as "error" and callback is not called.
     */
    fun deleteLike(
        postId: Int,
        callback: (String) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.deleteLike(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/like",
                    PostLikeBodyModel(postId)
                )
            } catch (error: IOException) {
                Log.d("postApi", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        callback(response.body()!!)
                    }
                    201 -> {
                        callback(response.body()!!)
                    }
                    else -> {
                        Log.d("postApi", "error")
                    }
                }
            }
        }
    }

    /**
     * Reports only a Boolean: true for 200 or 201, and false for 409, which is the one failure the
     * caller hears about. Every other status is logged and callback is not called.
     */
    fun addLike(
        postId: Int,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.addLike(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/like",
                    PostLikeBodyModel(postId)
                )
            } catch (error: IOException) {
                Log.d("postApi", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        callback(true)
                    }
                    201 -> {
                        callback(true)
                    }
                    409 -> {
                        callback(false)
                    }
                    else -> {
                        Log.d("postApi", "error")
                    }
                }
            }
        }
    }

    /**
     * postId becomes the last path segment after post/, so postId 42 requests .../post/42. On 200
     * the body is handed over as an MSPostModel.Data.
     */
    fun getSinglePost(
        postId: Int,
        callback: (MSPostModel.Data) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                DataManager.retrofitInterface.getSinglePostAsync(
                    UserRepository().getBearer(),
                    "https://api.salon-app.example/web-api/app/sm/post/$postId"
                )
            } catch (error: IOException) {
                Log.d("error", error.toString())
                return@launch
            }
            withContext(Dispatchers.Main) {
                when (response.code()) {
                    200 -> {
                        callback(response.body()!!)
                    }
                    // 401 and every other non-200 status log the same "Dead token" message, and
                    // callback is not called for any of them.
                    401 -> {
                        Log.d("error", "Dead token")
                    }
                    else -> {
                        Log.d("error", "Dead token")
                    }
                }
            }
        }
    }
}
