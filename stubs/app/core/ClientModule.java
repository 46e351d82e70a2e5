// Stands in for the ads SDK's injection module that holds the client and its executor.
package app.core;

public abstract class ClientModule implements ScopedProvider {
    public Client client;

    public static class Client {
        public TaskExecutor executor;
    }
}
