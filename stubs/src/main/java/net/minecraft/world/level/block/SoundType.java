// Stand-in for Minecraft's SoundType: named groups of block sounds.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56720_ = new SoundType("metal");
    public static final SoundType f_154677_ = new SoundType("deepslate");

    private final String name;

    public SoundType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
