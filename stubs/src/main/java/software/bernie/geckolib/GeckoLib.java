// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib;

public class GeckoLib {
    // Nothing to set up: the stand-in reads models and animations when a renderer first asks.
    public static void initialize() {
    }
}
