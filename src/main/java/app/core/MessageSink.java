/*
 * Contract for an endpoint that reports readiness, dispatches outbound messages and receives
 * string messages.
 */
package app.core;

public interface MessageSink {
   boolean isReady();

   void dispatch(OutboundMessage... messages);

   void onMessage(String message);
}
