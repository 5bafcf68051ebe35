// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE,
    STOP
}
