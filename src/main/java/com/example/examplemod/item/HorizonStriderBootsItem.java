/*
 * Boots built on an inline armor material whose methods return constants. While the boots are
 * worn, the server reapplies two status effects on every armor tick.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.level.Level;

public class HorizonStriderBootsItem extends ArmorItem {
    public HorizonStriderBootsItem(Properties pProperties) {
        super(new ArmorMaterial() {
            // The slot type argument is ignored, so every slot gets 400 from this method, and 2
            // from the next one.
            @Override public int m_266425_(Type pType) { return 400; }
            @Override public int m_7366_(Type pType) { return 2; }
            @Override public int m_6646_() { return 15; }
            @Override public net.minecraft.sounds.SoundEvent m_7344_() { return net.minecraft.sounds.SoundEvents.f_11678_; }
            @Override public net.minecraft.world.item.crafting.Ingredient m_6230_() { return net.minecraft.world.item.crafting.Ingredient.m_43929_(net.minecraft.world.item.Items.f_42714_); }
            // The name carries the "horizonexpansion" namespace, which keeps this material apart
            // from those in other namespaces.
            @Override public String m_6082_() { return "horizonexpansion:horizon_strider"; }
            @Override public float m_6651_() { return 0.0F; }
            @Override public float m_6649_() { return 0.0F; }
        }, net.minecraft.world.item.ArmorItem.Type.BOOTS, pProperties);
    }

    @Override
    public void onArmorTick(net.minecraft.world.item.ItemStack stack, Level world, net.minecraft.world.entity.player.Player player) {
        // Each tick renews both effects at 40 ticks, so they last while the boots are worn and run
        // out within 2 seconds of taking them off. The first effect is at amplifier 1 (level II)
        // and the second at 0. Both are non-ambient, hide their particles and show their icon.
        if (!world.f_46443_) {
            player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19603_, 40, 1, false, false, true));
            player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19591_, 40, 0, false, false, true));
        }
    }
}
