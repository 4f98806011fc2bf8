package appset;

import android.content.Context;

import shared.ClientFactory;
import shared.ConnectionFactory;

/** Stand-in for the app set ID client the provider creates. */
public final class AppSetClient {
    public AppSetClient(Context context, ClientFactory clientFactory, ConnectionFactory connectionFactory, int kind) {
    }
}
