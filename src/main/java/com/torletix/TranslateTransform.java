/*
 * Translation transform storing x and y offsets; the constructor tags it as Translate.
 */
package com.torletix;

class TranslateTransform extends Transform {
    public float translateX = 0;
    public float translateY = 0;

    public TranslateTransform(float translateX, float translateY) {
        this.translateX = translateX;
        this.translateY = translateY;
        transformType = TransformType.Translate;
    }
}
