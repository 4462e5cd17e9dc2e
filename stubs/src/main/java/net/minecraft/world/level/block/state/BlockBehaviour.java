// Stand-in for Minecraft's BlockBehaviour: the properties a block is built from.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final float destroyTime;
    protected final float explosionResistance;
    protected final SoundType soundType;
    protected final boolean requiresCorrectToolForDrops;
    protected final boolean isAir;

    protected BlockBehaviour(Properties p) {
        destroyTime = p.destroyTime;
        explosionResistance = p.explosionResistance;
        soundType = p.soundType;
        requiresCorrectToolForDrops = p.requiresCorrectToolForDrops;
        isAir = p.isAir;
    }

    public float m_155943_() { return destroyTime; }
    public float m_7325_() { return explosionResistance; }

    /**
     * Only five of Minecraft's block properties are kept; light, friction, collision and map
     * colour have no setters here.
     */
    public static class Properties {
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        boolean requiresCorrectToolForDrops;
        boolean isAir;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }
        public Properties m_60996_() { this.isAir = true; return this; }
    }
}
