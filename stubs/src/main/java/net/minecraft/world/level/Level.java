// Stand-in for Minecraft's Level: blocks in a map (absent is air), block entities, entities, time,
// light, rays, explosions; sounds and particles are recorded for the host to read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Level implements LevelAccessor {
    public static final int MIN_Y = -64, MAX_Y = 320;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Long2ObjectOpenHashMap<BlockState> blocks = new Long2ObjectOpenHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime, dayTime;
    /** Host side: the light level everywhere, and what was played and spawned. */
    public int light = 15;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    @Override public boolean m_5776_() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos.m_121878_());
        // Absent entries give air even outside the build height, where Minecraft gives void air.
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    /** Sets the block; air removes the entry. A spawner or chest gets its block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) blocks.remove(pos.m_121878_());
        else blocks.put(pos.m_121878_(), state);
        blockEntities.remove(pos);
        if (state.m_60713_(Blocks.f_50085_)) blockEntities.put(pos, new SpawnerBlockEntity(pos, state));
        else if (state.m_60713_(Blocks.f_50087_)) blockEntities.put(pos, new ChestBlockEntity(pos, state));
        // Always true with flags ignored; Minecraft returns false outside the build height or for
        // an unchanged state, and sends updates by the flags.
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** Host side: takes a removed entity out of the level. */
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            // Spectators stay in; Minecraft's two-argument form filters them out.
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) found.add(type.cast(e));
        }
        return found;
    }

    /** Walks the ray in small steps and returns the first non-air block, else a miss. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_();
        Vec3 step = to.m_82546_(from);
        int steps = (int) Math.ceil(step.m_82553_() * 20);
        // The start block is never tested; Minecraft checks it first.
        BlockPos last = BlockPos.m_274561_(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 1; i <= steps; i++) {
            Vec3 at = from.m_82520_(step.f_82479_ * i / steps, step.f_82480_ * i / steps, step.f_82481_ * i / steps);
            BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
            if (!pos.equals(last) && !m_8055_(pos).m_60795_()) return new BlockHitResult(at, faceEntered(last, pos), pos, false);
            last = pos;
        }
        // A miss always faces UP; Minecraft uses the direction nearest to from minus to.
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    private static Direction faceEntered(BlockPos from, BlockPos to) {
        if (to.m_123342_() != from.m_123342_()) return to.m_123342_() > from.m_123342_() ? Direction.DOWN : Direction.UP;
        if (to.m_123341_() != from.m_123341_()) return to.m_123341_() > from.m_123341_() ? Direction.WEST : Direction.EAST;
        return to.m_123343_() > from.m_123343_() ? Direction.NORTH : Direction.SOUTH;
    }

    /** Lists the non-air blocks in the radius, posts ExplosionEvent.Detonate, then clears those still listed. */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        List<BlockPos> toBlow = new ArrayList<>();
        int r = (int) Math.ceil(radius);
        BlockPos centre = BlockPos.m_274561_(x, y, z);
        for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
            BlockPos pos = centre.m_7918_(dx, dy, dz);
            // A plain sphere of non-air blocks; Minecraft casts rays weakened by blast resistance,
            // posts ExplosionEvent.Start first and damages entities.
            if (dx * dx + dy * dy + dz * dz <= radius * radius && !m_8055_(pos).m_60795_()) toBlow.add(pos);
        }
        Explosion explosion = new Explosion(toBlow);
        AABB reach = new AABB(x, y, z, x, y, z).m_82400_(radius * 2);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, explosion, m_45976_(Entity.class, reach)));
        for (BlockPos pos : toBlow) m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        return explosion;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    public long m_46467_() { return gameTime; }
    public boolean m_46461_() { return dayTime % 24000 < 12000; }
    public int m_46803_(BlockPos pos) { return light; }

    /** True where no block stands above the position. */
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < MAX_Y; y++) {
            if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
        }
        return true;
    }

    public enum ExplosionInteraction { BLOCK, MOB }
}
