// Stand-in (renamed library internal): OkHttp's Http2Reader under its R8 name; b(requireSettings, handler) = nextFrame.
package i9;

import java.io.Closeable;
import java.io.IOException;

public interface r_2 extends Closeable {
    boolean b(boolean requireSettings, Object handler) throws IOException;
}
