// Stands in for a message a MessageSink sends out.
package app.core;

public class OutboundMessage {
}
