package executors;

/** Stand-in for Firebase's delegating future. */
public class ResultFuture extends futures.BaseFuture {
}
