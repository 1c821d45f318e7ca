package program;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Static helpers for byte buffers, bit tables, boxes and integer geometry. Boxes are
 * {left, top, right, bottom} in pixels, and every edge counts as inside.
 */
public final class Bits {
    /**
     * tan((k + 0.5) degrees) * 1024 for k = 0..44: the rounding limits between whole degrees from
     * 0 to 45.
     */
    private static final short[] TAN_LIMITS = {
        9, 27, 45, 63, 81, 99, 117, 135, 153, 171, 190, 208, 227, 246, 265, 284, 303, 323, 343,
        363, 383, 403, 424, 445, 467, 488, 511, 533, 556, 579, 603, 628, 652, 678, 704, 730, 758,
        786, 815, 844, 875, 906, 938, 972, 1006
    };

    private Bits() {
    }

    /**
     * Reads a big-endian int from b[off..off+3].
     */
    public static int readInt(byte[] b, int off) {
        return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8 | b[off + 3] & 0xff;
    }

    /**
     * Writes v big-endian into b[off..off+3].
     */
    public static void writeInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >> 24);
        b[off + 1] = (byte) (v >> 16);
        b[off + 2] = (byte) (v >> 8);
        b[off + 3] = (byte) v;
    }

    /**
     * Reads exactly n ints from the stream.
     */
    public static int[] readInts(DataInputStream in, int n) throws IOException {
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = in.readInt();
        }
        return result;
    }

    /**
     * Reads nothing; it stands for an unknown /res/cfg section.
     */
    public static void readFrom(DataInputStream in) throws IOException {
    }

    /**
     * Tests bit i of a table packed LSB-first into ints; false for i < 0.
     */
    public static boolean testBit(int[] b, int i) {
        if (i < 0) {
            return false;
        }
        return ((b[i >> 5] >>> (i & 31)) & 1) != 0;
    }

    /**
     * Random int from min to max, both included.
     */
    public static int randomRange(int min, int max) {
        return min + BattleUnit.randomUpTo(max - min + 1);
    }

    /**
     * v modulo n in 0..n-1, so -1 becomes n-1. Returns 0 when n is not positive.
     */
    public static int wrapIndex(int v, int n) {
        if (n <= 0) {
            return 0;
        }
        v %= n;
        return v < 0 ? v + n : v;
    }

    /**
     * Tests whether (x, y) lies in the box a[off..off+3].
     */
    public static boolean hitTest(short[] a, int off, int x, int y) {
        return overlaps(a[off], a[off + 1], a[off + 2], a[off + 3], x, y);
    }

    /**
     * Tests whether (x, y) lies in the box l, t, r, b.
     */
    public static boolean overlaps(int l, int t, int r, int b, int x, int y) {
        return x >= l && x <= r && y >= t && y <= b;
    }

    /**
     * Tests whether (x, y) lies in the box.
     */
    public static boolean contains(short[] box, int x, int y) {
        return hitTest(box, 0, x, y);
    }

    /**
     * Tests whether two boxes intersect; touching edges count.
     */
    public static boolean overlaps(short[] a, short[] b) {
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }

    /**
     * Does nothing.
     */
    public static void setPosFlag(short[] box, int n, boolean flag) {
    }

    /**
     * Widens acc to hold part. While acc[2] < acc[0] acc is empty, and part is copied.
     */
    public static void expandBounds(int[] acc, int[] part) {
        if (acc[2] < acc[0]) {
            acc[0] = part[0];
            acc[1] = part[1];
            acc[2] = part[2];
            acc[3] = part[3];
        } else {
            if (part[0] < acc[0]) acc[0] = part[0];
            if (part[1] < acc[1]) acc[1] = part[1];
            if (part[2] > acc[2]) acc[2] = part[2];
            if (part[3] > acc[3]) acc[3] = part[3];
        }
    }

    /**
     * Length of (dx, dy), rounded down.
     */
    public static int distance(int dx, int dy) {
        long n = (long) dx * dx + (long) dy * dy;
        long root = 0;
        long bit = 1L << 62;
        while (bit > n) {
            bit >>= 2;
        }
        while (bit != 0) {
            if (n >= root + bit) {
                n -= root + bit;
                root = (root >> 1) + bit;
            } else {
                root >>= 1;
            }
            bit >>= 2;
        }
        return (int) root;
    }

    /**
     * Direction of (dx, dy) in whole degrees 0..359: 0 is +x, 90 is +y (down on screen), so
     * scaleX and scaleY follow the signs of dx and dy. (0, 0) gives 0. The flag is not used.
     */
    public static int angle(int dx, int dy, boolean flag) {
        int ax = dx < 0 ? -dx : dx;
        int ay = dy < 0 ? -dy : dy;
        if (ax == 0 && ay == 0) {
            return 0;
        }
        // Angle from the x axis within the quadrant, 0..90.
        int a = ay <= ax ? atanDegrees(ay, ax) : 90 - atanDegrees(ax, ay);
        if (dx < 0) {
            a = 180 - a;
        }
        if (dy < 0) {
            a = 360 - a;
        }
        return a % 360;
    }

    /**
     * atan(num / den) in whole degrees 0..45, for 0 <= num <= den and den > 0.
     */
    private static int atanDegrees(int num, int den) {
        int ratio = (int) (((long) num << 10) / den);
        int deg = 0;
        while (deg < TAN_LIMITS.length && ratio >= TAN_LIMITS[deg]) {
            deg++;
        }
        return deg;
    }

    /**
     * X part of v along angle a (degrees).
     */
    public static int scaleX(int v, int a) {
        return v * GameFlags.cos(a) >> 10;
    }

    /**
     * Y part of v along angle a (degrees); positive when a points down.
     */
    public static int scaleY(int v, int a) {
        return v * GameFlags.sin(a) >> 10;
    }
}
