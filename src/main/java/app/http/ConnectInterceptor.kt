/*
 * Checks under the call's lock that the call still expects exchanges and has no body open. It then
 * finds a healthy connection and builds a codec from it. The codec and connection go into a new
 * Exchange, which is stored on the call, and the chain proceeds with a copy that carries the
 * exchange. Connection failures are passed to trackFailure and leave as a RouteException.
 */
package app.http

import java.io.IOException

/** Opens a connection to the target server and proceeds to the next interceptor. */
internal object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: RealInterceptorChain): Response {
    val call = chain.call
    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }

    // If the call has no exchangeFinder, the !! throws NullPointerException.
    val exchangeFinder = call.exchangeFinder!!
    val client = call.client
    val codec =
      try {
        exchangeFinder
          .findHealthyConnection(
            chain.connectTimeoutMillis,
            chain.readTimeoutMillis,
            chain.writeTimeoutMillis,
            client.pingIntervalMillis,
            chain.request.method != "GET",
          ).newCodec(client, chain)
      } catch (e: RouteException) {
        // A RouteException is recorded by its last connect exception and rethrown unchanged.
        exchangeFinder.trackFailure(e.lastConnectException)
        throw e
      } catch (e: IOException) {
        exchangeFinder.trackFailure(e)
        // A plain IOException is wrapped, so callers see only RouteException from connecting.
        throw RouteException(e)
      }

    val exchange = Exchange()
    exchange.call = call
    exchange.finder = exchangeFinder
    exchange.codec = codec
    exchange.connection = codec.connection
    call.interceptorScopedExchange = exchange
    call.exchange = exchange

    // Both bodies stay open until the new exchange completes them.
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }

    // Cancellation is checked after the exchange is installed and both bodies are flagged open, so
    // a canceled call throws with its exchange already attached.
    if (call.canceled) throw IOException("Canceled")

    val connectedChain = chain.copy(exchange = exchange)
    return connectedChain.proceed(chain.request)
  }
}
