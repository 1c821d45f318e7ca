package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.io.ConnectionImplementation;

/**
 * Test-only "sms" scheme for MicroEmulator: its ConnectorImpl opens a URL "x://..." with
 * Class.forName("org.microemu.cldc." + x + ".Connection").newInstance().openConnection(...).
 *
 * Off by default: it then fails exactly as a missing scheme does (ConnectionNotFoundException),
 * so a purchase still ends unpaid. A test that wants a paid send sets {@link #paid}; every
 * message sent is recorded in {@link #sent}.
 */
public class Connection implements ConnectionImplementation, MessageConnection {
    public static volatile boolean paid;
    public static final List<Sent> sent = new Vector<>();

    /** A message as sent: the address the connection was opened on and the message's fields. */
    public static final class Sent implements TextMessage {
        public final String url;
        public String address, text;

        Sent(String url) {
            this.url = url;
        }

        @Override
        public void setAddress(String address) {
            this.address = address;
        }

        @Override
        public void setPayloadText(String text) {
            this.text = text;
        }
    }

    private String url;

    @Override
    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) throws IOException {
        if (!paid) throw new ConnectionNotFoundException("connection [sms] class not found");
        Connection connection = new Connection();
        connection.url = name;
        return connection;
    }

    @Override
    public Message newMessage(String type) {
        return new Sent(url);
    }

    @Override
    public void send(Message message) throws IOException {
        sent.add((Sent) message);
    }

    @Override
    public void close() {
    }
}
