/*
 * Scale transform with separate x and y factors, tagged as Scale when built.
 */
package com.torletix;

class ScaleTransform extends Transform {
    public float scaleX = 0;
    public float scaleY = 0;

    public ScaleTransform(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        transformType = TransformType.Scale;
    }
}
