// Trending feed of the stand-in backend: posts, likes, comments and shares (post and comment times in epoch seconds).
package com.gallatro.usalinksystem.gallatro.stubserver

private const val SM = "web-api/app/sm"

internal fun StubServer.trendingRoutes() {
    fun Call.viewer(): Account? = token?.let { world.tokens[it] }?.let { world.accounts[it] }
    fun Call.render(p: Doc): Doc = deepCopy(p).apply {
        val id = p.l("id")!!
        this["likes"] = world.likes[id]?.size ?: 0
        this["didLike"] = viewer()?.id?.let { it in world.likes[id].orEmpty() } ?: false
        this["commentsCount"] = p.docs("comments").size
    }
    fun Call.post(): Doc? = world.posts.firstOrNull { it.l("id") == (json.l("postId") ?: form["postId"]?.toLongOrNull() ?: params["id"]?.toLongOrNull()) }
    fun Call.comment(): Pair<Doc, Doc>? = world.posts.firstNotNullOfOrNull { p -> p.docs("comments").firstOrNull { it.l("id") == json.l("commentId") }?.let { p to it } }
    fun answer(code: Int, status: String, key: String?, comment: Doc?) =
        Reply(code, gsonOut.toJson(doc("message" to status, "status" to status).apply { key?.let { this[it] = comment } }))

    on("GET", "$SM/posts", auth = false) {
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 10
        val sorted = world.posts.sortedBy { it.l("created") }.let { if (query["sort"] == "asc") it else it.reversed() }
        ok(gsonOut.toJson(doc("self_link" to "/$SM/posts?offset=$offset&limit=$limit", "total" to world.posts.size, "found" to sorted.size,
            "data" to sorted.drop(offset).take(limit).map { render(it) })))
    }
    on("GET", "$SM/post/{id}", auth = false) {
        val p = post() ?: return@on fail(404, "no such post")
        p["views"] = (p.l("views") ?: 0) + 1
        json(render(p))
    }
    on("POST", "$SM/shares") {
        val p = post() ?: return@on fail(404, "no such post")
        p["shares"] = (p.l("shares") ?: 0) + 1
        ok("${p["shares"]}")
    }
    on("POST", "$SM/like") {
        val p = post() ?: return@on fail(404, "no such post")
        if (!world.likes.getOrPut(p.l("id")!!) { mutableSetOf() }.add(me.id)) fail(409, "already liked") else Reply(201)
    }
    on("DELETE", "$SM/like") {
        val p = post() ?: return@on fail(404, "no such post")
        if (world.likes[p.l("id")]?.remove(me.id) != true) fail(409, "not liked") else ok("${world.likes[p.l("id")]?.size ?: 0}")
    }
    on("POST", "$SM/comment") {
        val p = post() ?: return@on fail(404, "no such post")
        val text = json.s("comment") ?: return@on fail(400, "comment")
        val c = doc("id" to world.commentSeq++, "comment" to text, "user" to me.id,
            "avatar" to me.avatar, "name" to me.name, "dateAdded" to world.now() / 1000)
        p.docs("comments") += c
        answer(201, "created", "created", c)
    }
    on("PUT", "$SM/comment") {
        val (_, c) = comment() ?: return@on fail(404, "no such comment")
        if (c["user"] != me.id) return@on fail(403, "not your comment")
        c["comment"] = json.s("comment") ?: return@on fail(400, "comment")
        answer(200, "updated", "updated", c)
    }
    on("DELETE", "$SM/comment") {
        val (p, c) = comment() ?: return@on fail(404, "no such comment")
        if (c["user"] != me.id) return@on fail(403, "not your comment")
        p.docs("comments").remove(c)
        answer(200, "deleted", "deleted", c)
    }
}
