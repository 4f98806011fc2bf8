package consent;

/** Stand-in for a consent SDK form-client task (kind 0: form shown). Never reached here; does nothing. */
public final class ClientTask implements Runnable {
    public final FormClient client;
    public final int kind;

    public ClientTask(FormClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
