// Stand-in for Forge, written for this project.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER
}
