/*
 * Gives each player a two-page book on their first login and records that with a horizon_started
 * flag in the player's persisted data. Forge finds the static handler through the class annotation
 * on the game bus. The body runs only when player.m_9236_().m_5776_() is false; it checks and sets
 * the flag, then builds the title, author and pages tags and hands the stack over.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "horizonexpansion", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StarterGuideEvent {
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        if (!player.m_9236_().m_5776_()) {
            CompoundTag persistentData = player.getPersistentData();
            CompoundTag forgeData = persistentData.m_128469_(Player.PERSISTED_NBT_TAG);

            // The flag is set before the book is built, so each later login skips this block.
            if (!forgeData.m_128471_("horizon_started")) {
                forgeData.m_128379_("horizon_started", true);
                // Putting forgeData back under the same key ensures the flag reaches
                // persistentData even if the read did not return a tag already stored there.
                persistentData.m_128365_(Player.PERSISTED_NBT_TAG, forgeData);

                ItemStack book = new ItemStack(Items.f_42615_);
                CompoundTag bookTag = new CompoundTag();
                bookTag.m_128359_("title", "Survivor's Log");
                bookTag.m_128359_("author", "Unknown Survivor");

                ListTag pages = new ListTag();
                // Each page is a JSON text component with a single "text" field, so its inner
                // quotes must stay escaped to keep the JSON valid.
                String page1 = "{\"text\":\"Hey. If you're reading this, you've probably figured out that this world is a bit harsher than you're used to. I didn't have much time, but I managed to leave behind some blueprints that might keep you alive.\"}";
                String page2 = "{\"text\":\"You can craft Portable Campfires to stay warm, and Magnetic Rings to grab supplies out of reach. The new armors and tools are difficult to forge, but they are incredibly powerful. Good luck out there.\"}";

                pages.add(StringTag.m_129297_(page1));
                pages.add(StringTag.m_129297_(page2));
                bookTag.m_128365_("pages", pages);
                book.m_41751_(bookTag);

                // The book goes to m_36176_ only when m_36054_ returns false for it.
                if (!player.m_150109_().m_36054_(book)) {
                    player.m_36176_(book, false);
                }
            }
        }
    }
}
