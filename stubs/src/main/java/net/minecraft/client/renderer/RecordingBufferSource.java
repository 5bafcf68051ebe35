// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;

// Nothing is drawn: renderers write one line per thing they would draw here, for runs and tests.
public class RecordingBufferSource implements MultiBufferSource {
    private final List<String> lines = new ArrayList<>();

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        return new VertexConsumer() { };
    }

    public void record(String line) {
        lines.add(line);
    }

    public List<String> getLines() {
        return lines;
    }

    public static void record(MultiBufferSource source, String line) {
        if (source instanceof RecordingBufferSource recorder) {
            recorder.record(line);
        }
    }
}
