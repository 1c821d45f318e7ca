/*
 * Sends one SMS per instance and reports the result only by writing PurchaseMenu.state: 3 on
 * success, 2 on failure. When enabled is false the constructor writes 2 at once and starts no
 * thread. The number, text and enabled flag are fixed by the static initializer, so every send
 * uses the same values.
 */
package program;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {

    /**
     * Message text and number used by every send; only assigned in the static initializer.
     */
    private static String sentText;
    private static String sendNum;
    private static boolean enabled;  // Determines if purchases can be made

    static {
        String[] codes = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16",
                "17"};
        int[] codeMap = new int[36];
        codeMap[0] = 5;
        codeMap[2] = 14;
        codeMap[3] = 1;
        codeMap[4] = 3;
        codeMap[5] = 2;
        codeMap[6] = 12;
        codeMap[7] = 3;
        codeMap[8] = 10;
        codeMap[9] = 4;
        codeMap[10] = 9;
        codeMap[11] = 5;
        codeMap[12] = 2;
        codeMap[13] = 6;
        codeMap[14] = 3;
        codeMap[15] = 7;
        codeMap[16] = 1;
        codeMap[17] = 8;
        codeMap[18] = 5;
        codeMap[19] = 9;
        codeMap[20] = 10;
        codeMap[21] = 10;
        codeMap[22] = 16;
        codeMap[23] = 11;
        codeMap[24] = 16;
        codeMap[25] = 12;
        codeMap[27] = 13;
        codeMap[28] = 3;
        codeMap[29] = 14;
        codeMap[30] = 3;
        codeMap[31] = 15;
        codeMap[32] = 16;
        codeMap[33] = 16;
        codeMap[34] = 9;
        codeMap[35] = 17;
        int[] codeCounts = {4, 2, 2, 2, 3, 3, 2, 2, 3, 4, 3, 3, 3, 2, 2, 2, 3, 3};
        sentText = "";
        sendNum = "";
        enabled = true;
    }

    /**
     * Each construction starts its own thread; PurchaseMenu sets state 1 before constructing, so
     * the immediate 2 written here when disabled is what update() sees.
     */
    public SmsSender() {
        if (!enabled) {
            // Set purchase state to failed
            PurchaseMenu.state = 2;
            return;
        }
        System.out.println("sendNum:" + sendNum + " sentText:" + sentText);
        new Thread(this).start();
    }

    // Sends the message and stores the result as the purchase state
    @Override
    public final void run() {
        // Runs on the background thread; update() picks up the new state on its next frame.
        PurchaseMenu.state = sendSms(sendNum, sentText);
    }

    // Returns 3 when sent, 2 on failure
    private static int sendSms(String address, String message) {
        MessageConnection smsconn = null;
        try {
            // Open connection to send sms
            address = "sms://" + address;
            smsconn = (MessageConnection) Connector.open(address);
            TextMessage textMessage = (TextMessage) smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
            textMessage.setAddress(address);
            textMessage.setPayloadText(message);     // Set message text
            smsconn.send(textMessage);
        } catch (Throwable t) {
            return 2;
        }
        try {
            smsconn.close(); // Close connection after sending
            return 3;
        } catch (Exception ioe) {
            // fall through to failure
        }
        return 2;                // Sms failed to send
    }
}
