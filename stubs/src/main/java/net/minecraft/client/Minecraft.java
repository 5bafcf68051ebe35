// Stand-in for Minecraft, written for this project.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import javax.annotation.Nullable;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// The headless client: one local player mirroring one server player, a GUI drawn into images, input fed by calls.
public class Minecraft implements Executor {
    private static Minecraft instance;
    @Nullable public LocalPlayer f_91074_;
    @Nullable public ClientLevel f_91073_;
    @Nullable public Screen f_91080_;
    @Nullable public Entity f_91076_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public File f_91069_ = new File("run");
    public final ParticleEngine particleEngine = new ParticleEngine();
    // A 1920x1080 display at GUI scale 2.
    private final Window window = new Window(960, 540);
    private final SoundManager soundManager = new SoundManager();
    private final ResourceManager resourceManager = new ClasspathResourceManager("assets");
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final User user = new User("Dev");
    @Nullable private ServerPlayer serverPlayer;
    private double mouseX;
    private double mouseY;

    public static Minecraft m_91087_() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public User m_91094_() { return user; }
    public Window m_91268_() { return window; }
    public SoundManager m_91106_() { return soundManager; }
    public ResourceManager m_91098_() { return resourceManager; }
    public ItemRenderer m_91291_() { return EntityRenderDispatcher.getItemRenderer(); }

    // Runs the task at the start of the next client tick, as the client thread would.
    public void execute(Runnable task) { tasks.add(task); }

    public void m_91152_(@Nullable Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    public void startClient(ServerPlayer player) {
        serverPlayer = player;
        f_91073_ = new ClientLevel(player.m_284548_());
        f_91074_ = new LocalPlayer(f_91073_, player.m_6302_());
        syncFromServer();
    }

    public void stopClient() {
        if (f_91074_ != null) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = null;
        f_91074_ = null;
        f_91073_ = null;
        f_91076_ = null;
        serverPlayer = null;
        tasks.clear();
        particleEngine.clear();
    }

    // What the server sends each tick: the level (following the player across dimensions), entities, inventory, open menu.
    public void syncFromServer() {
        if (serverPlayer == null || f_91074_ == null) return;
        ServerLevel level = serverPlayer.m_284548_();
        if (f_91073_ == null || f_91073_.serverLevel() != level) {
            f_91073_ = new ClientLevel(level);
            f_91074_.setLevel(f_91073_);
        }
        f_91073_.mirrorServerLevel(f_91074_, serverPlayer);
        Inventory from = serverPlayer.m_150109_();
        Inventory to = f_91074_.m_150109_();
        for (int slot = 0; slot < from.m_6643_(); slot++) to.m_6836_(slot, from.m_8020_(slot).m_41777_());
        to.f_35977_ = from.f_35977_;
        syncOpenMenu();
    }

    // Copies the server menu's slots and carried stack into the open screen's menu; closes the screen when the server closed it.
    public void syncOpenMenu() {
        if (!(f_91080_ instanceof AbstractContainerScreen<?> screen) || serverPlayer == null) return;
        AbstractContainerMenu menu = screen.m_6262_();
        AbstractContainerMenu server = serverPlayer.f_36096_;
        if (server == null || server.f_38840_ != menu.f_38840_) {
            m_91152_(null);
            return;
        }
        for (int i = 0; i < menu.f_38839_.size(); i++) {
            menu.f_38839_.get(i).m_5852_(server.f_38839_.get(i).m_7993_().m_41777_());
        }
        menu.m_142503_(server.m_142621_().m_41777_());
    }

    // A slot click from a container screen: done on the server's menu, whose result the client menu then shows.
    public void clickContainerSlot(AbstractContainerMenu menu, int slot) {
        if (isServerMenu(menu)) {
            serverPlayer.f_36096_.clickSlot(slot, serverPlayer);
        } else {
            menu.clickSlot(slot, f_91074_);
        }
        syncOpenMenu();
    }

    // A container screen was closed: close the menu on the server (if it is still that one) and on the client.
    public void closeContainer(AbstractContainerMenu menu) {
        if (isServerMenu(menu)) serverPlayer.m_6915_();
        if (f_91074_ != null && f_91074_.f_36096_ == menu) f_91074_.m_6915_();
    }

    private boolean isServerMenu(AbstractContainerMenu menu) {
        return serverPlayer != null && serverPlayer.f_36096_ != null && serverPlayer.f_36096_.f_38840_ == menu.f_38840_;
    }

    public void clientTick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        syncFromServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        pickCrosshairEntity();
        if (f_91073_ != null) f_91073_.tick();
        particleEngine.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // The first other entity whose box the local player's look ray enters within 3 blocks of the eyes (steps of 0.05).
    private void pickCrosshairEntity() {
        f_91076_ = null;
        if (f_91074_ == null || f_91073_ == null) return;
        Vec3 eye = new Vec3(f_91074_.m_20185_(), f_91074_.m_20188_(), f_91074_.m_20189_());
        for (int step = 0; step <= 60 && f_91076_ == null; step++) {
            Vec3 point = eye.m_82549_(f_91074_.m_20154_().m_82490_(step * 0.05));
            for (Entity entity : f_91073_.allEntities()) {
                if (entity != f_91074_ && entity.m_20191_().m_82390_(point)) f_91076_ = entity;
            }
        }
    }

    // A key press goes to the open screen, or else to the registered key mappings.
    public void pressKey(int keyCode) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(keyCode, 0, 0);
        } else {
            for (KeyMapping mapping : f_91066_.keyMappings) mapping.press(keyCode);
        }
    }

    public void releaseKey(int keyCode) {
        if (f_91080_ != null) f_91080_.m_7920_(keyCode, 0, 0);
    }

    // Typed characters (the text part of key presses) for the focused widget.
    public void type(String text) {
        for (char c : text.toCharArray()) {
            if (f_91080_ != null) f_91080_.m_5534_(c, 0);
        }
    }

    public void moveMouse(double x, double y) {
        mouseX = x;
        mouseY = y;
    }

    public boolean clickMouse(double x, double y, int button) {
        moveMouse(x, y);
        return f_91080_ != null && f_91080_.m_6375_(x, y, button);
    }

    public boolean scrollMouse(double delta) { return f_91080_ != null && f_91080_.m_6050_(mouseX, mouseY, delta); }

    // Clicks the middle of the open screen's widget whose label is this text; false when there is none.
    public boolean clickWidget(String label) {
        if (f_91080_ == null) return false;
        for (GuiEventListener child : f_91080_.m_6702_()) {
            if (child instanceof AbstractWidget w && w.m_6035_().getString().equals(label)) {
                return clickMouse(w.m_252754_() + w.m_5711_() / 2.0, w.m_252907_() + w.m_93694_() / 2.0, 0);
            }
        }
        return false;
    }

    // Right-clicks go first to the client player, then to the server player, as the packet would.
    public void useItem(InteractionHand hand) {
        f_91074_.useItem(hand);
        serverPlayer.useItem(hand);
    }

    // The target may be the server entity or its client copy.
    public void interactEntity(Entity target, InteractionHand hand) {
        Entity copy = f_91073_.m_6815_(target.m_19879_());
        Entity original = serverPlayer.m_284548_().m_6815_(target.m_19879_());
        if (copy != null) f_91074_.interactWith(copy, hand);
        if (original != null) serverPlayer.interactWith(original, hand);
    }

    // One frame: black where the world would be, the HUD overlays, then the screen.
    public GuiGraphics renderFrame() {
        BufferedImage image = new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        graphics.m_280509_(0, 0, image.getWidth(), image.getHeight(), 0xFF000000);
        if (f_91074_ != null && !f_91066_.f_92062_) {
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, overlay.type()));
        }
        if (f_91080_ != null) f_91080_.m_88315_(graphics, (int) mouseX, (int) mouseY, 1.0F);
        return graphics;
    }

    public GuiGraphics saveFrame(File png) throws IOException {
        GuiGraphics graphics = renderFrame();
        if (png.getParentFile() != null) png.getParentFile().mkdirs();
        ImageIO.write(graphics.image(), "png", png);
        return graphics;
    }
}
