/*
 * Mutable int wrapper that methods can update in place; add(3) on 2 leaves 5.
 */
package com.torletix;

class IntHolder {
    int value = 0;

    IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void add(int value) {
        this.value += value;
    }
}
