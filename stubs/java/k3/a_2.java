package k3;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for ReLinker's clean-up filter: accepts the files whose names start with the mapped library name. */
public final class a_2 implements FilenameFilter {
    public final String prefix;

    public a_2(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
