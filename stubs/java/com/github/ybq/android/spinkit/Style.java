// Stand-in for Style of the SpinKit library (com.github.ybq.android.spinkit), which no registry
// serves: the loader animation kinds, in the library's order.
package com.github.ybq.android.spinkit;

public enum Style {
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE, CIRCLE,
    CUBE_GRID, FADING_CIRCLE, FOLDING_CUBE, ROTATING_CIRCLE, MULTIPLE_PULSE, PULSE_RING,
    MULTIPLE_PULSE_RING
}
