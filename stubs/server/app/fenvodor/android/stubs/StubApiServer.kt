/*
 * A stand-in for the app's content API and the maker's admin API, for tests and the runner: one small
 * HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 over the JSON data file beside it
 * (stub-data.json). Every reply is computed from that data and the request:
 *  - GET  /api/master-token       a master token, only for a known AmsClientID + AmsClientSecret pair;
 *  - GET  /api/settings, pages, pages/{id}, posts, posts/ (query), posts/{id}, categories, tags: each
 *    needs the AmsMasterToken header of a live token, else 419 with the app's invalid-token message;
 *  - POST /api/user/user-app      the admin's apps (search_field, page, limit), needing the demo token;
 *  - GET  /page/{name}            plain HTML pages for web views and links;
 *  - GET  /media/...              a small PNG for any file path (images, icons, flags).
 * "{server}" in the data stands for this server's own http://127.0.0.1:<port>.
 */
package app.fenvodor.android.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class StubApiServer(dataFile: File = DEFAULT_DATA_FILE) {

    private class Client(val id: String, val secret: String, val settings: JsonObject)
    private class Token(val client: Client, val expiresAt: Long)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val content = data.getAsJsonObject("content")
    private val admin = data.getAsJsonObject("admin")
    private val clients = LinkedHashMap<String, Client>()
    private val tokens = ConcurrentHashMap<String, Token>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Each request as "METHOD /path?query[ body]", in arrival order, for tests to check what the app sent. */
    val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
    val mainClientId: String = data.get("main_client").asString
    val mainClientSecret: String
    var port = 0
        private set
    val serverUrl get() = "http://127.0.0.1:$port"
    /** The form of the app's API.BASE_URL and API.ADMIN_BASE_URL: both APIs answer under /api/. */
    val baseUrl get() = "$serverUrl/api/"

    init {
        for (e in data.getAsJsonArray("clients")) {
            val o = e.asJsonObject
            val id = o.get("client_id").asString
            clients[id] = Client(id, o.get("client_secret").asString, resolve(o.getAsJsonObject("settings")))
        }
        // An admin app that is no client above is one with the main client's settings under its own name.
        for (e in admin.getAsJsonArray("apps")) {
            val app = e.asJsonObject
            val id = app.get("client_id").asString
            if (id in clients) continue
            val own = JsonObject()
            own.addProperty("app_id", app.get("id").asInt)
            own.add("general", JsonObject().apply { add("title", app.get("app_name")) })
            clients[id] = Client(id, app.get("client_secret").asString, merge(clients.getValue(mainClientId).settings, own))
        }
        mainClientSecret = clients.getValue(mainClientId).secret
    }

    fun secretOf(clientId: String): String? = clients[clientId]?.secret

    /** Ends every issued token, as their expiry would: the next call with one gets the 419 answer. */
    fun expireTokens() = tokens.clear()

    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-api").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                sendJson(ex, 500, message("Server error."))
            } finally {
                ex.close()
            }
        }
        http.start()
        server = http
        this.port = http.address.port
        return this.port
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add((ex.requestMethod + " " + ex.requestURI + " " + body).trim())
        val query = parseQuery(ex.requestURI.rawQuery)
        when {
            path.startsWith("/media/") -> send(ex, 200, png(path), "image/png")
            path.startsWith("/page/") -> webPage(ex, path.removePrefix("/page/"))
            path == "/api/user/user-app" && ex.requestMethod == "POST" -> apps(ex, body)
            path == "/api/master-token" -> masterToken(ex)
            !path.startsWith("/api/") -> sendJson(ex, 404, message("Not found."))
            else -> {
                val token = tokens[ex.requestHeaders.getFirst("AmsMasterToken") ?: ""]
                if (token == null || token.expiresAt < System.currentTimeMillis()) {
                    sendJson(ex, 419, message(INVALID_TOKEN))
                } else {
                    contentApi(ex, token.client, path.removePrefix("/api/"), query)
                }
            }
        }
    }

    private fun masterToken(ex: HttpExchange) {
        val client = clients[ex.requestHeaders.getFirst("AmsClientID") ?: ""]
        if (client == null || client.secret != ex.requestHeaders.getFirst("AmsClientSecret")) {
            sendJson(ex, 401, message("Invalid client credentials."))
            return
        }
        val ttl = data.get("token_ttl_seconds").asLong
        val access = UUID.randomUUID().toString()
        tokens[access] = Token(client, System.currentTimeMillis() + ttl * 1000)
        val reply = JsonObject()
        reply.addProperty("access_token", access)
        reply.addProperty("expires_in", ttl)
        reply.addProperty("refresh_token", UUID.randomUUID().toString())
        reply.addProperty("token_type", "Bearer")
        sendJson(ex, 200, reply)
    }

    private fun contentApi(ex: HttpExchange, client: Client, route: String, query: Map<String, String>) {
        val posts = content.getAsJsonArray("posts").map { it.asJsonObject }
        val pages = content.getAsJsonArray("pages").map { it.asJsonObject }
        val categories = categories()
        val tags = tags()
        val post = { p: JsonObject -> post(p, categories, tags) }
        when {
            route == "settings" -> sendJson(ex, 200, client.settings)
            route == "categories" -> sendJson(ex, 200, toArray(categories.values))
            route == "tags" -> sendJson(ex, 200, toArray(tags.values))
            route == "pages" -> sendJson(ex, 200, toArray(pages.map { page(it, pages) }))
            route == "posts" -> sendJson(ex, 200, toArray(sort(posts, "desc").map { post(it) }))
            route == "posts/" -> sendJson(ex, 200, postQuery(posts, query, categories, tags))
            route.startsWith("pages/") -> {
                val found = pages.find { it.get("_id").asString == route.removePrefix("pages/") }
                if (found == null) sendJson(ex, 404, message("Page not found.")) else sendJson(ex, 200, page(found, pages))
            }
            route.startsWith("posts/") -> {
                val found = posts.find { it.get("_id").asString == route.removePrefix("posts/") }
                if (found == null) sendJson(ex, 404, message("Post not found.")) else sendJson(ex, 200, post(found))
            }
            else -> sendJson(ex, 404, message("Not found."))
        }
    }

    /** posts/: filter by search and the category (with its sub-categories) and tag ids, sort, then cut. */
    private fun postQuery(
        posts: List<JsonObject>, query: Map<String, String>,
        categories: Map<String, JsonObject>, tags: Map<String, JsonObject>
    ): JsonObject {
        val wantedCategories = ids(query["filter[category]"]).flatMap { id ->
            categories.keys.filter { it == id || ancestors(it, categories).contains(id) }
        }.toSet()
        val wantedTags = ids(query["filter[post_tag]"])
        val search = query["search"]?.trim()?.lowercase() ?: ""
        val found = posts.filter { p ->
            (wantedCategories.isEmpty() || strings(p, "categories").any { it in wantedCategories }) &&
                (wantedTags.isEmpty() || strings(p, "tags").any { it in wantedTags }) &&
                (search.isEmpty() || listOf("title", "excerpt", "description")
                    .any { p.get(it)?.asString?.lowercase()?.contains(search) == true })
        }
        val skip = query["skip"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE
        val reply = JsonObject()
        reply.add("posts", toArray(sort(found, query["sorting"]).drop(skip).take(limit).map { post(it, categories, tags) }))
        // The filter's choices: every category and tag that a published post carries.
        val published = posts.filter { it.get("status").asString == "publish" }
        reply.add("attributes", JsonArray().apply {
            add(attribute("category", "Categories", categories.values, published, "categories"))
            add(attribute("post_tag", "Tags", tags.values, published, "tags"))
        })
        return reply
    }

    /** "asc" oldest first, "featured" featured posts first then newest, anything else newest first. */
    private fun sort(posts: List<JsonObject>, sorting: String?): List<JsonObject> {
        val newest = posts.sortedByDescending { it.get("published_at").asString }
        return when (sorting) {
            "asc" -> newest.reversed()
            "featured" -> newest.sortedByDescending { it.get("is_featured")?.asBoolean == true }
            else -> newest
        }
    }

    private fun attribute(id: String, label: String, terms: Collection<JsonObject>, posts: List<JsonObject>, key: String): JsonObject {
        val used = posts.flatMap { strings(it, key) }.toSet()
        val values = JsonArray()
        terms.filter { it.get("_id").asString in used }.sortedBy { it.get("name").asString }.forEach {
            values.add(JsonObject().apply { add("_id", it.get("_id")); add("name", it.get("name")) })
        }
        return JsonObject().apply { addProperty("id", id); addProperty("label", label); add("values", values) }
    }

    /** Categories by id, each with its level in the tree (unless the data gives one) and its count of published posts. */
    private fun categories(): Map<String, JsonObject> {
        val raw = content.getAsJsonArray("categories").associate { it.asJsonObject.get("_id").asString to it.asJsonObject }
        return raw.mapValues { (id, c) ->
            c.deepCopy().apply {
                if (!has("level")) addProperty("level", ancestors(id, raw).size)
                addProperty("count", publishedWith("categories", id))
            }
        }
    }

    private fun tags(): Map<String, JsonObject> =
        content.getAsJsonArray("tags").associate { t ->
            val id = t.asJsonObject.get("_id").asString
            id to t.asJsonObject.deepCopy().apply { addProperty("count", publishedWith("tags", id)) }
        }

    private fun publishedWith(key: String, id: String) = content.getAsJsonArray("posts")
        .count { it.asJsonObject.get("status").asString == "publish" && id in strings(it.asJsonObject, key) }

    /** The parent ids of an item up to the root (for categories and pages, which name their parent). */
    private fun ancestors(id: String, byId: Map<String, JsonObject>): List<String> {
        val chain = ArrayList<String>()
        var parent = byId[id]?.get("parent")?.asString
        while (parent != null && parent in byId && parent !in chain && parent != id) {
            chain.add(parent)
            parent = byId[parent]?.get("parent")?.asString
        }
        return chain
    }

    /** A post as served: its category and tag ids replaced by the category and tag records. */
    private fun post(p: JsonObject, categories: Map<String, JsonObject>, tags: Map<String, JsonObject>) =
        p.deepCopy().apply {
            add("categories", toArray(strings(p, "categories").mapNotNull { categories[it] }))
            add("tags", toArray(strings(p, "tags").mapNotNull { tags[it] }))
        }

    private fun page(p: JsonObject, pages: List<JsonObject>): JsonObject =
        p.deepCopy().apply { if (!has("level")) addProperty("level", ancestors(p.get("_id").asString, pages.associateBy { it.get("_id").asString }).size) }

    /** The admin's apps, filtered by search_field (name or app id) and cut by page and limit. */
    private fun apps(ex: HttpExchange, body: String) {
        val demoToken = admin.get("demo_token")?.asString
        if (demoToken != null && demoToken != ex.requestHeaders.getFirst("X-App-Demo-Token")) {
            sendJson(ex, 401, message("Unauthenticated."))
            return
        }
        val request = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val search = request.get("search_field")?.takeIf { !it.isJsonNull }?.asString?.trim()?.lowercase() ?: ""
        val page = request.get("page")?.takeIf { !it.isJsonNull }?.asInt?.coerceAtLeast(1) ?: 1
        val limit = request.get("limit")?.takeIf { !it.isJsonNull }?.asInt?.takeIf { it > 0 } ?: 20
        val found = admin.getAsJsonArray("apps").map { it.asJsonObject }.filter {
            search.isEmpty() || it.get("app_name").asString.lowercase().contains(search) ||
                it.get("id").asString == search
        }
        val pageData = JsonObject()
        pageData.addProperty("current_page", page)
        pageData.addProperty("per_page", limit)
        pageData.addProperty("total", found.size)
        pageData.addProperty("last_page", maxOf(1, (found.size + limit - 1) / limit))
        val reply = JsonObject()
        reply.addProperty("code", 200)
        reply.addProperty("status", "success")
        reply.add("data", toArray(found.drop((page - 1) * limit).take(limit)))
        reply.add("page_data", pageData)
        reply.add("token", JsonArray())
        sendJson(ex, 200, reply)
    }

    private fun webPage(ex: HttpExchange, name: String) {
        val page = data.getAsJsonObject("web_pages").getAsJsonObject(name)
        if (page == null) {
            send(ex, 404, html("Not found", "<p>No page named $name.</p>").toByteArray(), "text/html; charset=utf-8")
            return
        }
        val text = html(page.get("title").asString, page.get("body").asString)
        send(ex, 200, text.replace("{server}", serverUrl).toByteArray(), "text/html; charset=utf-8")
    }

    private fun html(title: String, body: String) = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>$title</title></head><body>" +
        "<header class=\"site-header\"><h1>$title</h1></header><main>$body</main>" +
        "<aside id=\"sidebar\">Sidebar</aside><footer class=\"site-footer\">Fenvodor</footer></body></html>"

    /** A 32x32 PNG of one colour taken from the path, so each image differs. */
    private fun png(path: String): ByteArray {
        val rgb = path.hashCode()
        val size = 32
        val rows = ByteArrayOutputStream()
        repeat(size) {
            rows.write(0)
            repeat(size) { rows.write(rgb shr 16); rows.write(rgb shr 8); rows.write(rgb) }
        }
        val packed = ByteArrayOutputStream()
        DeflaterOutputStream(packed).use { it.write(rows.toByteArray()) }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        chunk(out, "IDAT", packed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, body: ByteArray) {
        val crc = CRC32()
        crc.update(type.toByteArray())
        crc.update(body)
        out.write(ByteBuffer.allocate(4).putInt(body.size).array())
        out.write(type.toByteArray())
        out.write(body)
        out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }

    /** Settings with "$base" are the named client's settings deep-merged with the remaining keys. */
    private fun resolve(settings: JsonObject): JsonObject {
        val base = settings.get("\$base")?.asString ?: return settings
        val own = settings.deepCopy().apply { remove("\$base") }
        return merge(clients.getValue(base).settings, own)
    }

    private fun merge(base: JsonObject, over: JsonObject): JsonObject {
        val out = base.deepCopy()
        for ((key, value) in over.entrySet()) {
            val old = out.get(key)
            out.add(key, if (old is JsonObject && value is JsonObject) merge(old, value) else value.deepCopy())
        }
        return out
    }

    private fun strings(o: JsonObject, key: String) = o.getAsJsonArray(key)?.map { it.asString } ?: emptyList()

    private fun ids(value: String?) = value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    private fun toArray(items: Collection<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    private fun sendJson(ex: HttpExchange, code: Int, body: JsonElement) =
        send(ex, code, gson.toJson(body).replace("{server}", serverUrl).toByteArray(), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    companion object {
        /** The app's API.invalidTokenMessage. */
        const val INVALID_TOKEN = "Unauthenticated. Invalid Master token."
        val DEFAULT_DATA_FILE = File(System.getProperty("user.dir"), "stubs/server/app/fenvodor/android/stubs/stub-data.json")
    }
}

/** Runs the server alone (for curl checks): arguments [port] [data file]. */
fun main(args: Array<String>) {
    val server = StubApiServer(args.getOrNull(1)?.let { File(it) } ?: StubApiServer.DEFAULT_DATA_FILE)
    server.start(args.getOrNull(0)?.toInt() ?: 0)
    println("Stand-in API at ${server.baseUrl}  main client: ${server.mainClientId} / ${server.mainClientSecret}")
    Thread.currentThread().join()
}
