/*
 * Declares the one key mapping for the command wheel. It only conflicts with in-game keys and
 * defaults to key code 86, the code JeffCommandWheelScreen also checks to confirm a command.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class JeffKeybinds {

    public static final KeyMapping OPEN_COMMAND_WHEEL = new KeyMapping(
            "key.jeffmod.command_wheel",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            86,
            "key.categories.jeffmod"
    );
}
