// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft.core.particles;

/**
 * Holds only five of Minecraft's many particle types.
 */
public final class ParticleTypes {
    public static final SimpleParticleType f_123746_ = new SimpleParticleType("soul");
    public static final SimpleParticleType f_123766_ = new SimpleParticleType("explosion");
    public static final SimpleParticleType f_123777_ = new SimpleParticleType("end_rod");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("cloud");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");

    private ParticleTypes() {}
}
