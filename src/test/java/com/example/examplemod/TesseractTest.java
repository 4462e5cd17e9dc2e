/*
 * Drives the tesseract item end to end on a test server. build() uses the item once on a block far
 * from spawn, waits for the maze grid to become ready, then ticks the server until generation ends
 * and records what it saw. The tests then share that single zone and its two copies around centre1
 * and centre2: they read zone.grid directly, move the one player with go(), and check teleports,
 * hunters, traps, chests, spawners and block protection. Because one instance serves every test,
 * changes to the grid or the world carry over; traps, for one, resets the cell it sets.
 * persistence runs last because it unloads the levels.
 */
package com.example.examplemod;

import static com.example.examplemod.item.TesseractOfDoomItem.activeTesseracts;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.*;

import com.example.examplemod.item.TesseractOfDoomItem;
import com.example.examplemod.item.TesseractOfDoomItem.TesseractZone;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TesseractTest {
    /**
     * Created during field initialisation, before build(). L and P are just the host's level and
     * player, so every test moves the same player.
     */
    final TestHost host = new TestHost();
    final ServerLevel L = host.level;
    final ServerPlayer P = host.player;
    final Item T = TestHost.item("tesseract_of_doom");
    /**
     * Filled in by build() from the first active zone. c1 and c2 are the centres of its two
     * copies, and every offset in these tests is taken from one of them.
     */
    TesseractZone zone;
    BlockPos c1, c2;
    /**
     * Snapshots taken by build(), so createAndBuild can check them after other tests have moved
     * the player and ticked the server. start is the position right after use, cooldown the item's
     * remaining cooldown at that moment, ticks how many ticks generation took, and done the action
     * bar text at the end.
     */
    double[] start;
    int cooldown, ticks;
    String done;
    /**
     * Blocks read at four offsets below each centre straight after use, before any generation
     * tick; c1's four come first, then c2's.
     */
    final List<Block> cage = new ArrayList<>();

    @BeforeAll
    void build() throws InterruptedException {
        // activeTesseracts is static and may still hold zones from earlier code in the same JVM;
        // clearing it ensures that get(0) below is the zone this use creates.
        activeTesseracts.clear();
        L.f_46441_.m_188584_(42);
        host.hold("tesseract_of_doom");
        BlockPos click = new BlockPos(10000, 100, 10000);
        // Uses the item with the main hand on the top face of block (10000, 100, 10000). This call
        // alone creates the zone, moves the player and starts the cooldown.
        T.m_6225_(new UseOnContext(P, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(1e4, 101, 1e4), Direction.UP, click, false)));
        zone = activeTesseracts.get(0);
        c1 = zone.center1;
        c2 = zone.center2;
        start = new double[] {P.m_20185_(), P.m_20186_(), P.m_20189_()};
        cooldown = P.m_36335_().remaining(T);
        for (BlockPos c : List.of(c1, c2)) for (int[] o : new int[][] {{4, -65, 0}, {0, -68, 2}, {-3, -62, -4}, {0, -65, 0}})
            cage.add(block(c.m_7918_(o[0], o[1], o[2])));
        // gridReady turns true without any server ticks, so the test thread sleeps, for at most
        // 1200 × 25 ms = 30 s. If it never turns true, the next loop runs no ticks and ticks stays
        // 0.
        for (int i = 0; !zone.gridReady && i < 1200; i++) Thread.sleep(25);
        // Generation then advances one server tick at a time. The cap of 400 stops a run that
        // never finishes, and createAndBuild expects it to end after exactly 173.
        while (zone.gridReady && zone.isGenerating && ticks < 400) { host.tick(1); ticks++; }
        done = host.lastActionBar();
    }

    @AfterAll
    void cleanUp() {
        // Both are static on the item class and outlive this test instance, so they are reset for
        // whatever runs next in the JVM.
        activeTesseracts.clear();
        TesseractOfDoomItem.dataLoaded = false;
    }

    Block block(BlockPos p) { return L.m_8055_(p).m_60734_(); }

    void set(BlockPos p, Block b) { L.m_7731_(p, b.m_49966_(), 3); }

    /** Puts the player at offset (x, y, z) from zone centre 1's block middle, in the game mode. */
    void go(GameType mode, double x, double y, double z) {
        P.m_143403_(mode);
        // Example: go(CREATIVE, 0, -65, 0) gives (c1.x + 0.5, c1.y - 64.5, c1.z + 0.5), the start
        // position build() recorded.
        P.m_6021_(c1.m_123341_() + .5 + x, c1.m_123342_() + .5 + y, c1.m_123343_() + .5 + z);
    }

    double[] pos() { return new double[] {P.m_20185_(), P.m_20186_(), P.m_20189_()}; }

    /**
     * Uses the same arithmetic as go(), for any centre, but returns the coordinates, so expected
     * positions in c2's copy can be compared with pos() by exact equality.
     */
    double[] at(BlockPos c, double x, double y, double z) {
        return new double[] {c.m_123341_() + .5 + x, c.m_123342_() + .5 + y, c.m_123343_() + .5 + z};
    }

    /**
     * True if any message's text contains s as a substring, so a message only has to include the
     * phrase.
     */
    boolean said(List<Component> l, String s) { return l.stream().anyMatch(c -> c.getString().contains(s)); }

    /**
     * Throws if the player has had no chat message yet.
     */
    String lastChat() { return P.chat.get(P.chat.size() - 1).getString(); }

    /** Offsets from the centre of every grid cell holding v. */
    List<BlockPos> cells(int v) {
        List<BlockPos> found = new ArrayList<>();
        for (int x = 0; x < 151; x++) for (int y = 0; y < 151; y++) for (int z = 0; z < 151; z++)
            if (zone.grid[x][y][z] == v) found.add(new BlockPos(x - 75, y - 75, z - 75));
        return found;
    }

    /**
     * Offsets outside -75..75 throw ArrayIndexOutOfBoundsException.
     */
    boolean air(int x, int y, int z) { return zone.grid[x + 75][y + 75][z + 75] == 0; }

    BlockPos off(BlockPos c, BlockPos o) { return c.m_7918_(o.m_123341_(), o.m_123342_(), o.m_123343_()); }

    /**
     * The box is c1's block grown by 76 on every side, so it covers the whole copy around c1 plus
     * one block beyond it, but not c2's copy.
     */
    List<Monster> monsters(Level l) { return l.m_45976_(Monster.class, new AABB(c1).m_82400_(76)); }

    @Test
    void createAndBuild() {
        Block w = Blocks.f_50735_, a = Blocks.f_50016_;
        // For each centre, the first three sampled blocks are f_50735_ and the fourth, at (0, -65,
        // 0) where the player was put, is air.
        assertEquals(List.of(w, w, w, a, w, w, w, a), cage);
        assertArrayEquals(at(c1, 0, -65, 0), start);
        assertTrue(said(P.chat, "Starter Room"));
        assertEquals(200, cooldown);
        assertTrue(said(P.actionBar, "Generating Maze:"));
        assertTrue(done.contains("Generation Complete!"));
        // An exact count, so it changes if generation does more or less work per tick.
        assertEquals(173, ticks);
        BlockPos o = cells(1).get(0);
        // The first cell holding 1 is f_152589_ in c1's copy and f_50197_ in c2's, so the two
        // copies use different blocks for the same grid value.
        assertEquals(List.of(Blocks.f_152589_, Blocks.f_50197_), List.of(block(off(c1, o)), block(off(c2, o))));
        // the exit and the three rifts outlast the corridors, in both copies
        assertEquals(List.of(1, 3, 6), List.of(cells(34).size(), cells(36).size(), cells(35).size()));
        for (BlockPos c : List.of(c1, c2)) {
            assertEquals(Blocks.f_50273_, block(off(c, cells(34).get(0))));
            // Each cell holding 36 is f_50386_, with f_50489_ in the two blocks above it, in both
            // copies.
            for (BlockPos r : cells(36)) assertEquals(List.of(Blocks.f_50386_, Blocks.f_50489_, Blocks.f_50489_),
                    List.of(block(off(c, r)), block(off(c, r.m_7494_())), block(off(c, r.m_6630_(2)))));
        }
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void persistence() {
        // saved is the map backing L's stored data, and saved2 a fresh one that will back the
        // second level. Building new levels on these same maps later is how this test restarts the
        // server.
        Map<String, CompoundTag> saved = L.m_8895_().saved(), saved2 = new HashMap<>();
        // a second level, where the item is used after the first level's data was last saved
        L.m_8895_().m_78151_();
        ServerLevel n = new ServerLevel(host.server, saved2);
        host.server.addLevel(n);
        ServerPlayer traveller = new ServerPlayer(host.server, n, "Traveller");
        T.m_6225_(new UseOnContext(traveller, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(-5e3, 65, -5e3), Direction.UP, new BlockPos(-5000, 64, -5000), false)));
        // Index 1, because L's zone from build() is still index 0.
        BlockPos n1 = activeTesseracts.get(1).center1;
        // the server stops: each level's data is saved, then each level unloads
        n.m_8895_().m_78151_();
        L.unload();
        n.unload();
        // Unloading every level leaves no zone in the static list, so any zones seen after this
        // point come from the saved data.
        assertTrue(activeTesseracts.isEmpty());
        // Type 10 selects compound entries in the list.
        ListTag list = saved.get("cheatmod_tesseracts").m_128469_("data").m_128437_("Tesseracts", 10);
        CompoundTag t = list.m_128728_(0);
        assertEquals(List.of(c1, c2), List.of(NbtUtils.m_129239_(t.m_128469_("Center1")), NbtUtils.m_129239_(t.m_128469_("Center2"))));
        host.server.removeLevel(L);
        host.server.removeLevel(n);
        ServerLevel l2 = new ServerLevel(host.server, saved);
        host.server.addLevel(l2);
        host.server.addLevel(new ServerLevel(host.server, saved2));
        // The restored zones appear only after a tick, in the order the levels were added: L's
        // centre first, then n's, whose data was saved by its own save call after the item was
        // used.
        host.tick(1);
        assertEquals(List.of(c1, n1), activeTesseracts.stream().map(z -> z.center1).toList());
        assertEquals(c2, activeTesseracts.get(0).center2);
        // the restored zone, with no grid: a survival player on the exit leaves, and gets hunters
        ServerPlayer s = new ServerPlayer(host.server, l2, "Survivor");
        host.server.m_6846_().placeNewPlayer(s);
        l2.m_7731_(c1.m_7918_(-20, -41, -20), Blocks.f_50273_.m_49966_(), 3);
        s.m_6021_(c1.m_123341_() - 19.5, c1.m_123342_() - 39.5, c1.m_123343_() - 19.5);
        host.tick(1);
        // Stepping onto the exit block f_50273_ placed below the feet at offset (-20, -40, -20)
        // sends the survivor to (0.5, -63, 0.5) in the restored level, even though this zone has
        // no grid.
        assertEquals(List.of(.5, -63.0, .5), List.of(s.m_20185_(), s.m_20186_(), s.m_20189_()));
        assertTrue(said(s.chat, "escaped the labyrinth"));
        // A solid floor at offset y -70 over the full 151 × 151 footprint gives the survivor
        // something to stand on at offset (30, -69, 30) when put back inside.
        for (int x = -75; x <= 75; x++) for (int z = -75; z <= 75; z++) l2.m_7731_(c1.m_7918_(x, -70, z), Blocks.f_50735_.m_49966_(), 3);
        s.m_6021_(c1.m_123341_() + 30.5, c1.m_123342_() - 69, c1.m_123343_() + 30.5);
        // Ticks until monsters show up, for at most 200 ticks; three hunters are expected.
        for (int i = 0; i < 200 && monsters(l2).isEmpty(); i++) host.tick(1);
        assertEquals(3, monsters(l2).size());
    }

    @Test
    void hunters() {
        go(GameType.CREATIVE, 0, -65, 0);
        // Discards hunters that earlier tests or ticks may have spawned, so the count starts from
        // zero.
        monsters(L).forEach(m -> m.m_142687_(Entity.RemovalReason.DISCARDED));
        for (int i = 0; i < 200 && monsters(L).isEmpty(); i++) host.tick(1);
        // Hunters appear on a tick whose game time is a multiple of 4, and they spawn here even
        // though the player is in creative mode.
        assertEquals(0, L.m_46467_() % 4);
        assertEquals(3, monsters(L).size());
        for (Monster m : monsters(L)) {
            assertTrue((m instanceof Zombie || m instanceof Skeleton) && m.m_5448_() == P);
            assertTrue(m.getPersistentData().m_128471_("TesseractHunter"));
            for (EquipmentSlot s : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND)) {
                ItemStack st = m.m_6844_(s);
                // The slot name is the failure message, so a failing run shows which slot was
                // empty or unenchanted.
                assertTrue(!st.m_41619_() && st.m_41783_().m_128441_("Enchantments"), s.name());
            }
        }
        host.tick(1);
        // One more tick is needed before the action bar reports the count; the bar text doubles as
        // the failure message.
        assertTrue(host.lastActionBar().contains("Hunters: 3"), host.lastActionBar());
    }

    @Test
    void movement() {
        // Offset x 74.5 is past the edge; after one tick the player is at offset -73 and has been
        // told of the wrap.
        go(GameType.CREATIVE, 74.5, -65, 0);
        host.tick(1);
        assertEquals(c1.m_123341_() + .5 - 73, P.m_20185_());
        assertTrue(lastChat().contains("Torus Wrap"));
        // into the core by its corridor: out of the mirror's core by the same corridor, in air
        int[] way = null;
        // Looks for a corridor leaving the core. For direction d along x or z, height y from -4 to
        // 5 and sideways step l from -5 to 5, the cells 7 and 8 out must be air, and so must the
        // cell above the 8th. For example, d = (1, 0), y = 0, l = 2 checks offsets (7, 0, 2), (8,
        // 0, 2) and (8, 1, 2). The first match is kept as {dx, dz, y, l}.
        for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) for (int y = -4; y <= 5; y++) for (int l = -5; l <= 5; l++)
            if (way == null && air(d[0] * 7 + d[1] * l, y, d[1] * 7 + d[0] * l) && air(d[0] * 8 + d[1] * l, y, d[1] * 8 + d[0] * l)
                    && air(d[0] * 8 + d[1] * l, y + 1, d[1] * 8 + d[0] * l)) way = new int[] {d[0], d[1], y, l};
        assertNotNull(way);
        // Puts the player 5.9 out along the corridor, still inside the core, with feet at height
        // y. After one tick the player must be 8 out along the same corridor in c2's copy, with
        // air at feet and head.
        go(GameType.CREATIVE, way[0] * 5.9 + way[1] * way[3], way[2] - .5, way[1] * 5.9 + way[0] * way[3]);
        host.tick(1);
        assertArrayEquals(at(c2, way[0] * 8 + way[1] * way[3], way[2] - .5, way[1] * 8 + way[0] * way[3]), pos());
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50016_), List.of(block(P.m_20183_()), block(P.m_20183_().m_7494_())));
        assertTrue(lastChat().contains("Dimension flipped"));
        // rift: in an end gateway here, onto a portal frame there; standing on it doesn't send back
        set(c1.m_7918_(20, -40, 20), Blocks.f_50489_);
        set(c2.m_7918_(20, -41, 20), Blocks.f_50386_);
        // The player enters the f_50489_ block at offset (20, -40, 20) around c1. After one tick
        // they stand at the same offset around c2, on the f_50386_ placed just below, and carry
        // the tesseract_cooldown tag; the next tick leaves them there.
        go(GameType.CREATIVE, 20, -40, 20);
        host.tick(1);
        assertArrayEquals(at(c2, 20, -40, 20), pos());
        assertTrue(lastChat().contains("Rift") && P.m_19880_().contains("tesseract_cooldown"));
        host.tick(1);
        assertArrayEquals(at(c2, 20, -40, 20), pos());
        BlockPos spawn = new BlockPos(7, 64, 9);
        // Spawn is set to (7, 64, 9). The block placed at y 80 makes the heightmap there 81, so
        // escaping at the exit f_50273_ around c1 must land at (7.5, 82, 9.5) and remove the
        // cooldown tag.
        L.m_8733_(spawn, 0);
        set(new BlockPos(7, 80, 9), Blocks.f_50735_);
        set(c1.m_7918_(-20, -41, -20), Blocks.f_50273_);
        go(GameType.CREATIVE, -20, -40, -20);
        host.tick(1);
        assertArrayEquals(new double[] {7.5, L.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 7, 9) + 1, 9.5}, pos());
        assertEquals(82, P.m_20186_());
        assertTrue(lastChat().contains("escaped the labyrinth") && !P.m_19880_().contains("tesseract_cooldown"));
    }

    @Test
    void traps() {
        // standing on the floor of block (0, -65, 0), off its middle: the trap in the cell above the feet fires
        go(GameType.SURVIVAL, -.3, -65.5, .4);
        // Index 11 is offset -64, just above the player's block; 31 is the value this test uses
        // for a trap cell.
        zone.grid[75][11][75] = 31;
        host.tick(2);
        List<PrimedTnt> tnt = L.m_45976_(PrimedTnt.class, P.m_20191_().m_82400_(4));
        assertEquals(1, tnt.size());
        // The TNT appears 2.5 above the player's y, and the cell is cleared, so the trap fires
        // only once.
        assertEquals(P.m_20186_() + 2.5, tnt.get(0).m_20186_());
        assertEquals(0, zone.grid[75][11][75]);
        P.m_143403_(GameType.CREATIVE);
        zone.grid[75][11][75] = 31;
        // In creative mode the cell keeps its 31 and no second TNT appears; the first one is still
        // within range, hence the count of 1.
        host.tick(1);
        assertEquals(31, zone.grid[75][11][75]);
        assertEquals(1, L.m_45976_(PrimedTnt.class, P.m_20191_().m_82400_(4)).size());
        // Resets the shared grid for the tests that run after this one.
        zone.grid[75][11][75] = 0;
    }

    @Test
    void chestsAndSpawners() {
        // Cells holding 13 are boss chests and cells holding 12 are loot chests; cells holding 11
        // and 16 carry spawners of two different mob sets, checked below.
        List<BlockPos> boss = cells(13), loot = cells(12), high = cells(11);
        assertFalse(boss.isEmpty() || loot.isEmpty() || high.isEmpty());
        for (BlockPos o : boss) for (BlockPos c : List.of(c1, c2)) {
            ChestBlockEntity ch = (ChestBlockEntity) L.m_7702_(off(c, o));
            // Boss chest layout: slots 0 to 2 empty, slot 3 the tesseract item itself, slots 4 and
            // 5 full stacks of 64.
            assertTrue(ch.m_8020_(0).m_41619_() && ch.m_8020_(1).m_41619_() && ch.m_8020_(2).m_41619_());
            assertEquals(T, ch.m_8020_(3).m_41720_());
            assertEquals(List.of(64, 64), List.of(ch.m_8020_(4).m_41613_(), ch.m_8020_(5).m_41613_()));
        }
        for (BlockPos o : loot) for (BlockPos c : List.of(c1, c2))
            assertNotNull(((ChestBlockEntity) L.m_7702_(off(c, o))).lootTable());
        for (BlockPos o : cells(16)) for (BlockPos c : List.of(c1, c2))
            assertTrue(List.of(EntityType.f_20501_, EntityType.f_20523_, EntityType.f_20524_).contains(mob(off(c, o))));
        for (BlockPos o : high) for (BlockPos c : List.of(c1, c2))
            assertTrue(List.of(EntityType.f_20493_, EntityType.f_20568_, EntityType.f_217015_).contains(mob(off(c, o))));
    }

    /**
     * Throws ClassCastException if the block entity at p is not a spawner.
     */
    EntityType<?> mob(BlockPos p) { return ((SpawnerBlockEntity) L.m_7702_(p)).m_59801_().entityType(); }

    @Test
    void protection() {
        BlockState s = Blocks.f_50735_.m_49966_();
        List<Boolean> cancelled = new ArrayList<>();
        // A corner cell of c1's copy, the bottom edge of c2's copy, and one block past c1's +x
        // edge. Breaking and placing are cancelled at the first two only, so protection reaches
        // offset ±75 and no further.
        for (BlockPos p : List.of(c1.m_7918_(75, 0, -75), c2.m_7918_(0, -75, 0), c1.m_7918_(76, 0, 0))) {
            cancelled.add(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(L, p, s, P)));
            cancelled.add(MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(L, p, s, P)));
        }
        assertEquals(List.of(true, true, true, true, false, false), cancelled);
        // a blast on the bottom edge: the zone's floor stays, the block just outside goes
        BlockPos edge = c1.m_7918_(0, -75, 0), outside = c1.m_7918_(0, -77, 0);
        set(outside, Blocks.f_50735_);
        // Power 3, centred in the block between edge (offset -75) and outside (-77); afterwards
        // edge is f_50058_ and outside is air.
        L.m_254849_(null, edge.m_123341_() + .5, edge.m_123342_() - .5, edge.m_123343_() + .5, 3, Level.ExplosionInteraction.BLOCK);
        assertEquals(List.of(Blocks.f_50058_, Blocks.f_50016_), List.of(block(edge), block(outside)));
    }
}
