// Stand-in for Forge, written for this project.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    // Only events whose class (or a superclass) carries @Cancelable can be canceled.
    public void setCanceled(boolean cancel) {
        if (!getClass().isAnnotationPresent(Cancelable.class)) throw new UnsupportedOperationException("Cannot cancel " + getClass().getName());
        canceled = cancel;
    }
}
