// Stands in for a play-services client of a remote service: holds the bound service.
package app.core;

public abstract class RemoteServiceClient {
    public RemoteService remote;
}
