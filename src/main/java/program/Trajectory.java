/*
 * Picks random motion values once, at construction. It sets an angle from 1 to 359, dx and dy as
 * GameFlags.cos and sin of that angle times a random 1 to 3, and random radius, radius step, ticks
 * per frame and a 0-or-1 flip.
 */
package program;

public final class Trajectory {
    public int ticks = 0;
    public int dx;
    public int dy;
    public int radius;
    public int radiusStep;
    public int ticksPerFrame;
    public int angle;
    public int flip;
    public int frame;

    public Trajectory() {
        Bits.randomRange(1, 3);
        Bits.randomRange(1, 3);
        this.angle = Bits.randomRange(1, 359);
        this.dx = Bits.randomRange(1, 3) * GameFlags.cos(this.angle);
        this.dy = Bits.randomRange(1, 3) * GameFlags.sin(this.angle);
        this.radius = Bits.randomRange(1, 5);
        this.radiusStep = Bits.randomRange(1, 5);
        this.ticksPerFrame = Bits.randomRange(3, 7);
        this.flip = Bits.randomRange(0, 1);
    }
}
