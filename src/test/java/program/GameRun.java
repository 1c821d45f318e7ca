package program;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in the emulator without a window (once per test JVM) and paints its
 * frames and presses its keys on request, as the emulator's window would.
 */
final class GameRun {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, OK = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static GameScreen screen;
    static Image image;

    static synchronized GameScreen start() throws Exception {
        if (screen == null) {
            Headless.main(new String[]{"--appclassloader", "system", "program.CMidlet"});
            for (int i = 0; i < 100 && (CMidlet.instance == null || Display.getDisplay(CMidlet.instance).getCurrent() == null); i++) Thread.sleep(50);
            screen = (GameScreen) Display.getDisplay(CMidlet.instance).getCurrent();
            image = Image.createImage(screen.getWidth(), screen.getHeight());
            // Hiding the canvas stops the game's own repaint loop, so that only the tests paint;
            // a key then ends the pause screen, as it does for a user.
            screen.hideNotify();
            Thread.sleep(200);
            frames(8);
            press(OK);
        }
        return screen;
    }

    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            Graphics g = image.getGraphics();
            screen.paint(g);
        }
    }

    static void press(int key) {
        screen.keyPressed(key);
        frames(1);
        screen.keyReleased(key);
        frames(1);
    }

    static void hold(int key, int n) {
        screen.keyPressed(key);
        frames(n);
        screen.keyReleased(key);
        frames(1);
    }
}
