// Stand-in for the JSR-120 Wireless Messaging API (no registry serves it): only what
// program.SmsSender calls. On a handset the platform supplies the real package.
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String text);
}
