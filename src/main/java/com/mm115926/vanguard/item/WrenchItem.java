/*
 * A wrench used on a living mecha turns it back into items for a player allowed to pilot it, and
 * shows any other player a message.
 */
package com.mm115926.vanguard.item;

import com.mm115926.vanguard.entity.MechaEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WrenchItem extends Item {
    public WrenchItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Other targets pass, so the game's usual handling of the interaction goes on.
        if (!(target instanceof MechaEntity mecha) || !mecha.m_6084_()) return InteractionResult.PASS;
        boolean client = player.m_9236_().f_46443_;
        // Only the server acts, so the message shows once.
        if (!client && mecha.mayPilot(player)) mecha.recoverAsItems(player);
        else if (!client) player.m_5661_(Component.m_237115_("message.mechavanguard.not_yours"), true);
        // Both sides return a result built from the same side flag, so the click is taken as
        // handled on each side while only the server acts.
        return InteractionResult.m_19078_(client);
    }
}
