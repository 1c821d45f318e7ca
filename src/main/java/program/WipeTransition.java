package program;

import javax.microedition.lcdui.Graphics;

/**
 * Covers the screen in black, in 16-pixel strips or cells that shrink by one phase per call.
 */
public final class WipeTransition {

    private static byte    mode    = 0;          // transition type
    private static int     maxPhase;             // area width
    private static int     phaseCount;           // area height
    private static int     xMax;
    private static int     yMax;
    private static int     curPhase;             // current step
    private static int     pW;                   // shrink step per phase
    private static int     pH;

    public static final void setup(int transitionType, int width, int height) {

        mode      = (byte)transitionType;
        // Any width from 16 up gets one extra column, even when it divides exactly: 240 gives 16
        // columns, 100 gives 7. Sizes below 16 give 0 and then divide by zero below.
        xMax      = width / 16 == 0 ? width / 16 : width / 16 + 1;
        yMax      = height / 16 == 0 ? height / 16 : height / 16 + 1;
        maxPhase  = width;
        phaseCount = height;
        // The step per phase is at least 1. For 7 columns it is 16/7 = 2.
        pW        = 16 / xMax == 0 ? 1 : 16 / xMax;
        pH        = 16 / yMax == 0 ? 1 : 16 / yMax;
        curPhase  = 0;
    }

    /**
     * Call setup first. Returns true once a step exceeds 16 pixels; that call draws nothing. With
     * pW 1 this happens on the 18th call. Unknown modes draw nothing and never return true. The
     * caller's colour is restored.
     */
    public static final boolean drawTransitionStep(Graphics g) {

        boolean retval = false;

        int color = g.getColor();
        switch (mode) {
            case 0:         // columns shrink towards the left
                g.setColor(0);
                for (int i = 0; i < xMax; i++) {
                    if (curPhase * pW > 16) {
                        retval = true;
                        break;
                    }
                    g.fillRect(i << 4, 0, 16 - curPhase * pW, phaseCount);
                }
                break;

            case 1:         // columns shrink towards the right
                g.setColor(0);
                for (int i = 0; i < xMax; i++) {
                    if (curPhase * pW > 16) {
                        retval = true;
                        break;
                    }
                    g.fillRect((i << 4) + (curPhase * pW), 0, 16 - (curPhase * pW), phaseCount);
                }
                break;

            case 2:         // rows shrink towards the top
                g.setColor(0);
                for (int i = 0; i < yMax; i++) {
                    if (curPhase * pH > 16) {
                        retval = true;
                        break;
                    }
                    g.fillRect(0, i << 4, maxPhase, 16 - (curPhase * pH));
                }
                break;

            case 3:         // rows shrink towards the bottom
                g.setColor(0);
                for (int i = 0; i < yMax; i++) {
                    if (curPhase * pH > 16) {
                        retval = true;
                        break;
                    }
                    g.fillRect(0, (i << 4) + (curPhase * pH), maxPhase, 16 - (curPhase * pH));
                }
                break;

            case 4:         // cells shrink towards their centres
                g.setColor(0);
                for (int i = 0; i < yMax; i++) {
                    for (int j = 0; j < xMax; j++) {
                        if ((curPhase * pH) > 16) {
                            retval = true;
                            break;
                        }
                        if ((curPhase * pW) > 16) {
                            retval = true;
                            break;
                        }
                        // The cell is offset by half the shrink on each axis so it closes towards
                        // its centre.
                        g.fillRect((j << 4) + ((curPhase * pW) >> 1), (i << 4) + ((curPhase * pH) >> 1), 16 - (curPhase * pW), 16 - (curPhase * pH));
                    }
                }
                break;
        }
        curPhase++;
        g.setColor(color);
        return retval;
    }

}
