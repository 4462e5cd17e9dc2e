// Stand-in for Minecraft's EntityType: a name and a size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>("player", 0.6F, 1.8F);
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>("item", 0.25F, 0.25F);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>("zombie", 0.6F, 1.95F);
    public static final EntityType<Skeleton> f_20524_ = new EntityType<>("skeleton", 0.6F, 1.99F);
    /**
     * Silverfish, vindicator, evoker and warden are typed as plain Monster here, not as their own
     * game classes.
     */
    public static final EntityType<Monster> f_20523_ = new EntityType<>("silverfish", 0.4F, 0.3F);
    public static final EntityType<Monster> f_20493_ = new EntityType<>("vindicator", 0.6F, 1.95F);
    public static final EntityType<Monster> f_20568_ = new EntityType<>("evoker", 0.6F, 1.95F);
    public static final EntityType<Monster> f_217015_ = new EntityType<>("warden", 0.9F, 2.9F);
    public static final EntityType<WitherBoss> f_20496_ = new EntityType<>("wither", 0.9F, 3.5F);
    public static final EntityType<EnderDragon> f_20565_ = new EntityType<>("ender_dragon", 16.0F, 8.0F);
    public static final EntityType<Arrow> f_20548_ = new EntityType<>("arrow", 0.5F, 0.5F);
    public static final EntityType<PrimedTnt> f_20515_ = new EntityType<>("tnt", 0.98F, 0.98F);

    private final String name;
    private final float width, height;

    public EntityType(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public float m_20678_() { return width; }
    public float m_20679_() { return height; }

    /**
     * Gives a registry-style id; the game's toString gives the translation key instead.
     */
    @Override public String toString() { return "minecraft:" + name; }
}
