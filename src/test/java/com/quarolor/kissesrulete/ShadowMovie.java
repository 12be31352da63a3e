package com.quarolor.kissesrulete;

import android.graphics.Movie;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;

/** The host's part: Robolectric decodes no Movie, so this one plays any GIF for one second. */
@Implements(Movie.class)
public class ShadowMovie {

    @Implementation
    protected static Movie decodeStream(InputStream is) throws IOException {
        byte[] header = new byte[6];
        // Reads only the six header bytes. Anything not starting with "GIF8" (GIF87a, GIF89a)
        // still decodes to null.
        if (is.read(header) != 6 || !new String(header, "US-ASCII").startsWith("GIF8")) {
            return null;
        }
        // 1 only gives Movie a nonzero native handle; no native movie exists behind it.
        return ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
    }

    @Implementation
    protected int duration() {
        // Every decoded GIF lasts 1000 ms.
        return 1000;
    }
}
