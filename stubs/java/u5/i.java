package u5;

/** Stand-in for Play services' TaskCompletionSource under its short name: a is its task, a(v) sets the result. */
public class i extends tasks.CompletionSource {
    public final o_2 a = task;

    public i(o4.e_2 token) {
    }

    public void a(Object result) {
        setResult(result);
    }
}
