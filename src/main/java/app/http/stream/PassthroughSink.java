/*
 * Writes a body straight through to the codec's sink with no framing, so byte counts pass
 * unchanged and close adds no trailer. Close only detaches the wrapped timeout and sets
 * codec.state to 3, the same steps ChunkedSink takes after writing its terminator.
 */
package app.http.stream;

import p9.h_2;
import p9.l_2;
import p9.v_2;
import p9.z_2;

public final class PassthroughSink implements v_2 {
   public final HttpCodec codec;
   public final l_2 timeout;
   public boolean closed;

   public PassthroughSink(HttpCodec codec) {
      super();
      this.codec = codec;
      this.timeout = new l_2(codec.sink.a());
   }

   @Override
   public final z_2 a() {
      return this.timeout;
   }

   @Override
   public final void close() {
      // After the first close, further calls do nothing.
      if(!this.closed) {
         this.closed = true;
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
   public final void flush() {
      if(!this.closed) {
         this.codec.sink.flush();
      }

   }

   @Override
   public final void n(long byteCount, h_2 source) {
      if(this.closed) {
         throw new IllegalStateException("closed");
      } else {
         c9.c_2.c(source.g, 0L, byteCount);
         this.codec.sink.n(byteCount, source);
      }
   }
}
