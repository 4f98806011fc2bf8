package common;

import builders.ClientBuilder;

/** Stand-in for Play services' Api: its name, client builder and key. */
public final class ApiDefinition {
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDefinition(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
