// Stand-in for Minecraft's BaseSpawner: which mob a spawner makes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;

public class BaseSpawner {
    private EntityType<?> entityType;

    public void m_253197_(EntityType<?> type, Level level, RandomSource random, BlockPos pos) { this.entityType = type; }

    /** Host side: the mob this spawner makes, or null. */
    public EntityType<?> entityType() { return entityType; }
}
