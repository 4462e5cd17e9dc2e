/*
 * Using the item on a block builds a pair of linked 151-cell dungeon cubes: one near the click and
 * one at a random far position. A background thread fills a shared byte grid with rooms,
 * corridors, loot, spawners and traps, and the zone is registered in the static activeTesseracts
 * list. A level-tick handler then copies the finished grid into the world at both centres, up to
 * 20000 cells per tick. It maps values with stateFor for the first copy and stateForMirror for the
 * second, and fills chests and spawners through setupBE. Other handlers protect both cubes from
 * breaking, placing and explosions, spawn tagged hunter mobs near players inside, and on each
 * player tick show progress, fire traps, wrap players across the cube faces and move them between
 * the copies. Zone centres persist through a SavedData that rewrites the shared list; zones
 * restored that way keep protection, hunters and movement but have no grid.
 */
package com.example.examplemod.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "horizonexpansion")
public class TesseractOfDoomItem extends Item {

    /**
     * Every zone from every level lives in this one static list, and the handlers filter by
     * zone.level. Zones restored from saved data have a null level, so they pass those filters in
     * any level. Item use adds to the list, while unload and load() clear it; nothing else removes
     * entries.
     */
    public static final List<TesseractZone> activeTesseracts = new ArrayList<>();
    /**
     * Set after the first server level tick fetches the saved data. Any server-side level unload
     * resets it, so the next tick fetches the data again.
     */
    public static boolean dataLoaded = false;

    // Persists the zone centres; loading repopulates activeTesseracts
    public static class TesseractSavedData extends SavedData {
        /**
         * Used when storage has nothing saved; it starts empty because all state lives in
         * activeTesseracts.
         */
        public static TesseractSavedData create() { return new TesseractSavedData(); }
        /**
         * Replaces the whole content of activeTesseracts with the saved centres and returns an
         * empty instance, since saving reads the static list anyway. Element type 10 is the NBT
         * compound type, and a missing key gives an empty list and so no zones.
         */
        public static TesseractSavedData load(CompoundTag tag) {
            ListTag list = tag.m_128437_("Tesseracts", 10);
            activeTesseracts.clear();
            for (int i = 0; i < list.size(); i++) {
                CompoundTag t = list.m_128728_(i);
                BlockPos c1 = NbtUtils.m_129239_(t.m_128469_("Center1"));
                BlockPos c2 = NbtUtils.m_129239_(t.m_128469_("Center2"));
                // The two-argument constructor starts no thread and allocates no grid.
                activeTesseracts.add(new TesseractZone(c1, c2));
            }
            return new TesseractSavedData();
        }
        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            ListTag list = new ListTag();
            for (TesseractZone z : activeTesseracts) {
                CompoundTag t = new CompoundTag();
                // Only the two centres are stored; grid, level and placement cursor are not.
                t.m_128365_("Center1", NbtUtils.m_129224_(z.center1));
                t.m_128365_("Center2", NbtUtils.m_129224_(z.center2));
                list.add(t);
            }
            tag.m_128365_("Tesseracts", list);
            return tag;
        }
    }

    /**
     * One linked pair of dungeon copies. Both copies share one grid and one placement cursor, and
     * they differ only in their centre and in which block mapping is used.
     */
    public static class TesseractZone {
        public BlockPos center1, center2;
        /**
         * The sizes 151 and bound 150 written throughout equal 2*outerRadius+1 and 2*outerRadius
         * for this value of 75. So grid index = world offset from a centre + 75, which covers
         * offsets -75..75.
         */
        public int outerRadius = 75;
        /**
         * Null for restored zones.
         */
        public Level level;

        // volatile — written by background thread, read by server thread
        public volatile boolean gridReady = false;
        /**
         * Stays true from construction until the cursor passes the last cell. That span covers
         * both waiting for the thread and placing blocks, and the progress HUD relies on it.
         */
        public boolean isGenerating = true;
        /**
         * Placement cursor in world offsets; gx advances fastest, then gy, then gz.
         */
        public int gx, gy, gz;

        /**
         * Indexed [x][y][z] with the values listed at the start of buildGrid.
         */
        public byte[][][] grid;

        // Starter room offset from the zone centre
        public static final int STARTER_OFF_X = 0;
        /**
         * Grid y 9 (75-66) is the cell where the starter corridor begins, one above the starter
         * room's lowest interior layer 8. Item use teleports the player relative to these offsets.
         */
        public static final int STARTER_OFF_Y = -66;
        public static final int STARTER_OFF_Z = 0;

        /**
         * Counts connect calls for this zone. Traps and corridor-end spawners fall on multiples of
         * 7 and 10, so the order of the connect calls fixes where they land.
         */
        private int corridorCount = 0;
        /**
         * Zones rebuilt from saved data have no level, no grid and isGenerating false. Block
         * placement therefore never runs for them, and the trap check is skipped because grid is
         * null.
         */
        public TesseractZone(BlockPos c1, BlockPos c2) { this.center1 = c1; this.center2 = c2; this.isGenerating = false; }

        /**
         * Starts generation for a freshly created zone; the grid is usable only after gridReady
         * turns true.
         */
        public TesseractZone(Level level, BlockPos c1, BlockPos c2) {
            this.level = level; this.center1 = c1; this.center2 = c2;
            // The placement cursor advances before each use, so it starts one cell before the
            // corner (-75, -75, -75).
            this.gx = -outerRadius - 1; this.gy = -outerRadius; this.gz = -outerRadius;
            // About 3.4 million bytes, kept for as long as the zone stays in the list.
            this.grid = new byte[151][151][151];
            // The seed is drawn on the calling thread. The background thread then builds its own
            // RandomSource from it and never uses the level's random.
            long seed = level.f_46441_.m_188505_();
            // Run buildGrid on a background thread — 3.4M blocks would lag the server otherwise
            Thread genThread = new Thread(() -> {
                buildGrid(RandomSource.m_216335_(seed));
                // The volatile write publishes every grid write made by buildGrid to the server
                // thread, which reads gridReady before touching the grid.
                gridReady = true;
            }, "TesseractDungeonGen");
            // A daemon thread, so an unfinished build does not keep the JVM running at shutdown.
            genThread.setDaemon(true);
            genThread.start();
        }

        // ── Bounds check that keeps the outer wall shell untouched ───────────────
        private boolean inBounds(int x, int y, int z) {
            // Excludes index 0 and 150 on every axis, the shell that buildGrid fills with 15, so
            // the carving helpers never cut the outer wall.
            return x >= 1 && x < 150 && y >= 1 && y < 150 && z >= 1 && z < 150;
        }

        // ── BOX ROOM ──────────────────────────────────────────────────────────────
        // Carves a hollow box: shell cells that are still solid stone take eggMat if set,
        // otherwise wallMat; the interior becomes air with sparse decoration.
        private void carveBox(int rx, int ry, int rz, int w, int h, int d, byte wallMat, RandomSource random, byte eggMat) {
            // (rx,ry,rz) is the first interior cell and w,h,d is the interior size; the loops run
            // one cell further on each side to take in the shell. Example: rx=20 and w=9 give
            // interior x 20..28 with shell at 19 and 29.
            for (int x = rx-1; x <= rx+w; x++) {
                for (int y = ry-1; y <= ry+h; y++) {
                    for (int z = rz-1; z <= rz+d; z++) {
                        if (!inBounds(x, y, z)) continue;
                        if (grid[x][y][z] == 15) continue; // never overwrite outer boundary wall
                        boolean isWall = (x==rx-1 || x==rx+w || y==ry-1 || y==ry+h || z==rz-1 || z==rz+d);
                        if (isWall) {
                            // Only stone (1) turns into shell. A box drawn over existing air or
                            // shell leaves it open or keeps its old material, which lets rooms and
                            // corridors meet.
                            if (grid[x][y][z] == 1) { // never overwrite already carved cells
                                grid[x][y][z] = (eggMat != 0) ? eggMat : wallMat;
                            }
                        } else {
                            // The interior is cleared unconditionally (only value 15 is spared
                            // above), so a later box cuts through earlier rooms' decorations.
                            grid[x][y][z] = 0; // air interior
                            // Sparse decoration below the ceiling, on the floor and in the interior
                            if (eggMat == 0 && h > 2) {
                                // Because of the else-if chain, every interior cell that misses
                                // its layer roll still gets the 1-in-400 roll for 22. Top-layer
                                // cells try 21 at 1 in 60 first, and bottom-layer cells try 24 at
                                // 1 in 80 first.
                                if (y == ry + h - 1 && random.m_188503_(60) == 0) grid[x][y][z] = 21;
                                else if (y == ry && random.m_188503_(80) == 0)    grid[x][y][z] = 24;
                                else if (random.m_188503_(400) == 0)              grid[x][y][z] = 22;
                            }
                        }
                    }
                }
            }
        }

        // ── HALLWAY ───────────────────────────────────────────────────────────────
        // Carves a straight hallway along the X/Z direction given.
        private void carveHallway(int x, int y, int z, int length, int dirX, int dirZ, int w, int h, byte mat) {
            // The interior spans -hw..hw across the centre line, so the width is 2*(w/2)+1: w=1
            // gives one cell, and w=2 or w=3 give three. Height runs 0..h-1 above y, with the
            // shell one cell beyond on every side.
            int hw = w / 2;
            for (int step = 0; step < length; step++) {
                int cx = x + dirX * step;
                int cy = y;
                int cz = z + dirZ * step;
                for (int ox = -hw-1; ox <= hw+1; ox++) {
                    for (int oy = -1; oy <= h; oy++) {
                        for (int oz = -hw-1; oz <= hw+1; oz++) {
                            int gx = cx+ox, gy = cy+oy, gz = cz+oz;
                            if (!inBounds(gx, gy, gz)) continue;
                            boolean isWall = (ox==-hw-1 || ox==hw+1 || oy==-1 || oy==h || oz==-hw-1 || oz==hw+1);
                            if (isWall) {
                                // Unlike carveBox, the interior below clears any in-bounds cell,
                                // value 15 included.
                                if (grid[gx][gy][gz] == 1) grid[gx][gy][gz] = mat;
                            } else {
                                grid[gx][gy][gz] = 0;
                            }
                        }
                    }
                }
            }
        }

        // ── CONNECT ──────────────────────────────────────────────────────────────
        private void connect(int x1, int y1, int z1, int x2, int y2, int z2, byte mat, RandomSource random) {
            // Incremented before the checks below, so the first corridor is number 1 and corridors
            // 7, 14, and so on get a trap.
            corridorCount++;
            // Three profiles: type 0 is 1 wide and 2 high, type 1 is 1 wide and 3 high, and type 2
            // is 2 wide and 3 high.
            int type = random.m_188503_(3);
            int innerW = (type == 2) ? 2 : 1;
            int innerH = (type == 0) ? 2 : 3;

            // Either route is L-shaped. The first leg stays at y1 and moves along one horizontal
            // axis; the second leg finishes the other axis and all of the height change, so only
            // the second leg slopes.
            boolean xFirst = random.m_188499_();
            if (xFirst) {
                drawHallLeg(x1, y1, z1, x2, y1, z1, innerW, innerH, mat);
                drawHallLeg(x2, y1, z1, x2, y2, z2, innerW, innerH, mat);
            } else {
                drawHallLeg(x1, y1, z1, x1, y1, z2, innerW, innerH, mat);
                drawHallLeg(x1, y1, z2, x2, y2, z2, innerW, innerH, mat);
            }

            // Every 7th corridor gets a hidden trap at its midpoint
            if (corridorCount % 7 == 0) {
                // The midpoint uses integer division and the start height y1; for example, x1=10
                // and x2=31 give tx=20. If that cell is rock rather than corridor air, the check
                // below places no trap.
                int tx = (x1+x2)/2, tz = (z1+z2)/2, ty = y1;
                if (inBounds(tx, ty, tz) && grid[tx][ty][tz] == 0) {
                    grid[tx][ty][tz] = (byte)(30 + random.m_188503_(4));
                }
            }
            // Corridors 10, 20, and so on get a low-tier spawner (16) on the end cell when it is
            // air. Corridor 70 gets both a trap and a spawner.
            if (corridorCount % 10 == 0 && inBounds(x2, y2, z2) && grid[x2][y2][z2] == 0) {
                grid[x2][y2][z2] = 16; // low-tier mob spawner
            }
        }

        /**
         * Walks one cell at a time toward the end, carving a cross-section at the current cell
         * before each step. The loop stops on reaching the end, so the end cell is carved by the
         * next leg or already belongs to the room there.
         */
        private void drawHallLeg(int x1, int y1, int z1, int x2, int y2, int z2, int innerW, int innerH, byte mat) {
            int hw = innerW / 2;
            // Interior offsets run loW..hiW: width 1 gives 0..0 and width 2 gives -1..0, so a
            // two-wide corridor extends to the negative side.
            int loW = -hw, hiW = innerW - 1 - hw;
            int cx = x1, cy = y1, cz = z1;
            int totalSteps = Math.abs(x2 - x1) + Math.abs(z2 - z1);
            int ySteps = Math.abs(y2 - y1);
            int stepsTaken = 0;
            // A leg that changes height is carved one cell taller than a level one.
            int actualH = ySteps > 0 ? innerH + 1 : innerH;
            while (cx != x2 || cz != z2 || cy != y2) {
                for (int ox = loW-1; ox <= hiW+1; ox++) {
                    for (int oy = -1; oy <= actualH; oy++) {
                        for (int oz = loW-1; oz <= hiW+1; oz++) {
                            int gx = cx+ox, gy = cy+oy, gz = cz+oz;
                            if (!inBounds(gx, gy, gz)) continue;
                            // Value 15 is spared unless the corridor itself uses 15. That
                            // exception lets the core corridor break through the central cube's
                            // shell.
                            if (grid[gx][gy][gz] == 15 && mat != 15) continue;
                            boolean interior = (ox >= loW && ox <= hiW && oy >= 0 && oy < actualH && oz >= loW && oz <= hiW);
                            if (interior) grid[gx][gy][gz] = 0;
                            else if (grid[gx][gy][gz] == 1) grid[gx][gy][gz] = mat;
                        }
                    }
                }
                // X is finished before Z, and Y moves alone only once both match. That
                // vertical-only step skips the counter through continue.
                if      (cx != x2) { cx += (x2 > cx) ?  1 : -1; }
                else if (cz != z2) { cz += (z2 > cz) ?  1 : -1; }
                else if (cy != y2) { cy += (y2 > cy) ?  1 : -1; continue; }
                stepsTaken++;
                // After each horizontal step, y starts moving one cell per step once
                // stepsTaken*ySteps reaches half the horizontal distance, and it keeps moving
                // until it matches. Example: with 20 horizontal and 3 vertical cells, step 3 gives
                // 9<10, so the climb runs on steps 4 to 6. With totalSteps 0, all climbing happens
                // in the vertical-only branch.
                if (cy != y2 && totalSteps > 0 && stepsTaken * ySteps >= totalSteps / 2) { cy += (y2 > cy) ? 1 : -1; }
            }
        }

        // ── ROOM DECORATION ───────────────────────────────────────────────────────
        private void decorateRoom(int rx, int ry, int rz, int rw, int rh, int rd, byte mat, RandomSource random) {
            // Corner pillars are at most 3 high and stay below the top interior layer. For
            // example, rh=4 gives ph=3, which fills ry..ry+2 under the top layer at ry+3.
            int ph = Math.min(rh - 1, 3);
            // Materials 1 and 2 change to 7 and 8 for pillars and floor clutter; other materials
            // reuse the wall value.
            byte pillarMat = (mat == 1) ? (byte)7 : (mat == 2) ? (byte)8 : mat;
            int[][] corners = {{rx,rz},{rx+rw-1,rz},{rx,rz+rd-1},{rx+rw-1,rz+rd-1}};
            for (int[] c : corners) {
                for (int py = ry; py < ry + ph; py++) {
                    if (inBounds(c[0], py, c[1])) grid[c[0]][py][c[1]] = pillarMat;
                }
            }
            // Value 21 goes on the top interior layer every 4 cells from rx+2 and rz+2, stopping
            // before the far wall. It is only placed on air, so pillars stay.
            for (int x = rx+2; x < rx+rw-1; x += 4) {
                for (int z = rz+2; z < rz+rd-1; z += 4) {
                    int cy = ry + rh - 1;
                    if (inBounds(x, cy, z) && grid[x][cy][z] == 0) grid[x][cy][z] = 21;
                }
            }
            for (int x = rx; x < rx+rw; x++) {
                for (int z = rz; z < rz+rd; z++) {
                    // About one floor cell in six becomes a pillar-material block, and only where
                    // the cell is still air.
                    if (inBounds(x, ry, z) && grid[x][ry][z] == 0 && random.m_188503_(6) == 0) {
                        grid[x][ry][z] = pillarMat;
                    }
                }
            }
            // Rooms at least 7 by 7 get a pit one time in five. pitX falls in rx+2..rx+rw-4; for
            // example, rw=9 gives rx+2..rx+5.
            if (rw >= 7 && rd >= 7 && random.m_188503_(5) == 0) {
                int pitX = rx + 2 + random.m_188503_(Math.max(1, rw - 5));
                int pitZ = rz + 2 + random.m_188503_(Math.max(1, rd - 5));
                int pitY = ry - 1;
                // The 3x3 around the pit is made solid on the walking layer. The centre is then
                // reopened over value 25 in the floor shell below, which leaves a single sunken
                // cell.
                for (int px = pitX-1; px <= pitX+1; px++)
                    for (int pz = pitZ-1; pz <= pitZ+1; pz++)
                        if (inBounds(px, ry, pz)) grid[px][ry][pz] = mat;
                // The pit cell replaces the floor shell, never the outer wall, since inBounds
                // already keeps it at index 1 or above.
                if (inBounds(pitX, pitY, pitZ) && pitY >= 2) {
                    grid[pitX][pitY][pitZ] = 25;
                    grid[pitX][ry][pitZ] = 0;
                }
            }
        }

        // ── GRID BUILDER ──────────────────────────────────────────────────────────
        private void buildGrid(RandomSource random) {
            // Grid values: 0 air, 1-10 wall materials, 11/16 spawners, 12/13 chests, 15 boundary wall,
            //              19/20 egg walls, 21/22/24 decoration, 25 pit, 30-33 traps, 34 exit, 35/36 rift

            for (int x = 0; x < 151; x++) for (int y = 0; y < 151; y++) for (int z = 0; z < 151; z++) grid[x][y][z] = 1;
            // The six faces become 15, the one value the carving helpers leave alone.
            for (int x = 0; x < 151; x++) for (int y = 0; y < 151; y++) for (int z = 0; z < 151; z++) {
                if (x == 0 || x == 150 || y == 0 || y == 150 || z == 0 || z == 150) grid[x][y][z] = 15;
            }

            // The central cube spans indices 68..82: its surface is 15 and its 13-cell-wide
            // interior is air. Entering within 6 of the centre triggers the flip in wrapPlayer.
            for (int bx = -7; bx <= 7; bx++) for (int by = -7; by <= 7; by++) for (int bz = -7; bz <= 7; bz++) {
                boolean isSurface = (Math.abs(bx) == 7 || Math.abs(by) == 7 || Math.abs(bz) == 7);
                grid[75+bx][75+by][75+bz] = isSurface ? (byte)15 : 0;
            }

            // ── STARTER ROOM ──────────────────────────────────────────────────────
            int sx = 71, sy = 8, sz = 71;
            // Interior indices 71..78 by 8..12 by 71..78 are world offsets -4..3 by -67..-63 by
            // -4..3. That is the same space as the cage item use places before the build finishes.
            carveBox(sx, sy, sz, 8, 5, 8, (byte)2, random, (byte)0);

            // ── REGULAR ROOMS — dense maze (180–249 rooms) ───────────────────────
            int targetNumRooms = 180 + random.m_188503_(70);
            int[][] tempRooms = new int[targetNumRooms][3]; // grid floor centres [rx+rw/2, ry+1, rz+rd/2]
            int actualRooms = 0;
            // Each room gets up to 50 tries at a random size and spot. The first room that fails
            // all 50 ends this phase, so actualRooms can fall well short of the target.
            for (int i = 0; i < targetNumRooms; i++) {
                boolean placed = false;
                for (int attempt = 0; attempt < 50; attempt++) {
                    int rw = 5 + random.m_188503_(10); // 5..14 wide
                    int rh = 4 + random.m_188503_(6);  // 4..9 high
                    int rd = 5 + random.m_188503_(10); // 5..14 deep
                    // The bound keeps the far shell at index 142 or less. Example: rw=14 gives rx
                    // 8..128, so rx+rw is at most 142, well inside the outer wall at 150.
                    int rx = 8 + random.m_188503_(151 - rw - 16);
                    int ry = 8 + random.m_188503_(151 - rh - 16);
                    int rz = 8 + random.m_188503_(151 - rd - 16);
                    // Skips any box whose interior meets indices 65..84 on all three axes, which
                    // keeps regular rooms away from the central cube at 68..82.
                    if (rx+rw > 65 && rx < 85 && ry+rh > 65 && ry < 85 && rz+rd > 65 && rz < 85) continue;
                    boolean overlap = false;
                    // The scan covers rx..rx+rw, the interior plus the far shell, and rejects the
                    // box on any air cell. Near shells may still share stone with neighbours.
                    for (int x=rx; x<=rx+rw && !overlap; x++)
                        for (int y=ry; y<=ry+rh && !overlap; y++)
                            for (int z=rz; z<=rz+rd && !overlap; z++)
                                if (grid[x][y][z] == 0) overlap = true;
                    if (!overlap) {
                        // One material from 1..10 per room, used for both walls and decoration.
                        byte mat = (byte)(1 + random.m_188503_(10));
                        carveBox(rx, ry, rz, rw, rh, rd, mat, random, (byte)0);
                        decorateRoom(rx, ry, rz, rw, rh, rd, mat, random);
                        // Remember the room's floor centre
                        tempRooms[actualRooms++] = new int[]{rx + rw/2, ry + 1, rz + rd/2};
                        placed = true; break;
                    }
                }
                // Stop adding rooms once one can't be placed
                if (!placed) break;
            }

            int numRooms = actualRooms;
            int[][] rooms = new int[numRooms][3];
            // Rooms keep placement order, which is the order the corridor chain follows.
            System.arraycopy(tempRooms, 0, rooms, 0, numRooms);

            // Boss rooms
            int[][] bossRooms = new int[3][3];
            // Boss rooms have no overlap or core check, and their larger interiors (15..24 by
            // 10..17 by 15..24) can cut through regular rooms. They get no decorateRoom.
            for (int i = 0; i < 3; i++) {
                int rw = 15+random.m_188503_(10); int rh = 10+random.m_188503_(8); int rd = 15+random.m_188503_(10);
                int rx = 8+random.m_188503_(151-rw-16); int ry = 8+random.m_188503_(151-rh-16); int rz = 8+random.m_188503_(151-rd-16);
                byte mat = (byte)(1+random.m_188503_(10));
                carveBox(rx, ry, rz, rw, rh, rd, mat, random, (byte)0);
                bossRooms[i] = new int[]{rx+rw/2, ry+1, rz+rd/2};
            }

            // Egg rooms
            int[][] eggRooms = new int[7][3];
            for (int i = 0; i < 7; i++) {
                // Egg rooms also skip the overlap check. rx up to 126 and ry up to 138 keep their
                // shells inside the outer wall.
                int rx = 8+random.m_188503_(119), ry = 8+random.m_188503_(131), rz = 8+random.m_188503_(119);
                byte eggWall = random.m_188499_() ? (byte)19 : (byte)20;

                // Egg room shell with an air core
                carveBox(rx, ry, rz, 7, 5, 7, eggWall, random, eggWall);
                // Clears the 7x5x7 interior again without carveBox's value-15 guard, so it also
                // opens any boundary cell there, such as part of the central cube.
                for (int ex=rx; ex<rx+7; ex++) for (int ey=ry; ey<ry+5; ey++) for (int ez=rz; ez<rz+7; ez++) {
                    if (inBounds(ex, ey, ez)) grid[ex][ey][ez] = 0;
                }
                eggRooms[i] = new int[]{rx+3, ry+1, rz+3};
            }

            // Starter room → first regular room
            connect(75, 9, 75, rooms[0][0], rooms[0][1], rooms[0][2], (byte)(1+random.m_188503_(10)), random);

            // Regular rooms — each room links to the next plus an optional random shortcut
            for (int i = 0; i < numRooms; i++) {
                byte mat = (byte)(1+random.m_188503_(10));
                // Links all regular rooms in one chain that starts from the starter corridor into
                // rooms[0].
                if (i < numRooms - 1)
                    connect(rooms[i][0], rooms[i][1], rooms[i][2], rooms[i+1][0], rooms[i+1][1], rooms[i+1][2], mat, random);
                // 50% chance of a random shortcut to another room (adds maze crossing-paths)
                if (random.m_188499_()) {
                    // If target equals i, no shortcut is made. Each shortcut also advances
                    // corridorCount, which shifts where later traps and spawners fall.
                    int target = random.m_188503_(numRooms);
                    if (target != i) connect(rooms[i][0], rooms[i][1], rooms[i][2], rooms[target][0], rooms[target][1], rooms[target][2], (byte)(1+random.m_188503_(10)), random);
                }
            }
            // Central core → random regular room, walled with boundary material
            int coreTarget = random.m_188503_(numRooms);
            // Starts at grid (75,76,75), world offset (0,1,0) inside the core. Material 15 lets
            // drawHallLeg cut through the core shell and wall the corridor with boundary blocks.
            connect(75,76,75, rooms[coreTarget][0], rooms[coreTarget][1], rooms[coreTarget][2], (byte)15, random);
            // Boss rooms → random regular room
            for (int i = 0; i < 3; i++) {
                // Targets are drawn with replacement, so several boss or egg rooms can attach to
                // the same regular room.
                int target = random.m_188503_(numRooms);
                connect(bossRooms[i][0], bossRooms[i][1], bossRooms[i][2],
                        rooms[target][0], rooms[target][1], rooms[target][2],
                        (byte)(1+random.m_188503_(10)), random);
            }
            // Egg rooms → random regular room
            for (int i = 0; i < 7; i++) {
                int target = random.m_188503_(numRooms);
                connect(eggRooms[i][0], eggRooms[i][1], eggRooms[i][2],
                        rooms[target][0], rooms[target][1], rooms[target][2],
                        (byte)(1+random.m_188503_(10)), random);
            }

            // Exit block — always in the LAST room in the list
            if (numRooms > 0) {
                // The exit overwrites the last room's centre unconditionally. Rifts exclude this
                // room and loot only fills air, so nothing replaces it.
                int ex = rooms[numRooms-1][0], ey = rooms[numRooms-1][1], ez = rooms[numRooms-1][2];
                grid[ex][ey][ez] = 34;
            }

            // Three rift columns in regular rooms, never the exit room
            int riftsPlaced = 0;
            // Needs at least five rooms. It picks from all but the last and retries on a room
            // already holding a rift; with at least four candidates with distinct centres, it ends
            // after three.
            while (riftsPlaced < 3 && numRooms > 4) {
                int rIndex = random.m_188503_(numRooms - 1);
                int rx = rooms[rIndex][0], ry = rooms[rIndex][1], rz = rooms[rIndex][2];
                if (grid[rx][ry][rz] != 36) {
                    grid[rx][ry][rz] = 36;
                    grid[rx][ry+1][rz] = 35; grid[rx][ry+2][rz] = 35;
                    riftsPlaced++;
                }
            }

            // ── LOOT ──────────────────────────────────────────────────────────────
            for (int i = 0; i < numRooms; i++) {
                int cx = rooms[i][0], cy = rooms[i][1], cz = rooms[i][2];
                if (!inBounds(cx, cy, cz)) continue;
                // A centre already holding the exit or a rift base is not air and keeps its value.
                if (random.m_188503_(2) == 0 && grid[cx][cy][cz] == 0) grid[cx][cy][cz] = 12;   // 50% lootable chest
                if (random.m_188503_(4) == 0) {
                    // The offsets of 2 stay inside even the smallest room. For rw=5 the centre is
                    // rx+2, so +2 gives rx+4, the last interior cell, and -2 gives rx.
                    int sx2 = cx + 2, sz2 = cz + 2;
                    if (inBounds(sx2, cy, sz2) && grid[sx2][cy][sz2] == 0) grid[sx2][cy][sz2] = 11; // 25% spawner
                }
                if (random.m_188503_(5) == 0) {
                    int cx2 = cx - 2, cz2 = cz - 2;
                    if (inBounds(cx2, cy, cz2) && grid[cx2][cy][cz2] == 0) grid[cx2][cy][cz2] = 12; // 20% 2nd lootable chest
                }
            }
            for (int i = 0; i < 3; i++) {
                int cx = bossRooms[i][0], cy = bossRooms[i][1], cz = bossRooms[i][2];
                if (!inBounds(cx, cy, cz)) continue;
                // Boss centres get the value-13 chest, plus spawners at the four diagonal offsets
                // of 3. Those spawners are value 11, which setupBE treats as high-tier.
                if (grid[cx][cy][cz] == 0) grid[cx][cy][cz] = 13; // boss center chest
                int[][] offsets = {{3,0,3},{-3,0,3},{3,0,-3},{-3,0,-3}};
                for (int[] off : offsets) {
                    int nx = cx+off[0], ny = cy, nz = cz+off[2];
                    if (inBounds(nx,ny,nz) && grid[nx][ny][nz] == 0) grid[nx][ny][nz] = 11;
                }
            }

            // Egg room chests — stored as value 13 (boss-chest contents)
            for (int i = 0; i < 7; i++) {
                int cx = eggRooms[i][0], cy = eggRooms[i][1], cz = eggRooms[i][2];
                if (!inBounds(cx, cy, cz)) continue;
                if (grid[cx][cy][cz] == 0) grid[cx][cy][cz] = 13; // byte-13 = boss chest
            }
        }

    }

    public TesseractOfDoomItem(Properties p) { super(p); }
    /**
     * The stack never takes durability damage.
     */
    @Override public boolean isDamageable(ItemStack s) { return false; }

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        if (!level.f_46443_) {
            int clickY = ctx.m_8083_().m_123342_();
            // Example: a click at y -40 gives 16, and one at y 300 gives 239.
            int startY = Math.max(16, Math.min(239, clickY));
            BlockPos center1 = new BlockPos(ctx.m_8083_().m_123341_(), startY, ctx.m_8083_().m_123343_());

            // x and z fall in -29,000,000..28,999,999, and y in 16..215.
            int rx = level.f_46441_.m_188503_(58000000) - 29000000;
            int rz = level.f_46441_.m_188503_(58000000) - 29000000;
            int ry = 16 + level.f_46441_.m_188503_(200);
            BlockPos center2 = new BlockPos(rx, ry, rz);

            Player player = ctx.m_43723_();
            // Creates the zone and kicks off the background buildGrid thread — no server lag
            TesseractZone zone = new TesseractZone(level, center1, center2);
            // From here the zone is visible to every handler, but block placement waits for
            // gridReady.
            activeTesseracts.add(zone);

            if (level instanceof ServerLevel sl) {
                // Same storage and key as the lazy load in onLevelTick, so both reach the same
                // saved list: the overworld's, as the zone list is shared by every level.
                TesseractSavedData data = sl.m_7654_().m_129783_().m_8895_().m_164861_(
                        TesseractSavedData::load, TesseractSavedData::create, "cheatmod_tesseracts");
                // Marking the data dirty makes the next save write the current list through
                // m_7176_.
                data.m_77762_();

                // Walled cage around the starter position in both zones, placed before the async build finishes
                for (int dx = -4; dx <= 4; dx++) for (int dy = -68; dy <= -62; dy++) for (int dz = -4; dz <= 4; dz++) {
                    // Offsets -68..-62 enclose the starter room's interior layers -67..-63. The
                    // walls use the same block as grid value 2, the starter room's wall material,
                    // and flag 18 matches grid placement.
                    boolean isWall = (dx == -4 || dx == 4 || dy == -68 || dy == -62 || dz == -4 || dz == 4);
                    BlockState bs = isWall ? Blocks.f_50735_.m_49966_() : Blocks.f_50016_.m_49966_();
                    sl.m_7731_(center1.m_7918_(dx, dy, dz), bs, 18);
                    sl.m_7731_(center2.m_7918_(dx, dy, dz), bs, 18);
                }
            }

            // The player lands at the first copy's starter offsets plus 0.5 to centre on the block
            // and 1.5 up, that is at centre y - 64.5, inside the cage.
            if (player != null) {
                double wx = center1.m_123341_() + TesseractZone.STARTER_OFF_X + 0.5;
                double wy = center1.m_123342_() + TesseractZone.STARTER_OFF_Y + 1.5;
                double wz = center1.m_123343_() + TesseractZone.STARTER_OFF_Z + 0.5;
                player.m_213846_(Component.m_237113_("§d[Tesseract] §fBuilding dungeon async… spawning you in the Starter Room!"));
                player.m_6021_(wx, wy, wz);
                player.m_36335_().m_41524_(this, 200); // 10s cooldown
            }
        }
        // The returned result follows the same side flag tested above.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * Maps grid values to blocks for the first copy. 12 and 13 share one block, as do 11 and 16,
     * so the difference survives only in the grid, where setupBE reads it back. 30..33 give air so
     * traps stay unseen, and unlisted values such as 14 or 17 fall back to the value-1 block.
     */
    public static BlockState stateFor(byte val) {
        return switch(val) {
            case 0  -> Blocks.f_50016_.m_49966_();
            case 1  -> Blocks.f_152589_.m_49966_();
            case 2  -> Blocks.f_50735_.m_49966_();
            case 3  -> Blocks.f_50080_.m_49966_();
            case 4  -> Blocks.f_50723_.m_49966_();
            case 5  -> Blocks.f_50197_.m_49966_();
            case 6  -> Blocks.f_50452_.m_49966_();
            case 7  -> Blocks.f_152594_.m_49966_();
            case 8  -> Blocks.f_50736_.m_49966_();
            case 9  -> Blocks.f_152593_.m_49966_();
            case 10 -> Blocks.f_50737_.m_49966_();
            case 11 -> Blocks.f_50085_.m_49966_();
            case 12 -> Blocks.f_50087_.m_49966_();
            case 13 -> Blocks.f_50087_.m_49966_();
            case 15 -> Blocks.f_50058_.m_49966_();
            case 16 -> Blocks.f_50085_.m_49966_();
            case 18 -> Blocks.f_50709_.m_49966_();
            case 19 -> Blocks.f_50090_.m_49966_();
            case 20 -> Blocks.f_50268_.m_49966_();
            case 21 -> Blocks.f_50682_.m_49966_();
            case 22 -> Blocks.f_50033_.m_49966_();
            case 23 -> Blocks.f_50077_.m_49966_();
            case 24 -> Blocks.f_50450_.m_49966_();
            case 25 -> Blocks.f_49991_.m_49966_();
            case 30 -> Blocks.f_50016_.m_49966_(); // traps stay hidden
            case 31 -> Blocks.f_50016_.m_49966_();
            case 32 -> Blocks.f_50016_.m_49966_();
            case 33 -> Blocks.f_50016_.m_49966_();
            case 34 -> Blocks.f_50273_.m_49966_(); // exit
            case 35 -> Blocks.f_50489_.m_49966_(); // rift column
            case 36 -> Blocks.f_50386_.m_49966_(); // rift base
            default -> Blocks.f_152589_.m_49966_();
        };
    }

    /**
     * Block mapping for the second copy: it changes some wall materials and the 21 decoration.
     * Traps, exit and rift blocks are listed again with the same blocks as stateFor, so the block
     * checks in wrapPlayer work in both copies; other values defer to stateFor.
     */
    public static BlockState stateForMirror(byte val) {
        return switch(val) {
            case 1  -> Blocks.f_50197_.m_49966_();
            case 2  -> Blocks.f_50452_.m_49966_();
            case 7  -> Blocks.f_50713_.m_49966_();
            case 8  -> Blocks.f_50197_.m_49966_();
            case 9  -> Blocks.f_50712_.m_49966_();
            case 10 -> Blocks.f_50452_.m_49966_();
            case 21 -> Blocks.f_50681_.m_49966_();
            case 30 -> Blocks.f_50016_.m_49966_();
            case 31 -> Blocks.f_50016_.m_49966_();
            case 32 -> Blocks.f_50016_.m_49966_();
            case 33 -> Blocks.f_50016_.m_49966_();
            case 34 -> Blocks.f_50273_.m_49966_();
            case 35 -> Blocks.f_50489_.m_49966_();
            case 36 -> Blocks.f_50386_.m_49966_();
            default -> stateFor(val);
        };
    }

    /**
     * Fills a block entity right after placement. The grid value is looked up again from pos minus
     * the given centre, so each copy reads its own offset, provided the caller passes the centre
     * matching the position.
     */
    private static void setupBE(Level level, BlockPos pos, BlockState state, TesseractZone zone, BlockPos center) {
        if (state.m_60734_() == Blocks.f_50085_ && level.m_7702_(pos) instanceof SpawnerBlockEntity sp) {
            int dx = pos.m_123341_() - center.m_123341_(), dy = pos.m_123342_() - center.m_123342_(), dz = pos.m_123343_() - center.m_123343_();
            byte val = 11;
            // The grid index is taken relative to the copy's own centre. If the index falls outside
            // the grid, the defaults apply: a high-tier spawner or a loot-table chest.
            try { val = zone.grid[dx + zone.outerRadius][dy + zone.outerRadius][dz + zone.outerRadius]; } catch (Exception ignored) {}
            // Value 16, the corridor-end spawner, gets one of three low-tier types. Every other
            // value, including 11 and the fallback, gets one of three high-tier types, chosen with
            // the level's random.
            if (val == 16) {
                EntityType<?>[] low = {EntityType.f_20501_, EntityType.f_20523_, EntityType.f_20524_};
                sp.m_59801_().m_253197_(low[level.f_46441_.m_188503_(low.length)], level, level.f_46441_, pos);
            } else {
                EntityType<?>[] high = {EntityType.f_20493_, EntityType.f_20568_, EntityType.f_217015_};
                sp.m_59801_().m_253197_(high[level.f_46441_.m_188503_(high.length)], level, level.f_46441_, pos);
            }
        } else if (state.m_60734_() == Blocks.f_50087_ && level.m_7702_(pos) instanceof ChestBlockEntity chest) {
            int dx = pos.m_123341_() - center.m_123341_(), dy = pos.m_123342_() - center.m_123342_(), dz = pos.m_123343_() - center.m_123343_();
            byte val = 12;
            try { val = zone.grid[dx + zone.outerRadius][dy + zone.outerRadius][dz + zone.outerRadius]; } catch (Exception ignored) {}
            // Value 13 marks boss-room and egg-room chests.
            if (val == 13) {
                // Boss chest — mod items in slots 0-3, two full stacks in 4-5
                chest.m_6836_(0, makeItem("absolute_nullifier"));
                chest.m_6836_(1, makeItem("chaos_sword"));
                chest.m_6836_(2, makeItem("doom_anomaly"));
                chest.m_6836_(3, makeItem("tesseract_of_doom"));
                chest.m_6836_(4, new ItemStack(Items.f_42437_, 64));
                chest.m_6836_(5, new ItemStack(Items.f_42791_, 64));
            } else {
                // Regular chest — vanilla loot table
                chest.m_59626_(BuiltInLootTables.f_78741_, level.f_46441_.m_188505_());
            }
        }
    }

    /**
     * Looks up an item in this mod's namespace. An unknown id yields the ItemStack.f_41583_
     * constant rather than a stack of a null item.
     */
    private static ItemStack makeItem(String id) {
        Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation("horizonexpansion", id));
        return it != null ? new ItemStack(it) : ItemStack.f_41583_;
    }

    // ── ZONE CLEANUP ─────────────────────────────────────────────────────────
    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload event) {
        // Any non-client level unloading clears every zone from all levels. It also makes the next
        // server level tick ask storage for the saved data again.
        if (!event.getLevel().m_5776_()) {
            activeTesseracts.clear();
            dataLoaded = false;
        }
    }

    // ── ASYNC GRID PLACEMENT TICK ─────────────────────────────────────────────
   @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase on a server level does any work.
        if (event.phase != TickEvent.Phase.END || event.level.f_46443_ || !(event.level instanceof ServerLevel sl)) return;

        // 1) Setup DataStorage lazy loading
        if (!dataLoaded) {
            // Uses the same storage and key as item use. When the storage builds the data from
            // saved NBT, load() replaces activeTesseracts.
            sl.m_7654_().m_129783_().m_8895_().m_164861_(TesseractSavedData::load, TesseractSavedData::create, "cheatmod_tesseracts");
            dataLoaded = true;
        }

        // =========================================================
        // 2) BLOCK PLACEMENT — up to 20000 grid cells per tick, both zones
        // =========================================================
        for (TesseractZone zone : new ArrayList<>(activeTesseracts)) {
            // Skips zones whose thread is not done, zones already finished or restored, and zones
            // belonging to another level.
            if (!zone.gridReady || !zone.isGenerating || zone.level != sl) continue;
            int blocksPlaced = 0;
            // 20000 cells per tick, each placed in both copies, so all 151^3 = 3,442,951 cells
            // take 173 ticks.
            while (blocksPlaced < 20000) {
                // The cursor advances before use, so the first cell placed is grid[0][0][0], and
                // each tick resumes right after the last cell placed.
                zone.gx++;
                if (zone.gx > zone.outerRadius) {
                    zone.gx = -zone.outerRadius;
                    zone.gy++;
                }
                if (zone.gy > zone.outerRadius) {
                    zone.gy = -zone.outerRadius;
                    zone.gz++;
                }

                // Passing offset 75 on z means every cell has been placed. Generation ends, and
                // players inside any zone get a completion notice.
                if (zone.gz > zone.outerRadius) {
                    zone.isGenerating = false;
                    for (ServerPlayer p : sl.m_6907_()) {
                        if (isInTesseract(p.m_20183_()))
                            p.m_5661_(Component.m_237113_("§a[Tesseract] §fGeneration Complete!"), true);
                    }
                    break;
                }

                int gridX = zone.gx + zone.outerRadius;
                int gridY = zone.gy + zone.outerRadius;
                int gridZ = zone.gz + zone.outerRadius;
                byte val = zone.grid[gridX][gridY][gridZ];
                BlockState state1 = stateFor(val);
                BlockState state2 = stateForMirror(val);
                BlockPos p1 = zone.center1.m_7918_(zone.gx, zone.gy, zone.gz);
                BlockPos p2 = zone.center2.m_7918_(zone.gx, zone.gy, zone.gz);
                // Pit cells (25) use flag 3, which includes neighbour updates; every other cell
                // uses 18, which does not.
                int flag = (val == 25) ? 3 : 18;
                sl.m_7731_(p1, state1, flag);
                sl.m_7731_(p2, state2, flag);
                // Block entities exist only once their block is placed, so each copy is filled
                // right after both placements, each with its own centre.
                if (val == 11 || val == 16 || val == 12 || val == 13) {
                    setupBE(sl, p1, state1, zone, zone.center1);
                    setupBE(sl, p2, state2, zone, zone.center2);
                }
                blocksPlaced++;
            }
        }

        // =========================================================
        // 3) MOB SPAWNING — Auto-Hunter Ecosystem
        // =========================================================
        // Only runs every 4 ticks to keep it lightweight
        if (sl.m_46467_() % 4 != 0 || activeTesseracts.isEmpty()) return;

        // For each player, and each zone of this level or restored zone, at most one group of
        // three hunters spawns per 4-tick cycle.
        for (ServerPlayer player : sl.m_6907_()) {
            for (TesseractZone zone : activeTesseracts) {
                if (zone.level != null && zone.level != sl) continue; // zone belongs to another level; a restored one has none

                // Which of the two zones is the player in?
                BlockPos mazeCenter = null;
                // The bounds are inclusive ±75 on each axis from the centre block's coordinates.
                // If both copies match, the first copy wins.
                if (Math.abs(player.m_20185_() - zone.center1.m_123341_()) <= zone.outerRadius &&
                    Math.abs(player.m_20186_() - zone.center1.m_123342_()) <= zone.outerRadius &&
                    Math.abs(player.m_20189_() - zone.center1.m_123343_()) <= zone.outerRadius) {
                    mazeCenter = zone.center1;
                } else if (Math.abs(player.m_20185_() - zone.center2.m_123341_()) <= zone.outerRadius &&
                           Math.abs(player.m_20186_() - zone.center2.m_123342_()) <= zone.outerRadius &&
                           Math.abs(player.m_20189_() - zone.center2.m_123343_()) <= zone.outerRadius) {
                    mazeCenter = zone.center2;
                }

                if (mazeCenter == null) continue;

                // Count how many hunters are currently in the maze
                AABB mazeBounds = new AABB(mazeCenter).m_82400_(zone.outerRadius);
                // The box is the centre block inflated by 75, offsets -75..76. The cap is checked
                // before a group spawns, so a count of 99 can reach 102.
                int currentHunters = 0;
                for (Monster m : sl.m_45976_(Monster.class, mazeBounds)) {
                    if (m.getPersistentData().m_128471_("TesseractHunter")) {
                        currentHunters++;
                    }
                }

                // Hard cap so we don't lag out the server
                if (currentHunters >= 100) continue;

                // 30 spawn attempts per player
                for (int attempt = 0; attempt < 30; attempt++) {
                    // Positions cover offsets -75..75 uniformly, including solid rock. Tries that
                    // fail the floor check are skipped, and after 30 failures the player gets no
                    // group this cycle.
                    int rx = mazeCenter.m_123341_() + sl.f_46441_.m_188503_(zone.outerRadius * 2 + 1) - zone.outerRadius;
                    int ry = mazeCenter.m_123342_() + sl.f_46441_.m_188503_(zone.outerRadius * 2 + 1) - zone.outerRadius;
                    int rz = mazeCenter.m_123343_() + sl.f_46441_.m_188503_(zone.outerRadius * 2 + 1) - zone.outerRadius;

                    BlockPos spawnPos = new BlockPos(rx, ry, rz);
                    if (!sl.m_8055_(spawnPos).m_60795_() || !sl.m_8055_(spawnPos.m_7494_()).m_60795_() ||
                        sl.m_8055_(spawnPos.m_7495_()).m_60795_() || sl.m_8055_(spawnPos.m_7495_()).m_60734_() == Blocks.f_49991_) continue; // needs two air blocks over a solid, non-lava floor

                    // Spawn a group of 3 hunters
                    for (int i = 0; i < 3; i++) {
                        // Zombie or skeleton with equal chance; all three hunters of a group start
                        // on the same cell.
                        boolean isZombie = sl.f_46441_.m_188499_();
                        Monster hunter = isZombie ? new Zombie(EntityType.f_20501_, sl) : new Skeleton(EntityType.f_20524_, sl);
                        hunter.m_6034_(rx + 0.5, ry, rz + 0.5);

                        // Armour and weapon sets per tier
                        Item[] helmets = {Items.f_42468_, Items.f_42472_, Items.f_42480_};
                        Item[] chestplates = {Items.f_42469_, Items.f_42473_, Items.f_42481_};
                        Item[] leggings = {Items.f_42470_, Items.f_42474_, Items.f_42482_};
                        Item[] boots = {Items.f_42471_, Items.f_42475_, Items.f_42483_};
                        Item[] swords = {Items.f_42383_, Items.f_42388_, Items.f_42393_};

                        // One tier index picks the matching armour and sword. The zombie sword
                        // enchantment is 3+tier (3..5); a skeleton's weapon gets 2+tier in one
                        // enchantment plus level 1 in another.
                        int tier = sl.f_46441_.m_188503_(3);
                        ItemStack head = new ItemStack(helmets[tier]);
                        ItemStack chest = new ItemStack(chestplates[tier]);
                        ItemStack legs = new ItemStack(leggings[tier]);
                        ItemStack feet = new ItemStack(boots[tier]);
                        ItemStack hand;

                        if (isZombie) {
                            hand = new ItemStack(swords[tier]);
                            hand.m_41663_(Enchantments.f_44977_, 3 + tier);
                        } else {
                            hand = new ItemStack(Items.f_42411_);
                            hand.m_41663_(Enchantments.f_44988_, 2 + tier);
                            hand.m_41663_(Enchantments.f_44989_, 1);
                        }

                        // Same level-4 enchantment on all armour
                        head.m_41663_(Enchantments.f_44965_, 4);
                        chest.m_41663_(Enchantments.f_44965_, 4);
                        legs.m_41663_(Enchantments.f_44965_, 4);
                        feet.m_41663_(Enchantments.f_44965_, 4);

                        hunter.m_8061_(EquipmentSlot.HEAD, head);
                        hunter.m_8061_(EquipmentSlot.CHEST, chest);
                        hunter.m_8061_(EquipmentSlot.LEGS, legs);
                        hunter.m_8061_(EquipmentSlot.FEET, feet);
                        hunter.m_8061_(EquipmentSlot.MAINHAND, hand);

                        // Don't drop equipment on death
                        hunter.m_21409_(EquipmentSlot.HEAD, 0);
                        hunter.m_21409_(EquipmentSlot.CHEST, 0);
                        hunter.m_21409_(EquipmentSlot.LEGS, 0);
                        hunter.m_21409_(EquipmentSlot.FEET, 0);
                        hunter.m_21409_(EquipmentSlot.MAINHAND, 0);

                        // Fast and highly aggressive
                        if (hunter.m_21051_(Attributes.f_22277_) != null)
                            hunter.m_21051_(Attributes.f_22277_).m_22100_(150.0);
                        if (hunter.m_21051_(Attributes.f_22279_) != null)
                            hunter.m_21051_(Attributes.f_22279_).m_22100_(0.35);

                        // The hunter starts out targeting the player whose presence spawned it.
                        hunter.m_6710_(player);

                        // Tag as a Tesseract hunter
                        hunter.getPersistentData().m_128379_("TesseractHunter", true);

                        // Also attack any living entity that isn't a hunter
                        hunter.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(hunter, LivingEntity.class, 0, true, false, entity -> entity != hunter && !entity.getPersistentData().m_128471_("TesseractHunter")));

                        // Each hunter is added to the level on its own, though all three share the
                        // random position.
                        sl.m_7967_(hunter);
                    }
                    break; // Spawned a group, stop trying for this player
                }
            }
        }
    }

    /**
     * Inclusive ±75 cube around either centre of any zone, restored zones included. The break,
     * place and explosion handlers use it to keep every block in both copies fixed.
     */
    public static boolean isInTesseract(BlockPos pos) {
        for (TesseractZone z : activeTesseracts) {
            if (Math.abs(pos.m_123341_() - z.center1.m_123341_()) <= z.outerRadius && Math.abs(pos.m_123342_() - z.center1.m_123342_()) <= z.outerRadius && Math.abs(pos.m_123343_() - z.center1.m_123343_()) <= z.outerRadius) return true;
            if (Math.abs(pos.m_123341_() - z.center2.m_123341_()) <= z.outerRadius && Math.abs(pos.m_123342_() - z.center2.m_123342_()) <= z.outerRadius && Math.abs(pos.m_123343_() - z.center2.m_123343_()) <= z.outerRadius) return true;
        }
        return false;
    }

    @SubscribeEvent public static void onBreak(BlockEvent.BreakEvent e) { if (isInTesseract(e.getPos())) e.setCanceled(true); }
    @SubscribeEvent public static void onPlace(BlockEvent.EntityPlaceEvent e) { if (isInTesseract(e.getPos())) e.setCanceled(true); }
    /**
     * Drops protected positions from the explosion's block list; the rest of the explosion
     * proceeds.
     */
    @SubscribeEvent public static void onExplosion(ExplosionEvent.Detonate e) { e.getAffectedBlocks().removeIf(TesseractOfDoomItem::isInTesseract); }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs on the server side at the END phase.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;

        for (TesseractZone zone : activeTesseracts) {
            if (zone.level != null && zone.level != player.m_9236_()) continue;
            // This containment test covers all zones; wrapPlayer then filters by distance to this
            // zone's centres.
            if (!isInTesseract(player.m_20183_())) continue;

            // ── Async generation progress HUD (actionbar so it doesn't spam chat) ──
            if (zone.isGenerating) {
                // Progress comes from the cursor position. Before the thread finishes, gx is -76,
                // which gives -1 cells and 0%; at gz=0 it is 1,710,075 cells, 49%.
                int total = 151 * 151 * 151;
                int current = (zone.gx + zone.outerRadius) + (zone.gy + zone.outerRadius) * 151 + (zone.gz + zone.outerRadius) * 151 * 151;
                int percent = (int)((float) current / total * 100F);
                player.m_5661_(Component.m_237113_("§d[Tesseract] §fGenerating Maze: " + percent + "%"), true);
            }

            // ── Hunter count HUD once generation is done ─────────────────────────
            else if (player.m_9236_() instanceof ServerLevel sl) {
                // Finds the copy the player is in with the same test as the spawner loop, then
                // counts tagged zombies and skeletons in the same box.
                BlockPos mazeCenter = null;
                if (Math.abs(player.m_20185_() - zone.center1.m_123341_()) <= zone.outerRadius && Math.abs(player.m_20186_() - zone.center1.m_123342_()) <= zone.outerRadius && Math.abs(player.m_20189_() - zone.center1.m_123343_()) <= zone.outerRadius) {
                    mazeCenter = zone.center1;
                } else if (Math.abs(player.m_20185_() - zone.center2.m_123341_()) <= zone.outerRadius && Math.abs(player.m_20186_() - zone.center2.m_123342_()) <= zone.outerRadius && Math.abs(player.m_20189_() - zone.center2.m_123343_()) <= zone.outerRadius) {
                    mazeCenter = zone.center2;
                }

                if (mazeCenter != null) {
                    AABB bounds = new AABB(mazeCenter).m_82400_(zone.outerRadius);
                    int zCount = 0;
                    int sCount = 0;
                    for (Monster m : sl.m_45976_(Monster.class, bounds)) {
                        if (m.getPersistentData().m_128471_("TesseractHunter")) {
                            if (m instanceof Zombie) {
                                zCount++;
                            } else if (m instanceof Skeleton) {
                                sCount++;
                            }
                        }
                    }
                    player.m_5661_(Component.m_237113_("§c⚔ Hunters: " + (zCount + sCount) + " §7(§2Zombies: " + zCount + " §7| §fSkeletons: " + sCount + "§7)"), true);
                }
            }

            // Called once with each copy as here. Only a copy within 80 cells of the player on
            // every axis acts, because of the distance check at the top of wrapPlayer.
            wrapPlayer(player, zone, zone.center1, zone.center2, zone.outerRadius);
            wrapPlayer(player, zone, zone.center2, zone.center1, zone.outerRadius);
        }
    }

    /**
     * Handles traps, wrapping, the core flip, the exit and rifts for a player near here, with
     * other as the copy to move them into. Moves collect in nx/ny/nz and apply once at the end
     * together with nearby monsters; the exit teleports on its own and returns.
     */
    private static void wrapPlayer(Player player, TesseractZone zone, BlockPos here, BlockPos other, int R) {
        double px = player.m_20185_(), py = player.m_20186_(), pz = player.m_20189_();
        // Offsets are taken from the middle of the centre block.
        double cx = here.m_123341_() + 0.5, cy = here.m_123342_() + 0.5, cz = here.m_123343_() + 0.5;
        double dx = px - cx, dy = py - cy, dz = pz - cz;
        // Beyond 80 cells on any axis, this copy does nothing.
        if (Math.abs(dx) > R + 5 || Math.abs(dy) > R + 5 || Math.abs(dz) > R + 5) return;

        if (player.m_9236_() instanceof ServerLevel sl) {
            // ── Trap trigger ──────────────────────────────────────────────────────
            // A zone with no grid, such as one restored from saved data, has no trap check.
            if (!player.m_7500_() && !player.m_5833_() && zone.grid != null) {
                // Grid index of the player's block relative to the centre block. The feet cell
                // and the cell above are checked.
                int gx = Mth.m_14107_(px) - here.m_123341_() + R;
                int gy = Mth.m_14107_(py) - here.m_123342_() + R;
                int gz = Mth.m_14107_(pz) - here.m_123343_() + R;
                for (int oy = 0; oy <= 1; oy++) {
                    int checkY = gy + oy;
                    // Cells outside 0..150 are skipped, since the player may be up to 80 away from
                    // the centre.
                    if (gx < 0 || gx > 150 || checkY < 0 || checkY > 150 || gz < 0 || gz > 150) continue;
                    byte val = zone.grid[gx][checkY][gz];
                    if (val < 30 || val > 33) continue;
                    // Clearing the cell makes each trap fire once. Because the grid is shared, the
                    // trap at the same spot in the other copy is gone too.
                    zone.grid[gx][checkY][gz] = 0;
                    BlockPos ppos = player.m_20183_();
                    // Value 30 fires three arrows from 3 blocks above, aimed down with a random
                    // sideways spread scaled by 0.5.
                    if (val == 30) {
                        for (int i = 0; i < 3; i++) {
                            Arrow arrow = new Arrow(EntityType.f_20548_, sl);
                            arrow.m_6034_(px, py + 3.0, pz);
                            arrow.m_6686_(sl.f_46441_.m_188583_() * 0.5, -1.0, sl.f_46441_.m_188583_() * 0.5, 1.5f, 10f);
                            sl.m_7967_(arrow);
                        }
                    } else if (val == 31) {
                        // Value 31 spawns a primed TNT entity 2.5 blocks above the player, with
                        // m_32085_ given 40, and plays a sound at the player's block.
                        PrimedTnt tnt = new PrimedTnt(EntityType.f_20515_, sl);
                        tnt.m_6034_(px, py + 2.5, pz);
                        tnt.m_32085_(40);
                        sl.m_7967_(tnt);
                        sl.m_5594_(null, ppos, SoundEvents.f_12512_, SoundSource.HOSTILE, 1.0f, 1.0f);
                    } else if (val == 32) {
                        // Value 32 places the value-25 block at the m_6630_(2) and m_6630_(3)
                        // positions, each only if that cell is air.
                        if (sl.m_8055_(ppos.m_6630_(2)).m_60795_()) sl.m_7731_(ppos.m_6630_(2), Blocks.f_49991_.m_49966_(), 3);
                        if (sl.m_8055_(ppos.m_6630_(3)).m_60795_()) sl.m_7731_(ppos.m_6630_(3), Blocks.f_49991_.m_49966_(), 3);
                    } else if (val == 33) {
                        // Value 33 sets air at the m_7495_, m_6625_(2) and m_6625_(3) positions
                        // with flag 3.
                        sl.m_7731_(ppos.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
                        sl.m_7731_(ppos.m_6625_(2), Blocks.f_50016_.m_49966_(), 3);
                        sl.m_7731_(ppos.m_6625_(3), Blocks.f_50016_.m_49966_(), 3);
                    }
                }
            }
        }

        // Each axis wraps on its own. Past ±74 the player moves to 73 on the opposite side; for
        // example, dx=74.6 becomes cx-73, which sits one cell inside the opposite threshold, so no
        // bounce back follows.
        double nx = px, ny = py, nz = pz;
        boolean moved = false;
        if (dx >  R - 1) { nx = cx - R + 2; moved = true; }
        else if (dx < -R + 1) { nx = cx + R - 2; moved = true; }
        if (dy >  R - 1) { ny = cy - R + 2; moved = true; }
        else if (dy < -R + 1) { ny = cy + R - 2; moved = true; }
        if (dz >  R - 1) { nz = cz - R + 2; moved = true; }
        else if (dz < -R + 1) { nz = cz + R - 2; moved = true; }
        if (moved) player.m_213846_(Component.m_237113_("§d[Tesseract] §fTorus Wrap! You crossed the edge of space."));

        // Entering the core (within 6 of the centre on all axes) sends the player to the other
        // centre, 8 out toward the side they came from on the axis they are farthest out on, and
        // at the same offset on the other two, so they leave by the other copy's core corridor.
        if (Math.abs(dx) < 6 && Math.abs(dy) < 6 && Math.abs(dz) < 6 && !moved) {
            // Example: dx=5.2, dy=1, dz=-2 give far=5.2, so the player lands at the other centre
            // +8 on x, +1 on y and -2 on z.
            double ox = other.m_123341_()+0.5, oy = other.m_123342_()+0.5, oz = other.m_123343_()+0.5;
            double far = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
            nx = ox + (Math.abs(dx) == far ? Math.signum(dx) * 8 : dx);
            ny = oy + (Math.abs(dy) == far ? Math.signum(dy) * 8 : dy);
            nz = oz + (Math.abs(dz) == far ? Math.signum(dz) * 8 : dz);
            moved = true;
            player.m_213846_(Component.m_237113_("§d[Tesseract] §fDimension flipped! You've entered the Mirror Tesseract."));
        }

        // ── Exit block — back to the world spawn ─────────────────────────────────
        BlockState feet  = player.m_9236_().m_8055_(player.m_20183_());
        BlockState below = player.m_9236_().m_8055_(player.m_20183_().m_7495_());
        // Standing in or on the exit block teleports the player to the world spawn x and z at the
        // heightmap top plus one, clears the rift tag and returns. Any wrap or flip computed above
        // is dropped for this tick.
        if (feet.m_60734_() == Blocks.f_50273_ || below.m_60734_() == Blocks.f_50273_) {
            if (player.m_9236_() instanceof ServerLevel sl) {
                BlockPos spawn = sl.m_220360_();
                player.m_6021_(spawn.m_123341_() + 0.5, sl.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawn.m_123341_(), spawn.m_123343_()) + 1, spawn.m_123343_() + 0.5);
                player.m_213846_(Component.m_237113_("§a[Tesseract] §fYou have escaped the labyrinth!"));
                player.m_20137_("tesseract_cooldown");
            }
            return;
        }

        // ── Rift — step through to the same offset in the other zone ─────────────
        if (feet.m_60734_() == Blocks.f_50489_ || below.m_60734_() == Blocks.f_50386_ || feet.m_60734_() == Blocks.f_50386_) {
            // The cooldown tag stops an immediate jump back while still standing in the rift
            if (!player.m_19880_().contains("tesseract_cooldown")) {
                // Same offset in the other copy. stateForMirror places the same rift blocks there,
                // so the player lands in a rift, and the tag blocks a jump back until they step
                // off.
                double ox = other.m_123341_()+0.5, oy = other.m_123342_()+0.5, oz = other.m_123343_()+0.5;
                nx = ox + dx; ny = oy + dy; nz = oz + dz;
                moved = true;
                player.m_20049_("tesseract_cooldown");
                player.m_213846_(Component.m_237113_("§d[Tesseract] §fYou step through a Rift into the parallel dimension..."));
            }
        } else {
            // Stepping off every rift block clears the tag, so the next rift works.
            player.m_20137_("tesseract_cooldown");
        }


        // Monsters within 20 of the player's box get the same delta, so chasers keep their
        // relative place across wraps, flips and rifts. The box is taken at the old position,
        // which is why this runs before the player moves.
        if (moved) {
            double deltaX = nx - px;
            double deltaY = ny - py;
            double deltaZ = nz - pz;
            
            // Nearby monsters are moved along with the player
            if (player.m_9236_() instanceof ServerLevel sl) {
                List<Monster> monsters = sl.m_45976_(Monster.class, player.m_20191_().m_82400_(20.0));
                for (Monster m : monsters) {
                    m.m_6021_(m.m_20185_() + deltaX, m.m_20186_() + deltaY, m.m_20189_() + deltaZ);
                }
            }
            
            player.m_6021_(nx, ny, nz);
        }
    }
}
