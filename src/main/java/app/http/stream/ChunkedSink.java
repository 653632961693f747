/*
 * Writes a body onto the codec's sink in HTTP/1.1 chunked framing, where each call to n becomes
 * one chunk and close writes the zero-size terminating chunk. Its timeout wraps the sink's own
 * timeout so that it can be detached when the body ends.
 */
package app.http.stream;

import p9.h_2;
import p9.i_2;
import p9.l_2;
import p9.v_2;
import p9.z_2;

public final class ChunkedSink implements v_2 {
   public final HttpCodec codec;
   public final l_2 timeout;
   public boolean closed;

   public ChunkedSink(HttpCodec codec) {
      this.codec = codec;
      this.timeout = new l_2(codec.sink.a());
   }

   @Override
   public final z_2 a() {
      return this.timeout;
   }

   @Override
   public final synchronized void close() {
      // After the first close, further calls do nothing, so the terminator is written only once.
      if(!this.closed) {
         this.closed = true;
         this.codec.sink.w("0\r\n\r\n");
         // detach the forwarding timeout from its delegate
         l_2 timeout = this.timeout;
         z_2 delegate = timeout.e;
         timeout.e = z_2.d;
         delegate.a();
         delegate.b();
         this.codec.state = 3;
      }

   }

   @Override
   public final synchronized void flush() {
      if(!this.closed) {
         this.codec.sink.flush();
      }

   }

   @Override
   public final void n(long byteCount, h_2 source) {
      i_2 sink = this.codec.sink;
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         // A zero count writes nothing, because an empty chunk would tell the peer that the body
         // has ended. For 5 bytes the sink gets the size line, CRLF, the 5 bytes and a closing
         // CRLF.
         if(byteCount != 0L) {
            sink.e(byteCount);
            sink.w("\r\n");
            sink.n(byteCount, source);
            sink.w("\r\n");
            return;
         }

      }
   }
}
