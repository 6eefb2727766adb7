package com.torletix;

/**
 * Base class of the path segments
 */
abstract class PathSegment {
}
