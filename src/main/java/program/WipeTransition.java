/*
 * Draws a black wipe in steps. setup fixes the mode, a grid of 16-pixel cells over the area, and
 * the shrink per phase. Each drawTransitionStep call then fills every column, row or cell with
 * black, shrunk by the current phase, and advances the phase. All state is static, so a new setup
 * restarts any transition in progress.
 */
package program;

import javax.microedition.lcdui.Graphics;

public final class WipeTransition {

    private static byte    mode    = 0;          // transition type
    private static int     areaWidth;
    private static int     areaHeight;
    private static int     columns;
    private static int     rows;
    private static int     curPhase;             // current step
    private static int     stepW;                // shrink step per phase
    private static int     stepH;

    public static final void setup(int transitionType, int width, int height) {

        mode      = (byte)transitionType;
        // One more than the number of whole 16-pixel cells: width 240 gives 16 columns and width
        // 100 gives 7.
        columns   = width / 16 == 0 ? width / 16 : width / 16 + 1;
        rows      = height / 16 == 0 ? height / 16 : height / 16 + 1;
        areaWidth = width;
        areaHeight = height;
        // 16 divided by the cell count, at least 1: 16 columns give 1 and 7 give 2.
        stepW     = 16 / columns == 0 ? 1 : 16 / columns;
        stepH     = 16 / rows == 0 ? 1 : 16 / rows;
        curPhase  = 0;
    }

    /**
     * Call setup first. Returns true once a step exceeds 16 pixels; that call draws nothing. With
     * stepW 1 this happens on the 18th call. Unknown modes draw nothing and never return true. The
     * caller's colour is restored.
     */
    public static final boolean drawTransitionStep(Graphics g) {

        boolean done = false;

        int color = g.getColor();
        switch (mode) {
            case 0:         // columns shrink towards the left
                g.setColor(0);
                for (int i = 0; i < columns; i++) {
                    // With stepW 2 this ends on phase 9, the tenth call, since 18 exceeds 16; at
                    // phase 8 the width is already 0 and nothing shows.
                    if (curPhase * stepW > 16) {
                        done = true;
                        break;
                    }
                    g.fillRect(i << 4, 0, 16 - curPhase * stepW, areaHeight);
                }
                break;

            case 1:         // columns shrink towards the right
                g.setColor(0);
                for (int i = 0; i < columns; i++) {
                    if (curPhase * stepW > 16) {
                        done = true;
                        break;
                    }
                    // Moving the left edge right by the shrink keeps each column's right edge
                    // fixed at (i+1)*16.
                    g.fillRect((i << 4) + (curPhase * stepW), 0, 16 - (curPhase * stepW), areaHeight);
                }
                break;

            case 2:         // rows shrink towards the top
                g.setColor(0);
                for (int i = 0; i < rows; i++) {
                    if (curPhase * stepH > 16) {
                        done = true;
                        break;
                    }
                    g.fillRect(0, i << 4, areaWidth, 16 - (curPhase * stepH));
                }
                break;

            case 3:         // rows shrink towards the bottom
                g.setColor(0);
                for (int i = 0; i < rows; i++) {
                    if (curPhase * stepH > 16) {
                        done = true;
                        break;
                    }
                    g.fillRect(0, (i << 4) + (curPhase * stepH), areaWidth, 16 - (curPhase * stepH));
                }
                break;

            case 4:         // cells shrink towards their centres
                g.setColor(0);
                for (int i = 0; i < rows; i++) {
                    for (int j = 0; j < columns; j++) {
                        if ((curPhase * stepH) > 16) {
                            done = true;
                            break;
                        }
                        if ((curPhase * stepW) > 16) {
                            done = true;
                            break;
                        }
                        // Offsetting by half the shrink keeps each cell centred: at phase 4 with
                        // steps of 2 the cell is 8 by 8, starting 4 pixels in.
                        g.fillRect((j << 4) + ((curPhase * stepW) >> 1), (i << 4) + ((curPhase * stepH) >> 1), 16 - (curPhase * stepW), 16 - (curPhase * stepH));
                    }
                }
                break;
        }
        // The phase advances even on the finishing call, so later calls keep returning true.
        curPhase++;
        g.setColor(color);
        return done;
    }

}
