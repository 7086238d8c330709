// Stand-in for the news server that the app's ApiService (app.api) calls: a small HTTP server on
// 127.0.0.1 that answers every call from the JSON data file beside it (news-data.json), keeping
// votes, poll counts and ad counters in memory. Start it with main() (see README).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class NewsServer(dataFile: File = File("stubs/server/news-data.json")) {
    private class HttpError(val code: Int, message: String) : Exception(message)

    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val voters = HashMap<Int, MutableSet<String>>()
    private lateinit var http: HttpServer

    /** Binds to [port] on 127.0.0.1 (0: a free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            200 to answer(exchange)
        } catch (e: HttpError) {
            e.code to wrap(JsonNull.INSTANCE, false, e.message)
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    private fun answer(exchange: HttpExchange): JsonObject {
        val segments = exchange.requestURI.path.trim('/').split('/')
        val id = segments.firstNotNullOfOrNull { it.toIntOrNull() }
        val route = exchange.requestMethod + " " + segments.joinToString("/") { if (it.toIntOrNull() != null) "{id}" else it }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
        return when (route) {
            "GET languages" -> wrap(rows("languages"))
            "GET categories" -> wrap(ofLanguage("categories", query))
            "GET news" -> page(query)
            "GET news/{id}" -> wrap(find("news", id!!))
            "GET news/featured" -> wrap(published(query).filter { it["is_featured"].asBoolean }.take(10))
            "GET news/headlines" -> wrap(published(query).filter { it["tag"].asString == "headline" }.take(10))
            "GET news/latest" -> wrap(published(query).take(10))
            "GET news/popular" -> wrap(published(query).sortedByDescending { it["views"].asInt }.take(10))
            "GET news/trending" -> wrap(published(query).sortedByDescending { it["likes"].asInt }.take(10))
            "POST news/{id}/upvote", "POST news/{id}/downvote" -> wrap(vote(find("news", id!!), route.endsWith("upvote"), body))
            "GET stories" -> wrap(ofLanguage("stories", query))
            "GET polls" -> wrap(ofLanguage("polls", query))
            "POST polls/{id}/vote" -> {
                val answer = query["answer"]
                if (answer != "yes" && answer != "no") throw HttpError(400, "answer must be yes or no")
                wrap(count(find("polls", id!!), answer))
            }
            "GET pages" -> wrap(rows("pages").filter { it["status"].asString == "active" })
            "GET ads" -> wrap(rows("custom_ads"))
            "GET ads/config" -> wrap(data["ads_config"])
            "POST ads/{id}/impression" -> wrap(count(find("custom_ads", id!!), "impressions"))
            "POST ads/{id}/click" -> wrap(count(find("custom_ads", id!!), "clicks"))
            else -> throw HttpError(404, "No such call: $route")
        }
    }

    private fun rows(name: String) = data[name].asJsonArray.map { it.asJsonObject }

    private fun find(name: String, id: Int) =
        rows(name).firstOrNull { it["id"].asInt == id } ?: throw HttpError(404, "No $name with id $id")

    /** The rows of a known language; the language_id parameter is required. */
    private fun ofLanguage(name: String, query: Map<String, String>): List<JsonObject> {
        val languageId = query["language_id"]?.toIntOrNull() ?: throw HttpError(400, "language_id is required")
        if (rows("languages").none { it["id"].asInt == languageId }) throw HttpError(404, "No language with id $languageId")
        return rows(name).filter { it["language_id"].asInt == languageId }
    }

    /** A language's published news, newest first. */
    private fun published(query: Map<String, String>) = ofLanguage("news", query)
        .filter { it["status"].asString == "published" }.sortedByDescending { it["created_at"].asString }

    private fun page(query: Map<String, String>): JsonObject {
        val categoryId = query["category_id"]?.toInt()
        val news = published(query).filter {
            (categoryId == null || it["category_id"].asInt == categoryId) &&
                (query["is_featured"] != "true" || it["is_featured"].asBoolean)
        }
        val perPage = data["per_page"].asInt
        val page = query["page"]?.toInt() ?: 1
        val items = news.drop((page - 1) * perPage).take(perPage)
        return wrap(items).apply {
            add("pagination", JsonObject().apply {
                addProperty("total", news.size)
                addProperty("count", items.size)
                addProperty("per_page", perPage)
                addProperty("current_page", page)
                addProperty("total_pages", (news.size + perPage - 1) / perPage)
            })
        }
    }

    /** One device counts once: an up-vote adds its like, a down-vote takes it back. */
    private fun vote(news: JsonObject, up: Boolean, body: String): JsonObject {
        val deviceId = JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject["deviceId"]?.asString
        if (deviceId.isNullOrEmpty()) throw HttpError(400, "deviceId is required")
        val devices = voters.getOrPut(news["id"].asInt) { HashSet() }
        if (if (up) devices.add(deviceId) else devices.remove(deviceId)) {
            news.addProperty("likes", news["likes"].asInt + if (up) 1 else -1)
        }
        return news
    }

    private fun count(row: JsonObject, field: String) = row.apply { addProperty(field, this[field].asInt + 1) }

    private fun wrap(data: Any?, status: Boolean = true, message: String? = "ok") = JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
        add("data", if (data is List<*>) JsonArray().apply { data.forEach { add(it as JsonElement) } } else data as JsonElement)
    }
}

/** Arguments: [port] [data file]; prints the base URL to point the app at and serves until stopped. */
fun main(args: Array<String>) {
    val server = NewsServer(File(args.getOrElse(1) { "stubs/server/news-data.json" }))
    println(server.start(args.getOrNull(0)?.toInt() ?: 0))
}
