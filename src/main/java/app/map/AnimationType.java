/*
 * Animation kinds for a camera update; CameraUpdate defaults to None.
 */
package app.map;

public enum AnimationType {
    None,
    Linear,
    Easing,
    Fly
}
