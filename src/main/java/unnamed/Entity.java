package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Contract for objects driven through start, update and paint. Only loadState declares
 * IOException.
 */
public interface Entity {

    void setListener(Actor eventConsumer);

    int getWidth();

    int getHeight();

    void start();

    void pause();

    void resume();

    void setState(int state);

    void reset();

    void update();

    void setBounds(int x, int y, int width, int height, int speedBounds);

    void init();

    void setPosition(int x, int y);

    void setMode(int level);

    int getSpeed();

    int getDirection();

    void setSize(int logicalWidth, int logicalHeight);

    void loadState(int resourceId) throws IOException;

    boolean checkCollision(short[] collisionData);

    int findIndex(int level, int x, int y);

    boolean isActive();

    int getScore();

    void paint(Graphics graphics);

    void paintOverlay(Graphics graphics);

    void setVisible(boolean val);

    void setEnabled(boolean val);

    void clear();

    void destroy();

    int getFrame();

    int getLevel();

    int getColumn();

    int getRow();
}
