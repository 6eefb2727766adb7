package com.torletix;

/** Base class for transformations
*/
class Transform {
    //Properties
    protected TransformType transformType = TransformType.None;

    public TransformType transformType() {
        return transformType;
    }
}
