// Stand-in for Minecraft, written for this project.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import org.slf4j.LoggerFactory;

public class Util {
    public static OS m_137581_() {
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (name.contains("win")) return OS.WINDOWS;
        if (name.contains("mac")) return OS.OSX;
        if (name.contains("linux") || name.contains("unix")) return OS.LINUX;
        return OS.UNKNOWN;
    }

    public enum OS {
        LINUX("xdg-open"), WINDOWS("rundll32", "url.dll,FileProtocolHandler"), OSX("open"), UNKNOWN();

        private final String[] opener;

        OS(String... opener) { this.opener = opener; }

        public void m_137644_(File file) { m_137646_(file.toURI().toString()); }

        // Hands the target to the desktop's opener command; without one it only logs.
        public void m_137646_(String uri) {
            if (opener.length == 0) return;
            String[] command = java.util.Arrays.copyOf(opener, opener.length + 1);
            command[opener.length] = uri;
            try {
                new ProcessBuilder(command).start();
            } catch (IOException e) {
                LoggerFactory.getLogger(Util.class).warn("Could not open {}: {}", uri, e.getMessage());
            }
        }
    }
}
