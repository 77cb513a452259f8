/*
 * create returns an anonymous NaverService. It builds a query from start, goal and, when given,
 * option, each URL-encoded. It appends that query to baseUrl and DIRECTION_PATH and sends it with
 * HttpURLConnection's default GET. A 200 body is parsed by Gson into DirectionResponse.
 */
package app.data.repository.naver

import app.data.repository.naver.model.DirectionResponse
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The driving-directions web API. start and goal are "longitude,latitude"; option picks the route
 * kind and may be left out.
 */
interface NaverService {
    suspend fun getDirection(start: String, goal: String, option: String?): DirectionResponse

    companion object {
        const val DIRECTION_PATH = "map-direction/v1/driving"

        /**
         * Calls the API at baseUrl (the string resource naver_api_base_url) over HTTP. A status
         * other than 200 throws IOException.
         */
        fun create(baseUrl: String): NaverService = object : NaverService {
            override suspend fun getDirection(start: String, goal: String, option: String?): DirectionResponse {
                // Each value is encoded on its own, so an & or = inside a value cannot split the
                // query. For example, "127.1,37.5" is sent as 127.1%2C37.5.
                val query = StringBuilder("start=").append(URLEncoder.encode(start, "UTF-8"))
                    .append("&goal=").append(URLEncoder.encode(goal, "UTF-8"))
                if (option != null) {
                    query.append("&option=").append(URLEncoder.encode(option, "UTF-8"))
                }
                // Nothing is inserted between baseUrl and DIRECTION_PATH, so baseUrl has to end in
                // a slash.
                val connection = URL("$baseUrl$DIRECTION_PATH?$query").openConnection() as HttpURLConnection
                try {
                    // Reading responseCode sends the request. Any code but 200, other 2xx codes
                    // included, throws before the body is read.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw IOException("HTTP ${connection.responseCode} ${connection.responseMessage}")
                    }
                    return connection.inputStream.bufferedReader().use {
                        Gson().fromJson(it, DirectionResponse::class.java)
                    }
                } finally {
                    // Runs on both the parsed path and the thrown path, releasing the connection
                    // either way.
                    connection.disconnect()
                }
            }
        }
    }
}
