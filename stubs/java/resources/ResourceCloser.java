package resources;

/** Stand-in for AndroidX's font provider query wrapper: releases what it holds. */
public interface ResourceCloser {
    void close();
}
