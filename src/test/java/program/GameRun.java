package program;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

import unnamed.Hero;

/**
 * Starts the real MIDlet in the emulator without a window (once per test JVM) and paints its
 * frames and presses its keys on request, as the emulator's window would.
 */
final class GameRun {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, OK = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    static GameScreen screen;
    static Image image;
    /** Emulator arguments naming the device: by default the 240x320 that users start the game on. */
    static String[] device = {"--resizableDevice", "240", "320"};

    static synchronized GameScreen start() throws Exception {
        if (screen == null) {
            String[] args = {"--appclassloader", "system", "program.CMidlet"};
            String[] all = new String[device.length + args.length];
            System.arraycopy(device, 0, all, 0, device.length);
            System.arraycopy(args, 0, all, device.length, args.length);
            Headless.main(all);
            for (int i = 0; i < 100 && (CMidlet.instance == null || Display.getDisplay(CMidlet.instance).getCurrent() == null); i++) Thread.sleep(50);
            screen = (GameScreen) Display.getDisplay(CMidlet.instance).getCurrent();
            image = Image.createImage(screen.getWidth(), screen.getHeight());
            // Hiding the canvas stops the game's own repaint loop, so that only the tests paint;
            // a key then ends the pause screen, as it does for a user. The emulator's queued
            // events run first.
            Thread.sleep(300);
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

    /** Title → no music → 新游戏 → slot 1 → the first scene's field. */
    static void newGame() throws Exception {
        start();
        frames(2);
        press(RIGHT_SOFT);
        press(OK);
        press(OK);
        for (int i = 0; i < 400 && GameFlags.gameState != 6; i++) frames(1);
        frames(20);     // the wipe
    }

    /** Walks the leader along x, then along y, as a held direction key does, 2 px a frame. */
    static void walkTo(int x, int y) {
        Hero hero = BattleUnit.leader;
        walk(hero.getPosX(), x, LEFT, RIGHT, true);
        walk(hero.getPosY(), y, UP, DOWN, false);
    }

    private static void walk(int from, int to, int less, int more, boolean alongX) {
        if (Math.abs(to - from) < 2) return;
        screen.keyPressed(to < from ? less : more);
        for (int i = 0; i < 400; i++) {
            int now = alongX ? BattleUnit.leader.getPosX() : BattleUnit.leader.getPosY();
            if (Math.abs(to - now) < 2 || (to - now) * (to - from) < 0) break;
            frames(1);
        }
        screen.keyReleased(to < from ? less : more);
        frames(2);
    }

    /** From the first scene's start: down 10 frames, then right into the enemy (320,240) until its battle starts. */
    static void walkIntoEnemy() {
        hold(DOWN, 10);
        for (int i = 0; i < 80 && GameFlags.gameState == 6; i++) hold(RIGHT, 1);
        frames(40);
    }

    /** With one HP left the leader walks into the enemy and defends (防御) until the party falls. */
    static void loseBattle() {
        BattleUnit.leader.getState().stats[10] = 1;
        walkIntoEnemy();
        for (int i = 0; i < 1500 && GameFlags.gameState == 7; i++) {
            if (GameFlags.battleStep == 1) {
                for (int k = 0; k < 3; k++) press(DOWN);
                press(OK);
            }
            frames(1);
        }
    }

    /** Paints frames until gameState is state, at most max frames. */
    static void framesUntilState(int state, int max) {
        for (int i = 0; i < max && GameFlags.gameState != state; i++) frames(1);
    }
}
