package service;

/** Stand-in for Play services' ClientSettings. */
public class ClientConfig {
}
