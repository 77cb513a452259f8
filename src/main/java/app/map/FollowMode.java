/*
 * Camera tracking modes; None is CameraTracker's initial mode.
 */
package app.map;

public enum FollowMode {
    None,
    NoFollow,
    Follow,
    Face
}
