/*
 * Declares what callers use from the map view. Callers can have the camera follow an Actor and
 * read its position, view size and scroll limits. They can run shake and fade effects, load a
 * level by index, query tiles and collision data, pass an int request value, and paint either the
 * whole view or only the field.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Contract for the map view's camera, layers, screen effects and paint. Only loadLevel declares
 * IOException.
 */
public interface Entity {

    void setTarget(Actor target);

    int getCamX();

    int getCamY();

    void stopShakeH();

    void startShakeV();

    void stopShakeV();

    void startFade(int color);

    void stopFade();

    void startShakeH();

    /**
     * The four edges come first, then a separate flags value whose meaning is left to
     * implementations.
     */
    void setBounds(int left, int top, int right, int bottom, int flags);

    void resetBounds();

    void setPosition(int x, int y);

    void setRequest(int request);

    int getMinX();

    int getMinY();

    void setSize(int logicalWidth, int logicalHeight);

    void loadLevel(int levelIndex) throws IOException;

    boolean checkCollision(short[] collisionData);

    int getTileAt(int layer, int col, int row);

    boolean hasRequest();

    int getRequest();

    void paint(Graphics graphics);

    void paintField(Graphics graphics);

    void setBattleMode(boolean on);

    void setEnabled(boolean val);

    void clear();

    void destroy();

    int getMaxY();

    int getMaxX();

    int getViewHeight();

    int getViewWidth();
}
