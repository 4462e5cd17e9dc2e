// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Each sound here is a new, unregistered object keyed by its game name; the game's own SoundEvents
 * registers its sounds in the sound registry.
 */
public final class SoundEvents {
    public static final SoundEvent f_11673_ = new SoundEvent(new ResourceLocation("item.armor.equip_diamond"));
    public static final SoundEvent f_11676_ = new SoundEvent(new ResourceLocation("item.armor.equip_gold"));
    public static final SoundEvent f_11677_ = new SoundEvent(new ResourceLocation("item.armor.equip_iron"));
    public static final SoundEvent f_11678_ = new SoundEvent(new ResourceLocation("item.armor.equip_leather"));
    public static final SoundEvent f_11679_ = new SoundEvent(new ResourceLocation("item.armor.equip_netherite"));
    public static final SoundEvent f_11685_ = new SoundEvent(new ResourceLocation("block.chain.place"));
    public static final SoundEvent f_11784_ = new SoundEvent(new ResourceLocation("block.fire.ambient"));
    public static final SoundEvent f_11913_ = new SoundEvent(new ResourceLocation("entity.generic.explode"));
    public static final SoundEvent f_12087_ = new SoundEvent(new ResourceLocation("entity.fishing_bobber.throw"));
    public static final SoundEvent f_12230_ = new SoundEvent(new ResourceLocation("entity.phantom.flap"));
    public static final SoundEvent f_12232_ = new SoundEvent(new ResourceLocation("entity.player.attack.sweep"));
    public static final SoundEvent f_12390_ = new SoundEvent(new ResourceLocation("block.piston.extend"));
    public static final SoundEvent f_12404_ = new SoundEvent(new ResourceLocation("entity.wither.death"));
    public static final SoundEvent f_12512_ = new SoundEvent(new ResourceLocation("entity.tnt.primed"));
    public static final SoundEvent f_144243_ = new SoundEvent(new ResourceLocation("block.amethyst_block.chime"));

    private SoundEvents() {}
}
