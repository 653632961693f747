/*
 * Reads a body that ends only when the codec's stream ends. The exhausted flag makes sure
 * finishBody runs at most once: either on the first end-of-stream read, or on a close that comes
 * before the stream has ended.
 */
package app.http.stream;

import p9.h_2;

public final class ChunkedSource extends BodySource {
   public boolean exhausted;

   public ChunkedSource(HttpCodec codec) {
      super(codec);
   }

   @Override
   public final void close() {
      if(!this.closed) {
         if(!this.exhausted) {
            this.finishBody();
         }

         this.closed = true;
      }

   }

   // Reads until the underlying stream ends.
   @Override
   public final long h(long byteCount, h_2 sink) {
      if(!this.closed) {
         if(this.exhausted) {
            return -1L;
         } else {
            // Only the first -1 from BodySource.h triggers finishBody. Later reads return -1
            // straight away without touching the stream, and any read after close throws.
            long read = super.h(byteCount, sink);
            if(read == -1L) {
               this.exhausted = true;
               this.finishBody();
               return -1L;
            } else {
               return read;
            }
         }
      } else {
         throw new IllegalStateException("closed");
      }
   }
}
