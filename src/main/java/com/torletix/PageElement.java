/*
 * Abstract base giving each page element a kind tag, which subclasses such as PathElement set in
 * their constructors.
 */
package com.torletix;

public abstract class PageElement
{
    ElementType kind = ElementType.None;
    /**
     * Static, so one value is shared by every element.
     */
    public static boolean bypass;
}
