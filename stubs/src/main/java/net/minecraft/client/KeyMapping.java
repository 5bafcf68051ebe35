// Stand-in for Minecraft, written for this project.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    private final IKeyConflictContext conflictContext;
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, IKeyConflictContext conflictContext, InputConstants.Type type, int keyCode, String category) {
        this.conflictContext = conflictContext;
        this.keyCode = keyCode;
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    // A press of this key code counts a click while the mapping's context is active.
    public void press(int code) {
        if (code == keyCode && conflictContext.isActive()) clickCount++;
    }
}
