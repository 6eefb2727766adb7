/*
 * Rotation transform holding one angle, tagged as Rotate.
 */
package com.torletix;

class RotateTransform extends Transform {
    public float angle = 0;
    public RotateTransform(float angle) {
        this.angle = angle;
        transformType = TransformType.Rotate;
    }
}
