/*
 * Starts the MIDlet and checks what loading leaves behind: the text table, both sprite fonts with
 * measurable glyphs, every sprite sheet and the item icons. It then loads each of scenes 0 to 89
 * in turn, stepping the loader as the scene-load state does.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Entity;
import unnamed.SpriteSheet;
import unnamed.TextLayout;

/** Issue 3: every resource file loads through the game's own loaders. */
public class ResourcesTest {
    @Test
    public void startUpLoadsTextsFontsAndSheetsAndEverySceneLoads() throws Exception {
        GameRun.start();
        GameRun.frames(2);
        assertEquals("loading done, sound prompt", 1, GameFlags.gameState);
        assertEquals("T2666", GameMain.texts[2666]);
        assertEquals(2, GameMain.spriteFonts.length);
        for (TextLayout font : GameMain.spriteFonts) {
            assertNotNull(font.getFont());
            assertTrue("glyphs have width", font.measureWidth("0 9") > 0);
        }
        SpriteSheet[] sheets = GameContext.getInstance().getEngine().sheets();
        for (int i = 0; i < sheets.length; i++) assertNotNull("sheet " + i, sheets[i]);
        assertNotNull("item icons", GameFlags.sprites);

        Entity screen = GameContext.getInstance().getScreen();
        for (int n = 0; n < 90; n++) {
            // as the scene-load state does: unload the previous scene, then one step a frame
            if (GameMain.sceneId >= 0) screen.destroy();
            int step = 0;
            // loadSceneStep returns a step, and 120 marks a finished load; the caller adds one to
            // move on, and the 1000 cap makes a stuck scene fail rather than hang.
            for (int i = 0; i < 1000 && step != 120; i++) {
                step = GameMain.loadSceneStep(n, step);
                if (step != 120) step++;
            }
            assertEquals("scene " + n + " loads", 120, step);
            assertEquals(n, GameMain.sceneId);
        }
    }
}
