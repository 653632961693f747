/*
 * Wraps a body source, counts the bytes it delivers and tells the exchange once, through
 * bodyComplete, that the body is finished. The finish is reported when the count reaches the
 * content length, at end of stream, on close, or on an IOException. The reported flag makes every
 * later completion call a no-op.
 */
package app.http

import java.io.IOException
import java.net.ProtocolException
import okio.Buffer
import okio.Source
import okio.Timeout

/** An Source that can track how many bytes it has delivered. */
internal class ByteCountingSource(
  private val exchange: Exchange,
  private val delegate: Source,
  private val contentLength: Long,
) : Source {
  private var totalBytesRead = 0L
  private var reported: Boolean = false
  private var closed = false
  private var firstRead = true

  init {
    // A zero-length body is complete before any read, so the exchange is told at construction.
    if (contentLength == 0L) {
      complete(null)
    }
  }

  override fun timeout(): Timeout = delegate.timeout()

  @Throws(IOException::class)
  fun closeDelegate() {
    delegate.close()
  }

  fun complete(e: IOException?): IOException? {
    // Once reported, any later call just hands the exception back without notifying the exchange
    // again.
    if (reported) return e
    reported = true

    if (e == null && firstRead) {
      firstRead = false
    }

    return exchange.bodyComplete(
      true,
      false,
      e,
    )
  }

  @Throws(IOException::class)
  override fun close() {
    // Closing twice does nothing the second time.
    if (closed) return
    closed = true

    try {
      closeDelegate()
      complete(null)
    } catch (e: IOException) {
      throw complete(e)!!
    }
  }

  @Throws(IOException::class)
  override fun read(
    sink: Buffer,
    byteCount: Long,
  ): Long {
    // This throws IllegalStateException, which is not an IOException, so it never reaches
    // complete.
    check(!closed) { "closed" }

    try {
      val bytesRead = delegate.read(sink, byteCount)

      if (firstRead) {
        firstRead = false
      }

      if (bytesRead == -1L) {
        complete(null)
        return -1L
      }

      val newTotalBytesRead = totalBytesRead + bytesRead

      // A length of -1 means unknown and skips this check. For example, with a length of 100, a
      // total of 90 and a read of 20, the new total is 110, which is over 100 and throws.
      if (contentLength != -1L && newTotalBytesRead > contentLength) {
        throw ProtocolException("expected $contentLength bytes but received $newTotalBytesRead")
      }

      totalBytesRead = newTotalBytesRead
      // Reaching the exact length completes the body without waiting for -1.
      if (newTotalBytesRead == contentLength) {
        complete(null)
      }

      return bytesRead
    } catch (e: IOException) {
      throw complete(e)!!
    }
  }

  override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
