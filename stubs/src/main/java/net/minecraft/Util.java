// Stand-in for Minecraft, written for this project.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.slf4j.LoggerFactory;

public class Util {
    // Every file or URI the game was asked to open, in order.
    public static final List<String> OPENED = new ArrayList<>();

    public static OS m_137581_() {
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        return name.contains("win") ? OS.WINDOWS : name.contains("mac") ? OS.OSX : OS.LINUX;
    }

    public enum OS {
        LINUX("xdg-open"), WINDOWS("rundll32", "url.dll,FileProtocolHandler"), OSX("open");

        private final String[] opener;

        OS(String... opener) { this.opener = opener; }

        public void m_137644_(File file) { m_137646_(file.toURI().toString()); }

        // Kept in OPENED; only local files go to the desktop's opener (no network from the stand-in).
        public void m_137646_(String uri) {
            OPENED.add(uri);
            if (!uri.startsWith("file:")) return;
            String[] command = Arrays.copyOf(opener, opener.length + 1);
            command[opener.length] = uri;
            try {
                new ProcessBuilder(command).start();
            } catch (IOException e) {
                LoggerFactory.getLogger(Util.class).warn("Could not open {}: {}", uri, e.getMessage());
            }
        }
    }
}
