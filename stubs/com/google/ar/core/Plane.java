// Stand-in for ARCore (com.google.ar.core): a detected surface; the app only receives it with a tap.
package com.google.ar.core;

public class Plane {
}
