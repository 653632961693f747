// Stand-in (renamed library internal): OkHttp's Http2Connection under its R8 name; b(connectionCode, streamCode, cause) = close.
package i9;

import java.io.IOException;

public interface n_2 {
    void b(int connectionCode, int streamCode, IOException cause);
}
