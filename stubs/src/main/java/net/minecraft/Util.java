// Stand-in for Minecraft, written for this project.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import org.slf4j.LoggerFactory;

public class Util {
    public static OS m_137581_() {
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        return name.contains("win") ? OS.WINDOWS : name.contains("mac") ? OS.OSX : OS.LINUX;
    }

    public enum OS {
        LINUX("xdg-open"), WINDOWS("rundll32", "url.dll,FileProtocolHandler"), OSX("open");

        private final String[] opener;

        OS(String... opener) { this.opener = opener; }

        public void m_137644_(File file) { m_137646_(file.toURI().toString()); }

        // Runs the desktop's opener command on the target.
        public void m_137646_(String uri) {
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
