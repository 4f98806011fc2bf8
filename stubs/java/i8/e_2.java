package i8;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** Stand-in for Firebase's JSON value writer: writes nulls, numbers and booleans as such, anything else as its string. */
public class e_2 {
    public final JsonWriter b;

    /**
     * The encoders, the fallback and ignoreNulls are ignored, so maps, collections and other
     * objects are written only as their strings.
     */
    public e_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallback, boolean ignoreNulls) {
        this.b = new JsonWriter(writer);
    }

    public e_2 h(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else {
            b.value(String.valueOf(value));
        }
        return this;
    }

    public void j() throws IOException {
        b.flush();
    }
}
