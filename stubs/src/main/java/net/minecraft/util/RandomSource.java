// Stand-in for Minecraft's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { return new Simple(seed); }
    /**
     * Seeds from java.util.Random, not from the game's unique-seed generator that Minecraft's
     * create() uses.
     */
    static RandomSource m_216327_() { return new Simple(new Random().nextLong()); }

    void m_188584_(long seed);
    int m_188503_(int bound);
    boolean m_188499_();
    float m_188501_();
    double m_188500_();
    long m_188505_();
    double m_188583_();

    final class Simple implements RandomSource {
        private final Random random;

        Simple(long seed) { random = new Random(seed); }

        @Override public void m_188584_(long seed) { random.setSeed(seed); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
    }
}
