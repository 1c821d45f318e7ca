package program;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.FrameIds;

/**
 * Holds the single MIDlet instance. The constructor shows the canvas and starts its logic thread
 * once.
 */
public class CMidlet extends MIDlet {

    public static FrameIds frameIds = new FrameIds();

    public static CMidlet instance;
    private static GameScreen mainCanvas;
    private static Display display;

    public CMidlet() {
        instance = this;
        mainCanvas = new GameScreen();
        // Full-screen mode is asked before the canvas is first shown, or the emulator keeps the
        // title strip above it and cuts off its bottom.
        mainCanvas.setFullScreenMode(true);

        display = Display.getDisplay(instance);
        display.setCurrent(mainCanvas);

        /* 启动游戏逻辑线程 */
        new Thread(mainCanvas).start();
    }

    /**
     * Runs on every start or resume. It does not start another logic thread, and the canvas is
     * already current: setting it again makes the emulator hide it after showing it.
     */
    public void startApp() {
        display = Display.getDisplay(instance);
        mainCanvas.showNotify();
    }

    public void pauseApp() {
        this.notifyPaused();
    }

    public void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }
}
