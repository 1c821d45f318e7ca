/*
 * Runs a platform request for a URL on its own thread, then, if asked, ends the midlet; any
 * exception is printed rather than thrown.
 */
package program;

final class PlatformRequestThread extends Thread
{
    private final String url;
    private final boolean close;

    PlatformRequestThread(final GameFlags flags, final String url, final boolean close) {
        this.url = url;
        this.close = close;
    }
    
    @Override
    public final void run() {
        try {
            CMidlet.instance.platformRequest(this.url);
            // Without the close flag, the midlet keeps running after the request.
            if (!this.close) {
                return;
            }
            CMidlet.instance.notifyDestroyed();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
