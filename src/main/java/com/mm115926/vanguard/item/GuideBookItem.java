/*
 * A book item that opens the guide screen when used on the client side and does nothing more on
 * the server.
 */
package com.mm115926.vanguard.item;

import com.mm115926.vanguard.client.screen.GuideScreen;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class GuideBookItem extends Item {
    public GuideBookItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The nested supplier keeps GuideScreen unloaded on a dedicated server.
        if (level.f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> GuideScreen::open);
        // The held stack is returned unchanged, so using the book never consumes it; the side flag
        // picks the result kind.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }
}
