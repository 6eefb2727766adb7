/*
 * Skew transform with separate x and y amounts, tagged as Skew when built.
 */
package com.torletix;

class SkewTransform extends Transform {
    public float skewX = 0;
    public float skewY = 0;

    public SkewTransform(float skewX, float skewY) {
        this.skewX = skewX;
        this.skewY = skewY;
        transformType = TransformType.Skew;
    }
}
