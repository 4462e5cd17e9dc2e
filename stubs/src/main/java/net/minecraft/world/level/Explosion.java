// Stand-in for Minecraft's Explosion: where it went off and the blocks it is set to destroy.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Entity source;
    private final Vec3 position;
    private final float radius;
    private final List<BlockPos> toBlow;

    public Explosion(Entity source, double x, double y, double z, float radius, List<BlockPos> toBlow) {
        this.source = source;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
        this.toBlow = toBlow;
    }

    public Entity m_252906_() { return source; }
    public Vec3 getPosition() { return position; }
    public float radius() { return radius; }
    public List<BlockPos> m_46081_() { return toBlow; }
}
