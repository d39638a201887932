package com.fenlalor.snappers.ui.util;

/**
 * Aligns an object next to another object or a point using specified direction.
 */
public final class Aligner {
    /**
     * Moves actor next to anchor, with specified align direction
     * @param actor actor to be moved
     * @param anchor anchor that actor will be moved toward
     * @param direction moving direction
     * @param padding padding to apply in specified direction. Must be positive
     */
    public static void alignTo(Bounds actor,
                               Bounds anchor,
                               Direction direction,
                               float padding)
    {
        // Padding is only applied on the axes the direction moves along. A centered axis ignores
        // it.
        float x;
        // For DOWN the actor's own height is subtracted, so its top edge ends up padding below the
        // anchor's bottom edge.
        float y;

        // anchor position, at its lower-left corner
        x = anchor.getX();
        // Example: anchor x=100, width 50, actor width 20. RIGHT with padding 5 gives x=155,
        // CENTER gives x=100+(50-20)/2=115.
        y = anchor.getY();

        // calculate y position depending on direction
        if (direction == Direction.UP || direction == Direction.UPRIGHT || direction == Direction.UPLEFT) {
            // above the anchor
            y += anchor.getHeight() + padding;
        } else if (direction == Direction.DOWN || direction == Direction.DOWNRIGHT || direction == Direction.DOWNLEFT) {
            // below the anchor
            y -= actor.getHeight() + padding;
        } else if (direction == Direction.CENTER || direction == Direction.LEFT || direction == Direction.RIGHT ) {
            // vertically centered on the anchor
            y += (anchor.getHeight() - actor.getHeight()) / 2;
        }
        // calculate x position depending on direction
        if (direction == Direction.RIGHT || direction == Direction.UPRIGHT || direction == Direction.DOWNRIGHT) {
            // right of the anchor
            x += anchor.getWidth() + padding;
        } else if (direction == Direction.LEFT || direction == Direction.UPLEFT || direction == Direction.DOWNLEFT) {
            // left of the anchor
            x -= actor.getWidth() + padding;
        } else if (direction == Direction.CENTER || direction == Direction.UP || direction == Direction.DOWN) {
            // horizontally centered on the anchor
            x += (anchor.getWidth() - actor.getWidth()) / 2;
        }
        // update position rounded to whole pixels
        actor.setPosition(Math.round(x), Math.round(y));
    }
    /**
     * Moves actor next to a point, with specified align direction
     * @param anchorX coordinate of the anchor point
     * @param anchorY coordinate of the anchor point
     * @param actor actor to be moved
     * @param direction moving direction
     * @param padding padding to apply in specified direction. Must be positive
     */
    public static void alignAt(float anchorX, float anchorY,
                               Bounds actor,
                               Direction direction,
                               float padding)
    {
        // Here the anchor is a point with no size, so UP and RIGHT only add padding. The actor's
        // near edge sits padding away from the point.
        float x;
        float y;

        // Example: point (200,300), actor 40x20, CENTER with padding 0 gives (180,290), so the
        // actor's middle is on the point.
        x = anchorX;
        // Math.round rounds halves up, so 115.5 becomes 116 and -0.5 becomes 0.
        y = anchorY;

        // calculate y position depending on direction
        if (direction == Direction.UP || direction == Direction.UPRIGHT || direction == Direction.UPLEFT) {
            // above the point
            y += padding;
        } else if (direction == Direction.DOWN || direction == Direction.DOWNRIGHT || direction == Direction.DOWNLEFT) {
            // below the point
            y -= actor.getHeight() + padding;
        } else if (direction == Direction.CENTER || direction == Direction.LEFT || direction == Direction.RIGHT ) {
            // vertically centered on the point
            y -= actor.getHeight() / 2;
        }
        // calculate x position depending on direction
        if (direction == Direction.RIGHT || direction == Direction.UPRIGHT || direction == Direction.DOWNRIGHT) {
            // right of the point
            x += padding;
        } else if (direction == Direction.LEFT || direction == Direction.UPLEFT || direction == Direction.DOWNLEFT) {
            // left of the point
            x -= actor.getWidth() + padding;
        } else if (direction == Direction.CENTER || direction == Direction.UP || direction == Direction.DOWN) {
            // horizontally centered on the point
            x -= actor.getWidth() / 2;
        }
        // update position rounded to whole pixels
        actor.setPosition(Math.round(x), Math.round(y));
    }
}
