// Stand-in for Minecraft, written for this project.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new JavaRandom(new Random()); }

    int m_188503_(int bound);

    float m_188501_();

    double m_188500_();

    double m_188583_();

    record JavaRandom(Random random) implements RandomSource {
        public int m_188503_(int bound) { return random.nextInt(bound); }

        public float m_188501_() { return random.nextFloat(); }

        public double m_188500_() { return random.nextDouble(); }

        public double m_188583_() { return random.nextGaussian(); }
    }
}
