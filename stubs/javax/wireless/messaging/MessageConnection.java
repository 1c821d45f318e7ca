// Stand-in for the JSR-120 Wireless Messaging API (no registry serves it): only what
// program.SmsSender calls. The emulator has no sms:// connection, so Connector.open fails
// and every purchase message fails with it.
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;
}
